/*
 * Receives the result of moving one recorded file, success or failure.
 */
package com.renrorex.recorder.service

import java.io.File

interface MoveListener {
    fun onFileMoved(source: File)
    fun onFileMoveFailed(source: File, e: Throwable)
}
