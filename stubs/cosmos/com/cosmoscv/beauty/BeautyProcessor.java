/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmoscv.beauty), which no registry
 * serves: the face and body processor. It loads no models and warps nothing: the warped body
 * keypoints it returns are the input keypoints unchanged.
 */
package com.cosmoscv.beauty;

/**
 * Face and body processing.
 */
public class BeautyProcessor {

    /** Loads the face detection and alignment models; false, as the stand-in has no models. */
    public boolean LoadModel(String faceDetectModelPath, String faceAlignModelPath) {
        return false;
    }

    /** Writes the slimmed keypoints of params into info (here: unchanged); false without input. */
    public boolean GetWarpedBodyPoints(BodyWarpParams params, BodyWarpInfo info) {
        if (params == null || info == null || params.body_keypoints_ == null) {
            return false;
        }
        float[][] copy = new float[params.body_keypoints_.length][];
        for (int i = 0; i < copy.length; i++) {
            copy[i] = params.body_keypoints_[i] == null ? null : params.body_keypoints_[i].clone();
        }
        info.warped_keypoints_ = copy;
        return true;
    }
}
