/*
 * Fills a new Point with the pixel size of the activity's default display and returns it.
 */
package com.renrorex.util;

import android.app.Activity;
import android.graphics.Point;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }
}
