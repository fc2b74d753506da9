package com.at.autovideosregistrator.services;

/**
 * Holds a fixed delay captured at creation and passes that same value to the service on every run.
 */
final class DelayedServiceTask implements Runnable {

    private final RecordVideoService service;
    private final long delayMillis;

    private DelayedServiceTask(RecordVideoService service, long delayMillis) {
        this.service = service;
        this.delayMillis = delayMillis;
    }

    public static Runnable create(RecordVideoService service, long delayMillis) {
        return new DelayedServiceTask(service, delayMillis);
    }

    @Override
    public void run() {
        service.updateTimer(delayMillis);
    }
}
