package com.at.autovideosregistrator.services;

import com.renrorex.recorder.detectors.gsensor.GForceListener;

/**
 * Passes each G value to the service unchanged, with no filtering or threshold here.
 */
final class SensorValueListener implements GForceListener {

    private final RecordVideoService service;

    private SensorValueListener(RecordVideoService service) {
        this.service = service;
    }

    public static GForceListener create(RecordVideoService service) {
        return new SensorValueListener(service);
    }

    @Override
    public void onGForce(float gForce) {
        service.onSensorChanged(gForce);
    }
}
