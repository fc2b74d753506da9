/*
 * Binds a quality dialog's clicks to one CameraQualitySelector. create() captures the activity and
 * the selector. Each click is handed to SettingActivity.onQualityDialogClick with that selector,
 * the dialog and the button index, so the activity knows which preference the answer belongs to.
 */
package com.at.autovideosregistrator.activity;

import android.content.DialogInterface;

import com.renrorex.recorder.camera.CameraQualitySelector;

final class SettingPreferenceDialogListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;
    private final CameraQualitySelector preference;

    private SettingPreferenceDialogListener(SettingActivity activity, CameraQualitySelector preference) {
        this.activity = activity;
        this.preference = preference;
    }

    public static DialogInterface.OnClickListener create(SettingActivity activity, CameraQualitySelector preference) {
        return new SettingPreferenceDialogListener(activity, preference);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onQualityDialogClick(preference, dialog, which);
    }
}
