/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.config), which no registry serves: where the
 * kit's settings live.
 */
package io.rong.imkit.config;

/**
 * The kit's settings.
 */
public final class RongConfigCenter {

    private static final ConversationConfig CONVERSATION_CONFIG = new ConversationConfig();
    private static final ConversationListConfig CONVERSATION_LIST_CONFIG = new ConversationListConfig();

    private RongConfigCenter() {
    }

    /** Settings of conversation screens. */
    public static ConversationConfig conversationConfig() {
        return CONVERSATION_CONFIG;
    }

    /** Settings of the conversation list. */
    public static ConversationListConfig conversationListConfig() {
        return CONVERSATION_LIST_CONFIG;
    }
}
