/*
 * Stand-in for Crashlytics Answers (not served here): nothing is sent; logCustom logs the event
 * and keeps it in memory so tests can read what was logged (getLoggedEvents). getInstance returns
 * the most recently constructed Answers (the kit the app hands to Fabric.with), or a default one.
 */
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Answers {

    private static final String TAG = "AnswersStandIn";

    private static volatile Answers instance;

    private final List<CustomEvent> loggedEvents = new ArrayList<>();

    public Answers() {
        instance = this;
    }

    public static Answers getInstance() {
        Answers current = instance;
        if (current == null) {
            synchronized (Answers.class) {
                if (instance == null) {
                    new Answers();
                }
                current = instance;
            }
        }
        return current;
    }

    public void logCustom(CustomEvent event) {
        Log.d(TAG, "logCustom: " + event);
        synchronized (loggedEvents) {
            loggedEvents.add(event);
        }
    }

    /** The events given to logCustom on this instance, oldest first (a copy). */
    public List<CustomEvent> getLoggedEvents() {
        synchronized (loggedEvents) {
            return new ArrayList<>(loggedEvents);
        }
    }
}
