/*
 * Concrete checked row: all behaviour comes from AbstractCheckedSetting, and this class only names
 * the checkbox row layout.
 */
package com.at.autovideosregistrator.ui.widgets.setting;

import android.content.Context;
import android.util.AttributeSet;

import com.at.autovideosregistrator.R;

public class CheckedSetting extends AbstractCheckedSetting {


    public CheckedSetting(Context context) {
        super(context);
    }

    public CheckedSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CheckedSetting(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getResID() {
        return R.layout.setting_item_checked;
    }
}
