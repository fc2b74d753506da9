/*
 * Settings row that shows a title, a subtitle and a checkbox tied to a boolean kept in preferences
 * under a key from XML attributes. Every constructor ends in readAttributes, which reads the
 * attributes, replaces the XML default with the stored value, inflates the subclass layout from
 * getResID, fills the views, then calls the initExtra hook. A tap on the row clicks the checkbox,
 * and a checked change saves the value under the key before notifying the registered listener.
 */
package com.at.autovideosregistrator.ui.widgets.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.StyleableAttrs;
import com.at.autovideosregistrator.helpers.Utils;
import com.renrorex.util.PrefUtils;

public abstract class AbstractCheckedSetting extends RelativeLayout implements SettingValue<Boolean> {


    /**
     * Starts as the XML default, then loadValue overwrites it with the stored value; it sets the
     * initial checkbox state and is the fallback in getCheckedValue.
     */
    private boolean defaultValue;

    protected CompoundButton checkBox;

    private TextView titleView;
    private TextView subtitleView;


    private String settingKey;
    private String title;
    private String subtitle;

    private OnCheckedSettingChangeListener checkedListener;

    public AbstractCheckedSetting(Context context) {
        super(context);
        readAttributes(null);
    }

    public AbstractCheckedSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public AbstractCheckedSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AbstractCheckedSetting(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    public String getSettingKey() {
        // An empty or null key throws, so saving or reading needs a key from the XML attributes
        // unless a subclass overrides this.
        if(TextUtils.isEmpty(settingKey))
            throw new NullPointerException("Setting key can't be null");
        return settingKey;
    }

    public void saveValue(Boolean value) {
        PrefUtils.putBoolean(getContext(), getSettingKey(), value);
    }

    public Boolean getCheckedValue() {
        return PrefUtils.getBoolean(getContext(), getSettingKey(), defaultValue);
    }

    public Object getValue() {
        return getCheckedValue();
    }

    private void readAttributes(AttributeSet attr) {
        if(attr != null) {
            int[] attrsArray = StyleableAttrs.CheckedSettingItem;
            TypedArray array = getContext().obtainStyledAttributes(attr, attrsArray, 0, 0);
            try {
                // Reads by position in StyleableAttrs.CheckedSettingItem: 0 title, 1 subtitle, 2
                // default (false when absent), 3 key.
                title = array.getString(0);
                subtitle = array.getString(1);
                defaultValue = array.getBoolean(2, false);
                settingKey = array.getString(3);
            } finally {
                array.recycle();
            }
        }

        // The order matters: the stored value must be loaded before bindState checks the box, and
        // initExtra runs last so subclasses see the found views; getResID runs inside the
        // superclass constructor, before subclass fields are set.
        loadValue();
        initViews();
        bindState();
        initExtra();

    }

    protected void initExtra() {
    }



    private void initViews() {
        inflate(getContext(), getResID(), this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onRowClicked(view);
            }
        });
        titleView = findViewById(R.id.tvTittle);
        subtitleView = findViewById(R.id.tvSubTittle);
        checkBox = findViewById(R.id.cbCheck);
    }

    private void onRowClicked(View view) {
        // Delegates to the checkbox so a tap anywhere on the row toggles it and takes the same
        // change path.
        checkBox.performClick();
    }

    public abstract int getResID();


    public void loadValue() {
       // getSettingKey is called here outside the try, so an empty key throws out of the
       // constructor; a subclass returning null from getSettingKey skips the read instead.
       if(getContext() != null && getSettingKey() != null) {
           try {
               defaultValue = PrefUtils.getBoolean(getContext(), getSettingKey(), defaultValue);
           } catch (Exception e) {
               Utils.logError(e);
           }
       }
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    private void bindState() {
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if(!TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
        }

        // Detaching the listener first keeps the initial setChecked from saving the value again
        // and notifying the listener.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(defaultValue);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onSwitchChanged(compoundButton, b);
            }
        });

    }


    private void onSwitchChanged(CompoundButton compoundButton, boolean b) {
        onValueSet(this, b);
    }

    public void onValueSet(SettingValue settings, Boolean b) {
        // Saves before notifying, so a listener that reads the preference sees the new value.
        saveValue(b);
        if(checkedListener != null)
        checkedListener.onSettingChanged(checkBox, b);
    }

    public void setOnCheckedSettingChangeListener(OnCheckedSettingChangeListener listener) {
        this.checkedListener = listener;
    }
}
