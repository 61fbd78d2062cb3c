/*
 * Stand-in for RongCloud IMKit (io.rong.imkit), which no registry serves: the kit's centre. It
 * starts the IM client, sends and inserts messages for the kit's screens and tells the
 * MessageEventListeners about it, and holds the listeners the app sets for conversation screens
 * and the conversation list (kept in RongConfigCenter). Callbacks run on the main thread.
 */
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationCustomItemClickListener;
import io.rong.imkit.config.ConversationCustomMessageListener;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.ConversationMessageCanSendListener;
import io.rong.imkit.config.ConversationMessageDetectListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The kit's centre.
 */
public final class IMCenter {

    private static final IMCenter INSTANCE = new IMCenter();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<MessageEventListener> messageEventListeners = new CopyOnWriteArrayList<>();

    private IMCenter() {
    }

    /** The one centre. */
    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /** Starts the IM client for appKey; enablePush is not used, as nothing is pushed here. */
    public static void init(Context context, String appKey, boolean enablePush) {
        RongCoreClient.getInstance().init(context, appKey);
    }

    /** Whether init has run with an app key. */
    public boolean isInitialized() {
        return RongCoreClient.getInstance().isInitialized();
    }

    /** The application context given to init. */
    public Context getContext() {
        return RongCoreClient.getInstance().getContext();
    }

    /** Adds a listener of message events. */
    public void addMessageEventListener(MessageEventListener listener) {
        if (listener != null && !messageEventListeners.contains(listener)) {
            messageEventListeners.add(listener);
        }
    }

    /** Removes a listener of message events. */
    public void removeMessageEventListener(MessageEventListener listener) {
        messageEventListeners.remove(listener);
    }

    /** Sets the listener of taps in conversation screens. */
    public void setConversationClickListener(ConversationClickListener listener) {
        RongConfigCenter.conversationConfig().setConversationClickListener(listener);
    }

    /** Sets the listener that draws the app's custom message rows. */
    public void setConversationCustomMessageViewListener(ConversationCustomMessageListener listener) {
        RongConfigCenter.conversationConfig().setListener(listener);
    }

    /** Sets the listener of taps on the app's custom message rows. */
    public void setConversationItemClickListener(ConversationCustomItemClickListener listener) {
        RongConfigCenter.conversationConfig().setItemClickListener(listener);
    }

    /** Sets the gate of sending. */
    public void setConversationMessageCanSendListener(ConversationMessageCanSendListener listener) {
        RongConfigCenter.conversationConfig().setMessageCanSendListener(listener);
    }

    /** Sets the filter of sent text. */
    public void setConversationMessageDetectListener(ConversationMessageDetectListener listener) {
        RongConfigCenter.conversationConfig().setMessageDetectListener(listener);
    }

    /** Sets the listener of taps in the conversation list. */
    public void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        RongConfigCenter.conversationListConfig().setBehaviorListener(listener);
    }

    /**
     * Sends message; the MessageEventListeners get SendEvent ATTACH, then SUCCESS or ERROR, and
     * so does callback (which may be null).
     */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                dispatch(new SendEvent(SendEvent.ATTACH, m));
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void onSuccess(Message m) {
                dispatch(new SendEvent(SendEvent.SUCCESS, m));
                if (callback != null) {
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                dispatch(new SendEvent(SendEvent.ERROR, m));
                if (callback != null) {
                    callback.onError(m, errorCode);
                }
            }
        });
    }

    private void dispatch(SendEvent event) {
        for (MessageEventListener listener : messageEventListeners) {
            listener.onSendMessage(event);
        }
    }

    /**
     * Stores content as a message received from senderId (not delivered to anyone); the
     * MessageEventListeners get an InsertEvent. Fails when no user's data is open.
     */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      final RongIMClient.ResultCallback<Message> callback) {
        final Message message = RongCoreClient.getInstance().insertIncomingMessage(type, targetId, senderId, receivedStatus, content, sentTime);
        main.post(() -> {
            if (message == null) {
                if (callback != null) {
                    callback.onError(RongIMClient.ErrorCode.IPC_DISCONNECT);
                }
                return;
            }
            for (MessageEventListener listener : messageEventListeners) {
                listener.onInsertMessage(new InsertEvent(InsertEvent.SUCCESS, message));
            }
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
    }

    /** Takes a conversation off the list; callback gets whether it was listed. */
    public void removeConversation(Conversation.ConversationType type, String targetId, final RongIMClient.ResultCallback<Boolean> callback) {
        final boolean removed = RongCoreClient.getInstance().removeConversation(type, targetId);
        if (callback != null) {
            main.post(() -> callback.onSuccess(removed));
        }
    }
}
