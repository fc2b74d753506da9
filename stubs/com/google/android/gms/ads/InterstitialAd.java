/*
 * Stand-in for the Google Mobile Ads SDK (not served here): every interstitial load fills. loadAd
 * posts onAdLoaded to the main looper; show() has no ad screen: it logs the unit and posts
 * onAdOpened, then onAdClosed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());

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
        Log.d(BaseAdView.TAG, "InterstitialAd.loadAd(" + adUnitId + ", " + request + "): filled");
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void show() {
        Log.d(BaseAdView.TAG, "InterstitialAd.show(" + adUnitId + ")");
        // Opens and closes even if no load happened; the SDK shows nothing until loaded.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdOpened();
                    listener.onAdClosed();
                }
            }
        });
    }
}
