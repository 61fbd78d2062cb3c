/*
 * A makeup style (a whole look): a makeup file with its strength and a filter strength, which the
 * two sliders change separately.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.config_type

class MakeupStyle(id: Int = 0, name: String = "", val styleMakeup: LookupType, val styleLookup: LookupType) :
    Data(id, name, realProgress = mutableListOf(styleMakeup.realProgress[0], styleLookup.realProgress[0])) {

    /** Applies the style; the style without a makeup file (no style) takes the style off. */
    override fun renderInLevel1() =
        if (styleMakeup.path.isEmpty()) TypeBehaviors.clearMakeupStyleByClick()
        else TypeBehaviors.renderMakeupStyleByClick(styleMakeup, styleLookup)

    override fun clearInLevel1() = TypeBehaviors.clearMakeupStyleByClick()

    override fun renderForParam1ByDrag() {
        styleMakeup.realProgress[0] = realProgress[0]
        TypeBehaviors.renderMakeupStyleMakeupByDrag(styleMakeup)
    }

    override fun renderForParam2ByDrag() {
        styleLookup.realProgress[0] = realProgress.getOrElse(1) { 0 }
        TypeBehaviors.renderMakeupStyleLookupByDrag(styleLookup)
    }

    override fun shape(): String = "rect"
}
