/*
 * Click listener for the yes button of the new-version prompt. It carries the context and version
 * info from when the dialog was built to Dialogs.onUpdateYes, which opens this app's store page
 * and stores the id as shown.
 */
package com.at.autovideosregistrator.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.renrorex.recorder.version.AppVersionInfo;

final class UpdateYesListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final AppVersionInfo versionInfo;

    private UpdateYesListener(Context context, AppVersionInfo versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }

    public static DialogInterface.OnClickListener create(Context context, AppVersionInfo versionInfo) {
        return new UpdateYesListener(context, versionInfo);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Dialogs.onUpdateYes(context, versionInfo, dialog, which);
    }
}
