/*
 * Posted when a list of the radio room's user management (admins, muted, kicked) changed; the list of that type reloads.
 */
package event;

/**
 * Posted when a list of the radio room's user management (admins, muted, kicked) changed; the list of that type reloads
 */
public class RadioStationUMEvent {
    private final int type;

    /** Creates the event with all its values. */
    public RadioStationUMEvent(int type) {
        this.type = type;
    }

    /** Returns type. */
    public int getType() {
        return type;
    }
}
