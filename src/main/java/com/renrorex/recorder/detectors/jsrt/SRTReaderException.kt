/*
 * Subtitle exception subtype that wraps an underlying cause, with no separate message.
 */
package com.renrorex.recorder.detectors.jsrt

internal class SRTReaderException(cause: Throwable) : SRTException(cause) {

    companion object {
        private const val serialVersionUID = 1L
    }
}
