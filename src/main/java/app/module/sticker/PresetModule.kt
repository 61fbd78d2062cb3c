/*
 * Contract for effect holders driven by a preset string and an intensity annotated to 0..1.
 */
package app.module.sticker

import androidx.annotation.FloatRange
import app.module.filter.EffectFilterHolder

abstract class PresetModule : EffectFilterHolder() {

    abstract fun release()
    abstract fun setPreset(preset: String)
    abstract fun setIntensity(@FloatRange(from = 0.0, to = 1.0) intensity: Float)
}
