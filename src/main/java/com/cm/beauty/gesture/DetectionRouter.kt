/*
 * Chooses once which handler receives camera info, then forwards each frame to that handler.
 */
package com.cm.beauty.gesture

import camera.info.CameraInfoHandler
import camera.info.DefaultCameraInfoHandler
import com.cm.beauty.config.BeautyConfig
import com.cm.beauty.feature.BeautyFeatureGate
import com.cm.beauty.sticker.StickerModule
import com.cosmos.camera.cv.CMCVInfo
import com.cosmos.camera.mask.LightningEngineFilter
import com.cosmos.camera.filter.FilterChainOperator

class DetectionRouter(
    filter: LightningEngineFilter?,
    gestureDetectedListener: StickerModule.StickerListener,
    chainOperator: FilterChainOperator?
) : CameraInfoHandler(gestureDetectedListener) {
    private val delegateLazy = lazy {
        // This runs on first access to delegate, so later config or gate changes do not switch the
        // choice. Both checks must pass to get the gesture module.
        if (BeautyConfig.instance.features.isSupported() && BeautyFeatureGate.isStickerEnabled()) {
            GestureModule(filter, gestureDetectedListener, chainOperator)
        } else {
            DefaultCameraInfoHandler()
        }
    }

    val delegate: CameraInfoHandler by delegateLazy

    override fun onCameraInfo(info: CMCVInfo?) {
        delegate.onCameraInfo(info)
    }
}
