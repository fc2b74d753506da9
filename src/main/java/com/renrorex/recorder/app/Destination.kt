/*
 * Screens MainActivity can show; each is sent by ordinal, so order matters.
 */
package com.renrorex.recorder.app

enum class Destination {
    FILE_VIEWER,
    FOLDER_CHOOSER
}
