/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.util), which no registry
 * serves: the body keypoint detector. The stand-in has no model and finds no bodies.
 */
package com.cosmos.camera.util;

/**
 * Body keypoint detection.
 */
public class BodyLandHelper {

    /** Sets the body keypoint model file, which this stand-in does not load. */
    public void setModelPath(String path) {
    }
}
