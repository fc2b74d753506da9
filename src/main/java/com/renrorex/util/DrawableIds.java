/*
 * Exposes two drawable resource ids from R.drawable as public constants.
 */
package com.renrorex.util;

public final class DrawableIds {

    public static final int gtm_analytics = R.drawable.gtm_analytics;
    public static final int albumart = R.drawable.albumart;
}
