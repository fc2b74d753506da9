/*
 * Ties the camera fragment to the screen's controls and sensors. onCreate binds the views,
 * restores the toggles from preferences, adds or finds the camera fragment and schedules the
 * delayed tasks; onPause stops location and G-sensor updates. Location fixes and G values flow
 * through onLocationResult and handleSensorChange into the GPS view and, while recording, into the
 * fragment through RecorderControl. The record button, the time limit and three of the storage
 * events stop recordings through stopRecording, which also resets the screen for a recording the
 * fragment restarted itself.
 */
package com.at.autovideosregistrator.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.callbacks.RecorderControl;
import com.at.autovideosregistrator.callbacks.RecordingListener;
import com.at.autovideosregistrator.detector.DetectorListener;
import com.at.autovideosregistrator.fragment.CameraOldFragment;
import com.at.autovideosregistrator.fragment.dialog.Dialogs;
import com.at.autovideosregistrator.helpers.Utils;
import com.at.autovideosregistrator.location.AdResult;
import com.at.autovideosregistrator.location.LocationTracker;
import com.at.autovideosregistrator.ui.widgets.GPSInformationView;
import com.at.autovideosregistrator.ui.widgets.MenuView;
import com.renrorex.analytics.EventSender;
import com.renrorex.recorder.detectors.gsensor.SensorDetector;
import com.renrorex.util.Logger;
import com.renrorex.util.PrefUtils;

import java.text.DecimalFormat;

/**
 * Camera screen: the preview fragment records; this screen shows the timer, the GPS data and the
 * G value, and reacts to the menu, the toggles and the storage events.
 */
public class MainActivity extends InterstitialActivity implements DetectorListener {
    /**
     * Tag of this screen's Logger lines.
     */
    static final String TAG = "MainActivity_";
    /**
     * Request code of the location settings screen; onActivityResult restarts location updates for
     * it whatever the result code.
     */
    static final int REQUEST_LOCATION_SETTINGS = 6894;

    @Bind(R.id.btn_record)
    View mButRecords;
    @Bind(R.id.chronometer)
    Chronometer mChronometer;
    @Bind(R.id.cb_sound)
    CompoundButton cbSound;
    @Bind(R.id.cb_mic)
    CompoundButton cbMic;
    @Bind(R.id.menu_view)
    MenuView menuView;
    @Bind(R.id.gps_view)
    GPSInformationView gpsView;
    ObjectAnimator micAnimator;

    /**
     * The last fix; all zeros before the first one.
     */
    AdResult lastLocation = new AdResult(new Location(LocationManager.GPS_PROVIDER));

    /**
     * One callback serves every recording this screen starts; stopRecording also calls it directly
     * for a restarted recording.
     */
    private final RecordingListener recordingCallback = new RecordingCallback(this);
    /**
     * One decimal place: a G value of 0.98 shows as "1.0", with the locale's decimal separator.
     */
    private final DecimalFormat overloadFormat = new DecimalFormat("0.0");
    /**
     * Set in onCreate, either to a new fragment or to the one restored after recreation; callers
     * go through isRecording or a null check before using it.
     */
    private CameraOldFragment cameraFragment;
    private LocationTracker locationTracker;
    private SensorDetector sensorDetector;
    /**
     * Toggled by onGPSViewClick; it starts false, so the first click passes true to the GPS view.
     */
    private boolean detailsShown = false;
    /**
     * Set while a recording that the fragment restarted runs; that recording has no callback of
     * this screen, so stopping it resets the screen here.
     */
    private boolean restartedRecording = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come first, because the listener setup below uses the bound fields.
        ButterKnife.bind(this);
        Utils.keepScreenOn(this);

        menuView.setOnMenuViewClickListener(new MainMenuHandler(this));
        // The toggles take their stored values before their listeners are attached, so restoring
        // them writes nothing back to the preferences.
        cbMic.setChecked(PrefUtils.getBoolean(this, getString(R.string.pref_key_use_mic), true));
        cbSound.setChecked(PrefUtils.getBoolean(this, getString(R.string.pref_key_shutter_sound), false));
        cbMic.setOnCheckedChangeListener(MainOptionCheckListener.create(this));
        cbSound.setOnCheckedChangeListener(MainToggleCheckListener.create(this));
        // The touch listener returns false through handleTouch, so the button's click handler
        // still runs.
        mButRecords.setOnTouchListener(MainTouchListener.create(this));
        // Each second of a recording gets the live G value, as the service's recordings do.
        mChronometer.setOnChronometerTickListener(chronometer -> {
            if (isRecording()) {
                getRecorderControl().setGForce(sensorDetector.getSensorGForce());
            }
        });

