/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * the kit's log, written to the Android log.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

/**
 * Log helpers.
 */
public final class TUIKitLog {

    private TUIKitLog() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
