/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib), which no registry serves. This core client
 * is a small IM service inside the process: it keeps every user's conversations, messages,
 * blacklist and chat-room memberships in memory, and delivers each sent message to its
 * recipients: a private message to the target user, a group message to every other user the
 * service knows, a chat-room message to the room's other members. A recipient who is the
 * connected user gets the message at once through the receive listeners; any other recipient
 * finds it waiting (chat-room messages excepted) when connecting. The connected user's id is the
 * token the app connects with. The app's server posts into chat rooms through publishToChatRoom,
 * the cloud's server side. Callbacks and listeners run on the main thread.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The core IM client and the in-process service behind it.
 */
public final class RongCoreClient {

    /** Told when a conversation of the connected user changed (message added, read, removed). */
    public interface StoreListener {
        /** The conversation of type and targetId changed. */
        void onStoreChanged(Conversation.ConversationType type, String targetId);
    }

    /** One conversation of one user. */
    private static final class Record {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        boolean visible;
        boolean top;

        Record(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    /** What the service keeps for one user. */
    private static final class UserStore {
        final Map<String, Record> records = new LinkedHashMap<>();
        final Set<String> blacklist = new HashSet<>();
        final List<Message> waiting = new ArrayList<>();
    }

    private static final RongCoreClient INSTANCE = new RongCoreClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, UserStore> users = new HashMap<>();
    private final Map<String, Set<String>> chatRooms = new HashMap<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<StoreListener> storeListeners = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private String appKey;
    /** The connected user, null while not connected. */
    private String connectedUserId;
    /** The user whose data is open: the last one connected, until logout. */
    private String openUserId;
    private RongIMClient.ConnectionStatusListener.ConnectionStatus status =
            RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private int nextMessageId = 1;

    private RongCoreClient() {
    }

    /** The one client. */
    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client for the app key. */
    public synchronized void init(Context context, String appKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appKey = appKey;
    }

    /** Whether init has run with an app key. */
    public synchronized boolean isInitialized() {
        return context != null && !TextUtils.isEmpty(appKey);
    }

    /** The application context given to init. */
    public synchronized Context getContext() {
        return context;
    }

    /** Runs r on the main thread. */
    void post(Runnable r) {
        main.post(r);
    }

    // ---- connection ----

    /**
     * Connects the user named by token. Returns the messages that waited for the user, which
     * are then handed to the receive listeners; null when the client is not initialized or the
     * token is empty.
     */
    synchronized List<Message> connect(String token) {
        if (!isInitialized() || TextUtils.isEmpty(token)) {
            return null;
        }
        connectedUserId = token;
        openUserId = token;
        UserStore store = store(token);
        List<Message> waiting = new ArrayList<>(store.waiting);
        store.waiting.clear();
        setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        return waiting;
    }

    /** Hands messages that waited for the connected user to the receive listeners. */
    void deliverWaiting(final List<Message> waiting) {
        for (int i = 0; i < waiting.size(); i++) {
            final Message message = waiting.get(i);
            final ReceivedProfile profile = new ReceivedProfile(waiting.size() - 1 - i, true);
            post(() -> {
                for (OnReceiveMessageWrapperListener listener : receiveListeners) {
                    listener.onReceivedMessage(message, profile);
                }
            });
        }
        if (!waiting.isEmpty()) {
            notifyChanged(null, null);
        }
    }

    /** Disconnects; the user's data stays open. */
    public synchronized void disconnect() {
        connectedUserId = null;
        setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** Disconnects and closes the user's data. */
    public synchronized void logout() {
        connectedUserId = null;
        openUserId = null;
        setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    /** The connected user's id, or null. */
    public synchronized String getCurrentUserId() {
        return connectedUserId;
    }

    /** The connection state. */
    public synchronized RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    private void setStatus(final RongIMClient.ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        post(() -> {
            for (RongIMClient.ConnectionStatusListener listener : statusListeners) {
                listener.onChanged(newStatus);
            }
        });
    }

    /** Adds a listener of the connection state. */
    public void addConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListeners.add(listener);
    }

    /** Removes a listener of the connection state. */
    public void removeConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListeners.remove(listener);
    }

    // ---- listeners ----

    /** Adds a listener of received messages. */
    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    /** Removes a listener of received messages. */
    public void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    /** Adds a listener of changes to the connected user's conversations. */
    public void addStoreListener(StoreListener listener) {
        storeListeners.add(listener);
    }

    /** Removes a listener of changes to the connected user's conversations. */
    public void removeStoreListener(StoreListener listener) {
        storeListeners.remove(listener);
    }

    private void notifyChanged(final Conversation.ConversationType type, final String targetId) {
        post(() -> {
            for (StoreListener listener : storeListeners) {
                listener.onStoreChanged(type, targetId);
            }
        });
    }

    // ---- sending and storing ----

    /** Sends content to targetId; see sendMessage(Message, ...). */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final IRongCoreCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /**
     * Stores message as sent by the connected user and delivers it (see the class comment).
     * The callback gets onAttached, then onSuccess or onError: not connected, a chat room the
     * user has not joined, or a private target who blacklisted the user.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCoreCallback.ISendMessageCallback callback) {
        final IRongCoreEnum.CoreErrorCode error = send(message);
        if (callback == null) {
            return;
        }
        post(() -> {
            if (error == IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT || error == IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR) {
                callback.onError(message, error);
                return;
            }
            callback.onAttached(message);
            if (error == null) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, error);
            }
        });
    }

    /** Stores and delivers message; null on success, else why it failed. */
    synchronized IRongCoreEnum.CoreErrorCode send(Message message) {
        if (message == null || message.getContent() == null || message.getConversationType() == null
                || TextUtils.isEmpty(message.getTargetId())) {
            return IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR;
        }
        String sender = connectedUserId;
        if (sender == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            return IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT;
        }
        Conversation.ConversationType type = message.getConversationType();
        long now = System.currentTimeMillis();
        message.setSenderUserId(sender);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(now);
        message.setMessageId(nextMessageId++);
        message.setUId(UUID.randomUUID().toString());
        if (type == Conversation.ConversationType.CHATROOM) {
            Set<String> members = chatRooms.get(message.getTargetId());
            if (members == null || !members.contains(sender)) {
                message.setSentStatus(Message.SentStatus.FAILED);
                return IRongCoreEnum.CoreErrorCode.NOT_IN_CHATROOM;
            }
        }
        if (type == Conversation.ConversationType.PRIVATE
                && store(message.getTargetId()).blacklist.contains(sender)) {
            message.setSentStatus(Message.SentStatus.FAILED);
            keep(sender, message);
            return IRongCoreEnum.CoreErrorCode.REJECTED_BY_BLACKLIST;
        }
        message.setSentStatus(Message.SentStatus.SENT);
        keep(sender, message);
        for (String recipient : recipients(type, message.getTargetId(), sender)) {
            Message copy = receivedCopy(message, type == Conversation.ConversationType.PRIVATE ? sender : message.getTargetId(), now);
            keep(recipient, copy);
            if (recipient.equals(connectedUserId)) {
                deliverLive(copy);
            } else if (type != Conversation.ConversationType.CHATROOM) {
                store(recipient).waiting.add(copy);
            }
        }
        return null;
    }

    /** Who gets a message of type to targetId from sender. */
    private List<String> recipients(Conversation.ConversationType type, String targetId, String sender) {
        List<String> out = new ArrayList<>();
        if (type == Conversation.ConversationType.PRIVATE) {
            out.add(targetId);
        } else if (type == Conversation.ConversationType.GROUP) {
            for (String user : users.keySet()) {
                if (!user.equals(sender)) {
                    out.add(user);
                }
            }
        } else if (type == Conversation.ConversationType.CHATROOM) {
            for (String member : chatRooms.get(targetId)) {
                if (!member.equals(sender)) {
                    out.add(member);
                }
            }
        }
        return out;
    }

    /** The recipient's copy of sent, in the recipient's conversation with conversationTarget. */
    private Message receivedCopy(Message sent, String conversationTarget, long now) {
        Message copy = Message.obtain(conversationTarget, sent.getConversationType(), sent.getContent());
        copy.setMessageId(nextMessageId++);
        copy.setUId(sent.getUId());
        copy.setSenderUserId(sent.getSenderUserId());
        copy.setMessageDirection(Message.MessageDirection.RECEIVE);
        copy.setSentStatus(Message.SentStatus.RECEIVED);
        copy.setReceivedStatus(new Message.ReceivedStatus(0));
        copy.setSentTime(sent.getSentTime());
        copy.setReceivedTime(now);
        copy.setExtra(sent.getExtra());
        return copy;
    }

    private void deliverLive(final Message message) {
        final ReceivedProfile profile = new ReceivedProfile(0, false);
        post(() -> {
            for (OnReceiveMessageWrapperListener listener : receiveListeners) {
                listener.onReceivedMessage(message, profile);
            }
        });
    }

    /** Stores message in user's conversation when its type is stored; chat rooms keep nothing. */
    private void keep(String user, Message message) {
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM || !isPersisted(message.getContent())) {
            return;
        }
        Record record = record(user, message.getConversationType(), message.getTargetId());
        record.messages.add(message);
        record.visible = true;
        if (user.equals(connectedUserId) || user.equals(openUserId)) {
            notifyChanged(message.getConversationType(), message.getTargetId());
        }
    }

