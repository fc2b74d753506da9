package com.at.autovideosregistrator.activity;

/**
 * Runnable that shows a recording the fragment restarted as running; create() is the only way to
 * build one.
 */
final class MainActivityDelayedTask implements Runnable {
    private final MainActivity activity;

    private MainActivityDelayedTask(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new MainActivityDelayedTask(activity);
    }

    @Override
    public void run() {
        activity.showRestartedRecording();
    }
}
