/*
 * The makeup module: keeps the makeup effect loaded from the beauty panel (a style or one
 * category's makeup), each category's strength, and the preset applied, for the engine's render
 * pass to draw. clearMakeup takes every makeup off.
 */
package com.cm.beauty.makeup

import app.module.filter.EffectFilterHolder
import com.cosmos.beauty.module.beauty.MakeupType
import com.cosmos.beauty.module.makeup.IMakeupBeautyModule
import java.util.concurrent.ConcurrentHashMap

class MakeupModule : EffectFilterHolder(), IMakeupBeautyModule {

    /** Strength of each category, 0 to 1. */
    val values: MutableMap<MakeupType, Float> = ConcurrentHashMap()

    /** The makeup effect files loaded. */
    val effects: MutableList<String> = mutableListOf()

    /** The makeup preset applied, -1 for none. */
    @Volatile
    var preset: Int = -1
        private set

    override fun setMakeupValue(type: MakeupType, value: Float) {
        values[type] = value
    }

    override fun clearMakeup() {
        values.clear()
        effects.clear()
        preset = -1
    }

    override fun loadMakeupEffect(path: String) {
        effects.add(path)
    }

    override fun removeMakeup(type: MakeupType) {
        values.remove(type)
    }

    override fun applyMakeupPreset(preset: Int) {
        this.preset = preset
    }
}
