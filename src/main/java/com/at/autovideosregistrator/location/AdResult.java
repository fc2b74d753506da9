/*
 * Copies latitude, longitude, altitude and speed out of a Location at construction, so later
 * changes to that Location do not reach it.
 */
package com.at.autovideosregistrator.location;

import android.location.Location;

/**
 * One location fix: degrees, metres and metres per second.
 */
public class AdResult {
    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final double speed;

    public AdResult(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        altitude = location.getAltitude();
        speed = location.getSpeed();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public double getSpeed() {
        return speed;
    }
}
