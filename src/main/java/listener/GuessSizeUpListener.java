/*
 * Listener of the roulette ("guess size up") game's MQTT messages (MyMqttClient hands them on by
 * "func"). Each message body is the "msg" object of the MQTT payload.
 */
package listener;

import com.alibaba.fastjson.JSONObject;

/**
 * Receives the messages of the roulette game.
 */
public interface GuessSizeUpListener {

    /** The game state on joining; {@code ts} is the server time of the message. */
    default void onInit(JSONObject msg, Long ts) {
    }

    /** The countdown of the current phase. */
    default void onCountdownTime(JSONObject msg) {
    }

    /** Betting has started. */
    default void onBetting() {
    }

    /** The user's ruby balance. */
    default void onUserRuby(JSONObject msg) {
    }

    /** The lottery is to be shown. */
    default void onShowLottery(JSONObject msg) {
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

    /** The first roulette starts spinning at server time {@code ts}. */
    default void onStartRoulette1(Long ts) {
    }

    /** The second roulette starts spinning at server time {@code ts}. */
    default void onStartRoulette2(Long ts) {
    }

    /** Bets of other players. */
    default void onBettingOther(JSONObject msg) {
    }
}
