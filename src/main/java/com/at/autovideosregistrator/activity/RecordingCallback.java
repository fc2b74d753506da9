/*
 * Keeps the main screen in step with the recorder through MainActivity's fields, including the
 * shared micAnimator. On start it shows the stop button, pushes the last location to the recorder,
 * and starts the chronometer from zero. It also locks the sound and mic toggles and fades the mic
 * toggle out. On stop it reverses these, clears the recording notification, releases orientation
 * and starts ExternalStorageService. Errors are only logged.
 */
package com.at.autovideosregistrator.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.callbacks.RecordingListener;
import com.at.autovideosregistrator.helpers.NotificationHelper;
import com.renrorex.recorder.service.ExternalStorageService;

class RecordingCallback implements RecordingListener {
        final MainActivity activity;

        RecordingCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRecordingStarted() {
            activity.mButRecords.setBackgroundResource(R.drawable.ic_btn_cam_stop);
            // The new recorder starts from the last fix, not from zeros until the next one.
            activity.getRecorderControl().updateLocation(activity.lastLocation);
            // Using the current elapsed time as base makes the chronometer count from zero for
            // this recording.
            activity.mChronometer.setBase(SystemClock.elapsedRealtime());
            activity.mChronometer.start();
            activity.cbSound.setClickable(false);
            activity.cbMic.setClickable(false);
            // Cancels a fade still running from an earlier start or stop, so two animators never
            // drive the mic toggle's alpha at once.
            if (activity.micAnimator != null) {
                activity.micAnimator.cancel();
                activity.micAnimator = null;
            }
            // Fades the mic toggle from alpha 1 to 0 over 600 ms, speeding up toward the end.
            activity.micAnimator = ObjectAnimator.ofFloat(activity.cbMic, View.ALPHA, 1.0F, 0.0F);
            activity.micAnimator.setDuration(600);
            activity.micAnimator.setInterpolator(new AccelerateInterpolator());
            activity.micAnimator.start();
        }

        @Override
        public void onRecordingStopped() {
            NotificationHelper.cancelRecordingNotification(activity.getBaseContext());
            activity.mChronometer.stop();
            // Resets the display to the default text, because stopping a Chronometer leaves the
            // last time on screen.
            activity.mChronometer.setText(R.string.main_activity_timer_def);
            activity.mButRecords.setBackgroundResource(R.drawable.ic_btn_cam_rec);
            // Lets the system choose orientation again once recording ends.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            activity.cbSound.setClickable(true);
            activity.cbMic.setClickable(true);
            if (activity.micAnimator != null) {
                activity.micAnimator.cancel();
                activity.micAnimator = null;
            }
            // The reverse fade, alpha 0 to 1, makes the mic toggle reappear.
            activity.micAnimator = ObjectAnimator.ofFloat(activity.cbMic, View.ALPHA, 0.0F, 1.0F);
            activity.micAnimator.setDuration(600);
            activity.micAnimator.setInterpolator(new AccelerateInterpolator());
            activity.micAnimator.start();
            activity.startService(new Intent(activity.getBaseContext(), ExternalStorageService.class));
        }

        @Override
        public void onRecordingError(Throwable throwable) {
            Log.e("MainActivity_", "onError: ", throwable);
        }
    }
