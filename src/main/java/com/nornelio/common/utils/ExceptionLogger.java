/*
 * Logs an exception with its stack trace under a tag.
 */
package com.nornelio.common.utils;

public class ExceptionLogger {

    /** Logs the exception under the tag. */
    public static void log(String tag, Throwable e) {
        ErrorLogHelper.logException(tag, e);
    }
}
