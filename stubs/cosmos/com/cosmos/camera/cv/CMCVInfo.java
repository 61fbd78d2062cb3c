/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.cv), which no registry
 * serves: what the vision pipeline knows about the current frame, passed from detector to
 * filter.
 */
package com.cosmos.camera.cv;

import com.cosmoscv.beauty.BodyWarpInfo;

/**
 * Vision results of a frame.
 */
public class CMCVInfo {
    private BodyWarpInfo bodyWarpInfo;

    /** The body slimming result of the frame, or null. */
    public BodyWarpInfo getBodyWarpInfo() {
        return bodyWarpInfo;
    }

    /** Sets the body slimming result of the frame. */
    public void setBodyWarpInfo(BodyWarpInfo bodyWarpInfo) {
        this.bodyWarpInfo = bodyWarpInfo;
    }
}
