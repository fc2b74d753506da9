/*
 * One shared, stateless listener for the negative button of the clear-videos dialog; each click is
 * forwarded to DialogHelper.onClearCancelled, which cancels the dialog.
 */
package com.at.autovideosregistrator.helpers;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

    private static final CancelClickListener INSTANCE = new CancelClickListener();

    private CancelClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        DialogHelper.onClearCancelled(dialog, which);
    }
}
