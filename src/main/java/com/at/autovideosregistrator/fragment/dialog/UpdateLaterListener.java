/*
 * One stateless, shared listener for the later button. It only forwards to Dialogs.onUpdateLater,
 * which dismisses without storing the version, so the prompt can come back.
 */
package com.at.autovideosregistrator.fragment.dialog;

import android.content.DialogInterface;

final class UpdateLaterListener implements DialogInterface.OnClickListener {
    private static final UpdateLaterListener INSTANCE = new UpdateLaterListener();

    private UpdateLaterListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Dialogs.onUpdateLater(dialog, which);
    }
}
