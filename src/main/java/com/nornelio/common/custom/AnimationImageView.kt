/*
 * Plays a frame-by-frame animation whose frames are drawable resource ids read from a typed array
 * resource, shown as the view's background on a timer. The array id can come from the
 * icon_array_id XML attribute during construction or from setFrameArray, which fills frameResIds,
 * sets lastFrame and shows frame 0. start() posts the inner runnable. Each run loads the frame
 * from the shared BitmapLRU cache or from resources, notifies the listener, and then advances,
 * wraps or stops according to mOneshot and loopCount. stop() and release() end the chain, and
 * release() also evicts this view's cache keys.
 */
package com.nornelio.common.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.nornelio.common.R
import com.nornelio.common.utils.BitmapLRU

class AnimationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var frameResIds: IntArray? = null
    private var currentFrame = 0
    private var lastFrame = 0
    private var stopped = false
    private var running = false
    private var loopCount = 0
    private val animationRunnable by lazy { AnimationRunnable() }
    var animationListener: AnimationListener? = null
    var logTag = "AnimationImageView"
    private val cacheKeyPrefix = "AnimationIV"
    var mDuration = 66L
    var automaticStop = true
    /**
     * Loop count to play, where -1 repeats until stop(). For example, 1 plays each frame once and
     * stops on the last frame.
     */
    var mOneshot = 1

    private val maxCacheWidth = 300
    private val maxCacheHeight = 400

    init {
        // When the attribute is absent, getResourceId returns 0, which setFrameArray ignores, so a
        // view declared without it starts with no frames.
        context.obtainStyledAttributes(attrs, R.styleable.AnimationImageView).apply {
            setFrameArray(
                getResourceId(R.styleable.AnimationImageView_icon_array_id, 0)
            )
            // The styled attributes are recycled once the id has been read.
            recycle()
        }
    }

    private fun showFirstFrame() {
        currentFrame = 0
        val drawable = loadCurrentDrawable()
        if (drawable != null) {
            background = drawable
        }
    }

    private fun loadCurrentDrawable(): Drawable? {
        return frameResIds?.let {
            // An index at or past the end reuses the last resource, so a stale frame index still
            // yields a drawable.
            if (it.isEmpty()) return@let null
            val res =
                if (currentFrame >= it.size) frameResIds?.get(frameResIds!!.size - 1)
                else it[currentFrame]

            // The key is the prefix followed by the integer resource id, matching the keys
            // release() evicts.
            val cacheKey = cacheKeyPrefix + res
            val lru = BitmapLRU.instance
            var drawable = lru.getDrawable(cacheKey)
            if (drawable == null) {
                drawable = if (res != null) resources.getDrawable(res, null)
                else null

                // Only large frames of repeating animations are cached
                if (mOneshot != 1 &&
                    (drawable?.intrinsicWidth!! > maxCacheWidth ||
                            drawable?.intrinsicHeight!! > maxCacheHeight)
                ) {
                    lru.putDrawable(cacheKey, drawable)
                }
            }
            return@let drawable
        }
    }

    fun setFrameArray(resId: Int) {
        // 0 means no array was given, so the current frames are kept.
        if (resId == 0) {
            return
        }
        lastFrame = 0
        loopCount = 0
        // Each entry is resolved with getResourceId, which returns 0 for an entry that is not a
        // resource reference.
        val typedArray = context.resources.obtainTypedArray(resId)
        frameResIds = IntArray(typedArray.length())
        frameResIds?.let {
            // For an empty array, frameResIds stays empty and lastFrame stays 0, so start() does
            // nothing.
            if (it.isEmpty()) return@let
            for (i in it.indices) {
                it[i] = typedArray.getResourceId(i, 0)
            }
            lastFrame = it.size - 1
        }
        stop()
        // The typed array is recycled only after every id has been copied into frameResIds.
        typedArray.recycle()
        showFirstFrame()
    }

    fun start() {
        if (running) return

        frameResIds?.let {
            // Frames must be loaded before start() will schedule anything.
            if (it.size > 0) {
                if (currentFrame == lastFrame && loopCount == mOneshot) {
                    currentFrame = 0
                    loopCount = 0
                }
                running = true
                stopped = false
                scheduleNextFrame()
            }
        }
    }

    fun reset() {
        // Only frame 0 is redrawn. The running state and loopCount are untouched, so a running
        // animation's next run shows frame 0 again and counts it as a new loop.
        showFirstFrame()
    }

    fun scheduleNextFrame() {
        removeCallbacks(animationRunnable)
        // The runnable runs after mDuration milliseconds, so the default of 66 gives about 15
        // frames per second.
        postDelayed(animationRunnable, mDuration)
    }

    fun release() {
        loopCount = 0
        frameResIds?.let {
            for (i in it.indices) {
                // Every id's key is evicted, matching the key format used in loadCurrentDrawable.
                val cacheKey = cacheKeyPrefix + it[i]
                BitmapLRU.instance.removeDrawable(cacheKey)
            }
        }
        stop()
        background = null
        frameResIds = null
        clearAnimation()
        animationListener = null
    }

    fun stop() {
        stopped = true
        running = false
        removeCallbacks(animationRunnable)
    }

    inner class AnimationRunnable : Runnable {
        override fun run() {
            // After stop() or a finished run, a queued post exits without touching the background.
            if (stopped) return
            if (currentFrame == 0)
                // Entering frame 0 starts a new loop, so loopCount equals the number of loops
                // begun.
                loopCount++

            val drawable = loadCurrentDrawable()
            if (drawable != null) {
                background = drawable
            }

            running = true

            if (currentFrame == 0 && loopCount == 1)
                animationListener?.onAnimationStart()

            // This callback fires on every frame.
            animationListener?.onAnimationRepeat()

            // The end callback fires only on the last frame of the final counted loop, so it never
            // fires when mOneshot is -1.
            if (currentFrame == lastFrame && loopCount == mOneshot)
                animationListener?.onAnimationEnd()

            if (currentFrame == lastFrame) {
                // For example, with mOneshot 3, the loops ending at loopCount 1 and 2 wrap, and
                // loop 3 sets the stopped flag.
                if (mOneshot == -1 || mOneshot > loopCount) {
                    currentFrame = 0
                    scheduleNextFrame()
                } else {
                    stopped = true
                    running = false
                }
            } else {
                currentFrame++
                scheduleNextFrame()
            }
        }
    }

    interface AnimationListener {
        fun onAnimationStart()
        fun onAnimationRepeat()
        fun onAnimationEnd()
    }
}
