/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * a message as a chat screen shows it: its type, sender, time, the text or description shown
 * (extra) and the IM SDK message behind it.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A shown message.
 */
public class MessageInfo {

    /** A text message. */
    public static final int MSG_TYPE_TEXT = 0;
    /** A custom message. */
    public static final int MSG_TYPE_CUSTOM = 128;

    private int msgType;
    private long msgTime;
    private String fromUser;
    private boolean self;
    private Object extra;
    private String dataPath;
    private int customInt;
    private V2TIMMessage timMessage;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /** When the message was sent (s). */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    /** Whether the current user sent it. */
    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /** What the row shows: the text, or a custom message's description. */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /** The app screen a tap on the message opens, or null. */
    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    /** A local number the app keeps with the message. */
    public int getCustomInt() {
        return customInt;
    }

    public void setCustomInt(int customInt) {
        this.customInt = customInt;
    }

    /** The IM SDK message. */
    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
