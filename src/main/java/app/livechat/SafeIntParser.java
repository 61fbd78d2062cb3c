/*
 * Parses an int and returns 0 on any failure (null, bad format, overflow), which cannot be told
 * apart from the input "0".
 */
package app.livechat;

/**
 * 解析整数，失败时返回 0
 */
public class SafeIntParser {
    public static int parseIntSafe(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Throwable e) {
            return 0;
        }
    }
}
