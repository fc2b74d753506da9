/*
 * Deferred task posted on the progress bar. When it runs, it finishes the start screen and opens
 * the main screen, passing along unchanged the restart flag captured when the task was created.
 */
package com.at.autovideosregistrator.activity;

final class DelayedStartMainRunnable implements Runnable {
    private final StartActivity activity;
    private final boolean restart;

    public static Runnable create(StartActivity activity, boolean restart) {
        return new DelayedStartMainRunnable(activity, restart);
    }

    private DelayedStartMainRunnable(StartActivity activity, boolean restart) {
        this.activity = activity;
        this.restart = restart;
    }

    @Override
    public void run() {
        activity.finishAndOpenMain(restart);
    }
}
