/*
 * Handles the main screen's menu actions against the owning MainActivity, either opening another
 * screen or driving the activity's RecorderControl. Most actions send an analytics event. The
 * exceptions are flash, whose event comes from FlashToggleCallback, a camera switch during
 * recording, and settings while recording. Opening settings during a recording goes through a
 * confirm dialog, whose answer returns to onExitConfirmed. The recorder control may be null, so
 * the camera and flash actions check it first.
 */
package com.at.autovideosregistrator.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.callbacks.RecorderControl;
import com.at.autovideosregistrator.fragment.dialog.Dialogs;
import com.at.autovideosregistrator.ui.widgets.MenuActionListener;
import com.at.autovideosregistrator.helpers.Utils;
import com.renrorex.recorder.app.Destination;
import com.renrorex.recorder.app.FolderManagerHolder;
import com.renrorex.analytics.EventSender;

class MainMenuHandler implements MenuActionListener {
        final MainActivity activity;

        MainMenuHandler(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSettingsClick() {
            if (activity.isRecording()) {
                // While recording, settings are not opened directly; the dialog's listener routes
                // the answer to onExitConfirmed.
                Dialogs.showSimpleDialog(this.activity, R.string.main_activity_exit_msg, MainExitDialogListener.create(this));
            } else {
                Utils.startActivityWithSlide(this.activity, SettingActivity.class);
                EventSender.sendEvent("Application", "Main menu item click", "Setting");
                // Called only on the path that is not recording; onExitConfirmed does not make
                // this call.
                this.activity.onSettingsOpened();
            }
        }

        /**
         * Recording is stopped before SettingActivity starts. The dialog and button index are
         * passed through from MainExitDialogListener and not read here.
         */
        final void onExitConfirmed(DialogInterface dialogInterface, int i) {
            activity.stopRecording();
            Utils.startActivityWithSlide(activity, SettingActivity.class);
        }

        @Override
        public void onGpsClick() {
            EventSender.sendEvent("Application", "Main menu item click", "Gps");
            // The result arrives in the activity's onActivityResult, which restarts the location
            // updates.
            this.activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), MainActivity.REQUEST_LOCATION_SETTINGS);
        }

        @Override
        public void onMapClick() {
            EventSender.sendEvent("Application", "Main menu item click", "Map");
            // Reads the activity's last fix without a null check, so lastLocation must be set
            // before the map item can be used.
            Utils.openMap(this.activity.lastLocation.getLatitude(), this.activity.lastLocation.getLongitude());
        }

        @Override
        public void onFileViewerClick() {
            EventSender.sendEvent("Application", "Main menu item click", "Video viewer");
            Bundle extras = new Bundle();
            // The file viewer opens at the absolute path of the current storage folder, passed
            // under the extra.path key.
            extras.putString("extra.path", FolderManagerHolder.obtain(AVRApp.getInstance()).getStorage().getFile().getAbsolutePath());
            com.renrorex.recorder.app.MainActivity.navigate(activity, Destination.FILE_VIEWER, extras);
            activity.onFileViewerOpened();
        }

        @Override
        public void onChangeCameraClick() {
            // Switching camera is ignored while a recording is running.
            if (!activity.isRecording()) {
                EventSender.sendEvent("Application", "Main menu item click", "Change camera");
                RecorderControl control = activity.getRecorderControl();
                if (control != null) {
                    control.switchCamera();
                }
            }
        }

        @Override
        public void onFlashClick(View view) {
            RecorderControl control = activity.getRecorderControl();
            if (control != null) {
                // A fresh callback per click carries the clicked view, so the result can update
                // that view's icon.
                control.toggleFlash(new FlashToggleCallback(this, view));
            }
        }
    }
