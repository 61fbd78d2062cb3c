/*
 * Frame type with no fields or methods; FrameQueue.take returns it.
 */
package com.nornelio.common.frame_animation.frameview;

public class Frame {
}
