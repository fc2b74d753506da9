/*
 * Dialog click callback built through create, since the constructor is private. It passes the
 * dialog and button index to the activity's finishOnDialogClick, which closes the activity
 * whichever button was pressed.
 */
package com.at.autovideosregistrator.activity;

import android.content.DialogInterface;

final class InterstitialDialogClickListener implements DialogInterface.OnClickListener {
    private final InterstitialActivity interstitialActivity;

    public static DialogInterface.OnClickListener create(InterstitialActivity activity) {
        return new InterstitialDialogClickListener(activity);
    }

    private InterstitialDialogClickListener(InterstitialActivity interstitialActivity) {
        this.interstitialActivity = interstitialActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        interstitialActivity.finishOnDialogClick(dialog, which);
    }
}
