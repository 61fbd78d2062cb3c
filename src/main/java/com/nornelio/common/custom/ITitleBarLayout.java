/*
 * The places of a title bar's texts: left, middle or right.
 */
package com.nornelio.common.custom;

public interface ITitleBarLayout {

    /** Where a title goes. */
    enum POSITION {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
