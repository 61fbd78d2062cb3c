/*
 * Posted to show the live tab of the home screen.
 */
package mainevent;

/**
 * Posted to show the live tab of the home screen
 */
public class ShowHomeLiveEvent {
    /** Creates the event. */
    public ShowHomeLiveEvent() {
    }
}
