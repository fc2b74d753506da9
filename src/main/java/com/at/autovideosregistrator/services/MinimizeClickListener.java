/*
 * Click listener that forwards the clicked view to the service's onPreviewToggle(); the static
 * factory hands it out typed only as the listener interface.
 */
package com.at.autovideosregistrator.services;

import android.view.View;

final class MinimizeClickListener implements View.OnClickListener {

    private final RecordVideoService service;

    private MinimizeClickListener(RecordVideoService service) {
        this.service = service;
    }

    public static View.OnClickListener create(RecordVideoService service) {
        return new MinimizeClickListener(service);
    }

    @Override
    public void onClick(final View v) {
        service.onPreviewToggle(v);
    }
}
