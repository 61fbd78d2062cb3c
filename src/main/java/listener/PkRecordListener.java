/*
 * Listener for the actions of the PK record page.
 */
package listener;

/**
 * Receives an action of the PK record page.
 */
public interface PkRecordListener {

    /** Called with the action code. */
    void onRecordAction(int action);
}
