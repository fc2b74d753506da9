/*
 * Callback run after the recording overlay's camera and window are torn down.
 */
package com.at.autovideosregistrator.services;

public interface RecordingStopListener {
    void onStopped();
}
