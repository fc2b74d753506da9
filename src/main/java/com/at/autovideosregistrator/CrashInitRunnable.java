/*
 * A single shared Runnable that starts the Crashlytics kit via AVRApp.initCrashlytics; onCreate
 * runs it on a new thread.
 */
package com.at.autovideosregistrator;

final class CrashInitRunnable implements Runnable {

    private static final CrashInitRunnable INSTANCE = new CrashInitRunnable();

    private CrashInitRunnable() {
    }

    public static Runnable create() {
        return INSTANCE;
    }

    @Override
    public void run() {
        AVRApp.initCrashlytics();
    }

}
