/*
 * Forwards an animator's end event, which also follows a cancel, to an optional callback; a null
 * callback means nothing runs.
 */
package com.renrorex.recorder.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val callback: AnimationEndCallback?) : AnimatorListenerAdapter() {

  override fun onAnimationEnd(animation: Animator) {
    super.onAnimationEnd(animation)
    callback?.onFinished()
  }


}
