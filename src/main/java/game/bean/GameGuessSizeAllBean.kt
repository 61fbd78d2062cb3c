/*
 * Holds three long totals, one each for small, big and triple.
 */
package game.bean

data class GameGuessSizeAllBean (val small: Long, val big: Long, val triple: Long)
