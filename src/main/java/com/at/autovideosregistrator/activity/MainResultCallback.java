package com.at.autovideosregistrator.activity;

import com.at.autovideosregistrator.location.AdResult;
import com.at.autovideosregistrator.location.LocationCallback;

/**
 * Forwards location results and the isGoogle source flag unchanged to MainActivity's handler.
 */
final class MainResultCallback implements LocationCallback {
    private final MainActivity activity;

    public static LocationCallback create(MainActivity activity) {
        return new MainResultCallback(activity);
    }

    private MainResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isGoogle, AdResult locationResult) {
        activity.handleAdResult(isGoogle, locationResult);
    }
}
