/*
 * Service connection for the start screen that, once bound, chooses how the main screen opens. If
 * the recording service reports recording or running, it registers a stop listener and waits; when
 * recording stops, it opens the main screen with a recording restart requested. Otherwise it opens
 * the main screen at once, without a restart. Both branches also send one analytics event
 * recording which path was taken.
 */
package com.at.autovideosregistrator.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.at.autovideosregistrator.services.RecordServiceBinder;
import com.renrorex.util.Logger;
import com.renrorex.analytics.EventSender;

class RecordServiceConnection implements ServiceConnection {
    final StartActivity activity;

    RecordServiceConnection(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.log(StartActivity.TAG, "onServiceConnected");
        // The cast requires the service to return its own local binder; any other IBinder fails
        // here with a ClassCastException.
        final RecordServiceBinder binder = (RecordServiceBinder) service;
        if (binder.isRecording() || binder.isRunning()) {
            Logger.log(StartActivity.TAG, "Service isRecording or isRunning");
            binder.setListener(RecordingOpenCallback.create(this));
            EventSender.sendEvent("Application", "Start with run service", "true");
        } else {
            Logger.log(StartActivity.TAG, "Service not isRecording");
            activity.runOnUiThread(NotRecordingRunnable.create(this));
            EventSender.sendEvent("Application", "Start with run service", "false");
        }
    }

    final void scheduleRecordingOpen() {
        activity.runOnUiThread(RecordingRunnable.create(this));
    }

    final void openMainRestartingRecord() {
        activity.hideBarAndClose(true);
    }

    final void openMainFresh() {
        activity.hideBarAndClose(false);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.log(StartActivity.TAG, "onServiceDisconnected");
    }
}
