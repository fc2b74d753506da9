/*
 * Stop listener registered on the recording service binder. When recording stops, it asks the
 * connection to post the restart-recording opening of the main screen onto the UI thread.
 */
package com.at.autovideosregistrator.activity;

import com.at.autovideosregistrator.services.RecordingStopListener;

final class RecordingOpenCallback implements RecordingStopListener {
    private final RecordServiceConnection connection;

    public static RecordingStopListener create(RecordServiceConnection connection) {
        return new RecordingOpenCallback(connection);
    }

    private RecordingOpenCallback(RecordServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onStopped() {
        connection.scheduleRecordingOpen();
    }
}
