/*
 * Listener for the connection of the MQTT client: called once the client is connected and
 * subscribed, so game screens can send their first request.
 */
package listener;

/**
 * Receives the MQTT connection.
 */
public interface ConnectListener {

    /** The MQTT client is connected. */
    void onConnected();
}
