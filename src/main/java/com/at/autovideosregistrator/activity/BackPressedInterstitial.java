/*
 * Back-press interstitial that can be enabled only for users without the pro unlock, and only once
 * the stored back-press counter reaches five. The counter is kept in preferences and read through
 * the activity; the shared ad listener adds to it and resets it.
 */
package com.at.autovideosregistrator.activity;

import android.content.Context;

import com.renrorex.recorder.ads.AdUnit;
import com.renrorex.recorder.ads.InterstitialManager;
import com.renrorex.util.Logger;

class BackPressedInterstitial extends InterstitialManager {
    final InterstitialActivity activity;

    BackPressedInterstitial(InterstitialActivity activity, Context context, AdUnit adUnit, boolean singleMode) {
        super(context, adUnit, singleMode);
        this.activity = activity;
    }

    @Override
    public boolean isEnabled() {
        boolean result = false;
        if (!activity.isProUnlocked()) {
            final int counter = activity.getBackPressedCounter();
            Logger.log(InterstitialActivity.TAG, "needShow BackPressedShow : counter = " + counter);
            result = counter >= 5;
        }
        return result;
    }
}
