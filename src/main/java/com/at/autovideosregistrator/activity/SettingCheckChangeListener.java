/*
 * Adapter built by create(). It passes each checked-setting change, with the button and its new
 * checked state, straight to SettingActivity.onSettingCheckedChanged. It holds no state besides
 * the activity.
 */
package com.at.autovideosregistrator.activity;

import android.widget.CompoundButton;

import com.at.autovideosregistrator.ui.widgets.setting.OnCheckedSettingChangeListener;

final class SettingCheckChangeListener implements OnCheckedSettingChangeListener {
    private final SettingActivity activity;

    private SettingCheckChangeListener(SettingActivity activity) {
        this.activity = activity;
    }

    public static OnCheckedSettingChangeListener create(SettingActivity activity) {
        return new SettingCheckChangeListener(activity);
    }

    @Override
    public void onSettingChanged(CompoundButton compoundButton, boolean z) {
        activity.onSettingCheckedChanged(compoundButton, z);
    }
}
