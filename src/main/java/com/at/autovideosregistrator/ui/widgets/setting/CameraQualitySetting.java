/*
 * Row that shows the camera quality title and the name of the quality currently selected for the
 * session camera. The constructor inflates the shared path layout, binds the views and the title
 * string, sets the title, then fills the value; refreshQuality can be called again to show a
 * changed selection.
 */
package com.at.autovideosregistrator.ui.widgets.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.renrorex.recorder.camera.CameraInfo;
import com.renrorex.recorder.camera.CameraQualityOption;
import com.renrorex.recorder.camera.CameraQualitySelector;

import java.util.List;

public class CameraQualitySetting extends RelativeLayout {

    @Bind(R.id.value)
    protected TextView tvQuality;

    @Bind(R.id.title)
    protected TextView tvTitle;

    @BindString(R.string.setting_camera_quality_title)
    protected String qualityTitle;

    public CameraQualitySetting(Context context) {
        super(context);
        initView();
    }

    public CameraQualitySetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CameraQualitySetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CameraQualitySetting(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.setting_item_path, this);
        // Must follow inflate, since binding looks up value and title in the inflated layout.
        ButterKnife.bind(this);
        tvTitle.setText(qualityTitle);
        refreshQuality();
    }

    public void refreshQuality() {
        CameraInfo params = AVRApp.getInstance().getSession();
        // With no session the value text is left unchanged.
        if (params != null) {
            CameraQualitySelector selector = new CameraQualitySelector(AVRApp.getInstance(), params);
            List<CameraQualityOption> options = selector.getQualities();
            // The selected index must be within the options list, or get throws
            // IndexOutOfBoundsException.
            tvQuality.setText(options.get(selector.getSelectedIndex()).getName());
        }
    }
}
