/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.util), which no registry
 * serves: what the face-rig feature asks of the app (its model bytes) and tells it.
 */
package com.cosmos.camera.util;

/**
 * Face-rig host.
 */
public interface FaceRigHandler {

    /** An animation state of the face rig. */
    class FaceRigAnim {
    }

    void onSaveFadeRigFeature(byte[] feature);

    void onFaceRigStatusChanged(boolean isFaceVerify, FaceRigAnim faceRig);

    void onFaceDetect(int count);

    /** The face detection model. */
    byte[] onLoadFdModel();

    byte[] onAssembleFaceRigFeature();

    /** The face-rig model. */
    byte[] onLoadFaceRigModel();

    /** The face alignment model. */
    byte[] onLoadFaModel();

    void onStartFaceRigModel();

    void onStopFaceRigModel();
}
