/*
 * Holds small view helpers: dp-to-pixel conversion from the system display metrics, and two click
 * guards that share file-level timestamps across all callers.
 */
package com.nornelio.common.utils

import android.content.res.Resources
import android.util.TypedValue

val Int.dp: Float
    get() = this.toFloat().toPx

/**
 * Uses the system display metrics, so with a density of 2.0, 10f becomes 20f.
 */
val Float.toPx: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

private var lastThrottleTime = 0L
private val THROTTLE_INTERVAL: Int = 500
fun throttle(block: () -> Unit): Boolean {
    val currentTime = System.currentTimeMillis()
    // The timestamp is updated even when a call is rejected, so calls that keep arriving less than
    // 500 ms apart are all skipped after the first.
    val canClick = currentTime - lastThrottleTime >= THROTTLE_INTERVAL
    lastThrottleTime = currentTime
    if (canClick) {
        block.invoke()
    }
    return canClick
}


private var lastDebounceTime = 0L
private val DEBOUNCE_INTERVAL: Int = 300
/**
 * Same rule as throttle, with 300 ms and its own timestamp.
 */
fun debounce(block: () -> Unit): Boolean {
    val currentTime = System.currentTimeMillis()
    val canClick = currentTime - lastDebounceTime >= DEBOUNCE_INTERVAL
    lastDebounceTime = currentTime
    if (canClick) {
        block.invoke()
    }
    return canClick
}

fun Any.logValue() {
    // Shows the receiver's toString text as a toast.
    ToastUtil.showToast(toString())
}

/** The helpers above under the name ViewUtils, as callers write them. */
object ViewUtils {
    /** Runs the block unless the last call came less than 500 ms ago. */
    @JvmStatic
    fun throttle(block: () -> Unit): Boolean = com.nornelio.common.utils.throttle(block)

    /** Runs the block unless the last call came less than 300 ms ago. */
    @JvmStatic
    fun debounce(block: () -> Unit): Boolean = com.nornelio.common.utils.debounce(block)

    /** Shows the value's text as a toast. */
    @JvmStatic
    fun logValue(value: Any) = value.logValue()
}
