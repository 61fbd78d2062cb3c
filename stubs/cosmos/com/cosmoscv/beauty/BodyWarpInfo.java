/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmoscv.beauty), which no registry
 * serves: the output of body slimming: the keypoints after the warp.
 */
package com.cosmoscv.beauty;

/**
 * Body slimming output.
 */
public class BodyWarpInfo {
    /** Per person, the warped keypoints x and y in turn. */
    public float[][] warped_keypoints_;
}
