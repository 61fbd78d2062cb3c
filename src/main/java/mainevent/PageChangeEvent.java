/*
 * Posted when the main screen changes its tab or page.
 */
package mainevent;

/**
 * Posted when the main screen changes its tab or page
 */
public class PageChangeEvent {
    /** Creates the event. */
    public PageChangeEvent() {
    }
}
