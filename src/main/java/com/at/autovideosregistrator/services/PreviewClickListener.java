/*
 * Click listener that hands the clicked view to the service's openStartActivity(); the factory
 * returns it typed only as a View.OnClickListener.
 */
package com.at.autovideosregistrator.services;

import android.view.View;

final class PreviewClickListener implements View.OnClickListener {

    private final RecordVideoService service;

    private PreviewClickListener(RecordVideoService service) {
        this.service = service;
    }

    public static View.OnClickListener create(RecordVideoService service) {
        return new PreviewClickListener(service);
    }

    @Override
    public void onClick(View v) {
        service.openStartActivity(v);
    }
}
