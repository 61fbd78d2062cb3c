/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.config), which no registry serves: the settings of
 * the conversation list: the listener the app set for its taps.
 */
package io.rong.imkit.config;

/**
 * Conversation list settings.
 */
public class ConversationListConfig {

    private ConversationListBehaviorListener behaviorListener;

    ConversationListConfig() {
    }

    public ConversationListBehaviorListener getBehaviorListener() {
        return behaviorListener;
    }

    public void setBehaviorListener(ConversationListBehaviorListener behaviorListener) {
        this.behaviorListener = behaviorListener;
    }
}
