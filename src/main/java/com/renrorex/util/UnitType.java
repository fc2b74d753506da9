package com.renrorex.util;

/**
 * Speed units the user can pick: the stored value is the unit index, speeds arrive in m/s.
 */
public final class UnitType {

    public static final int KILOMETERS = 0;
    public static final int MILES = 1;
    public static final int DEFAULT_UNIT = KILOMETERS;

    private UnitType() {
    }

    /**
     * Metres per second to kilometres or miles per hour.
     */
    public static double convertSpeed(double speed, int unit) {
        // Any value other than MILES gives km/h; 10 m/s is 36 km/h or about 22.4 mph.
        return unit == MILES ? speed * 3600 / 1609.344 : speed * 3.6;
    }
}