    /**
     * Stores content as a message received from senderUserId in the open user's conversation,
     * without delivering it. Returns the message, or null when no user's data is open.
     */
    public synchronized Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime) {
        if (openUserId == null || type == null || TextUtils.isEmpty(targetId) || content == null) {
            return null;
        }
        Message message = Message.obtain(targetId, type, content);
        message.setMessageId(nextMessageId++);
        message.setUId(UUID.randomUUID().toString());
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setReceivedStatus(receivedStatus == null ? new Message.ReceivedStatus(0) : receivedStatus);
        message.setSentTime(sentTime);
        message.setReceivedTime(System.currentTimeMillis());
        Record record = record(openUserId, type, targetId);
        record.messages.add(message);
        record.visible = true;
        notifyChanged(type, targetId);
        return message;
    }

    private static boolean isPersisted(MessageContent content) {
        MessageTag tag = MessageContent.tagOf(content.getClass());
        return tag == null || (tag.flag() & MessageTag.ISPERSISTED) != 0;
    }

    private static boolean isCounted(MessageContent content) {
        MessageTag tag = MessageContent.tagOf(content.getClass());
        return tag != null && (tag.flag() & MessageTag.ISCOUNTED) != 0;
    }

    // ---- queries ----

    /** The open user's messages of a conversation, oldest first (empty when none). */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        Record record = openRecord(type, targetId);
        if (record == null) {
            return new ArrayList<>();
        }
        List<Message> messages = new ArrayList<>(record.messages);
        Collections.sort(messages, (a, b) -> Long.compare(a.getSentTime(), b.getSentTime()));
        return messages;
    }

    /** The count latest messages of a conversation, newest first. */
    public synchronized List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        List<Message> messages = getMessages(type, targetId);
        Collections.reverse(messages);
        return new ArrayList<>(messages.subList(0, Math.min(Math.max(count, 0), messages.size())));
    }

    /**
     * Up to count messages that userId sent in a conversation before beginTime (0: from the
     * latest), newest first.
     */
    public synchronized List<Message> searchMessagesByUser(Conversation.ConversationType type, String targetId, String userId,
                                                           int count, long beginTime) {
        List<Message> found = new ArrayList<>();
        List<Message> messages = getMessages(type, targetId);
        for (int i = messages.size() - 1; i >= 0 && found.size() < count; i--) {
            Message message = messages.get(i);
            if (TextUtils.equals(userId, message.getSenderUserId())
                    && (beginTime <= 0 || message.getSentTime() < beginTime)) {
                found.add(message);
            }
        }
        return found;
    }

    /** The open user's listed conversations: pinned first, then the latest first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        if (openUserId == null) {
            return list;
        }
        for (Record record : store(openUserId).records.values()) {
            if (record.visible) {
                list.add(toConversation(record));
            }
        }
        Collections.sort(list, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        return list;
    }

    private Conversation toConversation(Record record) {
        Conversation conversation = new Conversation();
        conversation.setConversationType(record.type);
        conversation.setTargetId(record.targetId);
        conversation.setConversationTitle(record.targetId);
        conversation.setTop(record.top);
        conversation.setUnreadMessageCount(unread(record));
        Message latest = null;
        for (Message message : record.messages) {
            if (latest == null || message.getSentTime() >= latest.getSentTime()) {
                latest = message;
            }
        }
        if (latest != null) {
            conversation.setLatestMessage(latest.getContent());
            conversation.setLatestMessageId(latest.getMessageId());
            conversation.setSenderUserId(latest.getSenderUserId());
            conversation.setObjectName(latest.getObjectName());
            conversation.setSentTime(latest.getSentTime());
            conversation.setReceivedTime(latest.getReceivedTime());
        }
        return conversation;
    }

    private static int unread(Record record) {
        int count = 0;
        for (Message message : record.messages) {
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE
                    && !message.getReceivedStatus().isRead() && isCounted(message.getContent())) {
                count++;
            }
        }
        return count;
    }

    /** Unread messages of the open user in conversations of the given types (none or NONE: all). */
    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        if (openUserId == null) {
            return 0;
        }
        int count = 0;
        for (Record record : store(openUserId).records.values()) {
            if (matches(record.type, types)) {
                count += unread(record);
            }
        }
        return count;
    }

    private static boolean matches(Conversation.ConversationType type, Conversation.ConversationType... types) {
        if (types == null || types.length == 0) {
            return true;
        }
        for (Conversation.ConversationType t : types) {
            if (t == Conversation.ConversationType.NONE || t == type) {
                return true;
            }
        }
        return false;
    }

    /** Marks every message of a conversation read. */
    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Record record = openRecord(type, targetId);
        if (record == null || unread(record) == 0) {
            return;
        }
        for (Message message : record.messages) {
            message.getReceivedStatus().setRead();
        }
        notifyChanged(type, targetId);
    }

    /** Takes a conversation off the list (its messages stay); false when it was not listed. */
    public synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
        Record record = openRecord(type, targetId);
        if (record == null || !record.visible) {
            return false;
        }
        record.visible = false;
        notifyChanged(type, targetId);
        return true;
    }

    /**
     * Pins or unpins a conversation; needCreate lists a conversation that does not exist yet.
     * False when there is no such conversation or no open user.
     */
    public synchronized boolean setConversationToTop(Conversation.ConversationType type, String targetId, boolean top, boolean needCreate) {
        if (openUserId == null) {
            return false;
        }
        Record record = openRecord(type, targetId);
        if (record == null) {
            if (!needCreate) {
                return false;
            }
            record = record(openUserId, type, targetId);
            record.visible = true;
        }
        record.top = top;
        notifyChanged(type, targetId);
        return true;
    }

    // ---- blacklist and chat rooms ----

    /** Adds userId to the connected user's blacklist; false when not connected. */
    public synchronized boolean addToBlacklist(String userId) {
        if (connectedUserId == null || TextUtils.isEmpty(userId)) {
            return false;
        }
        store(connectedUserId).blacklist.add(userId);
        return true;
    }

    /** Removes userId from the connected user's blacklist; false when not connected. */
    public synchronized boolean removeFromBlacklist(String userId) {
        if (connectedUserId == null || TextUtils.isEmpty(userId)) {
            return false;
        }
        store(connectedUserId).blacklist.remove(userId);
        return true;
    }

    /** Makes the connected user a member of roomId; false when not connected. */
    public synchronized boolean joinChatRoom(String roomId) {
        if (connectedUserId == null || TextUtils.isEmpty(roomId)) {
            return false;
        }
        Set<String> members = chatRooms.get(roomId);
        if (members == null) {
            members = new HashSet<>();
            chatRooms.put(roomId, members);
        }
        members.add(connectedUserId);
        return true;
    }

    /**
     * The cloud's server side, by which the app's server posts into a chat room: content goes as
     * sent by fromUserId to every member of roomId, the sender included (a member who is the
     * connected user gets it at once). False when the room has no members.
     */
    public synchronized boolean publishToChatRoom(String roomId, String fromUserId, MessageContent content) {
        Set<String> members = chatRooms.get(roomId);
        if (members == null || members.isEmpty() || content == null) {
            return false;
        }
        Message sent = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, content);
        sent.setSenderUserId(fromUserId);
        sent.setSentTime(System.currentTimeMillis());
        sent.setUId(UUID.randomUUID().toString());
        if (members.contains(connectedUserId)) {
            deliverLive(receivedCopy(sent, roomId, sent.getSentTime()));
        }
        return true;
    }

    /** Ends the connected user's membership of roomId; false when not connected. */
    public synchronized boolean quitChatRoom(String roomId) {
        if (connectedUserId == null || TextUtils.isEmpty(roomId)) {
            return false;
        }
        Set<String> members = chatRooms.get(roomId);
        if (members != null) {
            members.remove(connectedUserId);
        }
        return true;
    }

    // ---- store helpers ----

    private UserStore store(String user) {
        UserStore store = users.get(user);
        if (store == null) {
            store = new UserStore();
            users.put(user, store);
        }
        return store;
    }

    private Record record(String user, Conversation.ConversationType type, String targetId) {
        String key = type.getValue() + ":" + targetId;
        Map<String, Record> records = store(user).records;
        Record record = records.get(key);
        if (record == null) {
            record = new Record(type, targetId);
            records.put(key, record);
        }
        return record;
    }

    private Record openRecord(Conversation.ConversationType type, String targetId) {
        if (openUserId == null || type == null || targetId == null) {
            return null;
        }
        return store(openUserId).records.get(type.getValue() + ":" + targetId);
    }
}
