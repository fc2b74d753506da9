/*
 * Quality preset label plus profile id; equality uses both fields.
 */
package com.renrorex.recorder.camera

data class CameraQualityOption(val name: String, val id: Int) {
    override fun toString(): String {
        return "Quality(name=$name, id=$id)"
    }
}
