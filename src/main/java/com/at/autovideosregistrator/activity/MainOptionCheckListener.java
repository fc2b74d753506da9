/*
 * Built only through create because the constructor is private. Each checked-state change passes
 * both the button and its new state to onMicChecked, with no filtering of repeated values here.
 */
package com.at.autovideosregistrator.activity;

import android.widget.CompoundButton;

/**
 * Forwards the microphone toggle to MainActivity.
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
        activity.onMicChecked(buttonView, isChecked);
    }
}
