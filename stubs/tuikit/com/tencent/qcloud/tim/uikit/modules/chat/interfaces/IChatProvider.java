/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * the messages a chat layout shows.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * A chat's messages.
 */
public interface IChatProvider {

    /** The messages, oldest first. */
    List<MessageInfo> getDataSource();
}
