/*
 * Runnable that carries a context and version info to the handler's looper and calls
 * Dialogs.showNewVersionDialog there. This lets handleVersionInfo show the prompt on the main
 * looper.
 */
package com.at.autovideosregistrator.fragment.dialog;

import android.content.Context;

import com.renrorex.recorder.version.AppVersionInfo;

final class ShowUpdateDialogTask implements Runnable {
    private final Context context;
    private final AppVersionInfo versionInfo;

    private ShowUpdateDialogTask(Context context, AppVersionInfo versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }

    public static Runnable create(Context context, AppVersionInfo versionInfo) {
        return new ShowUpdateDialogTask(context, versionInfo);
    }

    @Override
    public void run() {
        Dialogs.showNewVersionDialog(context, versionInfo);
    }
}
