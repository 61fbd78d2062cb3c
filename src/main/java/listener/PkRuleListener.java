/*
 * Listener for the actions of the PK rule dialog.
 */
package listener;

/**
 * Receives an action of the PK rule dialog.
 */
public interface PkRuleListener {

    /** Called with the action code. */
    void onPkRuleAction(int action);
}
