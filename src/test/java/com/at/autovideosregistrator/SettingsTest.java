/*
 * Robolectric tests for the settings screen. Each one changes a setting through the screen's rows
 * and dialogs, then checks the stored preference, the displayed text or how the app behaves
 * afterwards. The helper row finds a checkable row by its preference key, and the helper click
 * idles the main looper after each click. The tests cover the toast switch, the box size dialog's
 * lower limit, the loop duration dialog's OK and cancel buttons, and rotation turning both ways.
 */
package com.at.autovideosregistrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.at.autovideosregistrator.activity.SettingActivity;
import com.at.autovideosregistrator.ui.widgets.ToastHelper;
import com.at.autovideosregistrator.ui.widgets.setting.AbstractCheckedSetting;
import com.renrorex.recorder.camera.CameraInfo;
import com.renrorex.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AVRApp app;
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        TestDevice.prepare();
        app = TestDevice.app();
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only AbstractCheckedSetting rows carry a key; the first one whose key equals the given
     * string is returned.
     */
    private View row(int keyRes) {
        ViewGroup list = settings.findViewById(R.id.settings_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof AbstractCheckedSetting
                    && app.getString(keyRes).equals(((AbstractCheckedSetting) child).getSettingKey())) {
                return child;
            }
        }
        // A missing row fails the test with the key in the message rather than with a null
        // pointer.
        throw new AssertionError("no row for " + app.getString(keyRes));
    }

    @Test
    public void aToggledRowIsStoredAndTheAppFollowsIt() {
        click(row(R.string.pref_key_display_toast));
        // Reading with a default of true means only a stored false passes.
        assertEquals(false, PrefUtils.getBoolean(app, app.getString(R.string.pref_key_display_toast), true));

        // Clearing earlier toasts makes a null latest toast prove that ToastHelper showed nothing.
        ShadowToast.reset();
        ToastHelper.showToast("hidden");
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void theBoxCanNotBeSetBelowWhatItHolds() throws Exception {
        File video = new File(TestDevice.recordFolder(), "VID_20240101_100000.mp4");
        try (RandomAccessFile raf = new RandomAccessFile(video, "rw")) {
            // A 30 MB recording already in the folder sets the smallest box the dialog allows.
            raf.setLength(30 * TestDevice.MB);
        }
        click(settings.findViewById(R.id.memory_setting));
        DialogFragment dialog = (DialogFragment) settings.getFragmentManager().findFragmentByTag("MemoryDialogFragment");
        SeekBar bar = dialog.getDialog().findViewById(R.id.s_change_box_size_bar);

        // Asking for 10 leaves the bar at 30, the size the folder already holds.
        bar.setProgress(10);
        assertEquals(30, bar.getProgress());
        click(dialog.getDialog().findViewById(R.id.btnSave));
        // Saving stores 30 MB in bytes and shows it as "30.0 MB".
        assertEquals(30 * TestDevice.MB, PrefUtils.getLong(app, "Boxsize", 0));
        assertEquals("30.0 MB", ((TextView) settings.findViewById(R.id.tvBoxSize)).getText().toString());
        // a late move of the closed dialog's bar
        bar.setProgress(5);
    }

    @Test
    public void theLoopDurationIsStoredOnOkOnly() {
        click(settings.findViewById(R.id.loop_duration_setting));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(2);
        assertEquals("3 min", ((TextView) dialog.findViewById(R.id.tvValue)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(3 * 60000, PrefUtils.getInt(app, "max_time_video", 0));

        click(settings.findViewById(R.id.loop_duration_setting));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(20);
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(3 * 60000, PrefUtils.getInt(app, "max_time_video", 0));
    }

    @Test
    public void rotationTurnsWithinAFullCircle() {
        // A session on camera 0, set on the app so the rotation buttons act on it.
        CameraInfo session = new CameraInfo(app, Camera.open(0), 0);
        app.setSession(session);
        // Turning left from 0 wraps to 270 instead of going negative.
        click(settings.findViewById(R.id.btn_rotation_left));
        assertEquals(270, session.getRotation());
        click(settings.findViewById(R.id.btn_rotation_right));
        // Two right turns go 270 → 0 → 90.
        click(settings.findViewById(R.id.btn_rotation_right));
        assertEquals(90, session.getRotation());
    }
}
