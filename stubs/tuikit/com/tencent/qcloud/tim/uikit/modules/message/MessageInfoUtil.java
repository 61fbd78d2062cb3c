/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * builds the messages the user sends.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;

/**
 * Message builders.
 */
public final class MessageInfoUtil {

    private MessageInfoUtil() {
    }

    /** A text message of the current user showing text. */
    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = own(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        info.setTimMessage(V2TIMManager.getMessageManager().createTextMessage(text));
        return info;
    }

    /** A custom message of the current user carrying data and showing description. */
    public static MessageInfo buildCustomMessage(String data, String description) {
        MessageInfo info = own(MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra(description);
        info.setTimMessage(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8)));
        return info;
    }

    private static MessageInfo own(int type) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(type);
        info.setSelf(true);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }
}
