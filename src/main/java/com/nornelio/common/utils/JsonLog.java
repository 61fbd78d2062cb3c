/*
 * Logs JSON text and JSON parse errors through Logger as errors under one tag.
 */
package com.nornelio.common.utils;

import com.alibaba.fastjson.JSONException;

public class JsonLog {
    public static boolean debug;

    /**
     * The message is the prefix followed by the exception message, with a null prefix or exception
     * treated as empty; the stack trace is printed only when both debug and Logger.debugEnabled
     * are on.
     */
    public static void logException(String bottomMessage, JSONException e) {
        if (bottomMessage == null) {
            bottomMessage = "";
        }

        String erroMessage = "";
        if (e != null) {
            erroMessage = e.getMessage();
        }

        log("jsonMessage--->", bottomMessage + erroMessage);

        if (debug && e != null && Logger.debugEnabled) {
            e.printStackTrace();
        }
    }

    public static void logJson(String json) {
        log("jsonMessage--->", json);
    }

    public static void log(String tag, String message) {
        Logger.logError(tag, message);
    }
}
