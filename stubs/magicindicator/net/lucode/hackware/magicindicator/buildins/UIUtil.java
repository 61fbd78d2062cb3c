/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * unit conversion for title and indicator sizes.
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/**
 * Size helpers.
 */
public final class UIUtil {

    private UIUtil() {
    }

    /** dpValue density-independent pixels in pixels, rounded. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
