/*
 * Static wrappers that return the device model, the Android release string and the current
 * wall-clock milliseconds.
 */
package com.nornelio.common.utils;

import android.os.Build;

public class DeviceUtil {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return String.valueOf(Build.VERSION.RELEASE);
    }


    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
