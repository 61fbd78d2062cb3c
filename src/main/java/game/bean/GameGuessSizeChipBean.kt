/*
 * Describes one chip: its selection flag, two icon ids, value and gray state.
 */
package game.bean

/**
 * @param select 是否选中
 */
data class GameGuessSizeChipBean(var select: Boolean, var unSelectIcon: Int, var selectIcon: Int, var value: Long) {
    var isGray: Boolean = false
}
