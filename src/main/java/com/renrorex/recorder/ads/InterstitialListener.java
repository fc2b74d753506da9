package com.renrorex.recorder.ads;

/**
 * What became of a placement's trigger: shown (onOpened) or not (onFailedToLoad), then the ad's
 * close and click.
 */
public interface InterstitialListener {
    void onClosed(AdUnit adUnit);

    /**
     * Follows a click on the ad that leaves the app.
     */
    void onLeftApplication(AdUnit adUnit);

    /**
     * Also called when an ad loads but the placement is not enabled.
     */
    void onFailedToLoad(AdUnit adUnit);

    void onOpened(AdUnit adUnit);
}
