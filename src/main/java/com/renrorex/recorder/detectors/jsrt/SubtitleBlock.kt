/*
 * One numbered subtitle cue with optional start and end times and text lines. Blocks order by
 * number alone, while equality and hash use all four fields.
 */
package com.renrorex.recorder.detectors.jsrt

import java.util.Date

internal class SubtitleBlock(val number: Int, val startTime: Date?, val endTime: Date?, text: List<String>) : Comparable<SubtitleBlock> {

    /**
     * Copies the given lines, so later changes to the caller's list do not reach this block.
     */
    val text: MutableList<String> = ArrayList(text)

    constructor(number: Int, startTime: Date?, endTime: Date?, vararg text: String) : this(number, startTime, endTime, text.toMutableList())

    /**
     * SubtitleFile's TreeSet relies on this ordering, so two blocks with the same number count as
     * one entry there even if their times or text differ.
     */
    override fun compareTo(other: SubtitleBlock): Int {
        return Integer.compare(this.number, other.number)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SubtitleBlock) return false

        if (number != other.number) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = number
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return String.format("SRT [number=%d, startTime=%s, endTime=%s, text=%s]", number, startTime, endTime, text)
    }

    companion object {
        const val FILE_EXTENSION = ".srt"
    }
}
