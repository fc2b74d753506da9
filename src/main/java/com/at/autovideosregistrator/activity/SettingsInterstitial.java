/*
 * Settings-screen interstitial that is enabled only for non-pro users once the stored settings
 * counter reaches five. The listener adds one per failed load and resets the counter on open, so
 * counts 0 to 4 keep it disabled.
 */
package com.at.autovideosregistrator.activity;

import android.content.Context;

import com.renrorex.recorder.ads.AdUnit;
import com.renrorex.recorder.ads.InterstitialManager;
import com.renrorex.util.Logger;

class SettingsInterstitial extends InterstitialManager {
    final InterstitialActivity activity;

    SettingsInterstitial(InterstitialActivity activity, Context context, AdUnit adUnit, boolean singleMode) {
        super(context, adUnit, singleMode);
        this.activity = activity;
    }

    @Override
    public boolean isEnabled() {
        boolean result = false;
        if (!activity.isProUnlocked()) {
            final int counter = activity.getSettingsCounter();
            Logger.log(InterstitialActivity.TAG, "needShow SettingsShow : counter = " + counter);
            result = counter >= 5;
        }
        return result;
    }
}
