/*
 * Converts a dp value to pixels using the system-wide display metrics.
 */
package util.display

import android.content.res.Resources
import android.util.TypedValue

fun Number.dpToPixels(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )
