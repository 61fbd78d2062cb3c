/*
 * Plays a frame-by-frame animation from a list of file paths by setting each frame as the view's
 * background on a timer. start() posts the inner runnable through scheduleNextFrame. Each run
 * loads the current frame from the shared BitmapLRU cache or through DrawableLoader, fires
 * listener callbacks, and then advances, wraps to frame 0 or stops. The view methods and the
 * runnable share currentFrame, lastFrame, loopCount and the stopped/running flags. setImagePaths
 * must supply frames before start() does anything, and release() evicts cached frames and drops
 * the listener.
 */
package com.nornelio.common.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.nornelio.common.utils.BitmapLRU
import com.nornelio.common.utils.DrawableLoader

class AnimationFileImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var currentFrame = 0
    private var lastFrame = 0
    private var stopped = false
    private var running = false
    private var loopCount = 0
    private val animationRunnable by lazy { AnimationFileRunnable() }
    private var imagePaths: List<String>? = null
    var animationListener: AnimationFileListener? = null
    var logTag = "AnimationImageView"
    private val cacheKeyPrefix = "AnimationIV"
    var mDuration = 66L
    var automaticStop = true
    /**
     * Number of loops to play, where -1 repeats until stop(). With 3 and ten frames, the runnable
     * halts after showing frame 9 in the third loop.
     */
    var mOneshot = 1

    private val maxCacheWidth = 300
    private val maxCacheHeight = 400

    private fun showFirstFrame() {
        currentFrame = 0
        val drawable = loadCurrentFrame()
        if (drawable != null) {
            background = drawable
        }
    }

    private fun loadCurrentFrame(): Drawable? {
        // An index past the end falls back to the last path, so a leftover frame index from a
        // longer list still gives a drawable.
        return imagePaths?.let {
            val path =
                if (currentFrame >= it.size) imagePaths?.get(imagePaths!!.size - 1)
                else it[currentFrame]

            // The key joins the prefix with the path, the same form release() builds when
            // evicting.
            val cacheKey = cacheKeyPrefix + path
            val lru = BitmapLRU.instance
            val drawable = lru.getDrawable(cacheKey)
            if (drawable == null) {
                val loadedDrawable = if (path != null) DrawableLoader.loadDrawable(
                    context,
                    path
                )
                else null

                // Only large frames of repeating animations are cached
                if (mOneshot != 1 && loadedDrawable != null) {
                    if (loadedDrawable.intrinsicWidth > maxCacheWidth ||
                        loadedDrawable.intrinsicHeight > maxCacheHeight
                    ) {
                        lru.putDrawable(cacheKey, loadedDrawable)
                    }
                }
                return@let loadedDrawable
            } else {
                return@let drawable
            }
        }
    }

    fun setImagePaths(paths: ArrayList<String>?) {
        // A null or empty list is ignored, so the previous frames and counters stay in place.
        if (paths.isNullOrEmpty()) return
        lastFrame = 0
        loopCount = 0
        imagePaths = paths
        if (imagePaths!!.isNotEmpty()) {
            lastFrame = imagePaths!!.size - 1
        }
        stop()
        showFirstFrame()
    }

    fun start() {
        // Prevents a second chain of posted frames while one is already running.
        if (running) return

        imagePaths?.let {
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

    fun scheduleNextFrame() {
        // Removing before posting keeps at most one pending post of the runnable.
        removeCallbacks(animationRunnable)
        postDelayed(animationRunnable, mDuration)
    }

    fun release() {
        loopCount = 0
        // Every path's key is evicted whether or not it was ever cached, since only some frames go
        // into the cache.
        imagePaths?.let {
            for (i in it.indices) {
                val cacheKey = cacheKeyPrefix + it[i]
                BitmapLRU.instance.removeDrawable(cacheKey)
            }
        }
        stop()
        background = null
        imagePaths = null
        clearAnimation()
        animationListener = null
    }

    fun stop() {
        stopped = true
        running = false
        removeCallbacks(animationRunnable)
    }

    inner class AnimationFileRunnable : Runnable {
        override fun run() {
            // stop() sets this flag, so a run that is already queued returns without drawing or
            // rescheduling.
            if (stopped) return
            // loopCount counts passes through frame 0: the first run makes it 1, and each wrap
            // adds one.
            if (currentFrame == 0)
                loopCount++

            val drawable = loadCurrentFrame()
            if (drawable != null) {
                background = drawable
            }

            running = true

            if (currentFrame == 0 && loopCount == 1)
                animationListener?.onAnimationStart()

            // This fires on every frame, not only at loop boundaries.
            animationListener?.onAnimationRepeat()

            // With mOneshot at -1, loopCount never matches it, so the end callback never fires.
            if (currentFrame == lastFrame && loopCount == mOneshot)
                animationListener?.onAnimationEnd()

            if (currentFrame == lastFrame) {
                // For example, with mOneshot 2, the last frame of loop 1 sees 2 > 1 and wraps to
                // frame 0, and the last frame of loop 2 stops.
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

    interface AnimationFileListener {
        fun onAnimationStart()
        fun onAnimationRepeat()
        fun onAnimationEnd()
    }
}
