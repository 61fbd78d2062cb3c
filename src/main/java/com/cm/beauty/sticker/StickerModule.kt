/*
 * Effect module that feeds each camera info frame into a detection router built on first use.
 * Sticker events from the router return through a single forwarder, which passes them to the
 * nullable listener.
 */
package com.cm.beauty.sticker

import app.module.body.AbstractEffectModule
import app.module.body.PixelRect
import app.module.filter.VisionEngine
import camera.info.CameraInfoHandler
import com.cm.beauty.gesture.DetectionRouter
import com.cosmos.camera.cv.CMCVInfo

class StickerModule : AbstractEffectModule() {

    /** Receives sticker detection results. */
    interface StickerListener {
        fun onStickerDetected(name: String, rect: PixelRect)
        fun onStickerCleared()
    }

    /**
     * Volatile makes a write on one thread visible to reads on other threads.
     */
    @Volatile
    var ready: Boolean = false

    /** Receives the detection results forwarded by this module. */
    var listener: VisionEngine.ResultCallback? = null

    /** Internal forwarder that bridges [StickerListener] → [VisionEngine.ResultCallback]. */
    private val listenerProxyLazy = lazy { StickerCallbackForwarder(this) }

    /**
     * Routes camera info to [DetectionRouter], which passes it on to the gesture module
     * or to a no-op fallback.
     */
    private val engineLazy = lazy { DetectionRouter(getLightningFilter(), listenerProxyLazy.value, getChainOperator()) }

    /**
     * The first call builds the router and captures filter and chainOperator as they are at that
     * moment; later changes to them do not reach it.
     */
    override fun onCvInfo(info: CMCVInfo?) {
        getEngine().onCameraInfo(info)
    }

    fun getEngine(): CameraInfoHandler = engineLazy.value
}
