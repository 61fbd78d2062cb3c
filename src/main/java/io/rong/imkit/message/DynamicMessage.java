/*
 * A card of the peer's latest moment in a private chat: its content is the ActiveBean JSON of the post.
 * The content travels as the JSON body that ContentMessage encodes.
 */
package io.rong.imkit.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "app:Dynamic", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class DynamicMessage extends ContentMessage {

    /**
     * Creates a message that carries the given content.
     */
    public DynamicMessage(String content) {
        super(content);
    }

    /**
     * Decodes a received or stored body.
     */
    public DynamicMessage(byte[] data) {
        super(data);
    }

    private DynamicMessage(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the message from a Parcel.
     */
    public static final Parcelable.Creator<DynamicMessage> CREATOR = new Parcelable.Creator<DynamicMessage>() {
        @Override
        public DynamicMessage createFromParcel(Parcel source) {
            return new DynamicMessage(source);
        }

        @Override
        public DynamicMessage[] newArray(int size) {
            return new DynamicMessage[size];
        }
    };
}
