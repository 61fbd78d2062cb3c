/*
 * Reads the height of the system status bar.
 */
package com.nornelio.common.utils;

import android.content.Context;

public class StatusBarUtil {

    /** Height of the status bar in pixels (0 when the system names none). */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
