/* Stand-in for the Google Mobile Ads SDK (not served here): initialize only records the app id. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {

    private static volatile String appId;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
        Log.d(BaseAdView.TAG, "MobileAds.initialize(" + applicationId + ")");
    }

    /** The id given to the last initialize call, or null before any. */
    public static String getAppId() {
        return appId;
    }
}
