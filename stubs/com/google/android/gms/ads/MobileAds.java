/* Stand-in for the Google Mobile Ads SDK (not served here): initialize only logs the app id. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        Log.d(BaseAdView.TAG, "MobileAds.initialize(" + applicationId + ")");
    }
}
