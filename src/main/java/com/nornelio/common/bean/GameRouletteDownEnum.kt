/*
 * Pairs each roulette down-message kind with its func string, including two separate roulette
 * start stages.
 */
package com.nornelio.common.bean

enum class GameRouletteDownEnum(val func: String) {
    STOPSERVICE("stopService"),
    COUNTDOWNTIME("countDownTime"),
    BETTING("betting"),
    BETTED("betted"),
    START_ROULETTE_1("startRoulette1"),
    START_ROULETTE_2("startRoulette2")
}
