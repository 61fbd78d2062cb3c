/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.util), which no registry
 * serves: the segmentation model setting. The stand-in segments nothing.
 */
package com.cosmos.camera.util;

/**
 * Segmentation settings.
 */
public final class SegmentHelper {

    private SegmentHelper() {
    }

    /** Sets the segmentation model file, which this stand-in does not load. */
    public static void setModelPath(String path) {
    }
}
