/*
 * One item of the beauty panel as the lists show it: its name, the icon files for the selected
 * and the plain state (relative to the panel's resource root; empty means no icon), how the icon is
 * framed, and its value in percent (realProgress[0], and [1] for items with a second slider).
 * The item kinds below add what they send to the engine.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.config_type

open class Data(
    /** Id of the item within its tab; the registry maps it to an engine type. */
    var id: Int = 0,
    var name: String = "",
    var srcSelectedPath: String = "",
    var srcNotSelectedPath: String = "",
    /** Values in percent, one per slider. */
    var realProgress: MutableList<Int> = mutableListOf(0)
) : RenderType() {

    /** True for the item of a second-level list that leads back to the first level. */
    var isBackBtn: Boolean = false

    /** "icon" for a small icon with padding, otherwise the picture fills the cell. */
    open fun bgType(): String = "icon"

    /** "rect" for a rounded square frame, otherwise a circle. */
    open fun shape(): String = "circle"

    /** Whether the list shows the item's value under it. */
    open fun showValue(): Boolean = false

    /** Whether picking the item opens a second-level list. */
    open fun hasNextLevel(): Boolean = false

    /** The first slider's value as the engine takes it, 0 to 1. */
    fun value(): Float = realProgress[0] / 100f
}
