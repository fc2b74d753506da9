/*
 * Hosts the settings rows and the dialogs behind them. onCreate hooks every AbstractCheckedSetting
 * directly inside settingsList to report its changes and loads the storage info. The memory
 * dialog's dismissal and a successful folder choice refresh the memory row. The choice dialogs
 * write their preferences when an item is clicked, while the loop duration bar keeps its value in
 * loopMinutes until OK stores it in ms.
 */
package com.at.autovideosregistrator.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.fragment.dialog.Dialogs;
import com.at.autovideosregistrator.fragment.setting.MemoryDialogFragment;
import com.at.autovideosregistrator.helpers.MarketHelper;
import com.at.autovideosregistrator.ui.widgets.ToastHelper;
import com.at.autovideosregistrator.ui.widgets.setting.AbstractCheckedSetting;
import com.at.autovideosregistrator.ui.widgets.setting.CameraQualitySetting;
import com.at.autovideosregistrator.ui.widgets.setting.MemorySetting;
import com.at.autovideosregistrator.ui.widgets.setting.PathSetting;
import com.at.autovideosregistrator.ui.widgets.setting.SettingErrorListener;
import com.renrorex.analytics.EventSender;
import com.renrorex.recorder.app.Destination;
import com.renrorex.recorder.app.FolderManagerHolder;
import com.renrorex.recorder.camera.CameraInfo;
import com.renrorex.recorder.camera.CameraQualityOption;
import com.renrorex.recorder.camera.CameraQualitySelector;
import com.renrorex.recorder.pro.PromoProActivity;
import com.renrorex.util.Logger;
import com.renrorex.util.PrefUtils;
import com.renrorex.util.UnitType;

import java.util.List;

/**
 * Settings screen: the boolean rows save themselves; the memory, path, quality, loop duration,
 * speed unit and pro rows open their dialogs or screens from here.
 */
public class SettingActivity extends PromoProActivity implements SettingErrorListener {
    /**
     * Tag of this screen's Logger lines.
     */
    static final String TAG = "SettingActivity_";
    /**
     * Request code of the folder chooser; only a RESULT_OK reply refreshes the rows.
     */
    static final int REQUEST_FOLDER = 7;
    /**
     * Loop duration in ms, as VideoFileDetector reads it.
     */
    static final String KEY_MAX_TIME = "max_time_video";

    @Bind(R.id.settings_list)
    ViewGroup settingsList;
    @Bind(R.id.memory_setting)
    MemorySetting memorySetting;
    @Bind(R.id.path_setting)
    PathSetting pathSetting;
    @Bind(R.id.quality_setting)
    CameraQualitySetting qualitySetting;

