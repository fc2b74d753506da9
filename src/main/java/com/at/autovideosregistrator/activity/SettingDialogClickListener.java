/*
 * Single shared dialog click callback. Because it holds no activity and forwards to the static
 * SettingActivity.onDialogClick, the one instance can be reused across dialogs.
 */
package com.at.autovideosregistrator.activity;

import android.content.DialogInterface;

final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    private static final SettingDialogClickListener INSTANCE = new SettingDialogClickListener();

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    private SettingDialogClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingActivity.onDialogClick(dialog, which);
    }
}
