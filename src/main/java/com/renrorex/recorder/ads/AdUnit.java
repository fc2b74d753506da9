/*
 * Lists the three interstitial placements; each constant keeps the string resource id of its ad
 * unit, returned by getUnitId.
 */
package com.renrorex.recorder.ads;

import com.renrorex.recorder.R;

/**
 * Interstitial placements, each with its ad unit id.
 */
public enum AdUnit {
    OPEN_VIDEO_VIEWER(R.string.ads_admob_interstitial_open_video_viewer),
    OPEN_SETTING(R.string.ads_admob_interstitial_open_setting),
    BACK_PRESSED(R.string.ads_admob_interstitial_back_pressed);

    private final int unitId;

    AdUnit(int unitId) {
        this.unitId = unitId;
    }

    public int getUnitId() {
        return unitId;
    }
}
