/*
 * Gesture side of detection. It holds the engine filter, a detect manager, a shared found flag,
 * and lazily built box sets and forwarders. Camera info goes to the detect manager, and the
 * forwarders read this object's filter, flag, boxes and gesture check when results arrive.
 */
package com.cm.beauty.gesture

import camera.info.CameraInfoHandler
import com.cm.beauty.feature.BeautyFeatureGate
import com.cm.beauty.sticker.StickerModule
import com.cosmos.camera.cv.CMCVBoxes
import com.cosmos.camera.cv.CMCVInfo
import com.cosmos.camera.cv.detect.DetectManager
import com.cosmos.camera.cv.gesture.CVDetector
import com.cosmos.camera.mask.LightningEngineFilter
import com.cosmos.camera.filter.FilterChainOperator

class GestureModule(
    filter: LightningEngineFilter?,
    gestureDetectedListener: StickerModule.StickerListener,
    chainOperator: FilterChainOperator?
) : CameraInfoHandler(gestureDetectedListener) {

    object GestureDetecter : CVDetector.Detecter {
        /**
         * Returns true only when the name is in supportGestureMap and its type is enabled right
         * now, so gate changes apply from the next check.
         */
        override fun gestureDetect(gesture: String): Boolean {
            val type = BeautyFeatureGate.supportGestureMap[gesture]
            return type != null && BeautyFeatureGate.isGestureEnabled(type)
        }
    }

    var filter: LightningEngineFilter? = null
        private set
    var detectManager: DetectManager? = null
    var gestureFound = false

    init {
        this.filter = filter
    }

    val gestureDetecter: CVDetector.Detecter = GestureDetecter

    val mmBoxes = lazy { CMCVBoxes() }
    val emptyBoxes = lazy { CMCVBoxes() }
    val objectListenerLazy = lazy { ObjectListenerForwarder(this, gestureDetectedListener) }
    val gestureListenerLazy =
        lazy { GestureListenerForwarder(this) }

    override fun onCameraInfo(cmcvInfo: CMCVInfo?) {
        // Until detectManager is assigned, frames are dropped.
        detectManager?.setMMCVInfo(cmcvInfo)
    }

}
