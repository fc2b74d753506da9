package com.at.autovideosregistrator.activity;

/**
 * Runnable that starts the activity's location updates and G-sensor; create() is the only way to
 * build one.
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
        activity.startTracking();
    }
}
