/*
 * Gates logging behind a static debug flag. setDebugMode should run first. It reads the system
 * property debug.log.config through getprop and turns logging on when the value is "1"; otherwise
 * it uses the passed value. After that, logError and logInfo print only while the flag is set and
 * the text is non-null.
 */
package com.nornelio.common.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class LogHelper {

    public static boolean debugEnabled;
    private final static String TAG = "log--->";

    public static void setDebugMode(boolean debug) {
        String flag = readDebugProperty();
        // trim removes the newline that getprop prints after the value.
        if (flag != null && "1".equals(flag.trim())) {
            debugEnabled = true;
        } else {
            debugEnabled = debug;
        }
        android.util.Log.e(TAG, "debug = " + debugEnabled);
    }

    /**
     * 读取属性
     *
     * @return 属性值字符串
     */
    private static String readDebugProperty() {
        try {
            Process process = Runtime.getRuntime().exec("getprop " + "debug.log.config");
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            char[] buffer = new char[4096];
            StringBuffer output = new StringBuffer();
            int n = -1;
            // Reads until the stream ends. A null return from the catch below leaves the argument
            // of setDebugMode in charge.
            while ((n = reader.read(buffer)) > 0) {
                output.append(buffer, 0, n);
            }
            reader.close();
            process.waitFor();
            return output.toString();
        } catch (Exception e) {
            android.util.Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * Logs the argument as the message under the fixed TAG, through the same debug gate.
     */
    public static void logDebug(String tag) {
        logError(TAG, tag);
    }

    public static void logError(String tag, String text) {
        if (debugEnabled && text != null) {
            android.util.Log.e(tag, text);
        }
    }

    public static void logInfo(String tag, String text) {
        if (debugEnabled && text != null) {
            android.util.Log.i(tag, text);
        }
    }
}
