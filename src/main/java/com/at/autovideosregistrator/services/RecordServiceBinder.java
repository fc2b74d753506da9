/*
 * Binder returned to bound clients; it reads the service's fields directly, and reports recording
 * as false while no recorder exists.
 */
package com.at.autovideosregistrator.services;

import android.os.Binder;

public class RecordServiceBinder extends Binder {

    final RecordVideoService service;

    public RecordServiceBinder(RecordVideoService service) {
        this.service = service;
    }

    public boolean isRecording() {
        return service.recorder != null && service.recorder.isRecording();
    }

    public boolean isRunning() {
        return service.overlayShown;
    }

    public void setListener(RecordingStopListener listener) {
        service.stopListener = listener;
        // Registering a listener also stops recording and removes the overlay right away.
        service.stopRecordingAndRemoving();
    }
}
