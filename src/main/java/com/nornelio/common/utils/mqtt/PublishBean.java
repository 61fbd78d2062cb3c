/*
 * A message waiting to be published on the MQTT connection: its topic and the message.
 */
package com.nornelio.common.utils.mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class PublishBean {

    private final String topic;
    private final MqttMessage mqttMessage;

    public PublishBean(String topic, MqttMessage mqttMessage) {
        this.topic = topic;
        this.mqttMessage = mqttMessage;
    }

    public String getTopic() {
        return topic;
    }

    public MqttMessage getMqttMessage() {
        return mqttMessage;
    }
}
