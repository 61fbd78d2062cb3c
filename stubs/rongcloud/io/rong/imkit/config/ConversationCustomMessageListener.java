/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.config), which no registry serves: lets the app
 * draw one of its own message types into the row view a provider bound.
 */
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imlib.model.MessageContent;

/**
 * Draws custom message rows.
 */
public interface ConversationCustomMessageListener {

    /** view shows messageContent and may be filled by the app. */
    <T extends MessageContent> void onConversationCustomMessageListener(Context context, View view, T messageContent);
}
