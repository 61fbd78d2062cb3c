/*
 * Posted to open a conversation with a user: the user's id and the conversation type name.
 */
package liveevent;

/**
 * Posted to open a conversation with a user: the user's id and the conversation type name
 */
public class ConversationEvent {
    private final String uid;
    private final String type;

    /** Creates the event with all its values. */
    public ConversationEvent(String uid, String type) {
        this.uid = uid;
        this.type = type;
    }

    /** Returns uid. */
    public String getUid() {
        return uid;
    }

    /** Returns type. */
    public String getType() {
        return type;
    }
}
