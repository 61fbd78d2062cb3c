/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.util), which no registry
 * serves: registers the app's face-rig host. The stand-in runs no face rig, so the host is kept
 * but never asked.
 */
package com.cosmos.camera.util;

/**
 * Face-rig registration.
 */
public final class FacerigHelper {

    private FacerigHelper() {
    }

    /** Registers the app's face-rig host, which this stand-in never asks. */
    public static void registerFaceRigHandler(FaceRigHandler faceRigHandler) {
    }
}
