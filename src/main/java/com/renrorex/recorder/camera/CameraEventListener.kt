/*
 * Single-method callback that hands a Long tick value to its implementer.
 */
package com.renrorex.recorder.camera

interface CameraEventListener {
    fun onTick(tick: Long)
}
