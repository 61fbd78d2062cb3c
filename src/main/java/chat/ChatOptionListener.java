/*
 * Listener of the contact lists in chat mode: a contact was chosen to send a message to.
 */
package chat;

/**
 * Receives the contact to message.
 */
public interface ChatOptionListener {

    /** Sends a message to the contact {@code uid} named {@code name}; {@code follow} tells whether the user follows it. */
    void sendContactMessage(String uid, String name, boolean follow);
}
