/*
 * Base unchecked exception for subtitle code, built from either a message or a cause.
 */
package com.renrorex.recorder.detectors.jsrt

internal open class SRTException : RuntimeException {

    companion object {

        private const val serialVersionUID = 1L
    }

    constructor(message: String?) : super(message) {}

    constructor(cause: Throwable) : super(cause) {}
}
