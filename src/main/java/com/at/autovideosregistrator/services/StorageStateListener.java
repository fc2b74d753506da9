package com.at.autovideosregistrator.services;

import com.at.autovideosregistrator.location.AdResult;
import com.at.autovideosregistrator.location.LocationCallback;

/**
 * Hands each location result, the success flag and the fix, straight to the service.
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
    public void onResult(boolean isSuccess, AdResult location) {
        service.onLocationResult(isSuccess, location);
    }
}
