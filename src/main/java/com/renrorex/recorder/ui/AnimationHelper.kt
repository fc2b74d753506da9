/*
 * Animates a container's width and a child's rotation together as one timed set, then reports
 * completion.
 */
package com.renrorex.recorder.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

object AnimationHelper {
  @JvmStatic
  fun animateRotation(container: View, fromWidth: Int, toWidth: Int, child: View, fromAngle: Float, toAngle: Float, callback: AnimationEndCallback?) {
    // Every width value from fromWidth to toWidth goes to ContainerUpdateListener on each frame.
    val animator = ValueAnimator.ofInt(fromWidth, toWidth)
    animator.addUpdateListener(ContainerUpdateListener(container))
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(animator, ObjectAnimator.ofFloat(child, View.ROTATION, fromAngle, toAngle))
    // The duration and interpolator set on the set apply to both animators, so width and angle
    // stay in step.
    animatorSet.duration = 500
    animatorSet.addListener(AnimationEndListener(callback))
    animatorSet.interpolator = AccelerateInterpolator()
    animatorSet.start()
  }
}
