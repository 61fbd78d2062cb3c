/*
 * Listener for an option picked in a live-room dialog; the option is an action code.
 */
package listener;

/**
 * Receives the chosen option.
 */
public interface OptionListener {

    /** Called with the chosen option code. */
    void onOptionSelected(int option);
}
