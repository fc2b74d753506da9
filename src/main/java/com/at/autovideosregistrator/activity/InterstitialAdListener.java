/*
 * Shared ad-event listener that maps each ad unit to a placement name for Answers events and keeps
 * the per-unit preference counters that decide when an interstitial is enabled. Close,
 * leave-application and open events are logged as the Close, Click and Show actions. A failed load
 * adds one to that unit's counter and an opened ad resets it to zero, so each manager's five-count
 * threshold measures failures since the last shown ad.
 */
package com.at.autovideosregistrator.activity;

import android.util.Log;

import com.at.autovideosregistrator.R;
import com.renrorex.recorder.ads.AdUnit;
import com.renrorex.recorder.ads.InterstitialListener;
import com.renrorex.util.PrefUtils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

class InterstitialAdListener implements InterstitialListener {
    final InterstitialActivity activity;

    InterstitialAdListener(InterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed(AdUnit adUnit) {
        String value;
        // The placement strings are the same in onClosed, onLeftApplication and onOpened, so
        // Answers groups one placement across Close, Click and Show. Any unit outside the three
        // known ones is reported as Unknown.
        switch (adUnit) {
            case OPEN_VIDEO_VIEWER:
                Log.d(InterstitialActivity.TAG, "onClosed() - OpenVideoViewer");
                value = "OpenVideoViewer";
                break;
            case OPEN_SETTING:
                Log.d(InterstitialActivity.TAG, "onClosed() - OpenSettings");
                value = "OpenSettings";
                break;
            case BACK_PRESSED:
                Log.d(InterstitialActivity.TAG, "onClosed() - OnBackPressed");
                value = "OnBackPressed";
                break;
            default:
                value = "Unknown";
                break;
        }
        Answers.getInstance().logCustom(new CustomEvent("Interstitial")
                .putCustomAttribute("Action", "Close")
                .putCustomAttribute("Placement", value));
    }

    @Override
    public void onLeftApplication(AdUnit adUnit) {
        String value;
        switch (adUnit) {
            case OPEN_VIDEO_VIEWER:
                Log.d(InterstitialActivity.TAG, "onClicked() - OpenVideoViewer");
                value = "OpenVideoViewer";
                break;
            case OPEN_SETTING:
                Log.d(InterstitialActivity.TAG, "onClicked() - OpenSettings");
                value = "OpenSettings";
                break;
            case BACK_PRESSED:
                Log.d(InterstitialActivity.TAG, "onClicked() - OnBackPressed");
                value = "OnBackPressed";
                break;
            default:
                value = "Unknown";
                break;
        }
        // This uses the same event name as close and show, so only the Action attribute, here
        // Click, tells them apart.
        Answers.getInstance().logCustom(new CustomEvent("Interstitial")
                .putCustomAttribute("Action", "Click")
                .putCustomAttribute("Placement", value));
    }

    @Override
    public void onFailedToLoad(AdUnit adUnit) {
        // There is no default branch, so a failure on any other unit changes no counter. The first
        // two cases read and then write their own key; BACK_PRESSED goes through the activity's
        // helper, which does the same read-plus-one write. Example: a stored 4 becomes 5 here, and
        // the next isEnabled check returns true.
        switch (adUnit) {
            case OPEN_VIDEO_VIEWER:
                // counter is declared in this case and reused by the next one, because switch
                // cases share one scope.
                int counter = activity.getVideoViewerCounter();
                Log.d(InterstitialActivity.TAG, "onCanceled() - OpenVideoViewer counter = " + counter);
                PrefUtils.putInt(activity.getApplicationContext(),
                        activity.getString(R.string.pref_key_video_viewer_counter), counter + 1);
                break;
            case OPEN_SETTING:
                counter = activity.getSettingsCounter();
                Log.d(InterstitialActivity.TAG, "onCanceled() - OpenSettings counter = " + counter);
                PrefUtils.putInt(activity.getApplicationContext(),
                        activity.getString(R.string.pref_key_settings_counter), counter + 1);
                break;
            case BACK_PRESSED:
                activity.incrementBackPressedCounter();
        }
    }

    @Override
    public void onOpened(AdUnit adUnit) {
        // Resetting to 0 on open means a manager needs five fresh failures before it is enabled
        // again.
        String value;
        switch (adUnit) {
            case OPEN_VIDEO_VIEWER:
                Log.d(InterstitialActivity.TAG, "onShowed() - OpenVideoViewer");
                PrefUtils.putInt(activity.getApplicationContext(),
                        activity.getString(R.string.pref_key_video_viewer_counter), 0);
                value = "OpenVideoViewer";
                break;
            case OPEN_SETTING:
                Log.d(InterstitialActivity.TAG, "onShowed() - OpenSettings");
                PrefUtils.putInt(activity.getApplicationContext(),
                        activity.getString(R.string.pref_key_settings_counter), 0);
                value = "OpenSettings";
                break;
            case BACK_PRESSED:
                Log.d(InterstitialActivity.TAG, "onShowed() - OnBackPressed");
                PrefUtils.putInt(activity.getApplicationContext(),
                        activity.getString(R.string.pref_key_back_pressed_counter), 0);
                value = "OnBackPressed";
                break;
            default:
                value = "Unknown";
                break;
        }
        Answers.getInstance().logCustom(new CustomEvent("Interstitial")
                        .putCustomAttribute("Action", "Show")
                        .putCustomAttribute("Placement", value)
        );
    }
}
