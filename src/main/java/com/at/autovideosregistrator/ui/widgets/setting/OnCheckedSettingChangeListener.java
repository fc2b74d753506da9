/*
 * Receives the checkbox and its new value after the value is saved.
 */
package com.at.autovideosregistrator.ui.widgets.setting;

import android.widget.CompoundButton;

public interface OnCheckedSettingChangeListener {
    void onSettingChanged(CompoundButton checkBox, boolean value);
}
