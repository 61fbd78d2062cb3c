/*
 * A notice of the official team conversation: its content is the TeamMsgBean JSON.
 * The content travels as the JSON body that ContentMessage encodes.
 */
package io.rong.imkit.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "app:YayaTeam", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class YayaTeamMessage extends ContentMessage {

    /**
     * Creates a message that carries the given content.
     */
    public YayaTeamMessage(String content) {
        super(content);
    }

    /**
     * Decodes a received or stored body.
     */
    public YayaTeamMessage(byte[] data) {
        super(data);
    }

    private YayaTeamMessage(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the message from a Parcel.
     */
    public static final Parcelable.Creator<YayaTeamMessage> CREATOR = new Parcelable.Creator<YayaTeamMessage>() {
        @Override
        public YayaTeamMessage createFromParcel(Parcel source) {
            return new YayaTeamMessage(source);
        }

        @Override
        public YayaTeamMessage[] newArray(int size) {
            return new YayaTeamMessage[size];
        }
    };
}
