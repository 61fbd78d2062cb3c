/*
 * A gift sent in a private chat: its content is the CustomGiftBean JSON (gift id, name, icon, count, price, animation and the sender's uid).
 * The content travels as the JSON body that ContentMessage encodes.
 */
package io.rong.imkit.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "app:Gift", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GiftMessage extends ContentMessage {

    /**
     * Creates a message that carries the given content.
     */
    public GiftMessage(String content) {
        super(content);
    }

    /**
     * Decodes a received or stored body.
     */
    public GiftMessage(byte[] data) {
        super(data);
    }

    private GiftMessage(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the message from a Parcel.
     */
    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {
        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };
}
