/*
 * Runnable that startRecording schedules once per second; each run calls VideoRecorder.tick, which
 * reports elapsed time and appends a subtitle entry.
 */
package com.at.autovideosregistrator.recorder;

final class RecordTickRunnable implements Runnable {

    private final VideoRecorder recorder;

    private RecordTickRunnable(VideoRecorder recorder) {
        this.recorder = recorder;
    }

    public static Runnable create(VideoRecorder recorder) {
        return new RecordTickRunnable(recorder);
    }

    @Override
    public void run() {
        recorder.tick();
    }

}
