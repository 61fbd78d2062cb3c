/*
 * Passes gesture boxes straight to the owner's engine dispatcher; if filter or dispatcher is null,
 * they are dropped.
 */
package com.cm.beauty.gesture

import com.cosmos.camera.cv.CMCVBoxes
import com.cosmos.camera.cv.detect.IDetectManager

class GestureListenerForwarder(
    private val owner: GestureModule
) : IDetectManager.IGestureDetectListener {

    override fun onGestureDetected(cmCVBoxes: CMCVBoxes?) {
        owner.filter?.engineDispather?.onGestureDetected(cmCVBoxes)
    }
}
