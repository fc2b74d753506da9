package com.at.autovideosregistrator.callbacks;

import com.at.autovideosregistrator.location.AdResult;

/**
 * Controls the recorder: start, camera switch, zoom, and listeners for recording, flash and state.
 */
public interface RecorderControl {
    void start();

    void switchCamera();

    void setRecordingListener(RecordingListener recordingListener);

    void setFlashListener(FlashListener flashListener);

    void setStateListener(AdResult adResult);

    void setZoom(float zoom);

    boolean isRecording();
}
