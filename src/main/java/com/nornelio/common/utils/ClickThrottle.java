/*
 * Rejects a click that comes within 500 ms of the last accepted one; rejected clicks do not move
 * that shared timestamp.
 */
package com.nornelio.common.utils;

public class ClickThrottle {
    private static long lastClickTime;

    public static boolean isNotFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 500) {
            return false;
        }
        lastClickTime = time;
        return true;
    }
}
