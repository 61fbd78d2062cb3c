/*
 * Reads string resources of the application, formatted or not, through StringResources.
 */
package com.nornelio.common.utils;

public class ResourceUtils {

    /** The string of the resource id ("" for id 0). */
    public static String getString(int id) {
        return StringResources.getString(id);
    }

    /** The string of the resource id, formatted with the arguments ("" for id 0). */
    public static String getFormattedString(int id, Object... args) {
        return StringResources.getFormattedString(id, args);
    }

    /** Same as {@link #getFormattedString(int, Object...)}. */
    public static String getFormatString(int id, Object... args) {
        return StringResources.getFormattedString(id, args);
    }
}
