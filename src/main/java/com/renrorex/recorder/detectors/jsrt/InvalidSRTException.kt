/*
 * Subtitle exception subtype built from a message string only.
 */
package com.renrorex.recorder.detectors.jsrt

internal class InvalidSRTException(message: String) : SRTException(message) {

    companion object {
        private const val serialVersionUID = 1L
    }
}
