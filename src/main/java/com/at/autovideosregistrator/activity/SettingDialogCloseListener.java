/*
 * Single shared dialog click listener that forwards every click to the static
 * SettingActivity.onCloseDialogClick. It holds no activity reference, so one eagerly created
 * instance serves all callers.
 */
package com.at.autovideosregistrator.activity;

import android.content.DialogInterface;

final class SettingDialogCloseListener implements DialogInterface.OnClickListener {
    private static final SettingDialogCloseListener instance = new SettingDialogCloseListener();

    private SettingDialogCloseListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingActivity.onCloseDialogClick(dialog, which);
    }
}
