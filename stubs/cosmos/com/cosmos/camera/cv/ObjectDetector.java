/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.cv), which no registry
 * serves: the object detector. It has no model and detects nothing.
 */
package com.cosmos.camera.cv;

/**
 * Object detection.
 */
public final class ObjectDetector {

    private static final ObjectDetector INSTANCE = new ObjectDetector();

    private ObjectDetector() {
    }

    /** The one detector. */
    public static ObjectDetector getInstance() {
        return INSTANCE;
    }

    /** Loads the detection model at path; false, as the stand-in runs no model. */
    public boolean loadModel(String path) {
        return false;
    }
}
