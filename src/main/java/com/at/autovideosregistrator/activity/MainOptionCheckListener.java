package com.at.autovideosregistrator.activity;

import android.widget.CompoundButton;

/**
 * Forwards option checkbox changes to MainActivity together with the button, so a single handler
 * can tell the options apart.
 */
final class MainOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final MainActivity activity;

    public static CompoundButton.OnCheckedChangeListener create(MainActivity activity) {
        return new MainOptionCheckListener(activity);
    }

    private MainOptionCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.handleOptionCheck(buttonView, isChecked);
    }
}
