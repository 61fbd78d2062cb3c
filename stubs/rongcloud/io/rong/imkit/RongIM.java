/*
 * Stand-in for RongCloud IMKit (io.rong.imkit), which no registry serves: the kit's entry
 * point. It starts and connects the IM client, registers the app's message providers, sends and
 * inserts messages, answers unread counts and latest messages, keeps the blacklist and user
 * info. The work is done by the in-process service of RongCoreClient; callbacks run on the main
 * thread.
 */
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * The kit's entry point.
 */
public final class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final Handler main = new Handler(Looper.getMainLooper());

    private RongIM() {
    }

    /** The one kit. */
    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Starts the kit for appKey. */
    public static void init(Context context, String appKey, boolean enablePush) {
        IMCenter.init(context, appKey, enablePush);
    }

    /** Connects the user the token stands for; see RongIMClient.connect. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /** Sets the app's provider of user info; with isCacheUserInfo true, its answers are kept. */
    public static void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    /** Disconnects, keeping the user's data open. */
    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    /** Disconnects and closes the user's data. */
    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /** Registers the provider that draws a message type in conversation screens. */
    public void registerMessageTemplate(BaseMessageItemProvider<?> provider) {
        RongConfigCenter.conversationConfig().addMessageProvider(provider);
    }

    /**
     * Registers the app's message types. The in-process service hands message objects on as
     * they are, so the types need no decoding and the call only has to be accepted.
     */
    public void registerMessageType(List<Class<? extends MessageContent>> messageContentClassList) {
    }

    /** Sends content to targetId; see IMCenter.sendMessage. */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, IRongCallback.ISendMessageCallback callback) {
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /** Stores content as a received message; see IMCenter.insertIncomingMessage. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        IMCenter.getInstance().insertIncomingMessage(type, targetId, senderId, receivedStatus, content, sentTime, callback);
    }

    /** The count latest messages of a conversation, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  final RongIMClient.ResultCallback<List<Message>> callback) {
        final List<Message> messages = RongCoreClient.getInstance().getLatestMessages(type, targetId, count);
        if (callback != null) {
            main.post(() -> callback.onSuccess(messages));
        }
    }

    /** The unread count of conversations of the given types (none or NONE: all). */
    public void getUnreadCount(final RongIMClient.ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        final int count = RongCoreClient.getInstance().getUnreadCount(types);
        if (callback != null) {
            main.post(() -> callback.onSuccess(count));
        }
    }

    /** Tells observer the unread count of the given types now and whenever it changes. */
    public void addUnReadMessageCountChangedObserver(UnReadMessageManager.IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        UnReadMessageManager.getInstance().addObserver(types, observer);
    }

    /** Stops telling observer. */
    public void removeUnReadMessageCountChangedObserver(UnReadMessageManager.IUnReadMessageObserver observer) {
        UnReadMessageManager.getInstance().removeObserver(observer);
    }

    /** Stores user info and tells the kit's screens. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    /** Pins or unpins a conversation; callback gets whether it was done. */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     final RongIMClient.ResultCallback<Boolean> callback) {
        final boolean done = RongCoreClient.getInstance().setConversationToTop(type, targetId, isTop, needCreate);
        if (callback != null) {
            main.post(() -> callback.onSuccess(done));
        }
    }

    /** Adds userId to the connected user's blacklist (their private messages are then refused). */
    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) {
        report(RongCoreClient.getInstance().addToBlacklist(userId), callback);
    }

    /** Removes userId from the connected user's blacklist. */
    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback callback) {
        report(RongCoreClient.getInstance().removeFromBlacklist(userId), callback);
    }

    private void report(final boolean ok, final RongIMClient.OperationCallback callback) {
        if (callback == null) {
            return;
        }
        main.post(() -> {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(RongIMClient.ErrorCode.IPC_DISCONNECT);
            }
        });
    }
}
