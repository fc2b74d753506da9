/*
 * Callbacks for the menu buttons; only the flash callback receives the clicked view.
 */
package com.at.autovideosregistrator.ui.widgets;

import android.view.View;

public interface MenuActionListener {
    void onGpsClick();

    void onFileViewerClick();

    void onSettingsClick();

    void onMapClick();

    void onFlashClick(View v);

    void onChangeCameraClick();
}
