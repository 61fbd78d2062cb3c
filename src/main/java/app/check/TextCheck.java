/*
 * Tells whether a string holds any character outside printable ASCII, 0x20 to 0x7E.
 */
package app.check;

import android.text.TextUtils;

public abstract class TextCheck {

    public static boolean containsControlChars(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        boolean result = false;
        // Null or empty input returns false; the loop stops at the first char out of range, so
        // "a\tb" and "é" both return true.
        for (char c : str.toCharArray()) {
            if (c > 0x1F && c < 0x7F)  //0x1F~0x7F 之间是正常字符
            {
                continue;
            } else {
                result = true;
                break;
            }
        }
        return result;
    }
}
