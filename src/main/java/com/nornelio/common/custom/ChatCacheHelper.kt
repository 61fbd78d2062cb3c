/*
 * Keeps what a live room leaves behind when the viewer leaves it without ending it: the room whose
 * stream the live page still holds (liveCache) and the floating window that keeps playing it
 * (shown over other apps, dragged by the user). One object for the app; clear() drops it all when
 * the app goes to the background.
 */
package com.nornelio.common.custom

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.nornelio.common.utils.DensityUtils2

class ChatCacheHelper private constructor() {

    private var windowManager: WindowManager? = null
    private var floatView: View? = null
    private var params: WindowManager.LayoutParams? = null
    private var playUrl: String = ""
    private var showWindow = false

    /** The room whose stream the live page still holds ("" for none). */
    var liveCache: String = ""

    /** The same object, for callers that pass a context. */
    fun getCache(context: Context?): ChatCacheHelper = this

    /** Starts a new room: nothing is held yet. */
    fun init() {
        liveCache = ""
        showWindow = false
    }

    /** Whether leaving the room shows the floating window. */
    fun setShowWindow(show: Boolean) {
        showWindow = show
    }

    /** The pull URL the floating window plays ("" for none). */
    fun getPlayUrl(): String = playUrl

    /** Shows the view in a floating window over other apps, playing the pull URL. */
    fun show(view: View, pullUrl: String) {
        dismiss()
        val wm = view.context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val lp = WindowManager.LayoutParams(
            DensityUtils2.dp2px(120), DensityUtils2.dp2px(200),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        lp.gravity = Gravity.TOP or Gravity.START
        lp.x = DensityUtils2.getScreenWidth(view.context) - lp.width - DensityUtils2.dp2px(10)
        lp.y = DensityUtils2.getScreenHeight(view.context) / 3
        if (view is FloatView) {
            view.setOnMoveListener { dx, dy ->
                lp.x += dx
                lp.y += dy
                windowManager?.updateViewLayout(view, lp)
            }
        }
        wm.addView(view, lp)
        windowManager = wm
        floatView = view
        params = lp
        playUrl = pullUrl
        floating = true
        keepPlaying = true
    }

    /** Closes the floating window. */
    fun dismiss() {
        val view = floatView
        if (view != null) {
            try {
                windowManager?.removeView(view)
            } catch (e: IllegalArgumentException) {
                // the window was already gone
            }
        }
        floatView = null
        params = null
        playUrl = ""
        floating = false
        keepPlaying = false
    }

    /** Closes the window and forgets the held room. */
    fun clear() {
        dismiss()
        liveCache = ""
        showWindow = false
    }

    companion object {
        /** The object of the app. */
        @JvmField
        val instance = ChatCacheHelper()

        private var floating = false
        private var keepPlaying = false

        /** The object of the app. */
        fun getInstance(context: Context?): ChatCacheHelper = instance

        /** Same as getInstance. */
        fun get(context: Context?): ChatCacheHelper = instance

        /** True while the floating window is shown. */
        fun isFloating(): Boolean = floating

        /** True while the floating window keeps a stream playing. */
        fun isKeepPlaying(): Boolean = keepPlaying
    }

    /** The object of the app, under the holder name some callers use. */
    object Holder {
        /** The object of the app. */
        @JvmStatic
        fun getInstance(context: Context?): ChatCacheHelper = instance
    }
}
