package com.renrorex.recorder.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * Gives the container the animated width on each frame.
 */
class ContainerUpdateListener(private val container: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = container.layoutParams
        params.width = animation.animatedValue as Int
        // Setting the params back makes the view lay out again; changing the width alone does not.
        container.layoutParams = params
    }
}
