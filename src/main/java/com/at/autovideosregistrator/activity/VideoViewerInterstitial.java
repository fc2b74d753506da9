/*
 * Video-viewer interstitial that is enabled only for non-pro users once the stored video-viewer
 * counter reaches five. The listener raises the count on each failed load and zeroes it on open,
 * so a stored value of 5 or more makes isEnabled return true.
 */
package com.at.autovideosregistrator.activity;

import android.content.Context;

import com.renrorex.recorder.ads.AdUnit;
import com.renrorex.recorder.ads.InterstitialManager;
import com.renrorex.util.Logger;

class VideoViewerInterstitial extends InterstitialManager {
    final InterstitialActivity activity;

    VideoViewerInterstitial(InterstitialActivity activity, Context context, AdUnit adUnit, boolean singleMode) {
        super(context, adUnit, singleMode);
        this.activity = activity;
    }

    @Override
    public boolean isEnabled() {
        boolean result = false;
        if (!activity.isProUnlocked()) {
            final int counter = activity.getVideoViewerCounter();
            Logger.log(InterstitialActivity.TAG, "needShow VideoViewer : counter = " + counter);
            result = counter >= 5;
        }
        return result;
    }
}
