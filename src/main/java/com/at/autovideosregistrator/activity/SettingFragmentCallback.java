/*
 * Dismiss callback built by create(). It tells its SettingActivity, through onFragmentDismissed,
 * that a settings fragment was dismissed, and it carries no other data.
 */
package com.at.autovideosregistrator.activity;

import com.at.autovideosregistrator.fragment.setting.DismissListener;

final class SettingFragmentCallback implements DismissListener {
    private final SettingActivity activity;

    private SettingFragmentCallback(SettingActivity activity) {
        this.activity = activity;
    }

    public static DismissListener create(SettingActivity activity) {
        return new SettingFragmentCallback(activity);
    }

    @Override
    public void onDismiss() {
        activity.onFragmentDismissed();
    }
}
