/*
 * Holds MQTT topic names, a p2p path segment and game names, and supplies the client id taken from
 * DeviceIdUtils.
 */
package com.nornelio.common.utils.mqtt;

import android.content.Context;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.DeviceIdUtils;

public class MqttTopics {
    /**
     * The user's heartbeat topics: built at class load, and again by MqttLoginUtil on each first
     * connection, once the signed-in user is known.
     */
    public static String heartbeatUpTopic = CommonAppConfig.buildMessageTopic("heartbeat_up");
    public static String heartbeatDownTopic = CommonAppConfig.buildMessageTopic("heartbeat_down");


    public static String commonMsgAllTopic = CommonAppConfig.buildEnvPrefix("common_msg_down")+"/all/";
    public static String gameDownTopic = "game_down";
    public static String gameUpTopic = "game_up";

    public static String commonMsgDownTopic = "common_msg_down";

    /**
     * Built from commonMsgDownTopic and the user's country at class load, and again by
     * MqttLoginUtil on each first connection, once the signed-in user is known.
     */
    public static String commonMsgDownUrl = CommonAppConfig.buildCountryEnvKey(commonMsgDownTopic);


    public static String p2pPath = "/p2p/";


    public static String diceGame = "dice";
    public static String teenPattiGame = "teenPatti";
    public static String rouletteGame = "roulette";
    public static String fruitGame = "fruit";


    public static String getClientId(Context context){
        return DeviceIdUtils.getDeviceId(context);
    }

}
