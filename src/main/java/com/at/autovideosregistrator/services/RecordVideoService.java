/*
 * Runs a floating camera window over other apps and records video from it. showOverlay builds the
 * window, opens the camera, creates the free-space and G-sensor detectors and starts location
 * tracking. The surface callbacks then attach the preview and, if the start intent asked for it,
 * begin recording. startRecordings and stopRecordings drive the recorder, the notification and the
 * record button. The button's listener is detached around each programmatic setChecked so that the
 * change does not toggle recording again. While recording, notifyProgress passes the latest
 * G-force and location to the recorder and refreshes the timer, and stopRecordingAndRemoving tears
 * everything down and notifies stopListener.
 */
package com.at.autovideosregistrator.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.activity.SettingActivity;
import com.at.autovideosregistrator.activity.StartActivity;
import com.at.autovideosregistrator.detector.DetectorListener;
import com.at.autovideosregistrator.detector.VideoFileDetector;
import com.at.autovideosregistrator.location.AdResult;
import com.at.autovideosregistrator.location.LocationTracker;
import com.at.autovideosregistrator.helpers.CameraHelper;
import com.at.autovideosregistrator.helpers.NotificationHelper;
import com.at.autovideosregistrator.helpers.Utils;
import com.at.autovideosregistrator.recorder.VideoRecorder;
import com.at.autovideosregistrator.ui.widgets.ToastHelper;
import com.renrorex.recorder.app.FolderManagerHolder;
import com.renrorex.recorder.detectors.gsensor.SensorDetector;
import com.renrorex.recorder.camera.CameraEventListener;
import com.renrorex.recorder.ui.AnimationHelper;
import com.renrorex.util.Logger;
import com.renrorex.util.PrefUtils;

import java.io.File;
import java.util.Date;

public class RecordVideoService extends Service implements SurfaceHolder.Callback2 {
    private static final String TAG = "RecordVideoService_";
    private CheckBox recordButton;
    private FrameLayout.LayoutParams previewParams;
    private View moveButton;
    private TextView timerView;
    private View minimizeButton;
    private View container;
    /**
     * Expanded width of the container. collapsePreview saves it and expandPreview animates back to
     * it.
     */
    private int containerWidth;
    View overlayView;
    private DetectorListener detectorListener = new ServiceEventToastListener(this);
    WindowManager windowManager;
    WindowManager.LayoutParams overlayParams;
    private int startId;
    private VideoFileDetector fileDetector;
    private SensorDetector sensorDetector;
    private boolean gpsEnabled;
    private LocationTracker locationTracker;
    VideoRecorder recorder;
    private AdResult lastLocation;
    /**
     * The recorder calls this on every progress tick; startRecordings hands it to each new
     * VideoRecorder.
     */
    private CameraEventListener progressListener = this::notifyProgress;
    /**
     * Kept in a field so the same listener instance can be put back after each temporary detach.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = this::onRecordChecked;
    private SurfaceHolder surfaceHolder;
    private SurfaceView previewSurface;
    private Camera camera;
    /**
     * Called at the end of a successful stopRecordingAndRemoving.
     */
    RecordingStopListener stopListener;
    boolean collapsed = false;
    boolean overlayShown = false;
    /**
     * Comes from the "serv.re_rec" extra. surfaceChanged starts recording while it is true, and
     * startRecordings clears it once a recording has begun.
     */
    private boolean needStartAfterCreate = false;
    private RecordServiceBinder binder = new RecordServiceBinder(this);

    /**
     * Notify service to update recording state and
     * detected location
     */
    private void notifyProgress(long timeAfterStart) {
        Logger.log(TAG, "onProgress() called with: timeAfterStart = [" + timeAfterStart + "]");
        if (recorder != null) {
            // The current G-force is copied into the recorder on every tick, not only when the
            // sensor fires.
            if (sensorDetector != null) {
                float gForce = sensorDetector.getSensorGForce();
                recorder.setGForce(gForce);
            }
            // lastLocation stays null until the location tracker delivers its first result.
            if (recorder != null && lastLocation != null) {
                recorder.onResult(gpsEnabled, lastLocation);
            }
        }
        if (timerView != null) {
            // Update the timer on the UI thread
            timerView.post(DelayedServiceTask.create(this, timeAfterStart));
        }
    }

    /**
     * Sets the timer view's text, so it has to run on the UI thread.
     */
    void updateTimer(long timeAfterStart) {
        timerView.setText(Utils.formatDuration(timeAfterStart));
    }

    /**
     * Start or stop recording when the record button is toggled
     *
     * @param checked state of checkbox
     */
    private void onRecordChecked(CompoundButton button, boolean checked) {
        toggleRecording(checked);
    }

