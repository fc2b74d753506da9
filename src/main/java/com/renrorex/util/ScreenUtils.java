/*
 * Reads the orientation from the current configuration of the activity's resources.
 */
package com.renrorex.util;

import android.app.Activity;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * One of the Configuration.ORIENTATION_* values.
     */
    public static int getOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }
}
