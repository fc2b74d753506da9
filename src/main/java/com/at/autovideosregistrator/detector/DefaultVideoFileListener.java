/*
 * Base detector listener whose six callbacks each show a toast for one storage or time event and
 * write a debug log line. Subclasses inherit all six. Events posted through DetectorHandler run on
 * the main looper. checkSpace in VideoFileDetector calls two of these directly on its caller's
 * thread.
 */
package com.at.autovideosregistrator.detector;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.ui.widgets.ToastHelper;
import com.renrorex.util.Logger;

import java.io.File;

public abstract class DefaultVideoFileListener implements DetectorListener {
    @Override
    public void onRemainingMemoryLow() {
        Logger.debug(VideoFileDetector.logTag, "onLowMemoryOnSD");
        // The text comes from the application instance's resources, so the callback needs no
        // context from its caller.
        ToastHelper.showToast(AVRApp.getInstance().getString(R.string.toast_msg_please_clear_memory_remaining));
    }

    @Override
    public void onLowMemoryOnSd() {
        Logger.debug(VideoFileDetector.logTag, "onLowMemoryOnSD");
        ToastHelper.showToast(AVRApp.getInstance().getString(R.string.toast_msg_please_clear_memory_box_full));
    }

    @Override
    public void onLowMemoryOnBox() {
        ToastHelper.showToast(AVRApp.getInstance().getString(R.string.toast_msg_please_clear_memory_box_full));
        Logger.debug(VideoFileDetector.logTag, "onLowMemoryOnBOX");
    }

    @Override
    public void onReachTimeLimit() {
        // The message is followed by a space and the storage folder's absolute path, read when the
        // event is handled.
        final File videoPath = VideoFileDetector.getStorage(AVRApp.getInstance()).getStorage().getFile();
        ToastHelper.showToast(AVRApp.getInstance().getString(R.string.toast_msg_save_video) + " " + videoPath.getAbsolutePath());
        Logger.debug(VideoFileDetector.logTag, "onReachTimeLimit");
    }

    @Override
    public void onBoxSizeMoreSd() {
        ToastHelper.showToast(AVRApp.getInstance().getString(R.string.toast_msg_box_size_more_sd));
        Logger.debug(VideoFileDetector.logTag, "onBoxSizeMoreSD");
    }

    @Override
    public void onOldFileDeleted() {
        ToastHelper.showToast(AVRApp.getInstance().getString(R.string.toast_msg_old_file_deleted));
        Logger.debug(VideoFileDetector.logTag, "onOldFileDeleted");
    }


}
