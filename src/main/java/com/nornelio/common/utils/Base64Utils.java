/*
 * Base64 of the app's data: room messages carry some of their bodies Base64-encoded, and the RSA
 * signature is sent Base64-encoded. No line breaks.
 */
package com.nornelio.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    /** The Base64 text of the bytes. */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** The bytes of a Base64 text. */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    /** The bytes of Base64 text given as bytes. */
    public static byte[] decode(byte[] text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    /** The UTF-8 text of a Base64 text. */
    public static String decodeToString(String text) {
        return new String(decode(text), StandardCharsets.UTF_8);
    }
}
