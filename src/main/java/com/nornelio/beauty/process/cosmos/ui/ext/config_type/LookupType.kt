/*
 * A filter (lookup table): the file it loads, relative to the panel's resource root, and its
 * strength in percent. The same pair carries the makeup file and the filter strength of a makeup
 * style. The filter without a file is the original picture.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.config_type

class LookupType(id: Int = 0, name: String = "", var path: String = "", value: Int = 0) :
    Data(id, name, realProgress = mutableListOf(value)) {

    /** Strength, 0 to 1. */
    val value: Float get() = value()

    /** Applies the filter; the item without a file (the original picture) takes the filter off. */
    override fun renderInLevel1() =
        if (path.isEmpty()) TypeBehaviors.clearLookupByClick() else TypeBehaviors.renderLookupByClick(path, value)

    override fun clearInLevel1() = TypeBehaviors.clearLookupByClick()

    override fun renderForParam1ByDrag() = TypeBehaviors.renderLookupByDrag(value)

    override fun shape(): String = "rect"

    override fun showValue(): Boolean = path.isNotEmpty()
}
