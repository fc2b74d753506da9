/*
 * Animation-end callback that calls the service's restorePreview() once the animation finishes; a
 * static factory exposes it only as the callback interface.
 */
package com.at.autovideosregistrator.services;

import com.renrorex.recorder.ui.AnimationEndCallback;

final class ServiceStopCallback implements AnimationEndCallback {

    private final RecordVideoService service;

    private ServiceStopCallback(RecordVideoService service) {
        this.service = service;
    }

    public static AnimationEndCallback create(RecordVideoService service) {
        return new ServiceStopCallback(service);
    }

    @Override
    public void onFinished() {
        service.restorePreview();
    }
}
