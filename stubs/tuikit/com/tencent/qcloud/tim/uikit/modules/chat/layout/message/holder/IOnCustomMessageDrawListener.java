/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * lets the app draw its custom messages.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Draws custom messages.
 */
public interface IOnCustomMessageDrawListener {

    /** Draws info into parent. */
    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
