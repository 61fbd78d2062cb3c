/*
 * Tells a click that follows the last accepted one too closely (ClickThrottle's 500 ms).
 */
package com.nornelio.common.utils;

public class ClickUtil {

    /** True for a click within 500 ms of the last accepted one. */
    public static boolean isFastClick() {
        return !ClickThrottle.isNotFastClick();
    }
}
