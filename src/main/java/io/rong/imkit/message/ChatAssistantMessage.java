/*
 * The message a user's private chat assistant sends for them: its content is the ChatAssistantMsgBean JSON.
 * The content travels as the JSON body that ContentMessage encodes.
 */
package io.rong.imkit.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "app:ChatAssistant", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatAssistantMessage extends ContentMessage {

    /**
     * Creates a message that carries the given content.
     */
    public ChatAssistantMessage(String content) {
        super(content);
    }

    /**
     * Decodes a received or stored body.
     */
    public ChatAssistantMessage(byte[] data) {
        super(data);
    }

    private ChatAssistantMessage(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the message from a Parcel.
     */
    public static final Parcelable.Creator<ChatAssistantMessage> CREATOR = new Parcelable.Creator<ChatAssistantMessage>() {
        @Override
        public ChatAssistantMessage createFromParcel(Parcel source) {
            return new ChatAssistantMessage(source);
        }

        @Override
        public ChatAssistantMessage[] newArray(int size) {
            return new ChatAssistantMessage[size];
        }
    };
}
