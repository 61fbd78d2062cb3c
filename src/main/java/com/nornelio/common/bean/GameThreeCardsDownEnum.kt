/*
 * Pairs each three-cards down-message kind with its func string.
 */
package com.nornelio.common.bean

enum class GameThreeCardsDownEnum(val func: String) {
    INIT("init"),
    COUNTDOWNTIME("countDownTime"),
    PULLPOKERS("pullPokers"),
    BETTING("betting"),
    USERRUBY("userRuby"),
    SHOWLOTTERY("showLottery"),
    BETTED("betted"),
    BETRESULT("betResult"),
    STOPSERVICE("stopService"),
    /**
     * The constant name differs from its func value, which is allBet.
     */
    BETTINGOTHER("allBet")
}
