/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.config), which no registry serves: told of taps in
 * the conversation list; returning true means the tap was handled and the kit does nothing more.
 */
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

/**
 * Taps in the conversation list.
 */
public interface ConversationListBehaviorListener {

    /** A conversation's portrait was tapped. */
    boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

    /** A conversation's portrait was long-pressed. */
    boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

    /** A conversation was long-pressed. */
    boolean onConversationLongClick(Context context, View view, BaseUiConversation conversation);

    /** A conversation was tapped (without a handler the kit opens it). */
    boolean onConversationClick(Context context, View view, BaseUiConversation conversation);

    /** The delete action of a conversation was tapped. */
    boolean onConversationMuteDeleteClick(Context context, View view, BaseUiConversation conversation);
}
