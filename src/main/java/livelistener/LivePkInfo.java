/*
 * Listener of the anchor's preview while a PK runs: the chat input is enabled or disabled.
 */
package livelistener;

/**
 * Receives the input state during a PK.
 */
public interface LivePkInfo {

    /** The input may be used. */
    void onInputEnabled();

    /** The input may not be used. */
    void onInputDisabled();
}
