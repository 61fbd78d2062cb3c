/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * the screen size.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;

/**
 * Screen helpers.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
