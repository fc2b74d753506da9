/*
 * Handles ad lifecycle callbacks for one ad view, logging each one. A load makes the view visible,
 * and a failure hides it, with the error code turned into text by AdsHelper.errorMessage. A load
 * or a click that leaves the app is forwarded as Showed or Clicked to AdsHelper.listener, with the
 * ad unit id as description.
 */
package com.renrorex.ads;

import android.view.View;

import com.renrorex.util.Logger;
import com.google.android.gms.ads.AdListener;

final class AdViewListener extends AdListener {

    final View adContainer;

    final String adUnitId;

    AdViewListener(View adContainer, String adUnitId) {
        this.adContainer = adContainer;
        this.adUnitId = adUnitId;
    }
    @Override
    public void onAdClosed() {
        Logger.debug("ADSHelper_","onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        String reason = AdsHelper.errorMessage(errorCode);
        Logger.debug("ADSHelper_", "onAdFailedToLoad: " + reason);
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication() {
        Logger.debug("ADSHelper_", "onAdLeftApplication");
        // With no listener registered, the click is only logged.
        if (adContainer != null && AdsHelper.listener != null) {
            AdsHelper.listener.track("ADSHelper_", "Clicked", adUnitId);
        }
    }

    @Override
    public void onAdOpened() {
        Logger.debug("ADSHelper_", "onAdOpened");
    }

    @Override
    public void onAdLoaded() {
        Logger.debug("ADSHelper_", "onAdLoaded");
        adContainer.setVisibility(View.VISIBLE);
        if (adContainer != null && AdsHelper.listener != null) {
            AdsHelper.listener.track("ADSHelper_", "Showed", adUnitId);
        }
    }
}
