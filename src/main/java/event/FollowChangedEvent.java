/*
 * Posted when a follow changed from a list of recommended rooms; follow lists reload.
 */
package event;

/**
 * Posted when a follow changed from a list of recommended rooms; follow lists reload
 */
public class FollowChangedEvent {
    /** Creates the event. */
    public FollowChangedEvent() {
    }
}
