/*
 * Logs an exception that a screen caught (mostly while parsing a reply), with its stack trace,
 * under the screen's tag.
 */
package com.nornelio.common.utils;

public class ErrorLogHelper {

    /** Logs the exception and its stack trace under the tag. */
    public static void logException(String tag, Throwable e) {
        if (e == null) {
            return;
        }
        Logger.logError(tag, StackTraces.getStackTraceText(e));
    }
}
