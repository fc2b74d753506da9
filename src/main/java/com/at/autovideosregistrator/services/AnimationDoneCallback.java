/*
 * Adapts the recorder's animation-end callback so that, once the animation reports it has
 * finished, the service's clearAnimating() is called.
 */
package com.at.autovideosregistrator.services;

import com.renrorex.recorder.ui.AnimationEndCallback;

final class AnimationDoneCallback implements AnimationEndCallback {

    private final RecordVideoService service;

    private AnimationDoneCallback(RecordVideoService service) {
        this.service = service;
    }

    public static AnimationEndCallback create(RecordVideoService service) {
        return new AnimationDoneCallback(service);
    }

    @Override
    public void onFinished() {
        service.clearAnimating();
    }
}
