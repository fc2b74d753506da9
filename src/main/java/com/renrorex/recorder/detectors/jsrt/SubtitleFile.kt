package com.renrorex.recorder.detectors.jsrt

import java.util.TreeSet

/**
 * Model class that holds the data of a SubRip file.
 */
internal class SubtitleFile : Cloneable, Iterable<SubtitleBlock> {

    /**
     * Sorted by block number; at most one entry per number.
     */
    private val entries: TreeSet<SubtitleBlock>

    constructor() {
        this.entries = TreeSet()
    }

    constructor(srtInfo: SubtitleFile) {
        // New set, but the blocks themselves are shared with the source.
        this.entries = TreeSet(srtInfo.entries)
    }

    /**
     * Adds a [SubtitleBlock] to the SubRip file entries.
     *
     * @param srt a [SubtitleBlock] to be added
     */
    fun addEntry(srt: SubtitleBlock) {
        // Removing first makes a block replace any entry with the same number; add alone would
        // keep the old one.
        removeEntry(srt)
        entries.add(srt)
    }

    /**
     * Returns a read only iterator of [SubtitleBlock] that represents the SubRip file entries.
     *
     * @return a read only iterator of [SubtitleBlock]
     */
    override fun iterator(): Iterator<SubtitleBlock> {
        return entries.iterator()
    }

    /**
     * Removes a [SubtitleBlock] from the SubRip file entries if present.
     *
     * @param srt a [SubtitleBlock] to be removed
     */
    fun removeEntry(srt: SubtitleBlock) {
        entries.remove(srt)
    }

    public override fun clone(): Any {
        // Same shared blocks, independent set.
        return SubtitleFile(this)
    }
}
