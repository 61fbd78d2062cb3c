/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmoscv), which no registry serves: one
 * detected face. The stand-in detects no faces, so none is ever reported.
 */
package com.cosmoscv;

/**
 * A detected face.
 */
public class SingleFaceInfo {
}
