package com.at.autovideosregistrator.activity;

/**
 * Runnable that forwards to the activity's delayed-task callback; create() is the only way to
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
        activity.runDelayedTask();
    }
}
