/*
 * A one-key beauty look (natural, cute, goddess...): picking it applies the whole preset through
 * the engine; its id is the registry's key for the preset.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.config_type

class OneKeyBeautyType(id: Int = 0, name: String = "") : Data(id, name) {
    override fun renderInLevel1() = TypeBehaviors.renderOneKeyBeautyByClick(id)

    override fun clearInLevel1() = TypeBehaviors.clearOneKeyBeautyByClick()

    override fun shape(): String = "rect"
}
