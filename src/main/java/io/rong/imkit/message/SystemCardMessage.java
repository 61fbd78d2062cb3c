/*
 * The header card of a system conversation: its content is not JSON but the name of the conversation (official, team or secretary), which picks the card's look. It is stored but not counted as unread.
 * The content travels as the JSON body that ContentMessage encodes.
 */
package io.rong.imkit.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "app:SystemCard", flag = MessageTag.ISPERSISTED)
public class SystemCardMessage extends ContentMessage {

    /**
     * Creates a message that carries the given content.
     */
    public SystemCardMessage(String content) {
        super(content);
    }

    /**
     * Decodes a received or stored body.
     */
    public SystemCardMessage(byte[] data) {
        super(data);
    }

    private SystemCardMessage(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the message from a Parcel.
     */
    public static final Parcelable.Creator<SystemCardMessage> CREATOR = new Parcelable.Creator<SystemCardMessage>() {
        @Override
        public SystemCardMessage createFromParcel(Parcel source) {
            return new SystemCardMessage(source);
        }

        @Override
        public SystemCardMessage[] newArray(int size) {
            return new SystemCardMessage[size];
        }
    };
}
