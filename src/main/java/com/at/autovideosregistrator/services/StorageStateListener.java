package com.at.autovideosregistrator.services;

import com.at.autovideosregistrator.location.AdResult;
import com.at.autovideosregistrator.location.LocationCallback;

/**
 * Hands each location result, the combined flag and the result object, straight to the service's
 * detector state.
 */
final class StorageStateListener implements LocationCallback {

    private final RecordVideoService service;

    private StorageStateListener(RecordVideoService service) {
        this.service = service;
    }

    public static LocationCallback create(RecordVideoService service) {
        return new StorageStateListener(service);
    }

    @Override
    public void onResult(boolean allFine, AdResult adResult) {
        service.setDetectorState(allFine, adResult);
    }
}
