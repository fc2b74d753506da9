/*
 * Robolectric tests of app start: the first-launch record written by the application, and the
 * splash screen that restarts the recording service and hands over to the camera screen. Each test
 * starts from TestDevice.prepare; services and overlay windows come from TestDevice, and timed
 * steps are moved forward by idling the main looper.
 */
package com.at.autovideosregistrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;

import com.at.autovideosregistrator.activity.MainActivity;
import com.at.autovideosregistrator.activity.StartActivity;
import com.at.autovideosregistrator.helpers.NotificationHelper;
import com.at.autovideosregistrator.services.RecordVideoService;
import com.renrorex.recorder.camera.CameraInfo;
import com.renrorex.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        TestDevice.prepare();
    }

    @Test
    public void onlyTheFirstLaunchIsRecordedAndTheServicesAreSetUp() {
        AVRApp app = TestDevice.app();
        // The application's start under Robolectric has already cleared the first-run flag and
        // stored a launch time.
        assertFalse(PrefUtils.getBoolean(app, R.string.pref_key_first_run, true));
        long firstRunTime = PrefUtils.getLong(app, R.string.pref_key_first_run_time, 0);
        assertTrue(firstRunTime > 0);

        // A few milliseconds of main-looper time let the remote config fetch fail and log its
        // error.
        ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
        assertTrue(ShadowLog.getLogsForTag("AVRApp_").stream()
                .anyMatch(log -> log.msg.equals("initRemoteConfig: fetch error")));

        // A second onCreate must keep the first launch time, so only the first start is recorded.
        app.onCreate();
        assertEquals(firstRunTime, PrefUtils.getLong(app, R.string.pref_key_first_run_time, 0));
    }

    @Test
    public void splashOpensTheCameraScreenWhenTheServiceIsIdle() {
        AVRApp app = TestDevice.app();
        // The service runs but is not recording, and a recording notification is put up so the
        // test can see the splash remove it.
        TestDevice.startService(false);
        NotificationHelper.showRecordingNotification(app);

        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RecordVideoService.class.getName(), service.getComponent().getClassName());
        // The splash restarts the service with serv.re_rec false, since there was no recording to
        // resume.
        assertFalse(service.getBooleanExtra("serv.re_rec", true));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());

        // One second of looper time is enough for the splash to hide its progress bar, finish and
        // start the camera screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, splash.get().findViewById(R.id.progressBar).getVisibility());
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("restart_recording", true));
        splash.pause();

        MainActivity camera = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(camera.findViewById(R.id.surface_camera));
    }

    @Test
    public void splashStopsTheOverlayRecordingAndTheCameraScreenRestartsIt() {
        AVRApp app = TestDevice.app();
        // the camera screen ran before in this process
        app.setSession(new CameraInfo(app, Camera.open(0), 0));
        TestDevice.startService(true);
        // The overlay is the first window TestDevice holds; its record checkbox is checked once
        // its surface exists.
        View overlay = TestDevice.windows().get(0);
        TestDevice.createSurface(overlay.findViewById(R.id.surfaceView));
        assertTrue(((CheckBox) overlay.findViewById(R.id.recButton)).isChecked());

        Robolectric.buildActivity(StartActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The splash removes the overlay window and asks the camera screen to restart recording
        // through the restart_recording extra.
        assertFalse(TestDevice.windows().contains(overlay));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("restart_recording", false));

        MainActivity camera = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestDevice.createSurface((SurfaceView) camera.findViewById(R.id.surface_camera));
        // Two seconds let the camera screen start recording again once its surface is ready, seen
        // as the stop image on the record button.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(R.drawable.ic_btn_cam_stop,
                shadowOf(camera.findViewById(R.id.btn_record).getBackground()).getCreatedFromResId());
        camera.findViewById(R.id.btn_record).performClick();
    }
}
