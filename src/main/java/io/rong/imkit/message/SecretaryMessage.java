/*
 * A notice of the secretary conversation: its content is the SecretaryMsgBean JSON.
 * The content travels as the JSON body that ContentMessage encodes.
 */
package io.rong.imkit.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "app:Secretary", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SecretaryMessage extends ContentMessage {

    /**
     * Creates a message that carries the given content.
     */
    public SecretaryMessage(String content) {
        super(content);
    }

    /**
     * Decodes a received or stored body.
     */
    public SecretaryMessage(byte[] data) {
        super(data);
    }

    private SecretaryMessage(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the message from a Parcel.
     */
    public static final Parcelable.Creator<SecretaryMessage> CREATOR = new Parcelable.Creator<SecretaryMessage>() {
        @Override
        public SecretaryMessage createFromParcel(Parcel source) {
            return new SecretaryMessage(source);
        }

        @Override
        public SecretaryMessage[] newArray(int size) {
            return new SecretaryMessage[size];
        }
    };
}
