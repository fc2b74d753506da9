/*
 * UI-thread task used when the bound service is neither recording nor running. It asks the
 * connection to open the main screen without restarting recording.
 */
package com.at.autovideosregistrator.activity;

final class NotRecordingRunnable implements Runnable {
    private final RecordServiceConnection connection;

    public static Runnable create(RecordServiceConnection connection) {
        return new NotRecordingRunnable(connection);
    }

    private NotRecordingRunnable(RecordServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.openMainFresh();
    }
}
