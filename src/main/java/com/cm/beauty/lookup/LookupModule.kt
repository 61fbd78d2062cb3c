/*
 * The filter (lookup table) module: holds the filter file picked in the beauty panel and its
 * strength, for the engine's render pass to apply; release takes the filter off.
 */
package com.cm.beauty.lookup

import app.module.sticker.PresetModule

class LookupModule : PresetModule() {

    /** The filter file applied, null when none. */
    @Volatile
    var preset: String? = null
        private set

    /** The filter strength, 0 to 1. */
    @Volatile
    var intensity: Float = 0f
        private set

    override fun release() {
        preset = null
    }

    override fun setPreset(preset: String) {
        this.preset = preset
    }

    override fun setIntensity(intensity: Float) {
        this.intensity = intensity
    }
}
