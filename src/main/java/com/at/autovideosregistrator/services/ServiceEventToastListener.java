package com.at.autovideosregistrator.services;

import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.detector.DefaultVideoFileListener;
import com.at.autovideosregistrator.ui.widgets.ToastHelper;

/**
 * Each override calls the default handler first, then shows its toast and moves the service into
 * the matching state.
 */
class ServiceEventToastListener extends DefaultVideoFileListener {

    final RecordVideoService service;

    ServiceEventToastListener(RecordVideoService service) {
        this.service = service;
    }

    @Override
    public void onLowMemoryRemaining() {
        super.onLowMemoryRemaining();
        ToastHelper.showToast(service.getString(R.string.toast_msg_please_clear_memory_remaining));
        // Low remaining memory only opens settings and leaves recording running, unlike the
        // full-storage cases below.
        service.openSettings();
    }

    @Override
    public void onBoxFull() {
        super.onBoxFull();
        ToastHelper.showToast(service.getString(R.string.toast_msg_please_clear_memory_box_full));
        service.stopAndOpenSettings();
    }

    @Override
    public void onMemoryFull() {
        super.onMemoryFull();
        // Memory full shares the box-full message and the same stop-and-open-settings reaction.
        ToastHelper.showToast(service.getString(R.string.toast_msg_please_clear_memory_box_full));
        service.stopAndOpenSettings();
    }

    @Override
    public void onRecordingStopRequired() {
        super.onRecordingStopRequired();
        // No toast here; the service saves and stops on its own.
        service.saveAndStop();
    }

    @Override
    public void onBoxSizeExceedsSdCard() {
        super.onBoxSizeExceedsSdCard();
        ToastHelper.showToast(service.getString(R.string.toast_msg_box_size_more_sd));
        service.stopAndOpenSettings();
    }

    @Override
    public void onOldFileDeleted() {
        super.onOldFileDeleted();
        ToastHelper.showToast(service.getString(R.string.toast_msg_old_file_deleted));
    }


}
