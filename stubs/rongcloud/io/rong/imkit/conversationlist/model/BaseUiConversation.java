/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.conversationlist.model), which no registry
 * serves: a conversation as the list shows it: the conversation (titled with the target's name)
 * and the summary of its latest message from the provider that draws it.
 */
package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * A listed conversation.
 */
public class BaseUiConversation {

    /** The conversation. */
    public Conversation mCore;
    /** The summary of its latest message. */
    public Spannable mConversationContent;

    /** Lists conversation, naming it after its target's user info when known. */
    public BaseUiConversation(Context context, Conversation conversation) {
        mCore = conversation;
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        if (info != null) {
            if (info.getName() != null && !info.getName().isEmpty()) {
                conversation.setConversationTitle(info.getName());
            }
            if (info.getPortraitUri() != null) {
                conversation.setPortraitUrl(info.getPortraitUri().toString());
            }
        }
        BaseMessageItemProvider<?> provider = conversation.getLatestMessage() == null ? null
                : RongConfigCenter.conversationConfig().findMessageProvider(conversation.getLatestMessage());
        mConversationContent = provider == null ? new SpannableString("")
                : provider.getContentSummary(context, conversation.getLatestMessage());
    }
}
