/*
 * Pairs the three guess-size up-message kinds with their func strings.
 */
package com.nornelio.common.bean

enum class GameGuessSizeUpEnum(val func: String) {
    INIT("init"),
    BETTING("betting"),
    OPEN("open")
}
