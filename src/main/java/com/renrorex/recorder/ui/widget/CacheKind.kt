/*
 * Selects which of TextCache's two caches a key refers to.
 */
package com.renrorex.recorder.ui.widget

enum class CacheKind {
	LENGTH, DATE
}