    /**
     * Minutes chosen on the loop duration bar, stored only on OK.
     */
    private int loopMinutes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Only direct children are checked, so a row nested deeper gets no change listener.
        for (int i = 0; i < settingsList.getChildCount(); i++) {
            if (settingsList.getChildAt(i) instanceof AbstractCheckedSetting) {
                ((AbstractCheckedSetting) settingsList.getChildAt(i))
                        .setOnCheckedSettingChangeListener(SettingCheckChangeListener.create(this));
            }
        }
        // The error listener is set before the first refresh, so errors from that refresh already
        // show as toasts.
        memorySetting.setOnErrorListener(this);
        memorySetting.refreshStorageInfo();
        EventSender.showScreen("Settings");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled choice leaves the path and memory rows as they were.
        if (requestCode == REQUEST_FOLDER && resultCode == RESULT_OK) {
            pathSetting.refreshPath();
            memorySetting.refreshStorageInfo();
        }
    }

    @Override
    public void onError(String errorMessage) {
        ToastHelper.showToast(errorMessage);
    }

    void onSettingCheckedChanged(CompoundButton button, boolean isChecked) {
        // The checked button sits directly inside its row, and the row gives the preference key;
        // the event label reads, for example, "key = true".
        String key = ((AbstractCheckedSetting) button.getParent()).getSettingKey();
        EventSender.sendEvent("Application", "Setting changed", key + " = " + isChecked);
    }

    void onClickMemory(View view) {
        MemoryDialogFragment dialog = new MemoryDialogFragment();
        // On dismissal, onFragmentDismissed refreshes the memory row.
        dialog.setDismissListener(SettingFragmentCallback.create(this));
        dialog.show(getFragmentManager(), MemoryDialogFragment.class.getSimpleName());
    }

    void onFragmentDismissed() {
        memorySetting.refreshStorageInfo();
    }

    void onClickPath(View view) {
        Bundle bundle = new Bundle();
        // The chooser opens at the absolute path of the current storage folder.
        bundle.putString(com.renrorex.recorder.app.MainActivity.extraPath,
                FolderManagerHolder.obtain(this).getStorage().getFile().getAbsolutePath());
        com.renrorex.recorder.app.MainActivity.navigateForResult(this, Destination.FOLDER_CHOOSER, bundle, REQUEST_FOLDER);
    }

    /**
     * The qualities of the camera the camera screen opened last.
     */
    void onClickQuality(View view) {
        // With no session, the click only logs and no dialog appears.
        CameraInfo session = AVRApp.getInstance().getSession();
        if (session == null) {
            Logger.log(TAG, "no camera session");
            return;
        }
        CameraQualitySelector selector = new CameraQualitySelector(this, session);
        List<CameraQualityOption> options = selector.getQualities();
        // The names keep the options' order, so the clicked index maps back to the same option in
        // onQualityDialogClick.
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i).getName();
        }
        new AlertDialog.Builder(this, R.style.App_Dialog)
                .setTitle(R.string.setting_camera_quality_title)
                .setSingleChoiceItems(names, selector.getSelectedIndex(), SettingPreferenceDialogListener.create(this, selector))
                .show();
    }

    void onQualityDialogClick(CameraQualitySelector selector, DialogInterface dialog, int which) {
        // Stores the id of the option at the clicked index, then refreshes the row before closing.
        selector.setStoredQuality(selector.getQualities().get(which).getId());
        qualitySetting.refreshQuality();
        dialog.dismiss();
    }

    void onClickLoopDuration() {
        // Stored ms become whole minutes: 300000 gives 5. With nothing stored, 1000000 ms gives
        // 16, because the remainder is dropped. The bar runs from 1 to 60.
        loopMinutes = PrefUtils.getInt(this, KEY_MAX_TIME, 1000000) / 60000;
        Dialogs.showSeekBarDialog(this, getString(R.string.setting_item_loop_duration_title),
                getString(R.string.seek_with_counter_min), 1, 60, loopMinutes,
                SettingDialogOkListener.create(this), SettingDialogCloseListener.getInstance(),
                SettingActivityValueListener.create(this));
    }

    void onValueSelected(int value) {
        // Only kept here; closing the dialog without OK leaves the preference unchanged.
        loopMinutes = value;
    }

    void onOkDialogClick(DialogInterface dialog, int which) {
        // Minutes go back to ms: 5 becomes 300000, and the 60 maximum becomes 3600000, which fits
        // an int.
        PrefUtils.putInt(this, KEY_MAX_TIME, loopMinutes * 60000);
    }

    static void onCloseDialogClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    void onClickSpeedUnit() {
        // The stored unit doubles as the checked index in speed_units, so the array's order must
        // match the unit values.
        int unit = PrefUtils.getInt(this, getString(R.string.pref_key_geo_speed_unit), UnitType.DEFAULT_UNIT);
        new AlertDialog.Builder(this, R.style.App_Dialog)
                .setTitle(R.string.dialog_title_what_display_speed)
                .setSingleChoiceItems(R.array.speed_units, unit, SettingDialogClickListener.getInstance())
                .show();
    }

    /**
     * Stores the chosen speed unit; the GPS view and the player read it.
     */
    static void onDialogClick(DialogInterface dialog, int which) {
        Context context = ((Dialog) dialog).getContext();
        // The clicked index is stored as the unit value itself.
        PrefUtils.putInt(context, context.getString(R.string.pref_key_geo_speed_unit), which);
        dialog.dismiss();
    }

    /**
     * Pro is sold in the store: asks, then opens the store page.
     */
    void onPurchaseClicked() {
        // openStorePage is the dialog's click listener.
        Dialogs.showSimpleDialog(this, R.string.dialog_msg_enable_pro_feature_message, this::openStorePage);
    }

    private void openStorePage(DialogInterface dialog, int which) {
        // Opens the store page of this app, found by its own package name.
        MarketHelper.openAppPage(this, getPackageName());
    }
}
