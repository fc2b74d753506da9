/*
 * Exposes two menu resource ids from R.menu as public constants.
 */
package com.renrorex.recorder;

public final class RecorderIds {
    public static final int action_mode_file = R.menu.action_mode_file;
    public static final int choose_folder = R.menu.choose_folder;
}
