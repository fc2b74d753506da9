/* Stand-in for Google Analytics (not served here): a tracker that only logs the hits it is given. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class Tracker {

    private final int configResId;

    private volatile String screenName;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        Log.d(GoogleAnalytics.TAG, "tracker 0x" + Integer.toHexString(configResId)
                + ": enableAdvertisingIdCollection(" + enabled + ")");
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
        Log.d(GoogleAnalytics.TAG, "tracker 0x" + Integer.toHexString(configResId)
                + ": setScreenName(" + screenName + ")");
    }

    /**
     * The hit and the last screen name are only logged, while the SDK's tracker would queue the
     * hit and send it to Analytics.
     */
    public void send(Map<String, String> hit) {
        Log.d(GoogleAnalytics.TAG, "tracker 0x" + Integer.toHexString(configResId)
                + ": send(screen=" + screenName + ", " + hit + ")");
    }
}
