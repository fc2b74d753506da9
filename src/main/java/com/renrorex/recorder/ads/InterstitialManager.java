package com.renrorex.recorder.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.renrorex.recorder.R;

/**
 * One interstitial placement. Each trigger loads its unit (the single shared unit in single mode);
 * a loaded ad is shown when the placement is enabled, any other outcome is reported as
 * onFailedToLoad.
 */
public class InterstitialManager {
    private final AdUnit adUnit;
    private final InterstitialAd interstitialAd;

    public InterstitialManager(Context context, AdUnit adUnit, boolean singleMode) {
        this.adUnit = adUnit;
        interstitialAd = new InterstitialAd(context);
        // In single mode every placement loads the one shared unit, and the placement's own
        // resource is not read.
        interstitialAd.setAdUnitId(context.getString(singleMode ? R.string.ads_admob_interstitial_single : adUnit.getUnitId()));
    }

    /**
     * Whether a loaded ad may be shown now; placements decide from their counters.
     */
    public boolean isEnabled() {
        return true;
    }

    public void show(InterstitialListener listener) {
        // Set before loading so this trigger's listener gets the outcome; each trigger replaces
        // the previous listener.
        interstitialAd.setAdListener(new PlacementAdListener(listener));
        // Each trigger requests a new ad; none is kept loaded between triggers.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Passes the ad's events on to the placement's listener.
     */
    private final class PlacementAdListener extends AdListener {
        private final InterstitialListener listener;

        PlacementAdListener(InterstitialListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdLoaded() {
            if (isEnabled()) {
                interstitialAd.show();
            } else {
                // A loaded ad that is not shown counts as a failed load, so every trigger ends in
                // onOpened or onFailedToLoad.
                listener.onFailedToLoad(adUnit);
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            listener.onFailedToLoad(adUnit);
        }

        @Override
        public void onAdOpened() {
            listener.onOpened(adUnit);
        }

        @Override
        public void onAdClosed() {
            listener.onClosed(adUnit);
        }

        @Override
        public void onAdLeftApplication() {
            listener.onLeftApplication(adUnit);
        }
    }
}
