package com.at.autovideosregistrator.detector;

/**
 * Storage and time events of a running recording, delivered on the main thread.
 */
public interface DetectorListener {
    /**
     * A warning only: MainActivity opens settings without stopping the recording.
     */
    void onRemainingMemoryLow();

    void onLowMemoryOnSd();

    void onLowMemoryOnBox();

    void onReachTimeLimit();

    void onBoxSizeMoreSd();

    void onOldFileDeleted();
}
