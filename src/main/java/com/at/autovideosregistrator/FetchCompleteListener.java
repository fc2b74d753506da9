/*
 * Completion callback for the remote-config fetch. It hands the finished task back to
 * AVRApp.onFetchResult, which activates the fetched values only on success.
 */
package com.at.autovideosregistrator;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class FetchCompleteListener implements OnCompleteListener<Void> {

    private final AVRApp app;

    private FetchCompleteListener(AVRApp app) {
        this.app = app;
    }

    public static OnCompleteListener<Void> create(AVRApp app) {
        return new FetchCompleteListener(app);
    }

    @Override
    public void onComplete(Task<Void> task) {
        app.onFetchResult(task);
    }
}
