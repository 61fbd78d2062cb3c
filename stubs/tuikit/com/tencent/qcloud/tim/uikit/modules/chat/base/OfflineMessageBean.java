/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * what an offline push says about the chat it belongs to.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * The chat of an offline push.
 */
public class OfflineMessageBean implements Serializable {
    /** 1 one-to-one, 2 group. */
    public int chatType = 1;
    /** The sender's id (the chat's id for one-to-one chats). */
    public String sender;
}
