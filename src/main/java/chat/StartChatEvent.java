/*
 * Posted to open a private chat from inside a live room: the other user's id and the conversation type.
 */
package chat;

/**
 * Posted to open a private chat from inside a live room: the other user's id and the conversation type
 */
public class StartChatEvent {
    private final String uid;
    private final String conversationType;

    /** Creates the event with all its values. */
    public StartChatEvent(String uid, String conversationType) {
        this.uid = uid;
        this.conversationType = conversationType;
    }

    /** Returns uid. */
    public String getUid() {
        return uid;
    }

    /** Returns conversationType. */
    public String getConversationType() {
        return conversationType;
    }
}
