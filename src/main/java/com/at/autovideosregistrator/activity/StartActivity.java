/*
 * Start screen that launches the recording service, binds to it while visible, and then hands off
 * to the main screen. Binding happens on each resume and is undone on pause. The connection
 * decides whether the main screen should restart recording and calls hideBarAndClose, which fades
 * the bar and posts a delayed task that starts MainActivity with the restart flag and finishes
 * this screen.
 */
package com.at.autovideosregistrator.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.helpers.NotificationHelper;
import com.at.autovideosregistrator.helpers.Utils;
import com.at.autovideosregistrator.helpers.ViewAnimations;
import com.at.autovideosregistrator.services.RecordVideoService;
import com.renrorex.recorder.pro.PromoProActivity;
import com.renrorex.util.Logger;
import com.renrorex.analytics.EventSender;

public class StartActivity extends PromoProActivity {
    static final String TAG = StartActivity.class.getSimpleName() + "_";

    @Bind(R.id.progressBar)
    protected ProgressBar bar;

    /**
     * One connection object is reused across resume and pause, so the same instance is bound and
     * unbound in each cycle.
     */
    private ServiceConnection serviceConnection = new RecordServiceConnection(this);

    // Fades out the progress bar, then opens the main screen after a short delay
    void hideBarAndClose(boolean isRecordingStarting) {
        // The 400 ms delay is half of the 800 ms fade, so the main screen opens mid-fade. If bar
        // is null, nothing is posted and the main screen is never opened from here.
        if (bar != null) {
            ViewAnimations.fadeOut(bar, 800);
            bar.postDelayed(DelayedStartMainRunnable.create(this, isRecordingStarting), 400);
        }
    }

    final void finishAndOpenMain(boolean isRecordingStarting) {
        openMainActivity(isRecordingStarting);
        finish();
    }

    ////////////////////////////////////////////////////////////////////////////
    //// Overrides
    ////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
    }

    ////////////////////////////////////////////////////////////////////////////
    //// Helpers
    ////////////////////////////////////////////////////////////////////////////
    private void openMainActivity(boolean restartRecord) {
        final Intent intent = new Intent(this, MainActivity.class);
        // The restart_recording key carries the flag chosen by the service connection: true after
        // an active recording has stopped, false otherwise.
        intent.putExtra("restart_recording", restartRecord);
        startActivity(intent);
    }

    ////////////////////////////////////////////////////////////////////////////
    //// Lifecycle
    ////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        ButterKnife.bind(this);

        EventSender.showScreen("Start");
        EventSender.reportStart(this);

        // The service is started here so it exists before onResume binds with flags 0, which does
        // not create the service by itself.
        startService(RecordVideoService.createIntent(false));
    }

    @Override
    protected void onResume() {
        super.onResume();

        final Intent intent = RecordVideoService.createIntent(false);
        bindService(intent, serviceConnection, 0);
        NotificationHelper.cancelRecordingNotification(this);
    }

    @Override
    protected void onPause() {
        Logger.log(TAG, "onPause");

        // unbindService throws when no binding is registered, so the failure is logged instead of
        // crashing the pause.
        try {
            unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.logError(e);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventSender.reportStop(this);
        super.onDestroy();
    }

}
