/*
 * Row with two buttons that turn the session camera's stored rotation a quarter turn right or
 * left, log the result and show a toast. When there is no session, each handler records a
 * NullPointerException through Utils.logError instead of throwing, and the rotation is untouched.
 */
package com.at.autovideosregistrator.ui.widgets.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.helpers.Utils;
import com.at.autovideosregistrator.ui.widgets.ToastHelper;
import com.renrorex.recorder.camera.CameraInfo;
import com.renrorex.util.Logger;

public class CameraRotationSetting extends RelativeLayout {

    @BindString(R.string.toast_msg_rotated_right)
    protected String rotatedRight;

    @BindString(R.string.toast_msg_rotated_left)
    protected String rotatedLeft;

    public CameraRotationSetting(Context context) {
        super(context);
        initView();
    }

    public CameraRotationSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CameraRotationSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CameraRotationSetting(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.setting_item_camera, this);
        // Target and source are both this view; the binding must follow inflate so both buttons
        // exist.
        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.btn_rotation_right)
    public void onClickRight() {
        CameraInfo params = AVRApp.getInstance().getSession();
        if (params != null) {
            // Clockwise step with wrap, e.g. 270 + 90 = 360 and 360 % 360 = 0; from any multiple
            // of 90 between 0 and 270 the result stays in that set.
            int rotation = (params.getRotation() + 90) % 360;
            Logger.log("CameraSetting", "/*** Rotation " + params.getIndex() + " result - " + rotation);
            params.setRotation(rotation);
            ToastHelper.showToast(rotatedRight);
        } else {
            // The exception is only logged, so a click without a session changes nothing and shows
            // no toast.
            Utils.logError(new NullPointerException("onClickRight CameraParams is null"));
        }
    }

    @OnClick(R.id.btn_rotation_left)
    public void onClickLeft() {
        CameraInfo params = AVRApp.getInstance().getSession();
        if (params != null) {
            // Steps counter-clockwise and wraps below 0, e.g. (0 + 270) % 360 = 270.
            int rotation = (params.getRotation() + 270) % 360;
            // Sets the new rotation before logging, the reverse of onClickRight; the logged value
            // is the same either way.
            params.setRotation(rotation);
            Logger.log("CameraSetting", "/*** Rotation " + params.getIndex() + " result - " + rotation);
            ToastHelper.showToast(rotatedLeft);
        } else {
            Utils.logError(new NullPointerException("onClickLeft CameraParams is null"));
        }
    }


}
