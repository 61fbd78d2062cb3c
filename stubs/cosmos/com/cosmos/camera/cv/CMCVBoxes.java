/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.cv), which no registry
 * serves: the boxes an object or gesture detector found in a frame.
 */
package com.cosmos.camera.cv;

import com.cosmoscv.MMBox;

/**
 * Detection boxes.
 */
public class CMCVBoxes {
    private MMBox[] detectResult;

    /** The boxes, or null. */
    public MMBox[] getDetectResult() {
        return detectResult;
    }

    /** Sets the boxes. */
    public void setDetectResult(MMBox[] detectResult) {
        this.detectResult = detectResult;
    }
}
