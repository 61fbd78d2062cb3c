/*
 * String helpers of the app: joining pieces (URLs with their "?"/"&" separators, file names), number
 * checks and parsing that never throw, and the display forms of coins, counts and durations.
 */
package com.nornelio.common.utils;

import android.text.TextPaint;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class StringUtils {

    private static final Random RANDOM = new Random();

    /** Joins the pieces in order; a null piece is left out. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (part != null) {
                    sb.append(part);
                }
            }
        }
        return sb.toString();
    }

    /** Same as {@link #concat(String...)}. */
    public static String join(String... parts) {
        return concat(parts);
    }

    /** Same as {@link #concat(String...)}. */
    public static String append(String... parts) {
        return concat(parts);
    }

    /** Adds a query separator or "key=value" pieces to a URL; same as {@link #concat(String...)}. */
    public static String appendQuery(String... parts) {
        return concat(parts);
    }

    /** Adds "key=" and its value to a URL; same as {@link #concat(String...)}. */
    public static String appendQueryParam(String... parts) {
        return concat(parts);
    }

    /** Adds a separator ("?" or "&") to a URL; same as {@link #concat(String...)}. */
    public static String appendSeparator(String... parts) {
        return concat(parts);
    }

    /** Adds a suffix; same as {@link #concat(String...)}. */
    public static String appendSuffix(String... parts) {
        return concat(parts);
    }

    /** Adds a separator to a URL; same as {@link #concat(String...)}. */
    public static String ensureSeparator(String... parts) {
        return concat(parts);
    }

    /** Joins a base URL and an id; same as {@link #concat(String...)}. */
    public static String buildUrl(String... parts) {
        return concat(parts);
    }

    /** Joins a text and its suffix; same as {@link #concat(String...)}. */
    public static String formatWithSuffix(String... parts) {
        return concat(parts);
    }

    /** Joins the pieces; same as {@link #concat(String...)}. */
    public static String format(String... parts) {
        return concat(parts);
    }

    /** A number in its coin form, with thousands separators. */
    public static String format(long value) {
        return formatCoin(value);
    }

    /** True when the text is a non-empty run of decimal digits. */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Same as {@link #isNumeric(String)}. */
    public static boolean isNumber(String str) {
        return isNumeric(str);
    }

    /** The text, or "" for null. */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /** The text as an int, or 0 when it is no number. */
    public static int parseInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The text as a long, or 0 when it is no number. */
    public static long parseLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            try {
                return (long) Double.parseDouble(str.trim());
            } catch (Exception e2) {
                return 0;
            }
        }
    }

    /** Same as {@link #parseLong(String)}. */
    public static long toLong(String str) {
        return parseLong(str);
    }

    /** Same as {@link #parseLong(String)}. */
    public static long toLongValue(String str) {
        return parseLong(str);
    }

    /** A time in seconds (as the server sends it) in milliseconds. */
    public static long parseMillis(String seconds) {
        return parseLong(seconds) * 1000L;
    }

    /** A coin amount with thousands separators: 1234567 gives "1,234,567". */
    public static String formatCoin(long value) {
        return new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /** A coin amount given as text; text that is no number comes back as it is. */
    public static String formatCoin(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        try {
            return new DecimalFormat("#,###.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** Same as {@link #formatCoin(long)}. */
    public static String formatNumber(long value) {
        return formatCoin(value);
    }

    /** Same as {@link #formatCoin(String)}. */
    public static String formatNumber(String value) {
        return formatCoin(value);
    }

    /** A large number shortened with K or M and one decimal: 12345 gives "12.3K". */
    public static String formatBigNum(long value) {
        if (value >= 1000000L) {
            return shorten(value / 1000000d) + "M";
        }
        if (value >= 1000L) {
            return shorten(value / 1000d) + "K";
        }
        return String.valueOf(value);
    }

    private static String shorten(double value) {
        DecimalFormat format = new DecimalFormat("0.#");
        format.setRoundingMode(java.math.RoundingMode.DOWN);
        return format.format(value);
    }

    /** A count for display: under 10000 as it is, above shortened ({@link #formatBigNum(long)}). */
    public static String formatCount(long value) {
        return value < 10000 ? String.valueOf(value) : formatBigNum(value);
    }

    /** A count given as text; text that is no number comes back as it is. */
    public static String formatCount(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        try {
            return formatCount((long) Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** An amount shortened with K or M ({@link #formatBigNum(long)}). */
    public static String formatAmount(long value) {
        return formatBigNum(value);
    }

    /** An amount given as text, shortened with K or M. */
    public static String formatAmount(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        try {
            return formatBigNum((long) Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** The text of an unread badge, as it is. */
    public static String formatText(String text) {
        return nullToEmpty(text);
    }

    /** Same as {@link #formatText(String)}. */
    public static String toDisplayText(String text) {
        return nullToEmpty(text);
    }

    /** Milliseconds as "mm:ss" (or "h:mm:ss" from one hour on). */
    public static String formatDuration(long millis) {
        return formatSeconds(millis / 1000L);
    }

    /** Same as {@link #formatDuration(long)}. */
    public static String getDurationText(long millis) {
        return formatDuration(millis);
    }

    /** Seconds as "mm:ss" (or "h:mm:ss" from one hour on). */
    public static String formatSeconds(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** A countdown in milliseconds as "HH:mm:ss". */
    public static String formatCountdown(long millis) {
        long seconds = Math.max(0, millis / 1000L);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** The current time as "yyyyMMdd_HHmmss_SSS", for file names. */
    public static String currentTimeString() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    /** A new file name: the current time and a random number. */
    public static String generateFileName() {
        return currentTimeString() + "_" + RANDOM.nextInt(10000);
    }

    /** A new .mp4 path in the app's video folder (made if missing). */
    public static String createVideoPath() {
        java.io.File dir = new java.io.File(com.nornelio.common.CommonAppConfig.videoPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new java.io.File(dir, generateFileName() + ".mp4").getAbsolutePath();
    }

    /** Same as {@link #generateFileName()}. */
    public static String generateName() {
        return generateFileName();
    }

    /**
     * Fits "name" followed by "suffix" into maxWidthDp: the name is cut and ended with the ellipsis
     * when the whole does not fit.
     */
    public static String ellipsizeText(TextPaint paint, int maxWidthDp, String ellipsis, String name, String suffix) {
        name = nullToEmpty(name);
        suffix = nullToEmpty(suffix);
        float max = DensityUtils2.dp2px(maxWidthDp);
        if (paint.measureText(name + suffix) <= max) {
            return name + suffix;
        }
        float room = max - paint.measureText(ellipsis + suffix);
        int end = name.length();
        while (end > 0 && paint.measureText(name, 0, end) > room) {
            end--;
        }
        return name.substring(0, end) + ellipsis + suffix;
    }
    /** Same as {@link #formatCoin(long)}, for an int. */
    public static String formatCoin(int value) {
        return formatCoin((long) value);
    }

    /** Same as {@link #format(long)}, for an int. */
    public static String format(int value) {
        return format((long) value);
    }

    /** Same as {@link #formatNumber(long)}, for an int. */
    public static String formatNumber(int value) {
        return formatNumber((long) value);
    }

    /** Same as {@link #formatCount(long)}, for an int. */
    public static String formatCount(int value) {
        return formatCount((long) value);
    }

    /** Same as {@link #formatAmount(long)}, for an int. */
    public static String formatAmount(int value) {
        return formatAmount((long) value);
    }

    /** Same as {@link #formatBigNum(long)}, for an int. */
    public static String formatBigNum(int value) {
        return formatBigNum((long) value);
    }

    /** Same as {@link #formatSeconds(long)}, for an int. */
    public static String formatSeconds(int seconds) {
        return formatSeconds((long) seconds);
    }

    /** Same as {@link #formatDuration(long)}, for an int. */
    public static String formatDuration(int millis) {
        return formatDuration((long) millis);
    }
}
