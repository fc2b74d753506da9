/*
 * UI-thread task posted after recording stops; it opens the main screen through the connection
 * with the restart-recording flag set to true.
 */
package com.at.autovideosregistrator.activity;

final class RecordingRunnable implements Runnable {
    private final RecordServiceConnection connection;

    public static Runnable create(RecordServiceConnection connection) {
        return new RecordingRunnable(connection);
    }

    private RecordingRunnable(RecordServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.openMainRestartingRecord();
    }

}
