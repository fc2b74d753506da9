/*
 * Animator listener that sets the given view to INVISIBLE when an animation ends, so the view
 * keeps its layout space but is no longer drawn.
 */
package com.at.autovideosregistrator.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideOnEndListener extends AnimatorListenerAdapter
{

    final View view;

    HideOnEndListener(final View view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(final Animator animation)
    {
        super.onAnimationEnd(animation);
        view.setVisibility(View.INVISIBLE);
    }
}
