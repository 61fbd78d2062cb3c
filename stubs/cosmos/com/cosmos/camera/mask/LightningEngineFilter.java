/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.mask), which no registry
 * serves: the beauty render filter. Frames pass through it unchanged, so the beauty settings it
 * takes and the detections handed to its dispatcher have no effect on them.
 */
package com.cosmos.camera.mask;

import com.cosmos.camera.cv.CMCVBoxes;

/**
 * The beauty filter (frames unchanged).
 */
public class LightningEngineFilter {

    /** Takes the detections that drive the filter's effects (none are drawn here). */
    public static class EngineDispather {
        /** Gestures found in the frame. */
        public void onGestureDetected(CMCVBoxes boxes) {
        }

        /** Objects found in the frame. */
        public void onObjectDetected(CMCVBoxes boxes) {
        }
    }

    private final EngineDispather engineDispather = new EngineDispather();

    /** The dispatcher of detections to the filter's effects. */
    public EngineDispather getEngineDispather() {
        return engineDispather;
    }

    /** Picks the whitening variant. */
    public void setWhitenV3SubVersion(int version) {
    }

    /** Picks the rosiness variant. */
    public void setDegreeV3SubVersion(int version) {
    }

    /** Sets the strength of the face beauty setting key. */
    public void setFaceBeautyValue(String key, float value) {
    }
}
