package com.at.autovideosregistrator.services;

/**
 * Holds the recording time captured at creation and passes it to the service's timer.
 */
final class DelayedServiceTask implements Runnable {

    private final RecordVideoService service;
    private final long timeAfterStart;

    private DelayedServiceTask(RecordVideoService service, long timeAfterStart) {
        this.service = service;
        this.timeAfterStart = timeAfterStart;
    }

    public static Runnable create(RecordVideoService service, long timeAfterStart) {
        return new DelayedServiceTask(service, timeAfterStart);
    }

    @Override
    public void run() {
        service.updateTimer(timeAfterStart);
    }
}
