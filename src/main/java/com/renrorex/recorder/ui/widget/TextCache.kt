/*
 * Process-wide caches of formatted durations and parsed dates, keyed by an int and selected by
 * CacheKind.
 */
package com.renrorex.recorder.ui.widget

import android.util.LruCache
import java.util.Date

object TextCache {

    /**
     * Each cache holds at most 1000 entries and evicts the least recently used.
     */
    private val lengthCache: LruCache<Int, String> = LruCache<Int, String>(1000)
    private val dateCache: LruCache<Int, Date> = LruCache<Int, Date>(1000)

    /**
     * The value must match the kind, a String for LENGTH and a Date for DATE, or the cast throws.
     */
    fun put(kind: CacheKind, key: Int, value: Any) {
        when (kind) {
            CacheKind.LENGTH -> lengthCache.put(key, value as String)
            CacheKind.DATE -> dateCache.put(key, value as Date)
        }
    }

    operator fun get(kind: CacheKind, key: Int): Any? {
        return when (kind) {
            CacheKind.LENGTH -> lengthCache.get(key)
            CacheKind.DATE -> dateCache.get(key)
        }
    }
}
