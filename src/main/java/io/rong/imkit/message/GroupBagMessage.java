/*
 * A lucky bag (red packet) sent in a chat: its content is the GroupBagBean JSON holding the red packet id.
 * The content travels as the JSON body that ContentMessage encodes.
 */
package io.rong.imkit.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "app:GroupBag", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GroupBagMessage extends ContentMessage {

    /**
     * Creates a message that carries the given content.
     */
    public GroupBagMessage(String content) {
        super(content);
    }

    /**
     * Decodes a received or stored body.
     */
    public GroupBagMessage(byte[] data) {
        super(data);
    }

    private GroupBagMessage(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the message from a Parcel.
     */
    public static final Parcelable.Creator<GroupBagMessage> CREATOR = new Parcelable.Creator<GroupBagMessage>() {
        @Override
        public GroupBagMessage createFromParcel(Parcel source) {
            return new GroupBagMessage(source);
        }

        @Override
        public GroupBagMessage[] newArray(int size) {
            return new GroupBagMessage[size];
        }
    };
}
