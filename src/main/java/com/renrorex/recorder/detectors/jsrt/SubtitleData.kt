package com.renrorex.recorder.detectors.jsrt

/**
 * Every field is optional; unit is set only through the constructor.
 */
class SubtitleData(
    private var unit: String? = null,
    var speed: String? = null,
    var altitude: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var overload: String? = null
) {
    /**
     * The recording date of this second, as read back from a subtitle file.
     */
    var date: String? = null

    /**
     * Compares the six constructor fields, including the private unit, but not date; two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubtitleData) return false

        if (unit != other.unit) return false
        if (speed != other.speed) return false
        if (altitude != other.altitude) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (overload != other.overload) return false

        return true
    }

    /**
     * Uses the same six constructor fields as equals, not date, with null hashing as 0.
     */
    override fun hashCode(): Int {
        var result = unit?.hashCode() ?: 0
        result = 31 * result + (speed?.hashCode() ?: 0)
        result = 31 * result + (altitude?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (overload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SubtitleData(unit=$unit, speed=$speed, altitude=$altitude, latitude=$latitude, longitude=$longitude, overload=$overload)"
    }
}
