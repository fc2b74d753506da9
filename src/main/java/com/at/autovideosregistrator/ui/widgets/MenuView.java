/*
 * Row of menu buttons. Each constructor inflates the menu layout, binds the six buttons and
 * registers the view itself as their click listener. onClick() optionally vibrates and then routes
 * the click by view id to the MenuActionListener set by the caller. GPS state changes update the
 * button icon after a short delay through a posted task.
 */
package com.at.autovideosregistrator.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.helpers.Utils;
import com.renrorex.util.PrefUtils;

public class MenuView extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.ib_setting) protected ImageButton ibSetting;
    @Bind(R.id.ib_gps) protected ImageButton ibGPS;
    @Bind(R.id.ib_map) protected ImageButton ibMap;
    @Bind(R.id.ib_flash) protected ImageButton ib_flash;
    @Bind(R.id.ib_file_viewer) protected ImageButton ibFileViewer;
    @Bind(R.id.ib_change_camera) protected ImageButton ibChangeCamera;
    private MenuActionListener listener;
    /**
     * Last GPS state requested through setGpsState(); it starts false, so an initial false call
     * posts nothing.
     */
    private boolean gpsActive;

    public MenuView(Context context) {
        super(context);
        init();
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setOnMenuViewClickListener(MenuActionListener listener) {
        this.listener = listener;
    }

    private void init() {
        inflate(getContext(), R.layout.layout_main_menu_view, this);
        ButterKnife.bind(this, this);
        ibGPS.setOnClickListener(this);
        ibSetting.setOnClickListener(this);
        ibMap.setOnClickListener(this);
        ib_flash.setOnClickListener(this);
        ibFileViewer.setOnClickListener(this);
        ibChangeCamera.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        // Vibration is on unless the preference is set to false, and happens even when no listener
        // is registered.
        if (PrefUtils.getBoolean(v.getContext(), R.string.pref_key_use_vibro, true))
            Utils.vibrate(v.getContext(), 100L);
        // Without a listener, clicks only vibrate; ids not in the switch are ignored.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.ib_gps:
                    listener.onGpsClick();
                    break;
                case R.id.ib_setting:
                    listener.onSettingsClick();
                    break;
                case R.id.ib_map:
                    listener.onMapClick();
                    break;
                case R.id.ib_flash:
                    listener.onFlashClick(v);
                    break;
                case R.id.ib_file_viewer:
                    listener.onFileViewerClick();
                    break;
                case R.id.ib_change_camera:
                    listener.onChangeCameraClick();
                    break;
            }
        }
    }

    public void setGpsState(boolean active) {
        // Only a change in state posts an update, so repeated calls with the same value do
        // nothing; the state is stored now, while the icon changes about 250 ms later from the
        // button's message queue.
        if (gpsActive != active) {
            gpsActive = active;
            ibGPS.postDelayed(MenuGpsIconTask.create(this, active), 250);
        }
    }

    final void updateGpsIcon(boolean active) {
        // The null check covers a task that runs after the views were unbound.
        if (ibGPS != null) {
            ibGPS.setImageResource(active ? R.drawable.btn_gps_on : R.drawable.btn_gps_off);
            ibGPS.postInvalidate();
        }
    }

}
