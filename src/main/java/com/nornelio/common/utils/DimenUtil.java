/*
 * dp and sp to pixels with the system display metrics.
 */
package com.nornelio.common.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimenUtil {

    /** dp to pixels, rounded. */
    public static int dpToPx(float dp) {
        return DensityUtils2.dp2px(dp);
    }

    /** sp to pixels. */
    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
}
