/*
 * Base activity that owns three interstitial managers, one each for opening the video viewer,
 * opening settings and pressing back, plus one shared listener that updates their stored counters.
 * The managers are rebuilt on every resume using a remote-config flag, so the show methods rely on
 * onResume having run first. Each show method does nothing for pro users. The back-press path also
 * asks its manager whether the counter threshold is met and reports whether it showed.
 */
package com.at.autovideosregistrator.activity;

import android.content.DialogInterface;
import android.util.Log;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.fragment.dialog.Dialogs;
import com.renrorex.recorder.ads.AdUnit;
import com.renrorex.recorder.ads.InterstitialListener;
import com.renrorex.recorder.ads.InterstitialManager;
import com.renrorex.recorder.pro.PromoProActivity;
import com.renrorex.util.PrefUtils;

public class InterstitialActivity extends PromoProActivity {
    /**
     * The trailing underscore is part of the tag; the listener and manager classes log under this
     * same tag.
     */
    static final String TAG = InterstitialActivity.class.getSimpleName() + "_";

    private InterstitialManager settingsInterstitial, videoViewerInterstitial, backPressedInterstitial;
    private InterstitialListener listener = new InterstitialAdListener(this);

    protected void incrementBackPressedCounter() {
        final int counter = getBackPressedCounter();
        Log.d(TAG, "onCanceled() - OnBackPressed counter = " + counter);
        PrefUtils.putInt(getApplicationContext(), getString(R.string.pref_key_back_pressed_counter), counter + 1);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // New managers replace the old ones on each resume, so a change in this remote value takes
        // effect from the next resume.
        final boolean singleMode = AVRApp.getInstance().getRemoteConfig().getBoolean("ver_6_single_interstitial");
        Log.d(TAG, "onResume: singleMode = " + singleMode);

        createInterstitials(singleMode);
    }

    private void createInterstitials(boolean singleMode) {
        videoViewerInterstitial = new VideoViewerInterstitial(this, this, AdUnit.OPEN_VIDEO_VIEWER, singleMode);
        settingsInterstitial = new SettingsInterstitial(this, this, AdUnit.OPEN_SETTING, singleMode);
        backPressedInterstitial = new BackPressedInterstitial(this, this, AdUnit.BACK_PRESSED, singleMode);
    }

    protected void showVideoViewerInterstitial() {
        if (!isProUnlocked()) {
            videoViewerInterstitial.show(listener);
        }
    }

    protected void showSettingsInterstitial() {
        if (!isProUnlocked()) {
            settingsInterstitial.show(listener);
        }
    }

    /**
     * Returns true only when show was requested, not when an ad actually appeared. With a stored
     * counter of 4, isEnabled is false and this returns false.
     */
    protected boolean showBackPressedInterstitial() {
        boolean result = false;
        if (!isProUnlocked() && backPressedInterstitial.isEnabled()) {
            backPressedInterstitial.show(listener);
            result = true;
        }
        return result;
    }

    protected void showSaveRecordingDialog() {
        Dialogs.showSimpleDialog(this, R.string.toast_msg_recording_will_be_save, InterstitialDialogClickListener.create(this));
    }

    /**
     * Finishes the activity whichever button was pressed; dialog and which are ignored.
     */
    void finishOnDialogClick(DialogInterface dialog, int which) {
        finish();
    }

    int getVideoViewerCounter() {
        return PrefUtils.getInt(getApplicationContext(), getString(R.string.pref_key_video_viewer_counter), 0);
    }

    int getSettingsCounter() {
        return PrefUtils.getInt(getApplicationContext(), getString(R.string.pref_key_settings_counter), 0);
    }

    int getBackPressedCounter() {
        return PrefUtils.getInt(getApplicationContext(), getString(R.string.pref_key_back_pressed_counter), 0);
    }

}
