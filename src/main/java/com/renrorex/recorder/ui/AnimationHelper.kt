package com.renrorex.recorder.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

object AnimationHelper {
  @JvmStatic
  fun animateRotation(container: View, h1: Int, h2: Int, child: View, a1: Float, a2: Float, callback: AnimationEndCallback?) {
    val animator = ValueAnimator.ofInt(h1, h2)
    animator.addUpdateListener(ContainerUpdateListener(container))
    val textAnimator = AnimatorSet()
    textAnimator.playTogether(animator, ObjectAnimator.ofFloat(child, View.ROTATION, a1, a2))
    textAnimator.duration = 500
    textAnimator.addListener(AnimationEndListener(callback))
    textAnimator.interpolator = AccelerateInterpolator()
    textAnimator.start()
  }
}
