/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.conversation.messgelist.provider), which no
 * registry serves: how the row of a message type is laid out.
 */
package io.rong.imkit.conversation.messgelist.provider;

/**
 * Row layout switches of a message provider.
 */
public class MessageItemProviderConfig {
    /** Show the sender's portrait beside the content. */
    public boolean showPortrait = true;
    /** Centre the content in the row (no side, no portrait). */
    public boolean centerInHorizontal = false;
    /** Draw the content on a bubble. */
    public boolean showContentBubble = true;
}
