/*
 * Stand-in for Crashlytics Answers (not served here): nothing is sent, logCustom logs the event.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.d("AnswersStandIn", "logCustom: " + event);
    }
}
