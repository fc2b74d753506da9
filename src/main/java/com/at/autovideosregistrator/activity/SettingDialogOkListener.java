/*
 * Dialog click listener built by create() for one SettingActivity. Each click, with its dialog and
 * button index, is passed to that activity's onOkDialogClick.
 */
package com.at.autovideosregistrator.activity;

import android.content.DialogInterface;

final class SettingDialogOkListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    private SettingDialogOkListener(SettingActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(SettingActivity activity) {
        return new SettingDialogOkListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onOkDialogClick(dialog, which);
    }
}
