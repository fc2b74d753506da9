/*
 * Wraps one Google Analytics Tracker for sending events, screen views and activity start and stop
 * reports. init has to run first: it creates the tracker once, under a lock, and turns on
 * advertising id collection. Each sending method logs what it is sending and skips the analytics
 * call while the debug flag from init is set.
 */
package com.renrorex.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.renrorex.util.Logger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class EventSender {

    private static boolean initialized = false;

    private static boolean disabled = false;

    /**
     * Guards tracker creation so concurrent init calls create only one Tracker.
     */
    private static Object lock = new Object();

    private static Tracker tracker;

    private EventSender(){}

    public static void init(Context context, int resourceId, boolean debug) {
        // Assigned on every call, even when the tracker already exists, so a later init call can
        // switch sending on or off.
        disabled = debug;
       synchronized (lock) {
            if (tracker == null) {
                // The resource id names the tracker configuration passed to
                // GoogleAnalytics.newTracker.
                tracker = GoogleAnalytics.getInstance(context).newTracker(resourceId);
                tracker.enableAdvertisingIdCollection(true);
                initialized = true;
            }
        }
    }

    public static void sendEvent(String category, String action, String label) {
        // A Java assert runs only when assertions are enabled, so this check is skipped otherwise.
        assert initialized;
        Logger.debug("EventSender_",
                "Send event : category : " + category,
                "action : " + action,
                "label : " + label);

        if (!disabled) {
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action);
            // A null or empty label is left off the hit; the two-argument overload relies on this
            // by passing null.
            if (!TextUtils.isEmpty(label)) {
                builder.setLabel(label);
            }

            tracker.send(builder.build());
        }
    }

    public static void sendEvent(String category, String action) {
        sendEvent(category, action, null);
    }

    /**
     * Static synchronized methods lock on EventSender.class, not on lock, so start and stop
     * reports are serialized with each other but not with init or sendEvent.
     */
    public synchronized static void reportStart(Activity activity) {
        assert initialized;
        Logger.debug("EventSender_", "Start activity : " + activity);
        if (!disabled) {
            GoogleAnalytics.getInstance(activity).reportActivityStart(activity);
        }
    }

    public synchronized static void reportStop(Activity activity) {
        assert initialized;
        Logger.debug("EventSender_", "Stop activity : " + activity);
        if (!disabled) {
            GoogleAnalytics.getInstance(activity).reportActivityStop(activity);
        }
    }

    public static void showScreen(String screenName) {
        assert initialized;
        Logger.debug("EventSender_", "Show screen : " + screenName);
        if (!disabled) {
            // The screen name stays set on the tracker, so later hits also carry it until another
            // name is set.
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.AppViewBuilder().build());
        }
    }
}
