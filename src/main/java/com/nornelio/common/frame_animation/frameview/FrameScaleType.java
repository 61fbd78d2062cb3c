/*
 * Source-only int constants naming how a frame is scaled into its view, numbered 0 to 7 like
 * ImageView.ScaleType.
 */
package com.nornelio.common.frame_animation.frameview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FrameScaleType {
    int MATRIX = 0;

    int FIT_XY = 1;

    int FIT_START = 2;

    int FIT_CENTER = 3;

    int FIT_END = 4;

    int CENTER = 5;

    int CENTER_CROP = 6;

    int CENTER_INSIDE = 7;
}
