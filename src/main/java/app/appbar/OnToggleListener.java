/*
 * Listener for a toggle driven by the scroll of a page's app bar: on while it collapses, off while
 * it opens (the main screen shows or hides its bottom parts with it).
 */
package app.appbar;

/**
 * Receives a scroll-driven toggle.
 */
public interface OnToggleListener {

    /** The toggle is now {@code on}. */
    void onToggle(boolean on);
}
