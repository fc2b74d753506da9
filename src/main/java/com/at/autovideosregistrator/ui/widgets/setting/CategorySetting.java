/*
 * Header row that shows a category name, taken from the first attribute of
 * StyleableAttrs.CategorySettingItem or set later through setName. Every constructor reads the
 * attributes and then inflates the category layout, so the label is filled when construction ends.
 */
package com.at.autovideosregistrator.ui.widgets.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.StyleableAttrs;

public class CategorySetting extends RelativeLayout {

    private String name;
    private TextView categoryNameView;

    public CategorySetting(Context context) {
        super(context);
        // With no attributes name stays null and the label starts with no text.
        readAttributes(null);
    }

    public CategorySetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);

    }

    public CategorySetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CategorySetting(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attr) {
        if(attr != null) {
            int[] attrsArray = StyleableAttrs.CategorySettingItem;
            TypedArray array = getContext().obtainStyledAttributes(attr, attrsArray, 0, 0);
            try {
                name = array.getString(0);
            } finally {
                array.recycle();
            }
        }

        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.setting_item_category, this);
        categoryNameView = findViewById(R.id.categoryName);
        categoryNameView.setText(name);
    }

    /**
     * Changes only the label; the name field keeps the value read from the attributes.
     */
    public void setName(String name) {
        categoryNameView.setText(name);
    }

    /**
     * Takes a string resource id, which TextView.setText(int) resolves to text.
     */
    public void setName(int id) {
        categoryNameView.setText(id);
    }
}
