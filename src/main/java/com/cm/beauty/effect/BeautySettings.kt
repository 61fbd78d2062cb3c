/*
 * Keeps per-filter beauty state: a base and a current strength, both starting at zero, and a fresh
 * BeautySettingsState.
 */
package com.cm.beauty.effect

import app.beauty.BaseBeautyFilter
import beauty.range.RangeCheck
import beauty.state.BeautySettingsState

class BeautySettings : BaseBeautyFilter() {

    private val rangeCheck by lazy { RangeCheck() }

    var baseValue: Float = 0f

    var currentValue: Float = 0f

    var values: BeautySettingsState = BeautySettingsState()
}
