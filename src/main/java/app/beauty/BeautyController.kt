/*
 * Declares the controls a beauty filter must provide: whitening and ruddy types, per-feature
 * simple values, and automatic presets whose per-feature values can be read back.
 */
package app.beauty

import androidx.annotation.FloatRange
import com.cosmos.beauty.filter.BeautyType
import com.cosmos.beauty.module.beauty.AutoBeautyType
import com.cosmos.beauty.module.beauty.SimpleBeautyType
import app.module.filter.EffectFilterHolder

abstract class BeautyController : EffectFilterHolder() {
    abstract fun setWhite(whiteType: BeautyType.WHITETYPE)
    abstract fun setRuddy(ruddyType: BeautyType.RUDDYTYPE)
    /**
     * The annotation limits value to the range -1 to 1.
     */
    abstract fun setSimpleBeautyValue(simpleType: SimpleBeautyType, @FloatRange(from = -1.0, to = 1.0) value: Float)
    abstract fun applyAutoBeauty(type: AutoBeautyType)
    abstract fun getAutoBeautyValues(type: AutoBeautyType): Map<SimpleBeautyType, Float>?
}
