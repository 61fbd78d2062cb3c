/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmoscv.beauty), which no registry
 * serves: the input of body slimming: the frame, its orientation, the people's keypoints and
 * the strengths.
 */
package com.cosmoscv.beauty;

/**
 * Body slimming input.
 */
public class BodyWarpParams {
    public BodyWarpGroup[] body_warp_params_group_;
    public int image_width_;
    public int image_height_;
    /** Per person, the keypoints x and y in turn. */
    public float[][] body_keypoints_;
    public int rotate_degree_;
    public int restore_degree_;
    public boolean fliped_show_;
    public boolean body_warp_gradual_switch_;
    public float body_warp_gradual_thresh_;
}
