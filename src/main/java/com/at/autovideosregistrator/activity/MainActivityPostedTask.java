package com.at.autovideosregistrator.activity;

/**
 * Runnable that forwards to the activity's posted-task callback; create() is the only way to build
 * one.
 */
final class MainActivityPostedTask implements Runnable {
    private final MainActivity activity;

    private MainActivityPostedTask(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new MainActivityPostedTask(activity);
    }

    @Override
    public void run() {
        activity.runPostedTask();
    }
}
