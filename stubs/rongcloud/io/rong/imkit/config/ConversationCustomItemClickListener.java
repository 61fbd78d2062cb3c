/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.config), which no registry serves: told when the
 * row of one of the app's own message types is tapped (the providers call it).
 */
package io.rong.imkit.config;

import android.view.View;

import io.rong.imlib.model.MessageContent;

/**
 * Taps on custom message rows.
 */
public interface ConversationCustomItemClickListener {

    /** The row view showing messageContent was tapped. */
    <T extends MessageContent> void onItemClick(View view, T messageContent);
}
