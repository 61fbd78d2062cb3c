/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.event.actionevent), which no registry serves: the
 * event of the messages of a conversation cleared.
 */
package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Message;

/**
 * An event of a conversation screen; getEvent tells which stage.
 */
public class ClearEvent {
    public static final int SUCCESS = 1;

    private final int event;
    private final Message message;

    /** The event stage event of message (null when it concerns no single message). */
    public ClearEvent(int event, Message message) {
        this.event = event;
        this.message = message;
    }

    /** The stage. */
    public int getEvent() {
        return event;
    }

    /** The message concerned, or null. */
    public Message getMessage() {
        return message;
    }
}
