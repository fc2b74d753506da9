/*
 * Sets up the process-wide services when the app starts: crash reporting, logging, remote config,
 * ads and analytics. It also keeps a static handle to itself and a shared camera session. onCreate
 * runs the steps in a fixed order. Crashlytics starts on its own thread through CrashInitRunnable.
 * The remote-config fetch is posted to the main looper, and RemoteConfigFetchRunnable,
 * fetchRemoteConfig and FetchCompleteListener carry it back to onFetchResult. Ad events come back
 * through AnalyticsEventForwarder to logEvent and logCustomEvent.
 */
package com.at.autovideosregistrator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.renrorex.recorder.UtilKt;
import com.renrorex.recorder.app.FolderManagerHolder;
import com.renrorex.recorder.camera.CameraInfo;
import com.renrorex.util.AppConfig;
import com.renrorex.util.FileUtils;
import com.renrorex.util.Logger;
import com.renrorex.util.PrefUtils;
import com.renrorex.util.StorageInfo;
import com.renrorex.ads.AdsHelper;
import com.renrorex.analytics.EventSender;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.fabric.sdk.android.Fabric;

public class AVRApp extends MultiDexApplication {

    /**
     * Assigned in onCreate, so getInstance returns null until then; VideoRecorder.create checks
     * for that case.
     */
    private static AVRApp instance;

    /**
     * Set by callers of setSession; VideoRecorder.create reads it once as its orientation source.
     */
    private CameraInfo session;
    /**
     * Null until initRemoteConfig runs from onCreate.
     */
    private FirebaseRemoteConfig remoteConfig;

    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public static AVRApp getInstance() {
        return instance;
    }

    public static long getStorageTotal(Context context) {
        return FolderManagerHolder.obtain(context).currentSize();
    }

    /**
     * Result is the free space of the volume holding the video folder minus a 20 MB reserve, so it
     * can go negative; e.g. 15 MB free gives -5,242,880.
     */
    public static long getFreeSpace() {
        // Passes the static instance as the context, and that instance is only set once onCreate
        // has run.
        long size = FileUtils.getFreeSpace(FolderManagerHolder.obtain(getInstance()).getStorage().getFile());
        // 20 MB kept in reserve
        long minimalSpace = 20971520L;
        return size - minimalSpace;
    }

    public void logCustomEvent(String category, String action, String label) {
        // The event name is category and action joined by a colon, and the label goes into an "id"
        // attribute; ("ads", "click", "banner") logs event "ads:click" with id "banner".
        Answers.getInstance().logCustom(new CustomEvent(category + ":" + action).putCustomAttribute("id", label));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before instance is assigned; it works on this directly, so it does not depend on
        // the static handle.
        handleFirstRun();
        instance = this;

        Fabric.with(this, new Crashlytics(), new Answers());

        // The Crashlytics kit setup runs off the main thread, through CrashInitRunnable calling
        // initCrashlytics.
        new Thread(CrashInitRunnable.create()).start();

        UtilKt.setDebug(false);
        // Debug output is turned off, and Logger hands its messages and errors to
        // CrashlyticsLogger.
        Logger.init(false, new CrashlyticsLogger(this));

        initRemoteConfig();

        // The listener is set before AdsHelper.init, so ad tracking calls are routed through
        // AnalyticsEventForwarder into logEvent and Answers.
        AdsHelper.setListener(AnalyticsEventForwarder.create(this));
        AdsHelper.init(this, getString(R.string.admob_app_id));

        EventSender.init(this, R.xml.app_tracker, false);
        // A failure while refreshing storage info is logged and does not stop the rest of startup.
        try {
            StorageInfo.refresh();
            Log.d("AVRApp_", "onCreate: publicMounts: " + StorageInfo.getPublicMounts());
            Log.d("AVRApp_", "onCreate: publicLabels: " + StorageInfo.getPublicLabels());
        } catch (Exception error) {
            Logger.logError(error);
        }
    }

    static void initCrashlytics() {
        Crashlytics.a(AppConfig.getCrashlyticsKit());
    }

    /**
     * Package-private entry point for AnalyticsEventForwarder; it only delegates to
     * logCustomEvent.
     */
    final void logEvent(String category, String action, String label) {
        logCustomEvent(category, action, label);
    }

    public void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        // The XML defaults apply until a fetched config is activated in onFetchResult.
        remoteConfig.setDefaults(R.xml.firebase_defaults);

        // onCreate runs on the main thread, so this posted fetch can only run after onCreate has
        // returned.
        new Handler(Looper.getMainLooper()).postDelayed(RemoteConfigFetchRunnable.create(this),
                5L);
    }

    final void fetchRemoteConfig() {
        // Expiration is in seconds; cached values less than an hour old are reused instead of
        // starting a network fetch.
        long cacheExpiration = 3600;
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(FetchCompleteListener.create(this));
    }

    /**
     * Called when the fetch completes; only a successful task reaches
     * remoteConfig.activateFetched(), a failure is logged.
     */
    void onFetchResult(Task<Void> task) {
        if (task.isSuccessful()) {
            remoteConfig.activateFetched();
            Log.i("AVRApp_", "initRemoteConfig: fetch success");
        } else {
            Log.e("AVRApp_", "initRemoteConfig: fetch error");
        }
    }

    private void handleFirstRun() {
        // The flag defaults to true, so the first-run time is written on the first launch only;
        // later launches skip both writes.
        if (PrefUtils.getBoolean(this, R.string.pref_key_first_run, true)) {
            PrefUtils.putBoolean(this, R.string.pref_key_first_run, false);
            PrefUtils.putLong(this, R.string.pref_key_first_run_time, System.currentTimeMillis());
        }
    }

    public CameraInfo getSession() {
        return session;
    }

    public void setSession(CameraInfo session) {
        this.session = session;
    }
}
