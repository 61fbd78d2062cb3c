/*
 * The log of the room and chat messages: lines go to the log under an IM tag while debug is on.
 */
package com.nornelio.common.utils;

public class ImLog {

    private static final String TAG = "imMessage";

    /** Logs the text under the tag. */
    public static void log(String tag, String text) {
        Logger.logError(tag, text);
    }

    /** Logs the text under the IM tag. */
    public static void log(String text) {
        Logger.logError(TAG, text);
    }
}
