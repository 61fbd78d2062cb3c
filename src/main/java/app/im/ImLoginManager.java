/*
 * Keeps the signed-in user connected to the RongCloud IM service, which carries private chat and
 * the room chat of variant B, and tracks the chat room the user is in. UnreadMessageManager
 * forwards to it while CommonAppConfig.defaultEnabled is off (and always for the IM state of
 * private chat). start connects with the token the app server gave (preference "cloud_token") and
 * starts a poll that connects again whenever the connection is lost; reset disconnects. The room
 * client reports the room it joins (enterRoom), the join result (reconnectRoom) and leaving
 * (leaveRoom); the room listener hears of the join result. refresh hands the current config and
 * connection state to the config listener, and onUnreadCountChanged the unread count.
 */
package app.im;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.PreferenceHelper;

import app.live.im.UnreadMessageManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class ImLoginManager {

    private static final String TAG = "ImLoginManager";
    /**
     * How often the poll checks the connection.
     */
    private static final long POLL_INTERVAL_MS = 10_000L;

    private static volatile ImLoginManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UnreadMessageManager.StringListener roomListener;
    private UnreadMessageManager.ConfigListener unreadListener;
    private String roomId;
    private boolean roomJoined;
    private boolean connected;
    private boolean connecting;
    /**
     * True between start and reset: only then does the poll connect again.
     */
    private boolean started;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            reconnectIm();
            handler.postDelayed(this, POLL_INTERVAL_MS);
        }
    };

    private ImLoginManager() {
    }

    /** @return the one manager of the process */
    public static ImLoginManager getInstance() {
        if (instance == null) {
            synchronized (ImLoginManager.class) {
                if (instance == null) {
                    instance = new ImLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Connects now and keeps the connection up from then on.
     */
    public void start() {
        started = true;
        startPollingNow();
    }

    /**
     * Called once the user's data has loaded after a login: same as start.
     */
    public void onUserInfoReady() {
        start();
    }

    /**
     * Checks the connection at once and restarts the poll from now.
     */
    public void startPollingNow() {
        handler.removeCallbacks(poll);
        if (started) {
            poll.run();
        }
    }

    /**
     * Connects with the stored token unless connected, connecting, or without a token.
     */
    public void reconnectIm() {
        String token = PreferenceHelper.getInstance().getString("cloud_token");
        if (connected || connecting || TextUtils.isEmpty(token)) {
            return;
        }
        connecting = true;
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                connecting = false;
                setConnected(true);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                Logger.logError(TAG, "connect error " + errorCode);
                connecting = false;
                setConnected(false);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
    }

    /** @return whether the IM connection is up */
    public boolean isImConnected() {
        return connected;
    }

    /**
     * Records the chat room being joined.
     */
    public void enterRoom(String roomId) {
        this.roomId = roomId;
        roomJoined = false;
    }

    /**
     * Records the join result of the current chat room and tells the room listener.
     */
    public void reconnectRoom(boolean joined) {
        roomJoined = joined;
        if (roomListener != null) {
            if (joined) {
                roomListener.onConnected(roomId);
            } else {
                roomListener.onDisconnected(roomId);
            }
        }
    }

    /**
     * Forgets the room when it is the current one.
     */
    public void leaveRoom(String roomId) {
        if (roomId != null && roomId.equals(this.roomId)) {
            this.roomId = null;
            roomJoined = false;
        }
    }

    /** @return whether the current chat room is joined */
    public boolean isRoomJoined() {
        return roomJoined;
    }

    /** @param listener who hears of the room join results */
    public void setRoomListener(UnreadMessageManager.StringListener listener) {
        roomListener = listener;
    }

    /** @param listener who hears of the config, the connection state and the unread count */
    public void setUnreadListener(UnreadMessageManager.ConfigListener listener) {
        unreadListener = listener;
    }

    /**
     * Hands the current config and connection state to the config listener.
     */
    public void refresh() {
        if (unreadListener != null) {
            unreadListener.onConfigLoaded(CommonAppConfig.getInstance().getConfig());
            unreadListener.onVisibleChanged(connected);
        }
    }

    /**
     * Hands a new unread count to the config listener.
     */
    public void onUnreadCountChanged(int count) {
        if (unreadListener != null) {
            unreadListener.onCountChanged(count);
        }
    }

    /**
     * Disconnects, stops the poll and forgets the room, as the app signs out.
     */
    public void reset() {
        started = false;
        handler.removeCallbacks(poll);
        roomId = null;
        roomJoined = false;
        if (connected) {
            RongIM.getInstance().logout();
        }
        connected = false;
    }

    private void setConnected(boolean connected) {
        this.connected = connected;
        if (unreadListener != null) {
            unreadListener.onVisibleChanged(connected);
        }
    }
}
