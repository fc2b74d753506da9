/*
 * Built only through create because the constructor is private. The instance holds a strong
 * reference to the activity it was made for, so results that arrive after that activity is gone
 * still reach its handler.
 */
package com.at.autovideosregistrator.activity;

import com.at.autovideosregistrator.location.AdResult;
import com.at.autovideosregistrator.location.LocationCallback;

/**
 * Forwards location results and the success flag unchanged to MainActivity's handler.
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
    public void onResult(boolean isSuccess, AdResult locationResult) {
        activity.onLocationResult(isSuccess, locationResult);
    }
}
