/*
 * Holds the id, name and ttl read from the version response. The setters are private, so Gson
 * fills the fields.
 */
package com.renrorex.recorder.version

class AppVersionInfo {

    var id: Int = 0
        private set
    var name: String? = null
        private set
    var ttl: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersionInfo) return false
        return id == other.id && name == other.name && ttl == other.ttl
    }

    /**
     * Hashes the same three fields that equals compares.
     */
    override fun hashCode(): Int = ((name?.hashCode() ?: 0) + id * 31) * 31 + ttl

    override fun toString(): String = "AppVersionInfo(id=$id, name=$name, ttl=$ttl)"
}
