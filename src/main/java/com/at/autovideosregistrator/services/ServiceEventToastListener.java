package com.at.autovideosregistrator.services;

import com.at.autovideosregistrator.detector.DefaultVideoFileListener;

/**
 * Each override calls the default handler first, which shows the event's toast, then moves the
 * service into the matching state.
 */
class ServiceEventToastListener extends DefaultVideoFileListener {

    final RecordVideoService service;

    ServiceEventToastListener(RecordVideoService service) {
        this.service = service;
    }

    @Override
    public void onRemainingMemoryLow() {
        super.onRemainingMemoryLow();
        // Low remaining memory opens settings through openSettings(), which also stops the
        // recording, releases the camera and removes the overlay.
        service.openSettings();
    }

    @Override
    public void onLowMemoryOnBox() {
        super.onLowMemoryOnBox();
        service.stopAndOpenSettings();
    }

    @Override
    public void onLowMemoryOnSd() {
        super.onLowMemoryOnSd();
        // Memory full shares the box-full reaction: stop and open settings.
        service.stopAndOpenSettings();
    }

    @Override
    public void onReachTimeLimit() {
        super.onReachTimeLimit();
        // No toast here; the service saves and starts a new file on its own.
        service.saveAndRestart();
    }

    @Override
    public void onBoxSizeMoreSd() {
        super.onBoxSizeMoreSd();
        service.stopAndOpenSettings();
    }


}
