/*
 * Robolectric tests of the camera screen. Before each test the screen is set up, its preview
 * surface created and one second of looper time run, so the camera is ready before any click.
 * Helpers read the record button image and, by reflection, the fragment's camera and media
 * recorder, which ties the tests to those private field names.
 */
package com.at.autovideosregistrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.at.autovideosregistrator.activity.MainActivity;
import com.at.autovideosregistrator.activity.SettingActivity;
import com.at.autovideosregistrator.recorder.VideoRecorder;
import com.renrorex.util.PrefUtils;
import com.renrorex.util.UnitType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {
    private ActivityController<MainActivity> controller;
    private MainActivity camera;

    @Before
    public void setUp() throws Exception {
        TestDevice.prepare();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        camera = controller.get();
        // The surface is created and time advanced so the camera fragment can start its preview
        // before each test.
        TestDevice.createSurface((SurfaceView) camera.findViewById(R.id.surface_camera));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void click(int id) {
        camera.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private int recordButtonImage() {
        return shadowOf(camera.findViewById(R.id.btn_record).getBackground()).getCreatedFromResId();
    }

    private Camera heldCamera() throws Exception {
        // The fragment in camera_container holds the open Camera in a private field named camera.
        Object fragment = camera.getFragmentManager().findFragmentById(R.id.camera_container);
        Field held = fragment.getClass().getDeclaredField("camera");
        held.setAccessible(true);
        return (Camera) held.get(fragment);
    }

    private MediaRecorder mediaRecorder() throws Exception {
        Object fragment = camera.getFragmentManager().findFragmentById(R.id.camera_container);
        Field recorder = fragment.getClass().getDeclaredField("recorder");
        recorder.setAccessible(true);
        // Two hops: the fragment's recorder field gives a VideoRecorder, whose mediaRecorder field
        // gives the platform recorder.
        Field media = VideoRecorder.class.getDeclaredField("mediaRecorder");
        media.setAccessible(true);
        return (MediaRecorder) media.get(recorder.get(fragment));
    }

    @Test
    public void aRecordingKeepsTheLastFixTheLiveGAndTheShockInItsSubtitles() throws Exception {
        SensorManager sensors = (SensorManager) camera.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        click(R.id.gps_view);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(55.75);
        fix.setLongitude(37.62);
        fix.setAltitude(150);
        fix.setSpeed(10);
        LocationManager locations = (LocationManager) camera.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        // The fix's 10 m/s is shown as 36.0, since convertSpeed multiplies by 3.6 for kilometres
        // per hour.
        assertEquals("36.0", ((TextView) camera.findViewById(R.id.tv_speed)).getText().toString());
        assertEquals("55.75", ((TextView) camera.findViewById(R.id.tv_lat_value)).getText().toString());
        // Gravity along z alone gives a reading of 1.0 g, which the subtitles later show on its
        // own line.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 0f, SensorManager.GRAVITY_EARTH}).build());
        click(R.id.btn_record);
        assertEquals(R.drawable.ic_btn_cam_stop, recordButtonImage());
        // A width of 1280 shows the recorder was set up for that frame size.
        assertEquals(1280, shadowOf(mediaRecorder()).getVideoWidth());
        // Real sleeps give the recording wall-clock seconds, and idling the looper then runs what
        // became due.
        Thread.sleep(1200);
        ShadowLooper.idleMainLooper();
        // A sharp x reading after the first second is the shock; the test expects its figure, 4.1,
        // somewhere in the subtitle text.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{20f, 0f, 0f}).build());
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        click(R.id.btn_record);

        assertEquals(R.drawable.ic_btn_cam_rec, recordButtonImage());
        // SubtitleWriter names the .srt after its video, so the VID_ prefix finds the recording's
        // subtitles, and one recording must leave exactly one such file.
        File[] subtitles = TestDevice.recordFolder().listFiles((dir, name) -> name.startsWith("VID_") && name.endsWith(".srt"));
        assertEquals(1, subtitles.length);
        String text = new String(Files.readAllBytes(subtitles[0].toPath()), StandardCharsets.UTF_8);
        // The speed line reads m/s, then the chosen unit with one decimal: 10 m/s gives 36.0 km/h.
        assertTrue(text, text.contains("10.0 m/s 36.0 km/h"));
        assertTrue(text, text.contains("55.75 37.62"));
        // The altitude is a double, so 150 is written as 150.0 m.
        assertTrue(text, text.contains("150.0 m"));
        // The newline before 1.0 g pins the G value to the start of its line.
        assertTrue(text, text.contains("\n1.0 g"));
        assertTrue(text, text.contains("4.1"));
    }

    @Test
    public void theSpeedShowsTheStoredUnitBeforeAFixAndAfterSettings() {
        TextView unit = camera.findViewById(R.id.txt_unit_speed);
        assertEquals("km", unit.getText().toString());
        PrefUtils.putInt(camera, camera.getString(R.string.pref_key_geo_speed_unit), UnitType.MILES);
        // Pausing and resuming makes the screen read the stored unit again, and mi shows without
        // any location fix.
        controller.pause().resume();
        assertEquals("mi", unit.getText().toString());
    }

    @Test
    public void pausingReleasesTheCameraAndResumingPreviewsAgain() throws Exception {
        Camera held = heldCamera();
        // Pausing must release the camera; after resume and a second of looper time the camera is
        // looked up again, since the fragment may hold a new object, and must be previewing.
        controller.pause();
        assertTrue(shadowOf(held).isReleased());
        controller.resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shadowOf(heldCamera()).isPreviewing());
    }

    @Test
    public void settingsWhileRecordingAskFirstAndStopTheRecording() {
        click(R.id.btn_record);
        click(R.id.ib_setting);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(camera.getString(R.string.main_activity_exit_msg), shadowOf(question).getMessage().toString());

        // Confirming stops the recording, seen as the record image coming back, and then opens the
        // settings screen.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.ic_btn_cam_rec, recordButtonImage());
        assertEquals(SettingActivity.class.getName(),
                shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraSwitchIsIgnoredWhileRecording() {
        click(R.id.btn_record);
        click(R.id.ib_change_camera);
        // The switch is stored under setting.cam.face: while recording it stays 0, and after
        // stopping the click sets it to 1.
        assertEquals(0, PrefUtils.getInt(camera, "setting.cam.face", 0));

        click(R.id.btn_record);
        click(R.id.ib_change_camera);
        assertEquals(1, PrefUtils.getInt(camera, "setting.cam.face", 0));
    }

    @Test
    public void theSilentShutterLeavesNoThreadBehind() throws Exception {
        // With the shutter sound preference set, a start and stop followed by 1.5 seconds must
        // leave no more active threads than before.
        PrefUtils.putBoolean(camera, camera.getString(R.string.pref_key_shutter_sound), true);
        int threads = Thread.activeCount();
        click(R.id.btn_record);
        click(R.id.btn_record);
        Thread.sleep(1500);
        assertTrue(Thread.activeCount() <= threads);
    }

    @Test
    public void flashButtonShowsTheTorchState() {
        ImageView flash = camera.findViewById(R.id.ib_flash);
        click(R.id.ib_flash);
        // Each click toggles the torch and the image follows: on after the first click, off after
        // the second.
        assertEquals(R.drawable.btn_flash_on, shadowOf(flash.getDrawable()).getCreatedFromResId());
        click(R.id.ib_flash);
        assertEquals(R.drawable.btn_flash_off, shadowOf(flash.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backWhileRecordingAsksToSaveAndLeaves() {
        click(R.id.btn_record);
        camera.onBackPressed();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(camera.getString(R.string.toast_msg_recording_will_be_save), shadowOf(question).getMessage().toString());

        // Agreeing to save finishes the camera screen.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(camera.isFinishing());
    }
}
