package com.at.autovideosregistrator.helpers;

import android.view.View;

public class ViewAnimations {

    /**
     * Fades the view out over the given time and hides it at the end.
     */
    public static void fadeOut(View view, int durationMs) {
        // setListener replaces any listener already set on the view's animator.
        view.animate().alpha(0f).setDuration(durationMs).setListener(new HideOnEndListener(view));
    }
}
