package com.renrorex.recorder;

/**
 * Maps layout resources to constants in this package.
 */
public final class LayoutIds {
    /**
     * Mirrors R, so a renamed layout breaks this line at compile time.
     */
    public static final int layout_folder_item = R.layout.layout_folder_item;
}
