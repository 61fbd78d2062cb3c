/*
 * What a beauty panel item does when the user works it: prepare (it was picked), render (apply its
 * value), clear (take it off), and the two value drags. The panel calls these through the
 * callbacks its host sets (FUBeautyDialogFragment), and each item kind sends them on to the engine
 * handlers registered in TypeBehaviors. The defaults do nothing, for items that have no such step.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.config_type

abstract class RenderType {
    /** The item was picked in the first-level list. */
    open fun prepareInLevel1() {}

    /** Applies the item picked in the first-level list. */
    open fun renderInLevel1() {}

    /** Takes the first-level item off. */
    open fun clearInLevel1() {}

    /** An item was picked in this item's second-level list. */
    open fun prepareInLevel2() {}

    /** Applies the item picked in the second-level list. */
    open fun renderInLevel2() {}

    /** Takes the second-level item off. */
    open fun clearInLevel2() {}

    /** The first value slider moved. */
    open fun renderForParam1ByDrag() {}

    /** The second value slider moved. */
    open fun renderForParam2ByDrag() {}
}
