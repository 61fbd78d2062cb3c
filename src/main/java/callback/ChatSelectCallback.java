/*
 * Callback of the contact lists in chat mode: the user chose a contact to chat with.
 */
package callback;

/**
 * Receives the chosen chat contact.
 */
public interface ChatSelectCallback {

    /** Called with the contact's id and name; {@code follow} tells whether the user follows it. */
    void onChatSelect(String uid, String name, boolean follow);
}
