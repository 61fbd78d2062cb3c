/*
 * Handles each object detection result. It keeps the boxes whose gesture is known and enabled,
 * reports each one to the sticker listener, and tracks on the owner whether a gesture is showing.
 * The engine gets exactly one box set per call: the shared filtered set or the shared empty set.
 */
package com.cm.beauty.gesture

import android.text.TextUtils
import app.module.body.PixelRect
import com.cm.beauty.sticker.StickerModule
import com.cosmoscv.MMBox
import com.cosmos.camera.cv.CMCVBoxes
import com.cosmos.camera.cv.detect.IDetectManager

/**
 * Keeps only the boxes of supported, enabled gestures, reports them to [listener]
 * and hands them (or an empty result) on to the engine.
 */
class ObjectListenerForwarder(
    private val owner: GestureModule,
    private val listener: StickerModule.StickerListener
) : IDetectManager.IObjectDetectListener {

    override fun onObjectDetected(boxes: CMCVBoxes?) {
        val filtered = mutableListOf<MMBox>()
        val resultBoxes = boxes?.detectResult
        if (resultBoxes.isNullOrEmpty()) {
            // A clear is sent only on the change from found to not found. A frame whose boxes all
            // fail the checks is cleared the same way below.
            if (owner.gestureFound) {
                owner.gestureFound = false
                listener.onStickerCleared()
            }
        } else {
            for (box in resultBoxes) {
                val clsName = box.class_name_
                val clsIndex = box.class_index_
                // Example: boxes with class index 0, an unsupported name and an enabled name give
                // one reported box.
                if (clsIndex > 0 && !TextUtils.isEmpty(clsName)) {
                    if (owner.gestureDetecter.gestureDetect(clsName)) {
                        filtered.add(box)
                        owner.gestureFound = true
                        listener.onStickerDetected(
                            clsName,
                            PixelRect(box.x_, box.y_, box.width_, box.height_)
                        )
                    }
                }
            }
        }
        if (filtered.isNotEmpty()) {
            // Each call sets new results on the same shared instance instead of making a new one.
            owner.mmBoxes.value.setDetectResult(filtered.toTypedArray())
            owner.filter?.engineDispather?.onObjectDetected(owner.mmBoxes.value)
        } else {
            if (owner.gestureFound) {
                owner.gestureFound = false
                listener.onStickerCleared()
            }
            owner.filter?.engineDispather?.onObjectDetected(owner.emptyBoxes.value)
        }
    }
}
