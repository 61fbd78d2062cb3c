/*
 * The app's log calls. It shares the debug switch of LogHelper (debugEnabled): nothing is written to
 * the log while debug is off.
 */
package com.nornelio.common.utils;

import android.util.Log;

public class Logger extends LogHelper {

    private static final String TAG = "log--->";

    /** Logs text under the common tag. */
    public static void logDebug(String text) {
        LogHelper.logDebug(text);
    }

    /** Logs text as an error under the tag. */
    public static void logError(String tag, String text) {
        LogHelper.logError(tag, text);
    }

    /** Logs text as information under the tag. */
    public static void logInfo(String tag, String text) {
        LogHelper.logInfo(tag, text);
    }

    /** Same as {@link #logError(String, String)}. */
    public static void log(String tag, String text) {
        logError(tag, text);
    }

    /** Same as {@link #logDebug(String)}. */
    public static void log(String text) {
        logDebug(text);
    }

    /** Logs text as an error under the tag. */
    public static void error(String tag, String text) {
        logError(tag, text);
    }

    /** Logs a throwable with its stack trace under the tag. */
    public static void error(String tag, Throwable t) {
        if (debugEnabled && t != null) {
            Log.e(tag, String.valueOf(t.getMessage()), t);
        }
    }
}
