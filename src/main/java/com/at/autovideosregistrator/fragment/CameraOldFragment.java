/*
 * Shows a camera preview on a SurfaceView, records video from it, and passes storage and
 * time-limit events from VideoFileDetector on to the hosting activity. The lifecycle sets things
 * up in order: onAttach takes the activity as listener, onCreate reads the restart flag,
 * onViewCreated finds the SurfaceView and builds the detector, and onResume opens the camera,
 * binds the surface holder and posts a delayed ResumeCameraTask. The surface callbacks attach the
 * preview and, if restartRecording was requested, start recording once the surface exists. On
 * pause, a running recording is stopped and handed to RecordVideoService and the activity is
 * finished; otherwise the camera is released and resumePending makes the next resumeCamera re-run
 * surfaceCreated.
 */
package com.at.autovideosregistrator.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.callbacks.FlashListener;
import com.at.autovideosregistrator.callbacks.RecorderControl;
import com.at.autovideosregistrator.callbacks.RecordingListener;
import com.at.autovideosregistrator.detector.DetectorListener;
import com.at.autovideosregistrator.detector.VideoFileDetector;
import com.at.autovideosregistrator.location.AdResult;
import com.at.autovideosregistrator.helpers.CameraHelper;
import com.at.autovideosregistrator.helpers.NotificationHelper;
import com.at.autovideosregistrator.helpers.Utils;
import com.at.autovideosregistrator.recorder.VideoRecorder;
import com.at.autovideosregistrator.services.RecordVideoService;
import com.at.autovideosregistrator.ui.widgets.ToastHelper;
import com.renrorex.recorder.camera.CameraInfo;
import com.renrorex.util.Logger;
import com.renrorex.util.PrefUtils;

/**
 * Hosts the camera preview on a SurfaceView and drives recording through the RecorderControl
 * methods.
 */
public class CameraOldFragment extends Fragment implements SurfaceHolder.Callback, RecorderControl {
    private static final String TAG = "CameraOldFragment_";

    /**
     * Argument key written by newInstance and read once in onCreate.
     */
    private static final String KEY_RESTART_RECORDING = "restart_recording";

    /**
     * Package-visible so CameraEventForwarder can read it on every event. onAttach sets it to the
     * host activity, which must implement DetectorListener.
     */
    DetectorListener listener;
    /**
     * Set by startRecording and passed again by surfaceCreated for an automatic restart, so that
     * restart reports to the last callback given, or to null if startRecording was never called.
     */
    private RecordingListener callback;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Created in onViewCreated. startRecording and stopRecording use it directly, so they must run
     * after the view has been created.
     */
    private VideoFileDetector fileDetector;
    /**
     * Null until the first startRecording that passes the space check. isRecording and
     * isRecordingNow treat null as not recording, while stopRecording, updateLocation and
     * setGForce require a recorder to exist.
     */
    private VideoRecorder recorder;
    /**
     * True only when it comes from the arguments. surfaceCreated clears it after its first use, so
     * the automatic start happens at most once after onCreate.
     */
    private boolean restartRecording = false;
    private Camera camera;
    /**
     * Set in onPause when the camera is released with no recording running. It tells resumeCamera
     * to run surfaceCreated itself, so the newly opened camera gets attached to the surface.
     */
    private boolean resumePending = false;
    /**
     * Main-looper handler, used here only to post the delayed ResumeCameraTask.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in step with the "setting.cam.face" preference each time switchCamera() switches cameras.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Torch state returned by the last Utils.toggleTorch call and passed back in on the next
     * toggle.
     */
    private boolean flashOn = false;

