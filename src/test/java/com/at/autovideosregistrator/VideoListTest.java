/*
 * Tests the recordings list and the player on files created in the record folder. Each recording
 * is a 2 MB file, optionally with a three-entry subtitle track written by SubtitleWriter. openList
 * opens MainActivity on the file viewer, and the tests check row order and fields, playback with
 * subtitle overlay, next-video navigation across pause and resume, deletion through the action
 * mode, the date of a file named otherwise, and the thread count after reopening.
 */
package com.at.autovideosregistrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.renrorex.recorder.app.Destination;
import com.renrorex.recorder.app.MainActivity;
import com.renrorex.recorder.app.PlayerActivity;
import com.renrorex.recorder.app.adapter.FileViewerAdapter;
import com.renrorex.recorder.detectors.jsrt.SubtitleData;
import com.renrorex.recorder.detectors.jsrt.SubtitleWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    private AVRApp app;

    @Before
    public void setUp() throws Exception {
        TestDevice.prepare();
        app = TestDevice.app();
    }

    private File recording(String name, boolean subtitles) throws Exception {
        File video = new File(TestDevice.recordFolder(), name);
        try (RandomAccessFile raf = new RandomAccessFile(video, "rw")) {
            // 2 × 1048576 bytes, which the row shows as "2.0 MB".
            raf.setLength(2 * TestDevice.MB);
        }
        if (subtitles) {
            SubtitleWriter writer = new SubtitleWriter(app);
            writer.start(video);
            // Speeds are 0.0, 10.0 and 20.0; the "Speed 72 km/h" expected at 2.5 s equals 20.0 ×
            // 3.6, the third entry.
            for (int second = 0; second < 3; second++) {
                SubtitleData data = new SubtitleData();
                data.setSpeed(String.valueOf(10.0 * second));
                data.setLatitude("55.75");
                data.setLongitude("37.62");
                data.setAltitude("150.0");
                data.setOverload("0.0");
                writer.appendSubtitle(data);
            }
            writer.save();
        }
        return video;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private MainActivity openList() {
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("extra.navigate.to", Destination.FILE_VIEWER.ordinal())
                .putExtra("extra.bundle", new Bundle());
        MainActivity list = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets list loading that was posted to the main looper finish before rows are read.
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void theNewestRecordingComesFirstAndItsTapPlaysItWithTheSubtitleOfTheSecond() throws Exception {
        recording("VID_20240101_100000.mp4", true);
        recording("VID_20240102_100000.mp4", true);
        recording("VID_20240103_100000.mp4", false);
        MainActivity list = openList();
        ViewGroup rows = list.findViewById(R.id.recyclerView);
        // Rows are ordered newest first by the date in the name, so 03.01 leads and row 1 is the
        // 02.01 file.
        assertEquals(3, rows.getChildCount());
        assertEquals("03.01.2024", text(rows.getChildAt(0), R.id.date));
        assertEquals("02.01.2024", text(rows.getChildAt(1), R.id.date));
        assertEquals("10:00:00", text(rows.getChildAt(1), R.id.time));
        assertEquals("2.0 MB", text(rows.getChildAt(1), R.id.size));
        assertEquals(View.GONE, list.findViewById(R.id.adView).getVisibility());

        rows.getChildAt(1).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        // With max 10000 and a seek to 2500 ms, the later progress check expects 2500, so progress
        // is in milliseconds.
        seekBar.setMax(10_000);
        ((VideoView) player.findViewById(R.id.videoView)).seekTo(2500);
        // Waits in real time for work off the main thread, then idles the looper so what it posted
        // reaches the views.
        Thread.sleep(1200);
        ShadowLooper.idleMainLooper();
        View overlay = player.getWindow().getDecorView();
        assertEquals("Speed 72 km/h", text(overlay, R.id.tvSpeed));
        assertEquals("Lat 55.75", text(overlay, R.id.tvLatitude));
        // The stored "150.0" is shown without decimals.
        assertEquals("Alt 150", text(overlay, R.id.tvAltitude));
        assertEquals(2500, seekBar.getProgress());

        // The right arrow moves to the next row, the older 01.01 recording.
        player.findViewById(R.id.ivArrowRight).performClick();
        assertEquals(new File(TestDevice.recordFolder(), "VID_20240101_100000.mp4").getAbsolutePath(),
                shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
    }

    @Test
    public void thePlayerShowsTheVideoWithoutABannerAndKeepsTheVideoThatNextReached() throws Exception {
        File next = recording("VID_20240102_100000.mp4", true);
        recording("VID_20240103_100000.mp4", false);
        MainActivity list = openList();
        ((ViewGroup) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        PlayerActivity player = controller.get();
        ShadowLooper.idleMainLooper();
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals(View.GONE, player.findViewById(R.id.adView).getVisibility());
        // A positive height shows the video view was laid out.
        assertTrue(video.getHeight() > 0);

        // Moving right reaches the 02.01 file, whose subtitles fill the overlay.
        player.findViewById(R.id.ivArrowRight).performClick();
        Thread.sleep(1200);
        ShadowLooper.idleMainLooper();
        assertEquals("Lat 55.75", text(player.getWindow().getDecorView(), R.id.tvLatitude));
        // After pause and resume, the player must still show the file reached with the arrow, not
        // the one from the starting intent.
        controller.pause().resume();
        assertEquals(next.getAbsolutePath(), shadowOf(video).getVideoURIString());
    }

    @Test
    public void deletingSelectedRecordingsRemovesTheirSubtitlesAndRows() throws Exception {
        File kept = recording("VID_20240101_100000.mp4", true);
        File deleted = recording("VID_20240102_100000.mp4", true);
        MainActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Selects row 0, the newer 02.01 file, which is the one expected to be deleted.
        rows.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        ActionMode mode = ((FileViewerAdapter) rows.getAdapter()).getActionMode();
        // The action mode title is the count of selected rows.
        assertEquals("1", mode.getTitle().toString());
        mode.getMenu().performIdentifierAction(R.id.delete, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(deleted.exists());
        // The subtitle file is deleted with its video, while the other one stays.
        assertFalse(SubtitleWriter.subtitleFileFor(deleted).exists());
        assertTrue(SubtitleWriter.subtitleFileFor(kept).exists());
        assertEquals(1, rows.getChildCount());
        assertEquals("01.01.2024", text(rows.getChildAt(0), R.id.date));
    }

    @Test
    public void aFileNotNamedAsARecordingShowsItsModificationDate() throws Exception {
        // Month 0 of GregorianCalendar is January, so the expected date is 05.01.2024 09:30:00 in
        // the default time zone.
        recording("trip.mp4", false).setLastModified(new GregorianCalendar(2024, 0, 5, 9, 30).getTimeInMillis());
        ViewGroup rows = openList().findViewById(R.id.recyclerView);
        assertEquals("05.01.2024", text(rows.getChildAt(0), R.id.date));
        assertEquals("09:30:00", text(rows.getChildAt(0), R.id.time));
    }

    @Test
    public void reopeningTheListStartsNoFurtherThreads() throws Exception {
        recording("VID_20240101_100000.mp4", false);
        recording("VID_20240102_100000.mp4", false);
        openList();
        // Thread.activeCount is an estimate; the second opening must not raise it.
        int threads = Thread.activeCount();
        openList();
        assertTrue(Thread.activeCount() <= threads);
    }
}
