package com.renrorex.util;

import com.crashlytics.android.Crashlytics;

public final class AppConfig {

    private AppConfig() {
    }

    /**
     * The crash reporting kit the application sets up at start.
     */
    public static Crashlytics getCrashlyticsKit() {
        // A new kit on every call, not a shared one.
        return new Crashlytics();
    }
}
