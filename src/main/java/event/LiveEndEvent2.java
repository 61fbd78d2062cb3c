/*
 * Posted when the live room the user is in has ended (room heartbeat or MQTT message); the room screens close.
 */
package event;

/**
 * Posted when the live room the user is in has ended (room heartbeat or MQTT message); the room screens close
 */
public class LiveEndEvent2 {
    /** Creates the event. */
    public LiveEndEvent2() {
    }
}
