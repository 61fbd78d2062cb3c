/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.cv.detect), which no
 * registry serves: the detector runner. The stand-in has no detection models, so no detector
 * runs on the frames handed to it.
 */
package com.cosmos.camera.cv.detect;

import com.cosmos.camera.cv.CMCVInfo;

/**
 * Runs the detectors (none here).
 */
public class DetectManager implements IDetectManager {

    /** Takes a frame's vision results; no detector runs on them. */
    @Override
    public void setMMCVInfo(CMCVInfo info) {
    }
}
