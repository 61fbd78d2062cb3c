/*
 * Posted when the server announces new system messages of a type; the main screen refreshes that list.
 */
package event;

/**
 * Posted when the server announces new system messages of a type; the main screen refreshes that list
 */
public class SysMsgRefreshEvent {
    private final int type;

    /** Creates the event with all its values. */
    public SysMsgRefreshEvent(int type) {
        this.type = type;
    }

    /** Returns type. */
    public int getType() {
        return type;
    }
}
