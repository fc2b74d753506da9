/*
 * Exposes two drawable resource ids as constants of this package.
 */
package com.renrorex.recorder;

public final class DrawableIds {
    public static final int ic_arrow_upward = R.drawable.ic_arrow_upward;
    public static final int ic_file_folder = R.drawable.ic_file_folder;
}
