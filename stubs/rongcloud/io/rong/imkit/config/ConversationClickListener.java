/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.config), which no registry serves: told of taps in
 * a conversation screen; returning true means the tap was handled and the kit does nothing more.
 */
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Taps on portraits and messages of a conversation.
 */
public interface ConversationClickListener {

    /** A sender's portrait was tapped. */
    boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

    /** A sender's portrait was long-pressed. */
    boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

    /** A message its provider did not handle was tapped. */
    boolean onMessageClick(Context context, View view, Message message);

    /** A link in a message was tapped. */
    boolean onMessageLinkClick(Context context, String link, Message message);

    /** A message its provider did not handle was long-pressed. */
    boolean onMessageLongClick(Context context, View view, Message message);

    /** The read-receipt mark of a message was tapped. */
    boolean onReadReceiptStateClick(Context context, Message message);
}
