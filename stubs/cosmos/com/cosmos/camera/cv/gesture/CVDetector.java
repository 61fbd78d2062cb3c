/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.cv.gesture), which no
 * registry serves: the gesture detection filter's hook for which gestures count.
 */
package com.cosmos.camera.cv.gesture;

/**
 * Gesture detection.
 */
public final class CVDetector {

    private CVDetector() {
    }

    /** Says whether a detected gesture counts. */
    public interface Detecter {
        /** Whether the gesture named gesture counts. */
        boolean gestureDetect(String gesture);
    }
}
