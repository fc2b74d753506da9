/*
 * Stand-in for the Google Mobile Ads SDK (not served here): an empty FrameLayout holding the ad
 * unit id (the string resource its XML attribute app:adUnitId names) and a listener. No ad ever
 * fills: every loadAd ends in onAdFailedToLoad(ERROR_CODE_NO_FILL), posted to the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {

    static final String TAG = "AdsStandIn";

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private String adUnitId;

    private volatile AdListener adListener;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // app:adUnitId names a string resource, as in the app's layouts
            int unitId = attrs.getAttributeResourceValue(APP_NS, "adUnitId", 0);
            adUnitId = unitId != 0 ? context.getString(unitId) : attrs.getAttributeValue(APP_NS, "adUnitId");
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.d(TAG, getClass().getSimpleName() + ".loadAd(" + adUnitId + ", " + request + "): no fill");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read when delivered, so a view destroyed meanwhile reports nothing.
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        Log.d(TAG, getClass().getSimpleName() + ".destroy(" + adUnitId + ")");
        adListener = null;
    }
}
