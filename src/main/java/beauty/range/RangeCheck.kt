/*
 * Checks a beauty value against the range the engine takes, -1 to 1, and logs a value outside it
 * with the type it was meant for. The value is passed on either way; the engine clamps it.
 */
package beauty.range

import android.util.Log

class RangeCheck {
    /** True when value lies in -1..1; a value outside is logged for type. */
    fun check(type: String?, value: Float): Boolean {
        val inRange = value in -1f..1f
        if (!inRange) Log.w("beauty-range", "value $value of $type is outside -1..1")
        return inRange
    }
}
