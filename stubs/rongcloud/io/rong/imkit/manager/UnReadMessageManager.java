/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.manager), which no registry serves: keeps the
 * observers of unread counts and tells each the count of its conversation types when it is
 * added and whenever the count changes (on the main thread).
 */
package io.rong.imkit.manager;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unread count observers.
 */
public final class UnReadMessageManager {

    /** Told the unread count of its conversation types. */
    public interface IUnReadMessageObserver {
        /** The unread count is now count. */
        void onCountChanged(int count);
    }

    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new ConcurrentHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> lastCounts = new ConcurrentHashMap<>();

    private UnReadMessageManager() {
        RongCoreClient.getInstance().addStoreListener((type, targetId) -> refresh());
    }

    /** The one manager. */
    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    /** Adds observer for the given types (none or NONE: all) and tells it the count now. */
    public void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        if (observer == null) {
            return;
        }
        observers.put(observer, types == null ? new Conversation.ConversationType[0] : types);
        lastCounts.remove(observer);
        refresh();
    }

    /** Removes observer. */
    public void removeObserver(IUnReadMessageObserver observer) {
        if (observer != null) {
            observers.remove(observer);
            lastCounts.remove(observer);
        }
    }

    /** Tells each observer whose count changed its new count. */
    private void refresh() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : observers.entrySet()) {
            final IUnReadMessageObserver observer = entry.getKey();
            final int count = RongCoreClient.getInstance().getUnreadCount(entry.getValue());
            Integer last = lastCounts.put(observer, count);
            if (last == null || last != count) {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    if (observers.containsKey(observer)) {
                        observer.onCountChanged(count);
                    }
                });
            }
        }
    }
}
