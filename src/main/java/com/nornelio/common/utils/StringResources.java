/*
 * Static shortcuts for reading string and string-array resources from the application's Resources,
 * captured once when the class loads.
 */
package com.nornelio.common.utils;

import android.content.res.Resources;

import com.nornelio.common.BaseAppContext;

/*
get string resources by id;
 */
public class StringResources {
    private static Resources resources = BaseAppContext.instance.getResources();

    public static String[] getStringArray(int id) {
        return resources.getStringArray(id);
    }

    public static String getString(int id) {
        // Android never assigns resource id 0, so it yields an empty string instead of a lookup.
        if (id == 0) {
            return "";
        }
        return resources.getString(id);
    }

    public static String getFormattedString(int id, Object... args) {
        if (id == 0) {
            return "";
        }
        return resources.getString(id, args);
    }
}
