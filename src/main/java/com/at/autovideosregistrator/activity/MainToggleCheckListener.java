/*
 * Built only through create because the constructor is private. Every checked-state change, in
 * either direction, passes the button and its new state to onSoundChecked without any filtering of
 * its own.
 */
package com.at.autovideosregistrator.activity;

import android.widget.CompoundButton;

/**
 * Forwards the shutter sound toggle to MainActivity.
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
        activity.onSoundChecked(buttonView, isChecked);
    }
}
