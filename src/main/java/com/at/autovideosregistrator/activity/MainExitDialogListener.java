/*
 * Dialog click listener built by create(). It hands each click, with its dialog and button index,
 * to MainMenuHandler.onExitConfirmed, which stops recording and opens settings.
 */
package com.at.autovideosregistrator.activity;

import android.content.DialogInterface;

final class MainExitDialogListener implements DialogInterface.OnClickListener {
    private final MainMenuHandler menu;

    private MainExitDialogListener(MainMenuHandler menu) {
        this.menu = menu;
    }

    public static DialogInterface.OnClickListener create(MainMenuHandler menu) {
        return new MainExitDialogListener(menu);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        menu.onExitConfirmed(dialog, which);
    }
}
