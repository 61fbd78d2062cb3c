/*
 * Stand-in for the TRTC audio call demo module (com.tencent.liteav.trtcaudiocalldemo), which no
 * registry serves (it shipped as a source module): its size helper.
 */
package com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout;

import android.content.Context;

/**
 * Size helpers.
 */
public final class Utils {

    private Utils() {
    }

    /** dpValue density-independent pixels in pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
