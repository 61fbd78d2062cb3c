/*
 * Listener for the expanded state of the app bar of the category list page.
 */
package app.appbar;

/**
 * Receives the app bar's expanded state.
 */
public interface AppBarStateListener2 {

    /** The app bar is now {@code expanded} or not. */
    void setExpanded(boolean expanded);
}
