/*
 * Builds Paho MQTT connect options that carry the token and user id in the user name and the extra
 * map in the password.
 */
package com.nornelio.common.utils.mqtt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

public class MqttConnectConfig {

    private MqttConnectOptions options;
    private Map<String, String> userProperties = new ConcurrentHashMap<>();
    public MqttConnectConfig(String token, String userId, Map<String,String> extra){
        if(null != extra){
            userProperties.putAll(extra);
        }
        options = new MqttConnectOptions();
        // The user name is "Token", the user id and the token, joined by "|".
        options.setUserName("Token|"+userId+"|"+token);
        // password: key|value pairs joined by "|"
        StringBuilder sb = new StringBuilder();
        if(null != extra){
            for(Map.Entry<String,String> entry : extra.entrySet()){
                sb.append(entry.getKey()).append("|").append(entry.getValue()).append("|");
            }
        }
        if(sb.length()>0){
            // Drops the trailing separator, so {a=1, b=2} gives "a|1|b|2" in map iteration order.
            // A null or empty map gives an empty password.
            sb.setLength(sb.length()-1);
        }
        options.setPassword(sb.toString().toCharArray());

        options.setCleanSession(true);
        // The keep-alive interval and the connection timeout are both in seconds.
        options.setKeepAliveInterval(5);
        options.setAutomaticReconnect(true);
        options.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        options.setConnectionTimeout(30);


    }

    public MqttConnectOptions getOptions(){
        return options;
    }

}
