/*
 * Static helpers around the legacy android.hardware.Camera API for opening, configuring,
 * previewing and releasing a camera that the caller holds. The camera id used for opening and for
 * the orientation math comes from the same preference key, defaulting to the back-facing id, so
 * both follow the user's chosen camera. openCamera returns the camera and releaseCamera ends its
 * use; the methods in between each act on the camera passed in. Most failures are caught and
 * passed to Utils for logging or reporting rather than thrown, but startPreview and
 * chooseOptimalPreviewSize let exceptions propagate.
 */
package com.at.autovideosregistrator.helpers;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.ui.widgets.ToastHelper;
import com.renrorex.recorder.camera.CameraInfo;
import com.renrorex.util.Logger;
import com.renrorex.util.PrefUtils;

import java.util.List;

public class CameraHelper
{

	/**
	 * Does nothing for a null camera. The parameters are read, changed and written back before
	 * startPreview, so the chosen size applies when the preview starts. If no supported size fits
	 * the bounds, the camera's current preview size is kept.
	 */
	@SuppressWarnings("deprecation")
	public static void startPreview(Camera camera, int width, int height)
	{
		if (camera != null)
		{
			Camera.Parameters params = camera.getParameters();

			Camera.Size optimalPreviewSize = chooseOptimalPreviewSize(width, height, params);
			if (optimalPreviewSize != null)
			{
				params.setPreviewSize(optimalPreviewSize.width,
						optimalPreviewSize.height);

				Logger.debug("Help_", "Using width=" + optimalPreviewSize.width + " height=" + optimalPreviewSize.height);
			}

			camera.setParameters(params);
			camera.startPreview();
		}
	}

	/**
	 * Returns the supported preview size with the largest pixel area that is no wider than
	 * maxWidth and no taller than maxHeight, or null when none fits. On equal area the size listed
	 * first wins. Example: with bounds 1280x720 and sizes 1920x1080, 1280x720 and 640x480,
	 * 1920x1080 is skipped and 1280x720 wins because 921600 pixels beats 307200.
	 */
	public static Camera.Size chooseOptimalPreviewSize(int maxWidth, int maxHeight, Camera.Parameters params)
	{
		Camera.Size optimalSize = null;
		for (Camera.Size previewSize : params.getSupportedPreviewSizes())
		{
			if (previewSize.width <= maxWidth && previewSize.height <= maxHeight)
			{
				if (optimalSize == null
						|| (previewSize.width * previewSize.height > optimalSize.width
								* optimalSize.height))
				{
					optimalSize = previewSize;
				}
			}
		}
		return optimalSize;
	}

    /**
     * Logs only the camera the adapter was created with; the success flag and the third argument
     * are not part of the message.
     */
    static void logAutoFocusResult(Camera camera, boolean success, Camera ignored) {
        Logger.debug("Help_", "updateCameraParams(), camera = [" + camera + "]");
    }

    static void handleFocusMoving(boolean start, Camera ignored) {
        // focus movement is not handled
    }

    /**
     * Derives the display orientation for the camera chosen in preferences from the screen
     * rotation and the sensor orientation, then adds the session's rotation. Any exception is only
     * logged, and the camera's orientation is then left unchanged.
     */
    public static void updateDisplayOrientation(Context context, final Camera camera) {

        try {
            int cameraId = PrefUtils.getInt(context, "setting.cam.face", Camera.CameraInfo.CAMERA_FACING_BACK);

            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            int degrees = 0;
            // An unrecognised rotation value leaves degrees at 0.
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;

            }

            // Front cameras are mirrored, so the sensor and screen angles are added and the sum is
            // inverted; back cameras subtract the screen angle. Example: screen at 0 with a back
            // sensor at 90 gives (90 - 0 + 360) % 360 = 90; screen at 90 with a front sensor at
            // 270 gives (360 - 0) % 360 = 0.
            final int result;
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (360 - (degrees + cameraInfo.orientation) % 360) % 360;
            } else {
                result = (cameraInfo.orientation - degrees + 360) % 360;
            }

            // Without a session nothing is added. The final modulo keeps a sum of non-negative
            // angles below 360, e.g. 270 + 180 gives 90.
            final CameraInfo session = AVRApp.getInstance().getSession();
            int sessionRotation = session != null ? session.getRotation() : 0;
            camera.setDisplayOrientation((result + sessionRotation) % 360);

        } catch (Exception e) {
            Logger.error("Help_", "Camera get rotation error", e);
        }
    }

    /**
     * Prefers continuous-video focus when the camera lists it and otherwise uses auto. The move
     * callback is registered only from Jelly Bean on, where that API exists. A one-shot autoFocus
     * is started before the new parameters are written, and its own failure is only logged so
     * setParameters still runs. A RuntimeException from any other step is reported with metrics,
     * and the new parameters may then not be applied.
     */
    public static void configureAutoFocus(Context context, Camera camera) {

        try {
            Camera.Parameters params = camera.getParameters();

            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                // set the focus mode
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Logger.debug("Help_", "setAutoFocusMoveCallback");
                camera.setAutoFocusMoveCallback(FocusMoveCallback.getInstance());
            }

            try {
                camera.autoFocus(AutoFocusCallbackAdapter.create(camera));
            } catch (final Exception e) {
                Utils.logError(e);
            }

            Logger.debug("Help_", "Camera Parameters = " + params);
            camera.setParameters(params);
        } catch (final RuntimeException r) {
            Logger.error("Help_", "updateCameraParams exception = ", r);
            Utils.reportError(r, true);
        }
    }

    /**
     * Opens the camera id stored in preferences; on Froyo and earlier the id-less open is used.
     * Returns null on failure, and when the device reports no cameras at all a toast is shown and
     * an extra exception is logged.
     */
    public static Camera openCamera() {
        Camera camera = null;
        try {
            Logger.debug("Help_", "Cam number - ", Camera.getNumberOfCameras());
            int cameraId = PrefUtils.getInt(AVRApp.getInstance(), "setting.cam.face", Camera.CameraInfo.CAMERA_FACING_BACK);

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                camera = Camera.open(cameraId);
            } else {
                camera = Camera.open();
            }

        } catch (Exception e) {
            Utils.logError(e);

            if (Camera.getNumberOfCameras() == 0) {
                Logger.debug("Help_", "Manufacturer = " + Build.MANUFACTURER, "Device = " + Build.DEVICE);
                ToastHelper.showToast(AVRApp.getInstance().getString(R.string.toast_msg_not_have_camera));
                Logger.logException(new RuntimeException("No camera in divice!!!"));
            }
        }

        return camera;
    }

    /**
     * Returns true only when stopPreview and release both complete. A null camera gives false, and
     * any Throwable from either step is reported with metrics and also gives false.
     */
    public static boolean releaseCamera(Camera camera) {
        boolean result = true;
        if (camera != null) {
            try {
                try {
                    camera.stopPreview();
                } finally {
                    // released even when stopping the preview throws
                    camera.release();
                }
            } catch (Throwable r) {
                Utils.reportError(r, true);
                result = false;
            }
        } else
            result = false;

        return result;
    }

    /**
     * Returns whether the preview was bound to the holder's surface. Any exception, including the
     * NullPointerException from a null camera, is logged and yields false.
     */
    public static boolean setPreviewDisplay(Camera camera, SurfaceHolder holder) {
        boolean result;
        try {
            camera.setPreviewDisplay(holder);
            result = true;
        } catch (Exception e) {
            Utils.logError(e);
            result = false;
        }

        return result;
    }

}
