/*
 * A notice of the official conversation: its content is the OfficialMsgBean JSON.
 * The content travels as the JSON body that ContentMessage encodes.
 */
package io.rong.imkit.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "app:Official", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class OfficialMessage extends ContentMessage {

    /**
     * Creates a message that carries the given content.
     */
    public OfficialMessage(String content) {
        super(content);
    }

    /**
     * Decodes a received or stored body.
     */
    public OfficialMessage(byte[] data) {
        super(data);
    }

    private OfficialMessage(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the message from a Parcel.
     */
    public static final Parcelable.Creator<OfficialMessage> CREATOR = new Parcelable.Creator<OfficialMessage>() {
        @Override
        public OfficialMessage createFromParcel(Parcel source) {
            return new OfficialMessage(source);
        }

        @Override
        public OfficialMessage[] newArray(int size) {
            return new OfficialMessage[size];
        }
    };
}
