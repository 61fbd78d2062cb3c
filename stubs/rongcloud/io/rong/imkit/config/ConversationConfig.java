/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.config), which no registry serves: the settings of
 * conversation screens: the message providers that draw each message type, and the listeners
 * the app set for taps, custom rows, sending and the input area.
 */
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation screen settings.
 */
public class ConversationConfig {

    private final List<BaseMessageItemProvider<?>> providers = new ArrayList<>();
    private ConversationCustomItemClickListener itemClickListener;
    private ConversationCustomMessageListener listener;
    private ConversationClickListener conversationClickListener;
    private ConversationMessageCanSendListener messageCanSendListener;
    private ConversationMessageDetectListener messageDetectListener;
    private ConversationViewChangeListener conversationViewChangeListener;

    ConversationConfig() {
        providers.add(new TextMessageItemProvider());
    }

    /** Adds a provider; the one added last wins for a type several accept. */
    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        providers.add(provider);
    }

    /** The providers in the order added (the text provider first). */
    public List<BaseMessageItemProvider<?>> getMessageListProvider() {
        return providers;
    }

    /** The provider that draws content, or null for a type none accepts. */
    public BaseMessageItemProvider<?> findMessageProvider(MessageContent content) {
        for (int i = providers.size() - 1; i >= 0; i--) {
            if (providers.get(i).isItemViewType(content)) {
                return providers.get(i);
            }
        }
        return null;
    }

    public ConversationCustomItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ConversationCustomItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ConversationCustomMessageListener getListener() {
        return listener;
    }

    public void setListener(ConversationCustomMessageListener listener) {
        this.listener = listener;
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setConversationClickListener(ConversationClickListener conversationClickListener) {
        this.conversationClickListener = conversationClickListener;
    }

    public ConversationMessageCanSendListener getMessageCanSendListener() {
        return messageCanSendListener;
    }

    public void setMessageCanSendListener(ConversationMessageCanSendListener messageCanSendListener) {
        this.messageCanSendListener = messageCanSendListener;
    }

    public ConversationMessageDetectListener getMessageDetectListener() {
        return messageDetectListener;
    }

    public void setMessageDetectListener(ConversationMessageDetectListener messageDetectListener) {
        this.messageDetectListener = messageDetectListener;
    }

    public ConversationViewChangeListener getConversationViewChangeListener() {
        return conversationViewChangeListener;
    }

    public void setConversationViewChangeListener(ConversationViewChangeListener conversationViewChangeListener) {
        this.conversationViewChangeListener = conversationViewChangeListener;
    }
}