    /**
     * Create service intent
     *
     * @param needStart if needs stasrt record after service init
     * @return intent
     */
    public static Intent createIntent(boolean needStart) {
        Context context = AVRApp.getInstance();
        Intent intent = new Intent(context, RecordVideoService.class);
        intent.addCategory(TAG);
        intent.putExtra("serv.re_rec", needStart);
        return intent;
    }

    /**
     * Save current video and start a new recording
     */
    final void saveAndRestart() {
        // Does nothing until the overlay exists. The listener is detached so that setChecked in
        // stop and start does not toggle recording again.
        if (recordButton != null) {
            recordButton.setOnCheckedChangeListener(null);
            stopRecordings();
            Context context = getBaseContext();
            File file = FolderManagerHolder.obtain(context).getStorage().getFile();
            // The toast shows the path of the storage folder, not of the single saved file.
            ToastHelper.showToast(getString(R.string.toast_msg_save_video) + " " + file.getAbsolutePath());
            startRecordings();
            recordButton.setOnCheckedChangeListener(checkedListener);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int res;
        if (intent == null) {
            // START_STICKY services are restarted by the system with a null intent. That case
            // keeps the default result and shows nothing.
            res = super.onStartCommand(intent, flags, startId);
        } else {
            this.startId = startId;
            needStartAfterCreate = intent.getBooleanExtra("serv.re_rec", false);
            Logger.log(TAG, "Start record service [" + startId + "] with needStartAfterCreate = " + needStartAfterCreate);
            res = START_STICKY;
            if (needStartAfterCreate && !overlayShown) {
                // The overlay appears only when the intent requests recording and none is shown.
                showOverlay();
            }
        }
        return res;
    }

    /**
     * The choice comes from the recorder's current state: a running recording is stopped,
     * otherwise a new one is started.
     */
    private void toggleRecording(boolean needRecord) {
        if (camera == null) {
            initDetectors();
        }
        if (recorder != null && recorder.isRecording()) {
            stopRecordings();
        } else {
            startRecordings();
        }
    }

    /**
     * Show overlay preview window
     */
    @SuppressLint("InflateParams")
    private void showOverlay() {
        overlayShown = true;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        overlayView = inflater.inflate(R.layout.layout_widget, null, false);
        moveButton = overlayView.findViewById(R.id.ivMove);
        minimizeButton = overlayView.findViewById(R.id.ivMinimize);
        container = overlayView.findViewById(R.id.container);
        int width;
        int height;
        int rotation = Utils.getDisplayRotation(this);
        // At rotation 0 or 180 the container is resized to the vertical preview dimensions. At
        // other rotations the layout keeps its own size.
        if (rotation == 0 || rotation == 180) {
            width = getResources().getDimensionPixelSize(R.dimen.preview_layout_width_vertical);
            height = getResources().getDimensionPixelSize(R.dimen.preview_layout_height_vertical);
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = width;
            params.height = height;
            container.setLayoutParams(params);
        }
        timerView = overlayView.findViewById(R.id.tvTimer);
        previewSurface = overlayView.findViewById(R.id.surfaceView);
        // openCamera may return null. The detectors are then not created here, and toggleRecording
        // retries initDetectors later.
        camera = CameraHelper.openCamera();
        surfaceHolder = previewSurface.getHolder();
        surfaceHolder.addCallback(this);
        // Init detectors on camera open
        if (camera != null) {
            // Camera loaded
            initDetectors();
        } else {
            Utils.logError(new RuntimeException("No camera on service"));
        }
        moveButton.setOnTouchListener(new FloatingViewTouchListener(this));
        // Params for overlay view
        overlayParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                0,
                0,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // The window is anchored at the top left, so its x and y offsets count from that corner.
        overlayParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The window is added before the record button gets its listener, so it shows even if
        // later setup fails.
        windowManager.addView(overlayView, overlayParams);
        recordButton = overlayView.findViewById(R.id.recButton);
        recordButton.setOnCheckedChangeListener(checkedListener);
        // Preview layout params for resize
        previewParams = (FrameLayout.LayoutParams) previewSurface.getLayoutParams();
        // click on preview open main
        previewSurface.setOnClickListener(PreviewClickListener.create(this));
        minimizeButton.setOnClickListener(MinimizeClickListener.create(this));
        // Start location tracking
        startLocationTracking();
    }


    final void openSettings() {
        // Open settings activity
        Intent intent = new Intent(this, SettingActivity.class);
        // NEW_TASK is required to start an activity from a service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Stop and remove preview
        stopRecordingAndRemoving();
    }

    /**
     * Stop recording if running and open settings
     */
    final void stopAndOpenSettings() {
        if (recorder != null && recorder.isRecording()) {
            // Detached so that setChecked(false) in stopRecordings does not start a new recording.
            recordButton.setOnCheckedChangeListener(null);
            stopRecordings();
            recordButton.setOnCheckedChangeListener(checkedListener);
        }
        openSettings();
    }

    void openStartActivity(View view) {
        // Open start activity
        Intent intent = new Intent(this, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Open of close preview
     */
    void onPreviewToggle(View view) {
        togglePreview();
    }

    /**
     * Start location tracking
     */
    private void startLocationTracking() {
        locationTracker = new LocationTracker(this);
        // The return value is kept and passed to the recorder along with each location result.
        gpsEnabled = locationTracker.startUpdates(StorageStateListener.create(this));
    }


    /**
     * Keeps the latest result whatever isSuccess is. notifyProgress forwards it on the next tick.
     */
    void onLocationResult(boolean isSuccess, AdResult result) {
        lastLocation = result;
    }

    private void togglePreview() {
        // Taps are ignored while an animation runs. The flag is cleared again by restorePreview or
        // clearAnimating.
        if (!animating) {
            if (collapsed) {
                expandPreview();
            } else {
                collapsePreview();
            }
        }
    }


    private void expandPreview() {
        animating = true;
        // Widens the container back to the width saved in collapsePreview, then restores the
        // preview params.
        AnimationHelper.animateRotation(container, container.getWidth(), containerWidth, minimizeButton, 180, 0, ServiceStopCallback.create(this));
        collapsed = false;
    }

    /**
     * Puts back the surface size that collapsePreview replaced with 1×1 params.
     */
    final void restorePreview() {
        if (previewSurface != null) {
            previewSurface.setLayoutParams(previewParams);
            previewSurface.postInvalidate();
        }
        animating = false;
    }

    private void collapsePreview() {
        animating = true;
        // The width is saved before shrinking so expandPreview can restore it.
        containerWidth = container.getWidth();
        // While collapsed, the surface shrinks to a single pixel instead of being removed.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(1, 1);
        previewSurface.setLayoutParams(params);
        // The collapsed width leaves room only for the move and minimize buttons. Example: two 48
        // px buttons give 96 px.
        int width = moveButton.getWidth() + minimizeButton.getWidth();
        AnimationHelper.animateRotation(container, container.getWidth(), width, minimizeButton, 0, 180, AnimationDoneCallback.create(this));
        collapsed = true;
    }

    private boolean animating = false;

    final void clearAnimating() {
        animating = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log(TAG, "MyService onBind");
        return binder;
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Now that the size is known, set up the camera parameters and begin
        // the preview.
        try {
            CameraHelper.startPreview(camera, width, height);
            // Recording starts automatically only when requested and not already running. The
            // listener is detached because setChecked(true) inside startRecordings would otherwise
            // re-enter toggleRecording. The finally puts it back even if starting throws.
            if (needStartAfterCreate && (recorder == null || !recorder.isRecording())) {
                recordButton.setOnCheckedChangeListener(null);
                try {
                    startRecordings();
                } finally {
                    recordButton.setOnCheckedChangeListener(checkedListener);
                }
            }
        } catch (Exception e) {
            Logger.logError(TAG, " Get params after camera release ", e);
            Utils.logError(e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, tell the camera where to draw.
        if (camera != null) {
            CameraHelper.setPreviewDisplay(camera, holder);
            CameraHelper.updateDisplayOrientation(getApplicationContext(), camera);
            Logger.log(TAG, "surfaceCreated ");
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Surface will be destroyed when we return, so release the camera.

        try {
            // If releasing the camera throws, the whole overlay is torn down.
            CameraHelper.releaseCamera(camera);
        } catch (RuntimeException e) {
            Log.e(TAG, " Surface Destroyed after camera release ");
            stopRecordingAndRemoving();
            Utils.logError(e);
        }
    }

    /**
     * Time in ms of the last accepted toggle. It starts at 0, so the first event is always
     * accepted. Example: one shock at t and the next at t+3000 gives t-2000 > t, which is false,
     * so the second shock is ignored.
     */
    private long previousTime = 0;

    /**
     * Start or stop recording if prev request was more than 5 sec
     *
     * @param gForce GSensor value
     */
    void onSensorChanged(float gForce) {
        Date date = new Date();
        Logger.log("GSENSOR", "date " + (date.getTime() - 5000) + " previouseTime = " + previousTime + " this " + this);
        if (recorder != null) {
            recorder.setGForce(gForce);
        }
        // A toggle is accepted only if more than 5000 ms have passed since the last one; the
        // G value is passed on every time.
        if ((date.getTime() - 5000) > previousTime) {
            previousTime = date.getTime();
            Logger.log("GSENSOR", "previouseTime = " + previousTime);
            // Detached so that setChecked in stop or start does not toggle again.
            recordButton.setOnCheckedChangeListener(null);
            if (recorder != null && recorder.isRecording()) {
                stopRecordings();
            } else {
                startRecordings();
            }
            recordButton.setOnCheckedChangeListener(checkedListener);
        }
    }

    /**
     * Init detectors if not inited
     */
    private void initDetectors() {
        // Replaces any earlier detectors; the old ones are stopped first.
        if (fileDetector != null) {
            fileDetector.stop();
        }
        if (sensorDetector != null) {
            sensorDetector.stop();
        }
        fileDetector = new VideoFileDetector(this, detectorListener);
        // Sensor events go through onGSensorChanged, which picks between save-and-restart and
        // toggling.
        sensorDetector = new SensorDetector(this, this::onGSensorChanged);
        // The result is not used here. The check runs again in startRecordings, where it decides
        // whether to record.
        fileDetector.checkSpace(getApplicationContext());
    }

    /**
     * Handle a G-sensor event and save the current video if enabled
     *
     * @param gForce GSensor value
     */
    private void onGSensorChanged(float gForce) {
        // With the preference on, a running recording is saved and a new one started; otherwise
        // the shock toggles recording.
        boolean stopRecorderOnGSensor = PrefUtils.getBoolean(this, getString(R.string.pref_key_g_sensor_recorder), false);
        if (stopRecorderOnGSensor && recorder != null && recorder.isRecording()) {
            saveAndRestart();
        } else {
            onSensorChanged(gForce);
        }
    }

    @Override
    public void onDestroy() {
        Logger.log(TAG, "onDestroy startId = " + startId);
        // The notification is cancelled before teardown, in case the recording is still running.
        NotificationHelper.cancelRecordingNotification(this);
        stopRecordingAndRemoving();
        super.onDestroy();
    }

    /**
     * Stop recording and remove the overlay
     */
    final void stopRecordingAndRemoving() {
        Log.d(TAG, "stopRecordingAndRemoving()");
        if (sensorDetector != null) {
            sensorDetector.stop();
        }
        if (locationTracker != null) {
            locationTracker.release();
        }
        // Also stops the space checks of a start that failed and left no recording to stop.
        if (fileDetector != null) {
            fileDetector.stop();
        }
        // Cleared so that the next start intent with "serv.re_rec" shows a new overlay.
        overlayShown = false;
        if (recorder != null && recorder.isRecording()) {
            recordButton.setOnCheckedChangeListener(null);
            stopRecordings();
            recordButton.setOnCheckedChangeListener(checkedListener);
        }
        // The steps share one try, so a failure skips the later ones. stopListener is notified
        // only when the camera release and the window removal both succeed.
        try {
            CameraHelper.releaseCamera(camera);
            windowManager.removeView(overlayView);
            if (stopListener != null) {
                stopListener.onStopped();
            }
        } catch (Exception ex) {
            Logger.logError(TAG, "/**** Error on stop recording ", ex);
            Utils.logError(ex);
        }
    }

    /**
     * Start camera recording
     */
    private void startRecordings() {
        Logger.log(TAG, " startRecordings()");
        // Create file detector
        if (fileDetector == null) {
            // The detectors may be missing if the camera did not open in showOverlay.
            initDetectors();
        }
        if (sensorDetector != null) {
            sensorDetector.start();
        }
        // Recording begins only when the detector reports enough space. Otherwise the error is
        // logged and nothing starts.
        if (fileDetector != null && fileDetector.checkSpace(getApplicationContext())) {
            // Recording also needs mounted external storage. Otherwise only a toast is shown.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                ToastHelper.showToast(getString(R.string.toast_msg_no_sd_card));
            } else {
                // Set autofocus on camera
                CameraHelper.configureAutoFocus(this, camera);
                fileDetector.start();
                NotificationHelper.showRecordingNotification(this);
                Utils.muteShutterSound();
                // Each start builds a new recorder on the current camera and preview surface.
                recorder = VideoRecorder.create(this, camera, surfaceHolder, progressListener);
                if (recordButton != null) {
                    recordButton.setChecked(true);
                }
                recorder.startRecording(Utils.getDisplayRotation(this));
                // Cleared so that a later surfaceChanged does not start a second recording.
                needStartAfterCreate = false;
            }
        } else {
            Utils.logError(new NullPointerException("RecordVideoService_: fileDetector is null"));
        }
    }

    /**
     * Stop camera recording
     */
    private void stopRecordings() {
        Logger.log(TAG, " stopRecordings ");
        Utils.muteShutterSound();
        recorder.stopRecording();
        // Stop detector
        if (fileDetector != null) {
            fileDetector.stop();
        }
        if (recordButton != null) {
            // Callers detach checkedListener around this call, so unchecking does not start a new
            // recording.
            recordButton.setChecked(false);
        }
        NotificationHelper.cancelRecordingNotification(this);
        // Puts the timer back to its default text, since no progress ticks come after the stop.
        timerView.setText(R.string.main_activity_timer_def);
    }
}
