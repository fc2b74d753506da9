/* Stand-in for Crashlytics (not served here): nothing is reported, logs and exceptions only go to logcat. */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "CrashlyticsStandIn";

    public Crashlytics() {
    }

    public static void log(int priority, String tag, String msg) {
        // Always debug level, whatever priority is given.
        Log.d(TAG, "log(priority=" + priority + ", " + tag + "): " + msg);
    }

    public static void logException(Throwable error) {
        Log.d(TAG, "logException", error);
    }

    /** Kit setup (the app calls it under this name): nothing to set up, it only logs. */
    public static void a(Crashlytics kit) {
        Log.d(TAG, "kit set up: " + kit);
    }
}
