/*
 * Value callback made only through create. Each chosen int value is passed unchanged to
 * SettingActivity.onValueSelected, which decides what the number means.
 */
package com.at.autovideosregistrator.activity;

import com.at.autovideosregistrator.fragment.dialog.ValueListener;

final class SettingActivityValueListener implements ValueListener {
    private final SettingActivity settingActivity;

    public static ValueListener create(SettingActivity activity) {
        return new SettingActivityValueListener(activity);
    }

    private SettingActivityValueListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onValueChanged(int prefValue) {
        settingActivity.onValueSelected(prefValue);
    }
}
