package com.at.autovideosregistrator.activity;

import com.renrorex.recorder.detectors.sensor.SensorValueListener;

/**
 * Passes each sensor reading straight to MainActivity, with no filtering or threshold applied
 * here.
 */
final class MainDetectorListener implements SensorValueListener {
    private final MainActivity activity;

    public static SensorValueListener create(MainActivity activity) {
        return new MainDetectorListener(activity);
    }

    private MainDetectorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSensorValue(float value) {
        activity.handleSensorChange(value);
    }
}
