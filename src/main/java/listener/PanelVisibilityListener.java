/*
 * Listener for a panel that is shown or hidden (the chat panel of the live room).
 */
package listener;

/**
 * Receives the panel's visibility changes.
 */
public interface PanelVisibilityListener {

    /** The panel was shown. */
    void show();

    /** The panel was hidden. */
    void hide();
}
