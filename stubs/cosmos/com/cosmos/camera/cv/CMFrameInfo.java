/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.cv), which no registry
 * serves: the data of one camera frame handed to the detectors.
 */
package com.cosmos.camera.cv;

/**
 * One camera frame.
 */
public class CMFrameInfo {
}
