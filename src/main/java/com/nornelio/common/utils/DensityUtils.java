/*
 * Converts dp to pixels, adding 0.5 without rounding: 10 dp at density 2 gives 20.5. Callers also
 * reach DensityUtils2's conversions and measurements through this name.
 */
package com.nornelio.common.utils;

import android.content.Context;

public class DensityUtils extends DensityUtils2 {
    public static float dp2px(Context mContext, float dp) {

        float density = mContext.getResources().getDisplayMetrics().density;
        return dp * density + 0.5F;
    }
}
