/*
 * Robolectric tests of ad counting on the camera screen: the file viewer button and the back
 * button each bump a counter kept in preferences, and the tests read those counters after driving
 * the screen. A second test sets the pro flag and checks that nothing is counted and nothing is
 * loaded.
 */
package com.at.autovideosregistrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.at.autovideosregistrator.activity.MainActivity;
import com.renrorex.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AVRApp app;

    @Before
    public void setUp() throws Exception {
        TestDevice.prepare();
        app = TestDevice.app();
    }

    /**
     * Reads a counter from the default preferences by its resource key; a counter never stored
     * reads 0.
     */
    private int counter(int key) {
        return PrefUtils.getInt(app, app.getString(key), 0);
    }

    /** Presses back on the camera screen; the question it asks, or null when none. */
    private String pressBack(MainActivity camera) {
        camera.onBackPressed();
        ShadowLooper.idleMainLooper();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // Resetting the shadow keeps this press's dialog from being taken as the answer to the
        // next press.
        ShadowAlertDialog.reset();
        if (question == null) {
            return null;
        }
        question.dismiss();
        return shadowOf(question).getMessage().toString();
    }

    @Test
    public void aPlacementCountsFiveTriggersThenShowsItsAdAndCountsAgain() {
        MainActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            camera.findViewById(R.id.ib_file_viewer).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(5, counter(R.string.pref_key_video_viewer_counter));
        camera.findViewById(R.id.ib_file_viewer).performClick();
        ShadowLooper.idleMainLooper();
        // The sixth press finds the counter at five and leaves it back at zero.
        assertEquals(0, counter(R.string.pref_key_video_viewer_counter));

        String close = app.getString(R.string.main_activity_close_msg);
        for (int i = 0; i < 5; i++) {
            assertEquals(close, pressBack(camera));
        }
        // After five close questions the sixth press asks nothing and the back counter reads zero,
        // then the next press asks again.
        assertNull(pressBack(camera));
        assertEquals(0, counter(R.string.pref_key_back_pressed_counter));
        assertEquals(close, pressBack(camera));
    }

    @Test
    public void proLoadsAndCountsNoAds() {
        PrefUtils.putBoolean(app, app.getString(R.string.pref_is_pro_version_enabled), true);
        MainActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get();
        camera.findViewById(R.id.ib_file_viewer).performClick();
        ShadowLooper.idleMainLooper();
        Robolectric.buildActivity(com.renrorex.recorder.app.MainActivity.class).setup();
        ShadowLooper.idleMainLooper();

        assertEquals(0, counter(R.string.pref_key_video_viewer_counter));
        // With pro set, no log line under the AdsStandIn tag may mention loadAd.
        assertTrue(ShadowLog.getLogsForTag("AdsStandIn").stream().noneMatch(log -> log.msg.contains("loadAd")));
    }
}
