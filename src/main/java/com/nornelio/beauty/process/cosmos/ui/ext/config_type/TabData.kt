/*
 * One tab of the beauty panel (beauty, one-key beauty, reshape, filter, makeup style...): its id,
 * its name and its first-level items. nowSelectPosition is the item picked in it, shared by every
 * list that shows the tab, or -1 for none.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.config_type

open class TabData(
    var id: Int = 0,
    var name: String = "",
    private val items: MutableList<Data> = mutableListOf()
) {
    /** The item picked in this tab, -1 for none. */
    var nowSelectPosition: Int = -1

    /** The tab's first-level items. */
    fun level1List(): MutableList<Data> = items
}
