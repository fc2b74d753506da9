package com.at.autovideosregistrator.callbacks;

import com.at.autovideosregistrator.location.AdResult;

/**
 * Controls the recorder: start and stop, camera switch, flash, and the location and G value that
 * a recording writes.
 */
public interface RecorderControl {
    void stopRecording();

    void switchCamera();

    void startRecording(RecordingListener recordingListener);

    void toggleFlash(FlashListener flashListener);

    void updateLocation(AdResult adResult);

    void setGForce(float gForce);

    boolean isRecording();
}
