/*
 * G-force callback that hands each reported value straight to MainActivity.handleSensorChange.
 * Instances are made only through create and keep a strong reference to that activity.
 */
package com.at.autovideosregistrator.activity;

import com.renrorex.recorder.detectors.gsensor.GForceListener;

final class MainDetectorListener implements GForceListener {
    private final MainActivity activity;

    public static GForceListener create(MainActivity activity) {
        return new MainDetectorListener(activity);
    }

    private MainDetectorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGForce(float value) {
        activity.handleSensorChange(value);
    }
}
