/*
 * Posted when the user signed in for the day's bonus; the sign-in marks refresh.
 */
package event;

/**
 * Posted when the user signed in for the day's bonus; the sign-in marks refresh
 */
public class DailySignEvent {
    /** Creates the event. */
    public DailySignEvent() {
    }
}
