/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * the conversation list's manager, which tells its watchers the total unread count. The
 * served IM SDK cannot log in under this host (its native library does not load), so there are
 * no conversations and the count stays 0.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversation manager.
 */
public final class ConversationManagerKit {

    /** Told the total unread count. */
    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<MessageUnreadWatcher> watchers = new CopyOnWriteArrayList<>();
    private int unreadTotal;

    private ConversationManagerKit() {
    }

    /** The one manager. */
    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Adds watcher and tells it the count now. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (watcher != null && !watchers.contains(watcher)) {
            watchers.add(watcher);
            watcher.updateUnread(unreadTotal);
        }
    }

    /** Removes watcher. */
    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    /** Forgets the conversations and the watchers, as the user signs out. */
    public void destroyConversation() {
        watchers.clear();
        unreadTotal = 0;
    }
}
