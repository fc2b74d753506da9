/* Stand-in for Google Analytics (not served here): nothing is sent, each call is only logged. */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class GoogleAnalytics {

    static final String TAG = "GAStandIn";

    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * The config resource is never read here, unlike the SDK, which takes the tracking id from it.
     */
    public Tracker newTracker(int configResId) {
        Log.d(TAG, "newTracker(0x" + Integer.toHexString(configResId) + ")");
        return new Tracker(configResId);
    }

    public void reportActivityStart(Activity activity) {
        Log.d(TAG, "reportActivityStart(" + activity + ")");
    }

    public void reportActivityStop(Activity activity) {
        Log.d(TAG, "reportActivityStop(" + activity + ")");
    }
}
