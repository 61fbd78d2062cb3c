/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.cv), which no registry
 * serves: a filter that takes the vision results of each frame.
 */
package com.cosmos.camera.cv;

/**
 * Takes vision results.
 */
public interface FaceDetectInterface {

    /** The vision results of the current frame. */
    void setMMCVInfo(CMCVInfo info);
}
