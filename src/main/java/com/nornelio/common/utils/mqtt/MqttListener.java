/*
 * Callbacks that report MQTT connection progress, completion with a reconnect flag and server URI,
 * and disconnection.
 */
package com.nornelio.common.utils.mqtt;

public interface MqttListener {
    void onConnecting();
    void onFailure(Throwable t);
    void onComplete(boolean isReconnect, String serverURI);
    void onConnected();
    void onDisconnected();

}
