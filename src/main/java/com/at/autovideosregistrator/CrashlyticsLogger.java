/*
 * Error listener that onCreate installs in Logger. Log lines go to Crashlytics.log with their
 * priority and tag, and throwables go to Crashlytics.logException.
 */
package com.at.autovideosregistrator;

import com.renrorex.util.ErrorListener;
import com.crashlytics.android.Crashlytics;

class CrashlyticsLogger implements ErrorListener {
    final AVRApp app;

    CrashlyticsLogger(AVRApp app) {
        this.app = app;
    }

    @Override
    public void report(int priority, String tag, String msg) {
        Crashlytics.log(priority, tag, msg);
    }

    @Override
    public void reportError(Throwable error) {
        Crashlytics.logException(error);
    }
}
