/*
 * Listener for the options of the random PK dialog.
 */
package listener;

/**
 * Receives the chosen random PK option.
 */
public interface RandomPkListener {

    /** Called with the chosen option code. */
    void onRandomPkOption(int option);
}
