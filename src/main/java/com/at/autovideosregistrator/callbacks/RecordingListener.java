/*
 * Receives recording lifecycle events: started, stopped, or failed with a cause.
 */
package com.at.autovideosregistrator.callbacks;

public interface RecordingListener {
    void onRecordingStarted();

    void onRecordingStopped();

    void onRecordingError(Throwable throwable);
}
