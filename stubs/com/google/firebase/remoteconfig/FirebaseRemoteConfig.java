/*
 * Stand-in for Firebase Remote Config (not served here): values come only from the defaults XML
 * (<defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>), parsed with the
 * application's Resources. There is no server: fetch() returns an already failed task, and
 * activateFetched() has nothing to activate.
 */
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final String TAG = "RemoteConfigStandIn";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private volatile Map<String, String> defaults = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        Log.d(TAG, "setConfigSettings(" + settings + ")");
    }

    /** Replaces the defaults with the entries of the given XML resource; on error keeps none and logs. */
    public void setDefaults(int xmlResId) {
        Map<String, String> parsed = new HashMap<>();
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app == null) {
                throw new IllegalStateException("no current application");
            }
            XmlResourceParser parser = app.getResources().getXml(xmlResId);
            try {
                String tag = null;
                String key = null;
                String value = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                        event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                        if ("entry".equals(tag)) {
                            key = null;
                            value = null;
                        }
                    } else if (event == XmlPullParser.TEXT) {
                        if ("key".equals(tag)) {
                            key = parser.getText();
                        } else if ("value".equals(tag)) {
                            value = parser.getText();
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(parser.getName()) && key != null) {
                            parsed.put(key.trim(), value == null ? "" : value);
                        }
                        tag = null;
                    }
                }
            } finally {
                parser.close();
            }
            Log.d(TAG, "setDefaults(0x" + Integer.toHexString(xmlResId) + "): " + parsed);
        } catch (Exception e) {
            Log.w(TAG, "setDefaults(0x" + Integer.toHexString(xmlResId) + ") failed, no defaults", e);
            parsed.clear();
        }
        defaults = Collections.unmodifiableMap(parsed);
    }

    /** The default value of the key; false when absent. */
    public boolean getBoolean(String key) {
        // Only "true" in any case gives true, whereas the SDK also takes values such as "1" or
        // "yes".
        return Boolean.parseBoolean(defaults.get(key));
    }

    /** There is no server: the returned task has already failed. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        Log.d(TAG, "fetch(" + cacheExpirationSeconds + "): no remote config server, failing");
        return new FailedTask<>();
    }

    /** Nothing is ever fetched, so nothing is activated; returns false. */
    public boolean activateFetched() {
        Log.d(TAG, "activateFetched(): nothing fetched, nothing to activate");
        return false;
    }

    private static final class FailedTask<T> extends Task<T> {

        @Override
        public boolean isSuccessful() {
            return false;
        }

        @Override
        public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            listener.onComplete(this);
            return this;
        }
    }
}
