/*
 * Stand-in for the RongCloud IM SDK (io.rong.common), which no registry serves: the SDK's log,
 * written to the Android log.
 */
package io.rong.common;

import android.util.Log;

/**
 * Log helpers.
 */
public final class RLog {

    private RLog() {
    }

    /** Debug message. */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Info message. */
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Warning. */
    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /** Error. */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
