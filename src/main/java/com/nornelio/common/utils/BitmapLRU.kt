package com.nornelio.common.utils

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.LruCache

/**
 * Process-wide LRU cache of drawables keyed by URL, reached through the lazily built, synchronized
 * instance; every accessor ignores null or empty URLs, and putDrawable also ignores null
 * drawables.
 */
class BitmapLRU private constructor() {

    private var cache: LruCache<String, Drawable>? = null
    private val maxSize: Int
    private val cacheSize: Int

    init {
        maxSize = Runtime.getRuntime().maxMemory().coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        // The budget is an eighteenth of the heap limit (a limit above Int.MAX_VALUE bytes counts
        // as Int.MAX_VALUE), in the units that sizeOf returns: a limit of 268,435,456 bytes gives
        // 14,913,080.
        cacheSize = maxSize / 18
        cache = DrawableLruCache(cacheSize)
    }

    class DrawableLruCache internal constructor(size: Int) : LruCache<String, Drawable>(size) {

        /**
         * Charges each entry its intrinsic width times height, so a 100x100 drawable costs 10,000
         * of the budget.
         */
        override fun sizeOf(key: String?, value: Drawable?): Int = if (value != null) value.intrinsicWidth * value.intrinsicHeight else super.sizeOf(key, value)

    }

    companion object {
        val instance: BitmapLRU by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BitmapLRU()
        }
    }

    fun getDrawable(url: String?): Drawable? {
        if (cache == null || TextUtils.isEmpty(url))
            return null
        return cache?.get(url)
    }

    fun putDrawable(url: String?, drawable: Drawable?) {
        if (cache == null || TextUtils.isEmpty(url) || drawable == null)
            return
        cache?.put(url, drawable)
    }

    fun removeDrawable(url: String?) {
        if (cache == null || TextUtils.isEmpty(url)) return
        cache?.remove(url)
    }
}
