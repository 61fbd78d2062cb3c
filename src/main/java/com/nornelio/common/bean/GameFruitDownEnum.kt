/*
 * Pairs each fruit-game down-message kind with its func string.
 */
package com.nornelio.common.bean

enum class GameFruitDownEnum(val func: String) {
    INIT("init"),
    STOPSERVICE("stopService"),
    BETTINGFAIL("bettingFail"),
    SUCCESS("success")
}
