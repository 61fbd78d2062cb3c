/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmoscv.bodylandmark), which no registry
 * serves: the body keypoints detected in a frame, one array per person.
 */
package com.cosmoscv.bodylandmark;

/**
 * Body keypoints of the people in a frame.
 */
public class BodyLandmarkPostInfo {
    /** Per person, the keypoints x and y in turn. */
    public float[][] multi_person_;
}
