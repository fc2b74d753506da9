package com.at.autovideosregistrator.services;

import com.renrorex.recorder.detectors.sensor.SensorValueCallback;

/**
 * Passes each sensor alert value to the service unchanged, with no filtering or threshold here.
 */
final class SensorValueListener implements SensorValueCallback {

    private final RecordVideoService service;

    private SensorValueListener(RecordVideoService service) {
        this.service = service;
    }

    public static SensorValueCallback create(RecordVideoService service) {
        return new SensorValueListener(service);
    }

    @Override
    public void onSensorValue(float alert) {
        service.onSensorChanged(alert);
    }
}
