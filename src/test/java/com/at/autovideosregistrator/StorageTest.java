/*
 * Robolectric tests for the recording box and file storage. Sparse video files of chosen sizes and
 * ages are placed in the record folder before the camera screen opens. The tests then check which
 * files are kept, which toast is shown, whether settings open and whether recording starts.
 * Further tests cover loop recording at the time limit and ExternalStorageService moving
 * recordings into a chosen save folder.
 */
package com.at.autovideosregistrator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.SurfaceView;

import com.at.autovideosregistrator.activity.MainActivity;
import com.at.autovideosregistrator.activity.SettingActivity;
import com.renrorex.recorder.app.FolderManager;
import com.renrorex.recorder.app.FolderManagerHolder;
import com.renrorex.recorder.service.ExternalStorageService;
import com.renrorex.recorder.service.MoveListener;
import com.renrorex.recorder.service.ServiceBinder;
import com.renrorex.util.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private AVRApp app;

    @Before
    public void setUp() throws Exception {
        TestDevice.prepare();
        app = TestDevice.app();
    }

    /** A recording of the given size (sparse, so nothing is written), made at the given time. */
    private static File video(File folder, String name, long size, long time) throws Exception {
        File file = new File(folder, name);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(size);
        }
        // Each test gives later names later times, so ranking by name or by time picks the same
        // oldest file.
        file.setLastModified(time);
        return file;
    }

    private MainActivity cameraScreen() {
        MainActivity camera = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The preview needs a surface; the looper is then idled so the checks run when the screen
        // opens have finished.
        TestDevice.createSurface((SurfaceView) camera.findViewById(R.id.surface_camera));
        ShadowLooper.idleMainLooper();
        return camera;
    }

    private static String[] names(File folder) {
        // Only .mp4 names, sorted so array comparisons do not depend on listing order; the folder
        // must exist, or list returns null.
        String[] names = folder.list((dir, name) -> name.endsWith(".mp4"));
        Arrays.sort(names);
        return names;
    }

    @Test
    public void aFullBoxLosesItsOldestVideosBeforeARecording() throws Exception {
        File folder = TestDevice.recordFolder();
        // Three 25 MB videos make 75 MB in a 60 MB box.
        PrefUtils.putLong(app, "Boxsize", 60 * TestDevice.MB);
        video(folder, "VID_20240101_100000.mp4", 25 * TestDevice.MB, 1_000_000L);
        video(folder, "VID_20240101_110000.mp4", 25 * TestDevice.MB, 2_000_000L);
        video(folder, "VID_20240101_120000.mp4", 25 * TestDevice.MB, 3_000_000L);

        MainActivity camera = cameraScreen();
        // Opening the camera keeps only the newest file, 25 MB, and does not open the settings.
        assertArrayEquals(new String[]{"VID_20240101_120000.mp4"}, names(folder));
        assertEquals(app.getString(R.string.toast_msg_old_file_deleted), TestDevice.latestToast());
        assertNull(shadowOf(camera).getNextStartedActivity());

        camera.findViewById(R.id.btn_record).performClick();
        ShadowLooper.idleMainLooper();
        // The stop icon shows that recording did start.
        assertEquals(R.drawable.ic_btn_cam_stop,
                shadowOf(camera.findViewById(R.id.btn_record).getBackground()).getCreatedFromResId());
        // Stops the recording so it does not keep running.
        camera.findViewById(R.id.btn_record).performClick();
    }

    @Test
    public void spaceWarningsOpenTheSettingsInsteadOfRecording() throws Exception {
        File folder = TestDevice.recordFolder();
        // With deletion off, the same 75 MB cannot be reduced.
        PrefUtils.putBoolean(app, app.getString(R.string.pref_key_delete_old_files), false);
        PrefUtils.putLong(app, "Boxsize", 60 * TestDevice.MB);
        video(folder, "VID_20240101_100000.mp4", 25 * TestDevice.MB, 1_000_000L);
        video(folder, "VID_20240101_110000.mp4", 25 * TestDevice.MB, 2_000_000L);
        video(folder, "VID_20240101_120000.mp4", 25 * TestDevice.MB, 3_000_000L);

        MainActivity camera = cameraScreen();
        assertEquals(3, names(folder).length);
        assertEquals(app.getString(R.string.toast_msg_please_clear_memory_remaining), TestDevice.latestToast());
        // The files stay, a warning toast appears and the settings screen opens.
        assertEquals(SettingActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());

        // a box larger than the card
        PrefUtils.putLong(app, "Boxsize", Long.MAX_VALUE / 2);
        // A box far larger than the volume gives a different warning and also opens the settings.
        camera = cameraScreen();
        assertEquals(app.getString(R.string.toast_msg_box_size_more_sd), TestDevice.latestToast());
        assertEquals(SettingActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        camera.findViewById(R.id.btn_record).performClick();
        ShadowLooper.idleMainLooper();
        // The record icon stays, so the record button did not start recording.
        assertEquals(R.drawable.ic_btn_cam_rec,
                shadowOf(camera.findViewById(R.id.btn_record).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aBoxMostlyFilledWithVideosKeepsItsSize() throws Exception {
        File folder = TestDevice.recordFolder();
        // more than the card has free, less than that plus what the box holds
        long box = (folder.getUsableSpace() / TestDevice.MB + 1024) * TestDevice.MB;
        PrefUtils.putLong(app, "Boxsize", box);
        video(folder, "VID_20240101_100000.mp4", box - 30 * TestDevice.MB, 1_000_000L);

        MainActivity camera = cameraScreen();
        // No settings screen opens, because the videos count toward the box.
        assertNull(shadowOf(camera).getNextStartedActivity());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.memory_setting).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) settings.getFragmentManager().findFragmentByTag("MemoryDialogFragment");
        // Saving the dialog unchanged keeps the box size rather than shrinking it to the free
        // space.
        dialog.getDialog().findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(box, PrefUtils.getLong(app, "Boxsize", 0));
    }

    @Test
    public void loopRecordingSavesAndStartsANewFileAtTheTimeLimit() throws Exception {
        PrefUtils.putBoolean(app, app.getString(R.string.pref_key_loop_recorder), true);
        // A 2000 ms limit, with 2.6 s of real time waited below so it is passed once.
        PrefUtils.putInt(app, "max_time_video", 2000);
        MainActivity camera = cameraScreen();
        camera.findViewById(R.id.btn_record).performClick();
        ShadowLooper.idleMainLooper();

        Thread.sleep(2600);
        ShadowLooper.idleMainLooper();
        // Reaching the limit saves the file and writes one subtitle file, and the stop icon shows
        // that recording goes on.
        assertTrue(TestDevice.latestToast().startsWith(app.getString(R.string.toast_msg_save_video)));
        assertEquals(1, TestDevice.recordFolder().list((dir, name) -> name.endsWith(".srt")).length);
        assertEquals(R.drawable.ic_btn_cam_stop,
                shadowOf(camera.findViewById(R.id.btn_record).getBackground()).getCreatedFromResId());
        camera.findViewById(R.id.btn_record).performClick();
    }

    @Test
    public void recordingsMoveToTheChosenSaveFolder() throws Exception {
        File saveFolder = new File(TestDevice.recordFolder().getParentFile(), "trips");
        saveFolder.mkdirs();
        FolderManager folders = FolderManagerHolder.obtain(app);
        // The chosen folder must leave the manager ready before anything can be moved.
        folders.getStorage().setFolder(saveFolder);
        assertEquals(FolderManager.STATE_READY, folders.getStatus());
        video(TestDevice.recordFolder(), "VID_20240101_100000.mp4", TestDevice.MB, 1_000_000L);
        // A recording and its subtitle file share a base name and both are expected to move.
        video(TestDevice.recordFolder(), "VID_20240101_100000.srt", 100, 1_000_000L);

        // Only create() is run here; handleIntent below does the work synchronously.
        IntentServiceController<ExternalStorageService> service =
                Robolectric.buildIntentService(ExternalStorageService.class, new Intent(app, ExternalStorageService.class)).create();
        List<String> moved = new ArrayList<>();
        ((ServiceBinder) service.get().onBind(new Intent())).addListener(new MoveListener() {
            public void onFileMoved(File source) { moved.add(source.getName()); }
            public void onFileMoveFailed(File source, Throwable e) { }
        });
        service.handleIntent();
        assertEquals(2, moved.size());
        // After both moves the record folder is empty.
        assertEquals(0, TestDevice.recordFolder().list().length);
        assertTrue(new File(saveFolder, "VID_20240101_100000.mp4").exists());
        assertTrue(new File(saveFolder, "VID_20240101_100000.srt").exists());
    }
}
