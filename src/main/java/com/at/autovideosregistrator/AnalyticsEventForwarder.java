/*
 * Adapts the ad library's tracking callback to app analytics by forwarding each track call to
 * AVRApp.logEvent, which logs a custom Answers event.
 */
package com.at.autovideosregistrator;

import com.renrorex.ads.AdEventListener;

final class AnalyticsEventForwarder implements AdEventListener {

    private final AVRApp app;

    private AnalyticsEventForwarder(AVRApp app) {
        this.app = app;
    }

    public static AdEventListener create(AVRApp app) {
        return new AnalyticsEventForwarder(app);
    }

    @Override
    public void track(String category, String action, String label) {
        app.logEvent(category, action, label);
    }
}
