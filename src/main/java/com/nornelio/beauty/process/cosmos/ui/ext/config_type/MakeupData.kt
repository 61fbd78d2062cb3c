/*
 * A makeup category (lips, brows, blush...): picking it opens its second-level list of makeups,
 * and nowSelect is the makeup picked there (shared by every list that shows it). Its id is the
 * registry's key for the engine's makeup type.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.config_type

class MakeupData(id: Int = 0, name: String = "", val level2List: MutableList<MakeupItem> = mutableListOf()) : Data(id, name) {

    /** The makeup picked in the second-level list, 0 for the first. */
    var nowSelect: Int = 0

    private fun picked(): MakeupItem? = level2List.getOrNull(nowSelect)

    override fun hasNextLevel(): Boolean = true

    override fun prepareInLevel2() {
        picked()?.let { TypeBehaviors.prepareMakeupTypeByClick(id, it.path) }
    }

    override fun renderInLevel2() {
        picked()?.let { TypeBehaviors.renderMakeupTypeByClick(id, it.value()) }
    }

    override fun clearInLevel2() = TypeBehaviors.clearMakeupTypeByClick(id)

    override fun renderForParam1ByDrag() {
        picked()?.let { TypeBehaviors.renderMakeupTypeByDrag(id, it.value()) }
    }
}
