/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmoscv.beauty), which no registry
 * serves: the body slimming strengths of one person.
 */
package com.cosmoscv.beauty;

/**
 * Slimming strengths.
 */
public class BodyWarpGroup {
    public float body_width_;
    public float legs_length_;
    public float up_body_scale_factor_;
}
