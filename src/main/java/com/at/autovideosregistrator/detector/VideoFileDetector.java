/*
 * Watches the recording storage and raises low-space, time-limit and old-file-deleted events.
 * start() snapshots settings and sizes. A single-thread scheduler then calls periodicCheck every
 * two seconds, comparing current free space with those snapshots. Each check either deletes the
 * oldest file or posts a code to a main-looper handler that calls the listener. deleteOldVideo
 * holds a lock, so deletions from the scheduler thread and from direct callers run one at a time.
 */
package com.at.autovideosregistrator.detector;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.renrorex.recorder.app.FolderManager;
import com.renrorex.recorder.app.FolderManagerHolder;
import com.renrorex.util.FileUtils;
import com.renrorex.util.Logger;
import com.renrorex.util.PrefUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VideoFileDetector {
    static String logTag = "VideoFileDetector_";
    /**
     * Read by DetectorHandler when each message is handled; if it is null, posted events are
     * dropped.
     */
    DetectorListener listener;
    /**
     * A WeakReference does not keep the context alive, so getContext can return null once it is
     * collected.
     */
    private WeakReference<Context> contextRef;
    /**
     * maxFolderSize is how many bytes may still be written, and initialSize is free space at
     * start. remainingTime is in milliseconds, counted down 2000 per check in loop mode.
     */
    private long maxFolderSize, boxSize, initialSize, remainingTime;
    private boolean loopRecorder, deleteOldFiles = false;
    private long sizeDiff = 0;
    private ScheduledExecutorService scheduler;
    // 20 MB reserve
    private long freeSpace = 20971520L;
    /**
     * Built on the main looper, so listener calls from posted codes run on the main thread
     * although checks run on the scheduler thread.
     */
    private Handler handler = new DetectorHandler(this, Looper.getMainLooper());
    private Object lock = new Object();

    public VideoFileDetector(Context context, DetectorListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    private Context getContext() {
        return contextRef.get();
    }

    public void start() {
        // A restart shuts down the previous scheduler first, so its checks stop being scheduled
        // before a new loop begins.
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
        Context context = getContext();
        loopRecorder = PrefUtils.getBoolean(context, context.getString(R.string.pref_key_loop_recorder), false);
        boxSize = AVRApp.getStorageTotal(context);
        File folder = getStorage(context).getFolderHandler().recordFolder();
        // Allowed growth is the box total minus what the folder already holds minus the 20 MB
        // reserve. For example, 1000 MB total with 300 MB recorded gives 680 MB.
        maxFolderSize = boxSize - FileUtils.getFolderSize(folder) - 20971520L;
        remainingTime = getMaxTime();
        deleteOldFiles = isDeleteOldFilesEnabled();
        initialSize = FileUtils.getFreeSpace(folder);
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // With a fixed delay, a slow check pushes back the next one instead of overlapping it.
        scheduler.scheduleWithFixedDelay(DetectorTimerTask.create(this), 2, 2, TimeUnit.SECONDS);
    }

    final void periodicCheck() {
        Context context = getContext();
        FolderManager recorderStorage = getStorage(context);
        File folder = recorderStorage.getStorage().getFile();
        freeSpace = FileUtils.getFreeSpace(folder);
        // Bytes consumed since start. For example, 5000 MB free at start and 4800 MB now gives 200
        // MB.
        sizeDiff = initialSize - freeSpace;
        // Only loop mode counts down, at 2000 ms per check. Otherwise remainingTime is pinned at
        // 1, so the time-limit branch below never fires.
        if (loopRecorder) {
            remainingTime -= 2000;
        } else {
            remainingTime = 1;
        }
        Logger.debug(logTag, "Lost time = " + (remainingTime / 1000));
        // With deletion off, the code posts 64 and returns, skipping the later checks. With
        // deletion on, one oldest file is removed and the next check still runs.
        if (sizeDiff > maxFolderSize) {
            if (!deleteOldFiles) {
                Message message = new Message();
                message.what = 64;
                handler.sendMessage(message);
                return;
            }
            deleteOldVideo();
        }
        if (freeSpace < 20971520L) {
            if (!deleteOldFiles) {
                Message message = new Message();
                message.what = 80;
                handler.sendMessage(message);
                return;
            }
            deleteOldVideo();
        }
        // If time is not up, the box is checked instead. The deletion preference is read fresh
        // here, not from the deleteOldFiles snapshot.
        if (remainingTime < 1) {
            Message message = new Message();
            message.what = 48;
            handler.sendMessage(message);
        } else {
            long totalSize = AVRApp.getStorageTotal(context);
            long folderSize = FileUtils.getFolderSize(folder);
            // This local shadows the field and holds the box's free bytes, not the bytes written
            // since start.
            long sizeDiff = totalSize - folderSize;
            Logger.debug(logTag, "Saved box size = " + FileUtils.formatSize(totalSize) + ", Folder size = " + FileUtils.formatSize(folderSize) + ", Free box size = " + FileUtils.formatSize(sizeDiff));
            if (context != null && sizeDiff <= 20971520L) {
                if (PrefUtils.getBoolean(context, context.getString(R.string.pref_key_delete_old_files), true)) {
                    deleteOldVideo();
                    return;
                }
                // Posted like the other events, so the listener runs on the main thread.
                Message message = new Message();
                message.what = 16;
                handler.sendMessage(message);
            }
        }
    }

    static FolderManager getStorage(Context context) {
        return FolderManagerHolder.obtain(context);
    }

    /**
     * Returns false only when the storage folder exists but lists no entries; every other path
     * returns true.
     */
    public boolean deleteOldVideo() {
        Logger.debug(logTag, " deleteOldVideoFile ");
        synchronized (lock) {
            return removeOldest();
        }
    }

    private boolean removeOldest() {
        Logger.debug(logTag, "deleteOldFiles() from saved directory");
        Context context = getContext();
        FolderManager recorderStorage = getStorage(context);
        List<File> list = new ArrayList<>();
        File directory = recorderStorage.getStorage().getFile();
        if (directory == null || !directory.isDirectory()) {
            // nothing to delete, still reported as success
            return true;
        }
        File[] listFiles = directory.listFiles();
        // An empty folder returns false without posting an event; checkSpace stops its deletion
        // loop on false.
        if (listFiles.length <= 0) {
            Logger.error(logTag, "deleteOldFiles dir is empty");
            return false;
        }
        // Subfolders and null entries are skipped, so only plain files are candidates.
        for (File file : listFiles) {
            if (file != null && file.isFile()) {
                list.add(file);
            }
        }
        if (!list.isEmpty()) {
            // Sorted ascending by modified time, so index 0 is the oldest; one file is removed per
            // call.
            Collections.sort(list, ModifiedTimeComparator.getInstance());
            File oldestFile = list.get(0);
            if (oldestFile != null && oldestFile.exists()) {
                FileUtils.deleteFile(getContext(), oldestFile, recorderStorage.getStorage().getTreeUri());
            }
        }
        Message message = new Message();
        message.what = 120;
        handler.sendMessage(message);
        return true;
    }

    static int compareModified(File file1, File file2) {
        // Compares the longs directly and returns -1, 0 or 1, so large timestamps are never
        // narrowed to int.
        return file1.lastModified() == file2.lastModified() ? 0 : (file1.lastModified() > file2.lastModified() ? 1 : -1);
    }

    public boolean isDeleteOldFilesEnabled() {
        // Defaults to true when the preference was never set; start() reads it once into
        // deleteOldFiles.
        return PrefUtils.getBoolean(getContext(), getContext().getString(R.string.pref_key_delete_old_files), true);
    }

    /**
     * A one-off check run on the caller's thread. Its listener calls happen directly, not through
     * the handler.
     */
    public boolean checkSpace(Context context) {
        boolean deleteOldFilesEnabled = PrefUtils.getBoolean(context, context.getString(R.string.pref_key_delete_old_files), true);
        FolderManager recorderStorage = getStorage(context);
        File directory = recorderStorage.getStorage().getFile();
        boolean lowMemory = false;
        if (deleteOldFilesEnabled) {
            int i = 0;

            // With deletion on, up to five oldest files are removed while the box has 20 MB or
            // less spare, stopping early if a pass finds the folder empty. For example, 18 MB
            // spare keeps deleting until spare exceeds 20 MB or five files are gone.
            while (i < 5 && ((AVRApp.getStorageTotal(context) - FileUtils.getFolderSize(directory)) <= 20971520L)) {
                if (!deleteOldVideo()) break;
                i++;
            }
        }
        long freeSpace = FileUtils.getFreeSpace(directory);
        long availableBoxSize = AVRApp.getStorageTotal(context) - FileUtils.getFolderSize(directory);
        long futureSize = 20971520L + freeSpace + FileUtils.getFolderSize(directory);
        // At most 20 MB spare or free reports low memory; true is returned only when free space
        // plus what the folder holds plus 20 MB exceeds the total.
        if ((availableBoxSize <= 20971520L || freeSpace <= 20971520L)) {
            if (listener != null) {
                listener.onRemainingMemoryLow();
            }
        } else if (futureSize > AVRApp.getStorageTotal(context)) {
            lowMemory = true;
        } else {
            if (listener != null) {
                listener.onBoxSizeMoreSd();
            }
        }
        return lowMemory;
    }

    private long getMaxTime() {
        // Milliseconds, defaulting to 1,000,000 (1000 s, or 500 checks in loop mode) when unset.
        return PrefUtils.getInt(getContext(), "max_time_video", 1000000);
    }

    public File getFile(Context context) {
        // Uses the record folder from the folder handler, while the checks read
        // getStorage().getFile().
        final File folder = getStorage(context).getFolderHandler().recordFolder();
        return com.at.autovideosregistrator.helpers.FileUtils.getVideoFile(folder.getAbsolutePath());
    }

    public void stop() {
        // Shutdown lets a check already running finish, but no new check starts. start() can be
        // called again afterwards.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
    }
}
