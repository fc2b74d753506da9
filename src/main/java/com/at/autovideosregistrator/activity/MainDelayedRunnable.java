package com.at.autovideosregistrator.activity;

/**
 * Posted runnable that starts MainActivity's check for a new version.
 */
final class MainDelayedRunnable implements Runnable {
    private final MainActivity activity;

    public static Runnable create(MainActivity activity) {
        return new MainDelayedRunnable(activity);
    }

    private MainDelayedRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkNewVersion();
    }
}
