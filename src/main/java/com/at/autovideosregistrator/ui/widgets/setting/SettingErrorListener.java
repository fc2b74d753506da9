/*
 * Receives a readable message for a problem a setting row detects.
 */
package com.at.autovideosregistrator.ui.widgets.setting;

public interface SettingErrorListener {
    void onError(String errorMessage);
}
