/*
 * Click listener for the no button of the new-version prompt. It holds the context and version
 * info captured when the dialog was built and passes them to Dialogs.onUpdateNo. That method
 * stores the version id as shown, so the same id is not offered again.
 */
package com.at.autovideosregistrator.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.renrorex.recorder.version.AppVersionInfo;

final class UpdateNoListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final AppVersionInfo versionInfo;

    private UpdateNoListener(Context context, AppVersionInfo versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }

    public static DialogInterface.OnClickListener create(Context context, AppVersionInfo versionInfo) {
        return new UpdateNoListener(context, versionInfo);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Dialogs.onUpdateNo(context, versionInfo, dialog, which);
    }
}
