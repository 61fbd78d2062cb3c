/*
 * Listener for the expanded state of a page's app bar (the home tabs hide or show their header
 * with it).
 */
package appbar;

/**
 * Receives the app bar's expanded state.
 */
public interface AppBarExpandListener {

    /** The app bar is now {@code expanded} (fully open) or not. */
    void onExpandStateChanged(boolean expanded);
}
