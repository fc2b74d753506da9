package com.at.autovideosregistrator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.CamcorderProfile;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.at.autovideosregistrator.services.RecordVideoService;
import com.renrorex.recorder.app.FolderManagerHolder;
import com.renrorex.util.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/**
 * The phone the tests run on: mounted storage, a back and a front camera, location permission,
 * and the hooks Robolectric needs to stand in for the system (service binding, surfaces).
 */
public final class TestDevice {
    /**
     * Binary megabyte: a file of 2 * MB = 2,097,152 bytes is listed as "2.0 MB".
     */
    public static final long MB = 1024L * 1024;

    private TestDevice() {
    }

    /**
     * Throws ClassCastException if the application Robolectric created is not an AVRApp.
     */
    public static AVRApp app() {
        return (AVRApp) RuntimeEnvironment.getApplication();
    }

    /**
     * Resets what outlives a test in this JVM and sets up the phone; the box holds 1 GB.
     */
    public static void prepare() throws Exception {
        // This static survives from test to test in the JVM; clearing it makes obtain() build a
        // folder manager for this test's application.
        setStatic(FolderManagerHolder.class, "folderManager", null);
        // A ButterKnife click turns this static off until a posted runnable turns it back on; a
        // test ending before that runnable runs would leave every later click ignored.
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Facing 0 is the back camera, 1 the front; each camera id equals its facing.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            info.orientation = facing == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(facing, info);
            // Both cameras get the same high (1280x720) and low (320x240) profile.
            ShadowCamcorderProfile.addProfile(facing, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                    0, CamcorderProfile.QUALITY_HIGH, 2, 2, 12000000, 30, 1280, 720, 3, 128000, 2, 48000));
            ShadowCamcorderProfile.addProfile(facing, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(
                    0, CamcorderProfile.QUALITY_LOW, 2, 2, 1000000, 30, 320, 240, 3, 64000, 1, 16000));
        }
        // Granted up front, so no permission prompt interrupts the screens under test.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        // Without this, a lookup of the accelerometer finds no sensor.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // 1024 * MB = 1,073,741,824 bytes, the 1 GB box.
        PrefUtils.putLong(app(), "Boxsize", 1024 * MB);
        // Folders outlive a test: the storage folder is named once per JVM.
        for (File file : recordFolder().getParentFile().listFiles()) {
            delete(file);
        }
        // The loop also deleted the record folder, since it is a child of that parent; it is asked
        // for again here so tests find it in place.
        recordFolder();
    }

    /**
     * Depth first, because File.delete fails on a folder that still has children. A failed delete
     * is ignored. listFiles gives null for a plain file, which ends the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** The folder new recordings are written to. */
    public static File recordFolder() {
        return FolderManagerHolder.obtain(app()).getFolderHandler().recordFolder();
    }

    /**
     * Creates the recording service as the system does for startService and hands its binder to
     * later bindService calls.
     */
    public static ServiceController<RecordVideoService> startService(boolean startRecording) {
        ServiceController<RecordVideoService> service = Robolectric.buildService(RecordVideoService.class,
                RecordVideoService.createIntent(startRecording)).create().startCommand(0, 2);
        // Every later bindService to this component gets this same binder, so bound clients reach
        // the service instance returned here.
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), RecordVideoService.class), service.get().onBind(null));
        return service;
    }

    /** The text of the last toast (the app's toasts have their own layout). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown. The text is read from R.id.text in the app's own
        // toast layout, not from the platform one.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    /** Windows added through the window manager, such as the recording overlay. */
    public static List<View> windows() {
        WindowManager wm = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        // Only views added through this window manager are listed.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /** The system creates the surface and gives it a size. */
    public static void createSurface(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // Copied to an array first, so a callback that adds or removes callbacks cannot upset the
        // iteration.
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
            // Format 0, size 640x480.
            callback.surfaceChanged(holder, 0, 640, 480);
        }
    }

    /**
     * Sets a static field by reflection, private ones included; throws NoSuchFieldException if the
     * class declares no such field.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
