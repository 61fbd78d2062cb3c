/*
 * Listener for the options of the PK start dialog (friend PK, random PK, rules, records).
 */
package listener;

/**
 * Receives the chosen PK option.
 */
public interface PkOptionListener {

    /** Called with the chosen option code. */
    void onPkOptionSelected(int option);
}