        // Set when the screen is opened to continue a recording; it is passed to a new fragment
        // and also schedules the task below.
        boolean restart = getIntent().getBooleanExtra("restart_recording", false);
        // A null state means a first creation; after recreation the fragment manager has restored
        // the fragment, so it is looked up instead of replaced.
        if (savedInstanceState == null) {
            cameraFragment = CameraOldFragment.newInstance(restart);
            getFragmentManager().beginTransaction().replace(R.id.camera_container, cameraFragment).commit();
        } else {
            cameraFragment = (CameraOldFragment) getFragmentManager().findFragmentById(R.id.camera_container);
        }
        // Only a restart request schedules this 1500 ms task; the 1000 ms task below runs on every
        // creation.
        if (restart) {
            mButRecords.postDelayed(MainActivityDelayedTask.create(this), 1500);
        }

        // Created on each creation; stopped in onPause, and the tracker is released in onDestroy.
        locationTracker = new LocationTracker(this);
        sensorDetector = new SensorDetector(this, MainDetectorListener.create(this));
        // Posting through the record button runs the task on the main thread.
        mButRecords.postDelayed(MainDelayedRunnable.create(this), 1000);

        EventSender.showScreen("Recorder");
        EventSender.reportStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the stored speed unit before the first fix and after a change in settings.
        gpsView.setSimpleLocation(lastLocation);
        mButRecords.post(MainActivityPostedTask.create(this));
    }

    @Override
    protected void onPause() {
        // Location and sensor updates stop while the screen is hidden.
        locationTracker.stopUpdates();
        sensorDetector.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Release comes after onPause's stop; after release the listener has no callback and drops
        // fixes.
        locationTracker.release();
        EventSender.reportStop(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Updates are stopped and started again after the settings screen, and
        // startLocationUpdates passes the new state to the menu.
        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            locationTracker.stopUpdates();
            startLocationUpdates();
        }
    }

    @Override
    public void onBackPressed() {
        // Back during a recording asks whether to save it. Otherwise a shown back interstitial
        // takes the press; without one, the counter grows and the exit question appears.
        if (isRecording()) {
            showSaveRecordingDialog();
        } else if (!showBackPressedInterstitial()) {
            incrementBackPressedCounter();
            Dialogs.showSimpleDialog(this, R.string.main_activity_close_msg, MainDialogClickListener.getInstance());
        }
    }

    /**
     * Finishes the activity that showed the exit question.
     */
    static void onDialogClick(DialogInterface dialog, int which) {
        // The dialog's context can be a wrapper; the loop unwraps base contexts until it reaches
        // an Activity or a context that wraps nothing. If it finds no Activity, nothing is
        // finished.
        Context context = ((Dialog) dialog).getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    RecorderControl getRecorderControl() {
        return cameraFragment;
    }

    boolean isRecording() {
        // Before the fragment is set, the screen counts as not recording.
        return getRecorderControl() != null && getRecorderControl().isRecording();
    }

    /**
     * Record button: starts a recording or stops the running one.
     */
    void onRecordClick() {
        RecorderControl control = getRecorderControl();
        if (control != null) {
            if (control.isRecording()) {
                // The stop goes through stopRecording rather than the control, so a restarted
                // recording also resets the screen.
                stopRecording();
            } else {
                control.startRecording(recordingCallback);
            }
        }
    }

    void stopRecording() {
        // When nothing is recording, this does nothing.
        if (isRecording()) {
            getRecorderControl().stopRecording();
            // A recording started here reports its stop through the callback it was given. A
            // restarted one has no such callback, so the flag is cleared and onRecordingStopped is
            // called here, once.
            if (restartedRecording) {
                restartedRecording = false;
                recordingCallback.onRecordingStopped();
            }
        }
    }

    void onSettingsOpened() {
        showSettingsInterstitial();
    }

    void onFileViewerOpened() {
        showVideoViewerInterstitial();
    }

    void onLocationResult(boolean isSuccess, AdResult result) {
        // Kept so that onResume can show the last fix again.
        lastLocation = result;
        gpsView.setSimpleLocation(result);
        // Any delivered fix marks GPS as working in the menu, whatever startUpdates returned.
        menuView.setGpsState(true);
        if (isRecording()) {
            getRecorderControl().updateLocation(result);
        }
    }

    void handleSensorChange(float value) {
        gpsView.setOverload(overloadFormat.format(value));
        if (isRecording()) {
            // The recorder gets the G value on each sensor change and again on each chronometer
            // tick.
            getRecorderControl().setGForce(value);
        }
    }

    /**
     * Microphone toggle; the recorder reads it when a recording starts.
     */
    void onMicChecked(CompoundButton button, boolean isChecked) {
        PrefUtils.putBoolean(this, getString(R.string.pref_key_use_mic), isChecked);
    }

    /**
     * Silent shutter toggle; read when a recording starts.
     */
    void onSoundChecked(CompoundButton button, boolean isChecked) {
        PrefUtils.putBoolean(this, getString(R.string.pref_key_shutter_sound), isChecked);
    }

    /**
     * A touch on the record button vibrates when vibration is on; the click still follows.
     */
    boolean handleTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN vibrates, so a press gives one 100 ms pulse; vibration is on when
        // nothing is stored.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && PrefUtils.getBoolean(this, R.string.pref_key_use_vibro, true)) {
            Utils.vibrate(this, 100L);
        }
        // Returning false leaves the event unconsumed, so the click follows.
        return false;
    }

    /**
     * Shows or hides the coordinates and the G value.
     */
    void onGPSViewClick() {
        detailsShown = !detailsShown;
        gpsView.setContainerCoordinateVisibility(detailsShown);
        gpsView.setContainerGSensorVisibility(detailsShown);
    }

    /**
     * Runs after a start that asked to restart a recording: shows the recording the fragment
     * restarted as running.
     */
    void showRestartedRecording() {
        // The flag makes this run once. If the fragment is not recording by then, nothing changes.
        if (isRecording() && !restartedRecording) {
            restartedRecording = true;
            // Drives the same callback path that a recording started from the button uses.
            recordingCallback.onRecordingStarted();
        }
    }

    /**
     * Runs once the layout is attached: starts location updates and the G-sensor.
     */
    void startTracking() {
        startLocationUpdates();
        sensorDetector.start();
    }

    void checkNewVersion() {
        Dialogs.checkNewVersion(this);
    }

    private void startLocationUpdates() {
        // The menu shows whether startUpdates succeeded; a later fix sets it to true.
        menuView.setGpsState(locationTracker.startUpdates(MainResultCallback.create(this)));
    }

    private void stopAndOpenSettings() {
        // The recording is stopped before settings opens, so none runs while the settings screen
        // is shown.
        stopRecording();
        Utils.startActivityWithSlide(this, SettingActivity.class);
    }

    @Override
    public void onRemainingMemoryLow() {
        // Unlike the other storage events, this one opens settings without stopping the recording.
        Utils.startActivityWithSlide(this, SettingActivity.class);
    }

    @Override
    public void onLowMemoryOnSd() {
        stopAndOpenSettings();
    }

    @Override
    public void onLowMemoryOnBox() {
        stopAndOpenSettings();
    }

    /**
     * Loop recording: the file is saved and a new one started.
     */
    @Override
    public void onReachTimeLimit() {
        if (isRecording()) {
            // Stopping through stopRecording still resets the screen for a restarted recording.
            // The new recording gets this screen's callback, so from then on the restart flag
            // stays false.
            stopRecording();
            getRecorderControl().startRecording(recordingCallback);
        }
    }

    @Override
    public void onBoxSizeMoreSd() {
        stopAndOpenSettings();
    }

    @Override
    public void onOldFileDeleted() {
        // Only logged; the screen does not change.
        Logger.log(TAG, "old file deleted");
    }
}
