/*
 * Robolectric tests for the floating overlay that RecordVideoService shows when a recording leaves
 * the camera screen. setUp starts a recording on the camera screen and pauses it. It then picks
 * the service hand-over intent out of the started services and starts the service with it. It
 * takes the newest window as the overlay and removes existing subtitle files. The tests then drive
 * the overlay's record toggle, accelerometer shocks, a repeated hand-over, onDestroy and a full
 * box. They check the toggle state, notifications, the timer text, subtitle file counts, toasts
 * and windows.
 */
package com.at.autovideosregistrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.at.autovideosregistrator.activity.MainActivity;
import com.at.autovideosregistrator.activity.SettingActivity;
import com.at.autovideosregistrator.services.RecordVideoService;
import com.renrorex.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class OverlayServiceTest {
    private AVRApp app;
    private RecordVideoService service;
    private View overlay;

    @Before
    public void setUp() throws Exception {
        TestDevice.prepare();
        app = TestDevice.app();
        // recording on the camera screen, then leaving it
        ActivityController<MainActivity> camera = Robolectric.buildActivity(MainActivity.class).setup();
        // Gives the preview a surface so the camera can start recording.
        TestDevice.createSurface((SurfaceView) camera.get().findViewById(R.id.surface_camera));
        camera.get().findViewById(R.id.btn_record).performClick();
        ShadowLooper.idleMainLooper();
        camera.pause();
        // Pausing while recording finishes the camera screen.
        assertTrue(camera.get().isFinishing());

        // getNextStartedService hands out started services in order; other services started
        // earlier are skipped until the recording service's intent is reached.
        Intent handOver = shadowOf(app).getNextStartedService();
        while (!handOver.getComponent().getClassName().equals(RecordVideoService.class.getName())) {
            handOver = shadowOf(app).getNextStartedService();
        }
        // The "serv.re_rec" extra marks the start as a continuation of the recording.
        assertTrue(handOver.getBooleanExtra("serv.re_rec", false));
        // Starts the service with flags 0 and start id 2 from the hand-over intent.
        service = Robolectric.buildService(RecordVideoService.class, handOver).create().startCommand(0, 2).get();
        // Takes the newest window as the overlay, so the service must have added it last.
        overlay = TestDevice.windows().get(TestDevice.windows().size() - 1);
        // The overlay needs its own surface to keep recording.
        TestDevice.createSurface((SurfaceView) overlay.findViewById(R.id.surfaceView));
        // only the overlay's subtitles are looked at
        for (File subtitles : TestDevice.recordFolder().listFiles((dir, name) -> name.endsWith(".srt"))) {
            subtitles.delete();
        }
    }

    private CheckBox recordButton() {
        return overlay.findViewById(R.id.recButton);
    }

    private void shock() {
        // Sends 25 m/s² on the z axis from the default accelerometer to every registered listener;
        // the tests rely on this counting as a shock.
        SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{0f, 0f, 25f}).build());
        // Lets the service handle the event before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private int subtitleFiles() {
        // setUp removed older subtitle files, so each file counted here comes from a recording the
        // overlay closed.
        return TestDevice.recordFolder().list((dir, name) -> name.endsWith(".srt")).length;
    }

    @Test
    public void theOverlayGoesOnRecordingAndItsToggleStopsIt() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The toggle starts checked because recording continues after the hand-over, with one
        // notification shown.
        assertTrue(recordButton().isChecked());
        assertEquals(1, shadowOf(notifications).size());
        // The timer follows wall-clock time, so a real 1.3 s pause is needed before it reads
        // "00:01".
        Thread.sleep(1300);
        ShadowLooper.idleMainLooper();
        assertEquals("00:01", ((TextView) overlay.findViewById(R.id.tvTimer)).getText().toString());

        // Turning the toggle off stops recording: the timer resets to "00:00", the notification
        // goes and one subtitle file is written.
        recordButton().performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(recordButton().isChecked());
        assertEquals("00:00", ((TextView) overlay.findViewById(R.id.tvTimer)).getText().toString());
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(1, subtitleFiles());
    }

    @Test
    public void aShockStopsTheRecording() {
        // With default settings a shock ends the recording and writes its subtitles.
        shock();
        assertFalse(recordButton().isChecked());
        assertEquals(1, subtitleFiles());
    }

    @Test
    public void aShockSavesTheFileAndGoesOnWhenTheGSensorSavesVideos() {
        // With the G-sensor saving preference on, a shock saves the current file and recording
        // goes on.
        PrefUtils.putBoolean(app, app.getString(R.string.pref_key_g_sensor_recorder), true);
        shock();
        assertTrue(recordButton().isChecked());
        assertEquals(1, subtitleFiles());
        // The toast is the save message, a space and the record folder's absolute path.
        assertEquals(app.getString(R.string.toast_msg_save_video) + " " + TestDevice.recordFolder().getAbsolutePath(),
                TestDevice.latestToast());
    }

    @Test
    public void aSecondHandOverKeepsOneOverlayAndDestroyRemovesItWithTheLocationUpdates() {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        int windows = TestDevice.windows().size();
        // A second hand-over with start id 3 must not add another overlay window.
        service.onStartCommand(RecordVideoService.createIntent(true), 0, 3);
        assertEquals(windows, TestDevice.windows().size());
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());

        // Destroying the service removes the overlay and unregisters its location listeners.
        service.onDestroy();
        assertFalse(TestDevice.windows().contains(overlay));
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aFullBoxStopsTheOverlayAndOpensTheSettingsOnce() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Stops the current recording so the settings below apply to a fresh start.
        recordButton().performClick();
        PrefUtils.putBoolean(app, app.getString(R.string.pref_key_delete_old_files), false);
        // A 60 MB box with old-file deletion off, so filling it cannot be solved by deleting.
        PrefUtils.putLong(app, "Boxsize", 60 * TestDevice.MB);
        // Starts recording again under the new box settings.
        recordButton().performClick();
        ShadowLooper.idleMainLooper();
        // Drains activities started so far, so the assertions below only see what the box check
        // opens.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only what the box makes the service open is looked at
        }
        // 58 MB written for real: the periodic check measures the space taken on the volume
        try (FileOutputStream out = new FileOutputStream(new File(TestDevice.recordFolder(), "VID_20240101_100000.mp4"))) {
            // A 1 MB block of zeros written 58 times gives a 58 MB file in the 60 MB box.
            byte[] block = new byte[(int) TestDevice.MB];
            for (int i = 0; i < 58; i++) {
                out.write(block);
            }
            // sync pushes the data to disk so the volume's used space already includes it.
            out.getFD().sync();
        }
        // Gives the periodic space check time to run on real time.
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();

        // Exactly one settings screen is opened, the overlay is removed and the notification is
        // cleared.
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(TestDevice.windows().contains(overlay));
        assertEquals(0, shadowOf(notifications).size());
    }
}
