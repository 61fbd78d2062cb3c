/*
 * Holds the scale factors and translation offsets computed for one carousel child; the fields are
 * final and package-private.
 */
package com.nornelio.common.views.carousellayoutmanager;

/**
 * 子项的缩放与位移
 */

public class ChildTransform {
    final float scaleX;
    final float scaleY;
    final float translateX;
    final float translateY;

    public ChildTransform(float scaleX, float scaleY, float translateX, float translateY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
    }
}
