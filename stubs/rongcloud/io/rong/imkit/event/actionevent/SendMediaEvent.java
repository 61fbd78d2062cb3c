/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.event.actionevent), which no registry serves: the
 * event of the sending of a media message (this stand-in sends no media, so none is reported).
 */
package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Message;

/**
 * An event of a conversation screen; getEvent tells which stage.
 */
public class SendMediaEvent {
    public static final int ATTACH = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;

    private final int event;
    private final Message message;

    /** The event stage event of message (null when it concerns no single message). */
    public SendMediaEvent(int event, Message message) {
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
