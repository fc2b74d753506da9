/*
 * Runnable the detector's scheduler runs two seconds after start and then two seconds after each
 * run ends. Each run calls periodicCheck on the scheduler's thread.
 */
package com.at.autovideosregistrator.detector;

final class DetectorTimerTask implements Runnable {
    private final VideoFileDetector detector;

    private DetectorTimerTask(VideoFileDetector detector) {
        this.detector = detector;
    }

    public static Runnable create(VideoFileDetector detector) {
        return new DetectorTimerTask(detector);
    }

    @Override
    public void run() {
        detector.periodicCheck();
    }
}
