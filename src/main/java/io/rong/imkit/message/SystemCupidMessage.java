/*
 * A matchmaking notice of a system conversation: its content is the text shown.
 * The content travels as the JSON body that ContentMessage encodes.
 */
package io.rong.imkit.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "app:SystemCupid", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SystemCupidMessage extends ContentMessage {

    /**
     * Creates a message that carries the given content.
     */
    public SystemCupidMessage(String content) {
        super(content);
    }

    /**
     * Decodes a received or stored body.
     */
    public SystemCupidMessage(byte[] data) {
        super(data);
    }

    private SystemCupidMessage(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the message from a Parcel.
     */
    public static final Parcelable.Creator<SystemCupidMessage> CREATOR = new Parcelable.Creator<SystemCupidMessage>() {
        @Override
        public SystemCupidMessage createFromParcel(Parcel source) {
            return new SystemCupidMessage(source);
        }

        @Override
        public SystemCupidMessage[] newArray(int size) {
            return new SystemCupidMessage[size];
        }
    };
}
