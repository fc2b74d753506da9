/*
 * Checked row with its checkbox hidden and unclickable, used as a plain title and subtitle row; a
 * null key skips the stored-value read, and getCheckedValue is always false.
 */
package com.at.autovideosregistrator.ui.widgets.setting;

import android.content.Context;
import android.util.AttributeSet;

public class SimpleSetting extends CheckedSetting {

    public SimpleSetting(Context context) {
        super(context);
    }

    public SimpleSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleSetting(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        // initExtra runs last in the superclass setup, after checkBox has been found.
        checkBox.setVisibility(GONE);
        checkBox.setClickable(false);
    }

    @Override
    public String getSettingKey() {
        return null;
    }

    @Override
    public Boolean getCheckedValue() {
        return false;
    }
}
