/*
 * Drives a beauty controller's face effects. Single values and auto presets both end in
 * applyFaceValue, which turns a SimpleBeautyType into an engine key through BeautyKeyMap and hands
 * it to the lightning filter. enabledTypes gates manual value changes and the ruddy and whitening
 * sub-version switches, but preset values skip that gate. Every filter call goes through the
 * nullable getLightningFilter(), so nothing is applied while it returns null.
 */
package com.cm.beauty.effect

import app.beauty.BeautyController
import beauty.preset.AutoBeautyPresets
import beauty.range.RangeCheck
import beauty.state.BeautyTypeState
import com.cm.beauty.feature.BeautyFeatureGate
import com.cm.beauty.keymap.BeautyKeyMap
import com.cosmos.beauty.filter.BeautyType
import com.cosmos.beauty.module.beauty.AutoBeautyType
import com.cosmos.beauty.module.beauty.SimpleBeautyType
import java.util.HashMap

open class BeautyEffectFilter : BeautyController() {

    fun getAutoValuesDelegate(): AutoBeautyPresets {
        return autoValues
    }

    var enabledTypes: BeautyTypeState = BeautyTypeState()

    private val rangeCheck by lazy { RangeCheck() }

    private val autoValues by lazy { AutoBeautyPresets() }

    private val simpleBeautyToFaceBeautyID by lazy { BeautyKeyMap() }

    init {
        val faceliftType = BeautyType.FACELIFTTYPE.FACELIFT_V2
    }

    override fun getAutoBeautyValues(type: AutoBeautyType): Map<SimpleBeautyType, Float>? {
        // Hands back a clone of the stored preset rather than the preset itself, or null when no
        // preset exists for the type.
        return getAutoValuesDelegate().getPreset(type)?.run { return this.clone() as HashMap<SimpleBeautyType, Float>}
    }

    override fun applyAutoBeauty(type: AutoBeautyType) {
        if (!BeautyFeatureGate.instance.isEnabled()) return
        // Values of the neutral preset apply unless the chosen preset overrides them
        val nullPreSet = getAutoValuesDelegate().getPreset(AutoBeautyType.AUTOBEAUTY_NULL)
        val presetBeauty =
            getAutoValuesDelegate().getPreset(type)
        if (presetBeauty == null || nullPreSet == null) return
        // Walks only the neutral preset's keys, so a key found only in the chosen preset is never
        // applied. For example, a neutral THIN_FACE of 0 and a chosen preset without THIN_FACE set
        // thin face to 0.
        for (pair in nullPreSet) {
            if (presetBeauty.containsKey(pair.key)) {
                // check is false, so preset values reach the engine even for types disabled in
                // enabledTypes; only the sub-version reset below waits on that gate.
                applyFaceValue(pair.key, presetBeauty[pair.key]!!, false)
                var enable: Boolean
                when (pair.key) {
                    SimpleBeautyType.SKIN_WHITENING -> {
                        enable = enabledTypes.isEnabled(SimpleBeautyType.SKIN_WHITENING)
                        if (enable) {
                            getLightningFilter()?.setWhitenV3SubVersion(0)
                        }
                    }
                    SimpleBeautyType.RUDDY -> {
                        enable = enabledTypes.isEnabled(SimpleBeautyType.RUDDY)
                        if (enable) {
                            getLightningFilter()?.setDegreeV3SubVersion(0)
                        }
                    }
                    else -> {}
                }

            } else {
                applyFaceValue(pair.key, pair.value, false)
            }
        }
    }

    override fun setSimpleBeautyValue(type: SimpleBeautyType, value: Float) {
        // This passes check true, unlike presets, so a type disabled in enabledTypes is dropped
        // after its range check.
        rangeCheck.check(type.type, value)
        applyFaceValue(type, value, true)
    }

    override fun setRuddy(ruddyType: BeautyType.RUDDYTYPE) {
        if (!enabledTypes.isEnabled(SimpleBeautyType.RUDDY)) {
            return
        }
        // Matches by ordinal: the first two RUDDYTYPE constants pick sub-versions 0 and 1, and any
        // later constant does nothing.
        when (ruddyType.ordinal) {
            0 -> {
                getLightningFilter()?.setDegreeV3SubVersion(0)
            }
            1 -> {
                getLightningFilter()?.setDegreeV3SubVersion(1)
            }
        }
    }

    override fun setWhite(whiteType: BeautyType.WHITETYPE) {
        if (!enabledTypes.isEnabled(SimpleBeautyType.SKIN_WHITENING)) {
            return
        }
        // Uses the same ordinal scheme as setRuddy, with three whitening sub-versions; ordinals
        // past 2 fall to the empty branch.
        when (whiteType.ordinal) {
            0 -> {
                getLightningFilter()?.setWhitenV3SubVersion( 0)
            }

            1 -> {
                getLightningFilter()?.setWhitenV3SubVersion(1)

            }
            2 -> {
                getLightningFilter()?.setWhitenV3SubVersion(2)
            }
            else -> {}
        }
    }

    open fun applyFaceValue(type: SimpleBeautyType, value: Float, check: Boolean) {
        if (check && !enabledTypes.isEnabled(type)) {
            return
        }
        getLightningFilter()?.setFaceBeautyValue(simpleBeautyToFaceBeautyID.getFaceBeautyIds()[type], value)
    }
}
