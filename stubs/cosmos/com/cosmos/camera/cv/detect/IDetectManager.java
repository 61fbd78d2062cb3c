/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.cv.detect), which no
 * registry serves: the detectors' listeners.
 */
package com.cosmos.camera.cv.detect;

import com.cosmos.camera.cv.CMCVBoxes;
import com.cosmos.camera.cv.CMCVInfo;

/**
 * Runs the detectors on each frame's vision results.
 */
public interface IDetectManager {

    /** Told the gestures found in a frame. */
    interface IGestureDetectListener {
        void onGestureDetected(CMCVBoxes boxes);
    }

    /** Told the objects found in a frame. */
    interface IObjectDetectListener {
        void onObjectDetected(CMCVBoxes boxes);
    }

    /** The vision results of the current frame. */
    void setMMCVInfo(CMCVInfo info);
}
