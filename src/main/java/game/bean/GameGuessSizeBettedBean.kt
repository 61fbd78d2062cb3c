/*
 * Records one placed bet: game id, user id, amount, type and total.
 */
package game.bean

data class GameGuessSizeBettedBean (val gid: String, val uid: Int, val bet: Long, val type: Int, val allBet: Long)
