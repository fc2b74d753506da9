/*
 * Callback that runs once an animation has finished.
 */
package com.renrorex.recorder.ui

interface AnimationEndCallback {
  fun onFinished()
}
