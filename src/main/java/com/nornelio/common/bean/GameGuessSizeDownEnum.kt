/*
 * Pairs each guess-size down-message kind with its func string. Every constant's func value is
 * distinct.
 */
package com.nornelio.common.bean

enum class GameGuessSizeDownEnum(val func: String) {
    INIT("init"),
    COUNTDOWNTIME("countDownTime"),
    BETTING("betting"),
    SHAKESIEVE("shakeSieve"),
    WINNINGRESULT("winningResult"),
    USERRUBY("userRuby"),
    SHOWLOTTERY("showLottery"),
    BETTED("betted"),
    BETRESULT("betResult"),
    STOPSERVICE("stopService")
}
