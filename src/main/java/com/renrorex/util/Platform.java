/*
 * Compares the running Android API level with Lollipop and KitKat; each check is true on that
 * release and later.
 */
package com.renrorex.util;

import android.os.Build;

public final class Platform {

    private Platform() {
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
