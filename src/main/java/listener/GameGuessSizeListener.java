/*
 * Listener of the guess-size dice game's MQTT messages (MyMqttClient hands them on by "func").
 * Each message body is the "msg" object of the MQTT payload. A game screen overrides what it shows.
 */
package listener;

import com.alibaba.fastjson.JSONObject;

/**
 * Receives the messages of the dice game.
 */
public interface GameGuessSizeListener {

    /** The game state on joining; {@code ts} is the server time of the message. */
    default void onInit(JSONObject msg, Long ts) {
    }

    /** The countdown of the current phase. */
    default void onCountdownTime(JSONObject msg) {
    }

    /** Betting has started. */
    default void onBetting() {
    }

    /** The dice are being shaken. */
    default void onShakeSieve() {
    }

    /** The result of the round. */
    default void onWinningResult(JSONObject msg) {
    }

    /** The user's ruby balance. */
    default void onUserRuby(JSONObject msg) {
    }

    /** The lottery is to be shown. */
    default void onShowLottery() {
    }

    /** The result of the user's bet. */
    default void onBetResult(JSONObject msg) {
    }

    /** The user's bet was placed. */
    default void onBetted(JSONObject msg) {
    }

    /** The game service stopped. */
    default void onStopService() {
    }

    /** Bets of other players. */
    default void onBettingOther(JSONObject msg) {
    }
}
