/*
 * Stateless dialog click callback shared as a single instance. This works because it keeps no
 * activity reference and forwards every click to the static MainActivity.onDialogClick.
 */
package com.at.autovideosregistrator.activity;

import android.content.DialogInterface;

final class MainDialogClickListener implements DialogInterface.OnClickListener {
    private static final MainDialogClickListener INSTANCE = new MainDialogClickListener();

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    private MainDialogClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.onDialogClick(dialog, which);
    }
}
