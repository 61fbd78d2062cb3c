/*
 * Carries one bet outcome: result code, ruby, type, bet amount and totals.
 */
package game.bean

data class GameGuessSizeBetResultBean (val result: Int, val ruby: Long, val type: Int, val bet: Long, val betAll: Long, val betType: Int)
