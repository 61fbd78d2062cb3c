/*
 * Maps greedy-game item codes to icons, by Int or by String key. Both functions use the same
 * table: codes 1 to 8 and 101 have their own icon, and every other code falls back to the sala
 * icon.
 */
package app.game.res

import cn.sharesdk.R

object GreedyIconMapper {
    fun getGreedyIcon(number: Int): Int = when (number) {
        1 -> R.mipmap.ic_greedy_budding
        2 -> R.mipmap.ic_greedy_apple
        3 -> R.mipmap.ic_greedy_cheese
        4 -> R.mipmap.ic_greedy_mango
        5 -> R.mipmap.ic_greedy_ice
        6 -> R.mipmap.ic_greedy_banana
        7 -> R.mipmap.ic_greedy_sugar
        8 -> R.mipmap.ic_greedy_grape
        101 -> R.mipmap.ic_greedy_cake
        else -> R.mipmap.ic_greedy_sala
    }

    /**
     * String matching is exact, so "01" or " 1" falls back to sala. Keep this table in step with
     * getGreedyIcon.
     */
    fun getGreedyIconByKey(number: String): Int = when (number) {
        "1" -> R.mipmap.ic_greedy_budding
        "2" -> R.mipmap.ic_greedy_apple
        "3" -> R.mipmap.ic_greedy_cheese
        "4" -> R.mipmap.ic_greedy_mango
        "5" -> R.mipmap.ic_greedy_ice
        "6" -> R.mipmap.ic_greedy_banana
        "7" -> R.mipmap.ic_greedy_sugar
        "8" -> R.mipmap.ic_greedy_grape
        "101" -> R.mipmap.ic_greedy_cake
        else -> R.mipmap.ic_greedy_sala
    }

}