    /**
     * The supported way to create this fragment, because onCreate throws IllegalStateException
     * when there is no arguments bundle. Pass true to start recording automatically once the
     * preview surface is created.
     */
    public static CameraOldFragment newInstance(boolean restartRecording){
        Bundle args = new Bundle();
        args.putBoolean(KEY_RESTART_RECORDING, restartRecording);
        CameraOldFragment fragment = new CameraOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host that does not implement DetectorListener fails here, so once the fragment is
        // attached, detector events have a target.
        if (activity instanceof DetectorListener) {
            listener = (DetectorListener) activity;
        } else {
            throw new IllegalStateException("Activity not implement interface OnDetectorEventListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null){
            throw new IllegalStateException("Please create CameraOldFragment use newInstance constructor method");
        }
        restartRecording = getArguments().getBoolean(KEY_RESTART_RECORDING, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera_old, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        surfaceView =  view.findViewById(R.id.surface_camera);
        fileDetector = new VideoFileDetector(view.getContext(), new CameraEventForwarder(this));
        fileDetector.checkSpace(view.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new camera is opened on every resume, because both branches of onPause release the
        // camera when an activity is present.
        camera = CameraHelper.openCamera();
        bindSurfaceHolder();
        // resumeCamera runs 800 ms later on the main thread, through ResumeCameraTask.
        handler.postDelayed(ResumeCameraTask.create(this), 800L);

        // The toast appears only if a recorder created before this resume is still recording.
        if (isRecordingNow()) {
            ToastHelper.showToast(getString(R.string.toast_msg_record_continue));
        }
    }

    /**
     * Runs from ResumeCameraTask. Any failure in reconnect or startPreview is reported and passed
     * to onError rather than thrown. If the fragment is detached by the time it runs, only the
     * pending flag is cleared.
     */
    final void resumeCamera() {
        Logger.log(TAG, "resumeCamera: ");
        // surfaceCreated is replayed only after a pause that released the camera without a
        // recording, and only once bindSurfaceHolder has set a holder again.
        if (resumePending && surfaceHolder != null) {
            surfaceCreated(surfaceHolder);
        }
        resumePending = false;
        Activity context = getActivity();
        if (context != null) {
            try {
                CameraHelper.updateDisplayOrientation(context, camera);
                camera.reconnect();
                camera.startPreview();
            } catch (Exception e) {
                Utils.reportError(e, true);
                onError(e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Activity activity = getActivity();
        // A recording is handed over to the service; otherwise the camera is released and
        // reopened on resume.
        if (activity == null) {
            return;
        }
        // In the recording branch, recording is stopped and the camera released before
        // RecordVideoService is started with a true flag. The activity is then finished, so no
        // resume follows.
        if (activity != null && recorder != null && recorder.isRecording()) {
            // hand the recording over to the background service
            stopRecording();
            CameraHelper.releaseCamera(camera);
            activity.startService(RecordVideoService.createIntent(true));
            ToastHelper.showToast(getString(R.string.toast_msg_record_continue));
            activity.finish();
        } else {
            // Unbinding stops surface callbacks from reaching this fragment while it is paused.
            // resumePending makes the next resumeCamera redo surfaceCreated for the camera that
            // onResume opens.
            CameraHelper.releaseCamera(camera);
            unbindSurfaceHolder();
            resumePending = true;
        }
    }

    /**
     * Gives the same result as isRecording. onResume uses it to decide whether to show the
     * continue toast.
     */
    boolean isRecordingNow() {
        return recorder != null && recorder.isRecording();
    }

    /**
     * Starts recording, but only when checkSpace reports enough room. On success the orientation
     * is locked and the shutter muted, and a new VideoRecorder replaces any earlier one.
     */
    @Override
    public void startRecording(RecordingListener callback) {
        this.callback = callback;
        Activity activity = getActivity();
        if (activity != null) {
            // fileDetector is dereferenced here, so it must have been set in onViewCreated
            // before this is called.
            if (fileDetector.checkSpace(activity)) {
                if (fileDetector != null) {
                    fileDetector.start();
                }
                // The notification, shutter mute and orientation lock are all applied before the
                // recorder is built. None of them happens when checkSpace returns false.
                NotificationHelper.showRecordingNotification(activity);
                Utils.muteShutterSound();
                Utils.lockOrientation(activity);

                CameraHelper.configureAutoFocus(activity, camera);
                // Every successful call builds a new VideoRecorder from the current camera and
                // surfaceHolder. Its ticks go to the shared RecordTimeListener, which forwards
                // them to onRecordTime.
                recorder = VideoRecorder.create(activity, camera, surfaceHolder, RecordTimeListener.getInstance());
                // The display rotation is read after lockOrientation, and the recorder uses that
                // value when it starts.
                recorder.startRecording(Utils.getDisplayRotation(activity));
                if (callback != null) {
                    callback.onRecordingStarted();
                }
            }
        } else {
            callback.onRecordingError(new NullPointerException("Cursor can't be null"));
        }
    }

    static void onRecordTime(long sec) {
    }

    @Override
    public void stopRecording() {
        // Requires a recorder built by startRecording. The recorder is stopped first, then the
        // detector, and the callback is told last.
        recorder.stopRecording();
        fileDetector.stop();
        if (callback != null) {
            callback.onRecordingStopped();
        }
    }

    @Override
    public boolean isRecording() {
        return recorder == null ? false : recorder.isRecording();
    }

    /**
     * Only logs the throwable at debug level; it neither releases nor reopens the camera.
     */
    public void onError(Throwable t) {
        Log.d(TAG, "onError() called with: t = [" + t + "]");
    }

    @Override
    public void switchCamera() {
        Logger.log(TAG, "changeCamera: ");
        Activity activity = getActivity();
        if (activity != null) {
            CameraHelper.releaseCamera(camera);
            // The stored preference, not the cameraFacing field, decides the new side: the stored
            // value is flipped and written back. For example, a stored back value, or no stored
            // value, opens and saves the front side. The next surfaceCreated then reads the same
            // side.
            if (PrefUtils.getInt(activity, "setting.cam.face", Camera.CameraInfo.CAMERA_FACING_BACK) == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                PrefUtils.putInt(activity, "setting.cam.face", cameraFacing);
                Logger.log(TAG, "Changed camera to CAMERA_FACING_BACK");

            } else {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                PrefUtils.putInt(activity, "setting.cam.face", cameraFacing);
                Logger.log(TAG, "Changed camera to CAMERA_FACING_FRONT");
            }
            try {
                camera = Camera.open(cameraFacing);
                CameraHelper.updateDisplayOrientation(activity, camera);
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                // After a switch, the app-wide session is replaced with info for the new camera,
                // the same way surfaceCreated does. Any exception in this block is only printed
                // and logged.
                CameraInfo cameraInfo = new CameraInfo(activity, camera, cameraFacing);
                AVRApp.getInstance().setSession(cameraInfo);
            } catch (Exception e) {
                e.printStackTrace();
                Utils.logError(e);
            }
        }
    }

    @Override
    public void toggleFlash(FlashListener flashListener) {
        // Utils.toggleTorch returns the new state, which is kept for the next toggle. With no
        // camera, the request is only logged as an error.
        if (camera != null) {
            flashOn = Utils.toggleTorch(camera, flashListener, flashOn);
        } else {
            Utils.logError(new NullPointerException("CameraOldFragment_ : onClickFlash camera is null"));
        }
    }

    @Override
    public void updateLocation(AdResult result) {
        // Requires an existing recorder. The location result is always passed with true.
        recorder.onResult(true, result);
    }

    /**
     * Passes the G value to the recorder's subtitles. The recorder must already exist.
     */
    @Override
    public void setGForce(float gForce) {
        recorder.setGForce(gForce);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.log(TAG, "surfaceChanged: ");
        Activity activity = getActivity();

        if (activity != null) {
            try {
                // The preview is restarted at the new surface size and the orientation is applied
                // again. Exceptions are logged and passed to onError instead of escaping the
                // surface callback.
                CameraHelper.startPreview(camera, width, height);
                CameraHelper.updateDisplayOrientation(activity, camera);
            } catch (Exception e) {
                Utils.logError(e);
                onError(e);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.log(TAG, "surfaceCreated: ");
        Activity activity = getActivity();

        // If there is no camera or no activity, the preview is not attached, but a pending
        // automatic restart below still runs.
        if (camera != null && activity != null) {
            CameraHelper.setPreviewDisplay(camera, holder);
            CameraHelper.updateDisplayOrientation(activity, camera);
            // Reads the stored side rather than cameraFacing; switchCamera writes both, so they
            // agree.
            int type = PrefUtils.getInt(activity, "setting.cam.face", Camera.CameraInfo.CAMERA_FACING_BACK);
            CameraInfo cameraInfo = new CameraInfo(activity, camera, type);
            AVRApp.getInstance().setSession(cameraInfo);
        }

        // Handles the automatic start requested through newInstance(true). The isRecording check
        // keeps a second recorder from being built, and clearing the flag either way stops later
        // surface recreations from starting again.
        if (restartRecording) {
            if (!isRecording()) {
                startRecording(callback);
            }
            restartRecording = false;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released whenever the surface goes away; onResume opens a new one.
        CameraHelper.releaseCamera(camera);
    }

    private void bindSurfaceHolder() {
        // Requires surfaceView, which onViewCreated sets, so this must run after the view exists.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    private void unbindSurfaceHolder() {
        if (surfaceHolder != null) {
            // Dropping the holder stops resumeCamera's replay of surfaceCreated until
            // bindSurfaceHolder runs again.
            surfaceHolder.removeCallback(this);
            surfaceHolder = null;
        }
    }
}
