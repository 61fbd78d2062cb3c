/*
 * Source-only int constants for a frame view's lifecycle state, from IDLE at 1 to DESTROY at 5.
 */
package com.nornelio.common.frame_animation.frameview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FrameViewStatus {

    int IDLE = 1;

    int START = 2;

    int PAUSE = 3;

    int END = 4;

    int DESTROY = 5;
}
