/*
 * Posted with the number of unread private messages.
 */
package event;

/**
 * Posted with the number of unread private messages
 */
public class MsgEvent {
    private final int count;

    /** Creates the event with all its values. */
    public MsgEvent(int count) {
        this.count = count;
    }

    /** Returns count. */
    public int getCount() {
        return count;
    }
}
