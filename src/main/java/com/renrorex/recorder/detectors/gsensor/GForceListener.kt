/*
 * Callback invoked with a g-force reading that crossed the detector's threshold.
 */
package com.renrorex.recorder.detectors.gsensor

interface GForceListener {
    fun onGForce(gForce: Float)
}
