/*
 * The listener returns whatever MainActivity.handleTouch returns, so that method alone decides
 * whether the event is consumed and whether later events of the gesture are delivered.
 */
package com.at.autovideosregistrator.activity;

import android.view.MotionEvent;
import android.view.View;

final class MainTouchListener implements View.OnTouchListener {
    private final MainActivity activity;

    public static View.OnTouchListener create(MainActivity activity) {
        return new MainTouchListener(activity);
    }

    private MainTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.handleTouch(v, event);
    }
}
