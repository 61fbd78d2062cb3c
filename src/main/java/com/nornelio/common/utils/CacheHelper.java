/*
 * The app's saved settings under the name some screens use: the same store as PreferenceHelper.
 */
package com.nornelio.common.utils;

public class CacheHelper {

    /** The app's settings store. */
    public static PreferenceHelper getInstance() {
        return PreferenceHelper.getInstance();
    }
}
