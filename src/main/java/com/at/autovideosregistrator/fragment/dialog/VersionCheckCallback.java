/*
 * Receives the result of VersionChecker.requestVersion and passes it, together with the context
 * and main-looper handler from checkNewVersion, to Dialogs.handleVersionInfo. That method stores
 * the check data and decides whether to post the update prompt.
 */
package com.at.autovideosregistrator.fragment.dialog;

import android.content.Context;
import android.os.Handler;

import com.renrorex.recorder.version.AppVersionInfo;
import com.renrorex.recorder.version.VersionCallback;

final class VersionCheckCallback implements VersionCallback {
    private final Context context;
    private final Handler handler;

    private VersionCheckCallback(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public static VersionCallback create(Context context, Handler handler) {
        return new VersionCheckCallback(context, handler);
    }

    @Override
    public void onVersionLoaded(AppVersionInfo info) {
        Dialogs.handleVersionInfo(context, handler, info);
    }
}
