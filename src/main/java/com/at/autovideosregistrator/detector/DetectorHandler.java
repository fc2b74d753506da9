/*
 * Turns the numeric codes that VideoFileDetector posts into calls on the detector's listener, on
 * the looper given at construction. The detector passes the main looper. The listener is read when
 * each message is handled, so a null listener drops the event. Unknown codes are ignored.
 */
package com.at.autovideosregistrator.detector;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DetectorHandler extends Handler {
    final VideoFileDetector detector;

    DetectorHandler(VideoFileDetector detector, Looper looper) {
        super(looper);
        this.detector = detector;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Posted when space used since start exceeds the allowed folder growth while deletion
            // is off.
            case 64:
                if (detector.listener != null) {
                    detector.listener.onLowMemoryOnBox();
                }
                break;
            case 80:
                if (detector.listener != null) {
                    detector.listener.onLowMemoryOnSd();
                }
                break;
            case 48:
                if (detector.listener != null) {
                    detector.listener.onReachTimeLimit();
                }
                break;
            case 16:
                if (detector.listener != null) {
                    detector.listener.onRemainingMemoryLow();
                }
                break;
            case 96:
                if (detector.listener != null) {
                    detector.listener.onBoxSizeMoreSd();
                }
                break;
            // Posted by removeOldest after each pass over a non-empty folder, even when no plain
            // file was deleted.
            case 120:
                if (detector.listener != null) {
                    detector.listener.onOldFileDeleted();
                }
                break;
            default:
                break;
        }

    }
}
