package com.at.autovideosregistrator.activity;

import android.widget.CompoundButton;

/**
 * Forwards toggle changes to MainActivity, kept apart from option checks so each gets its own
 * handler.
 */
final class MainToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final MainActivity activity;

    public static CompoundButton.OnCheckedChangeListener create(MainActivity activity) {
        return new MainToggleCheckListener(activity);
    }

    private MainToggleCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.handleToggleCheck(buttonView, isChecked);
    }
}
