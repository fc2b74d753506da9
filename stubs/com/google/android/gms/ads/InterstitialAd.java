/*
 * Stand-in for the Google Mobile Ads SDK (not served here): no interstitial ever fills. loadAd
 * ends in onAdFailedToLoad(ERROR_CODE_NO_FILL) posted to the main looper, show() only logs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;

    private volatile AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.d(BaseAdView.TAG, "InterstitialAd.loadAd(" + adUnitId + ", " + request + "): no fill");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void show() {
        Log.d(BaseAdView.TAG, "InterstitialAd.show(" + adUnitId + "): nothing loaded, nothing shown");
    }
}
