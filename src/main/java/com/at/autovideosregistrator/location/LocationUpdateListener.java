package com.at.autovideosregistrator.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Hands each new fix to the tracker's callback; after release there is no callback and fixes are
 * dropped.
 */
final class LocationUpdateListener implements LocationListener {
    /**
     * Holds the tracker, not its callback, so each fix sees whatever callback is current at that
     * moment.
     */
    private final LocationTracker tracker;

    LocationUpdateListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (tracker.callback != null) {
            tracker.callback.onResult(true, new AdResult(location));
        }
    }

    /**
     * Provider status changes are ignored; only fixes are passed on.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
