/*
 * The profile card shown at the top of a private chat: its content is the peer's user details JSON, drawn by CustomUIController.onDrawProFileCard. It is stored but not counted as unread.
 * The content travels as the JSON body that ContentMessage encodes.
 */
package io.rong.imkit.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "app:ProfileCard", flag = MessageTag.ISPERSISTED)
public class ProfileCardMessage extends ContentMessage {

    /**
     * Creates a message that carries the given content.
     */
    public ProfileCardMessage(String content) {
        super(content);
    }

    /**
     * Decodes a received or stored body.
     */
    public ProfileCardMessage(byte[] data) {
        super(data);
    }

    private ProfileCardMessage(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the message from a Parcel.
     */
    public static final Parcelable.Creator<ProfileCardMessage> CREATOR = new Parcelable.Creator<ProfileCardMessage>() {
        @Override
        public ProfileCardMessage createFromParcel(Parcel source) {
            return new ProfileCardMessage(source);
        }

        @Override
        public ProfileCardMessage[] newArray(int size) {
            return new ProfileCardMessage[size];
        }
    };
}
