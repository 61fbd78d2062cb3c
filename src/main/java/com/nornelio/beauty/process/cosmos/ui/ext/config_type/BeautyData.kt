/*
 * A skin or face-shape item (smooth skin, whiten, big eyes, thin face...): its id is the registry's
 * key for the engine's beauty type and, for whiten and rosy, innerType picks the sub-version the
 * engine uses. The slider sends its value to the engine.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.config_type

class BeautyData(id: Int = 0, name: String = "", value: Int = 0, var innerType: Int = -1) :
    Data(id, name, realProgress = mutableListOf(value)) {

    /** Strength, 0 to 1. */
    val value: Float get() = value()

    override fun prepareInLevel1() = TypeBehaviors.prepareBeautyByClick(innerType)

    override fun renderInLevel1() = TypeBehaviors.renderBeautyTypeByDrag(id, value)

    override fun clearInLevel1() = TypeBehaviors.renderBeautyTypeByDrag(id, 0f)

    override fun renderForParam1ByDrag() = TypeBehaviors.renderBeautyTypeByDrag(id, value)

    override fun showValue(): Boolean = true
}
