/*
 * Runnable that initRemoteConfig posts to the main looper; when it runs, it starts the fetch
 * through AVRApp.fetchRemoteConfig.
 */
package com.at.autovideosregistrator;

final class RemoteConfigFetchRunnable implements Runnable {

    private final AVRApp app;

    private RemoteConfigFetchRunnable(AVRApp app) {
        this.app = app;
    }

    public static Runnable create(AVRApp app) {
        return new RemoteConfigFetchRunnable(app);
    }

    @Override
    public void run() {
        app.fetchRemoteConfig();
    }
}
