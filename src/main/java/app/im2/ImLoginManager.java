/*
 * Keeps the signed-in user logged in to Tencent IM, the room chat of variant A, and tracks the
 * live room whose group the user is in. UnreadMessageManager forwards to it while
 * CommonAppConfig.defaultEnabled is on. start logs in with the user id and signature of the login
 * reply and starts a timer that logs in again whenever the login is lost; clear logs out. The room
 * manager reports the room it joins (enterRoom), the join result (resumeRoom) and leaving
 * (exitRoom); the room listener hears of the join result. refresh hands the current config and
 * login state to the config listener, and updateUnread the unread count.
 */
package app.im2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.Logger;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import app.live.im.UnreadMessageManager;

public class ImLoginManager {

    private static final String TAG = "ImLoginManager2";
    /**
     * How often the timer checks the login.
     */
    private static final long CHECK_INTERVAL_MS = 10_000L;

    private static volatile ImLoginManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UnreadMessageManager.StringListener roomCallback;
    private UnreadMessageManager.ConfigListener unreadListener;
    private String roomId;
    private boolean inRoom;
    /**
     * True between start and clear: only then does the timer log in again.
     */
    private boolean started;
    private boolean loggingIn;
    private boolean timerRunning;
    private final Runnable checkLogin = new Runnable() {
        @Override
        public void run() {
            timerRunning = false;
            if (!started) {
                return;
            }
            if (!isImLoggedIn()) {
                reconnect();
            }
            ensureTimer();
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
     * Logs in now and keeps the login up from then on.
     */
    public void start() {
        started = true;
        reconnect();
        ensureTimer();
    }

    /**
     * Called once the user's data has loaded after a login: same as start.
     */
    public void notifyUserReady() {
        start();
    }

    /**
     * Logs in with the current user's id and signature, unless logged in, logging in, or
     * signed out of the app.
     */
    public void reconnect() {
        CommonAppConfig config = CommonAppConfig.getInstance();
        String uid = config.getUserId();
        String sig = config.getUserSig();
        if (loggingIn || isImLoggedIn() || TextUtils.isEmpty(uid) || TextUtils.isEmpty(sig)) {
            return;
        }
        loggingIn = true;
        try {
            V2TIMManager.getInstance().login(uid, sig, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    handler.post(() -> {
                        loggingIn = false;
                        notifyConnection(true);
                    });
                }

                @Override
                public void onError(int code, String desc) {
                    Logger.logError(TAG, "login error " + code + " " + desc);
                    handler.post(() -> {
                        loggingIn = false;
                        notifyConnection(false);
                    });
                }
            });
        } catch (Throwable e) {
            // The SDK needs its native library; without it the login counts as failed.
            loggingIn = false;
            Logger.logError(TAG, "login failed: " + e);
        }
    }

    /**
     * Starts the login check timer unless it runs already.
     */
    public void ensureTimer() {
        if (!timerRunning && started) {
            timerRunning = true;
            handler.postDelayed(checkLogin, CHECK_INTERVAL_MS);
        }
    }

    /** @return whether the user is logged in to Tencent IM */
    public boolean isImLoggedIn() {
        try {
            return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Records the room whose group is being joined.
     */
    public void enterRoom(String roomId) {
        this.roomId = roomId;
        inRoom = false;
    }

    /**
     * Records the join result of the current room's group and tells the room listener.
     */
    public void resumeRoom(boolean visible) {
        inRoom = visible;
        if (roomCallback != null) {
            if (visible) {
                roomCallback.onConnected(roomId);
            } else {
                roomCallback.onDisconnected(roomId);
            }
        }
    }

    /**
     * Forgets the room when it is the current one.
     */
    public void exitRoom(String roomId) {
        if (roomId != null && roomId.equals(this.roomId)) {
            this.roomId = null;
            inRoom = false;
        }
    }

    /** @return whether the group of the current room is joined */
    public boolean isInRoom() {
        return inRoom;
    }

    /** @param listener who hears of the room join results */
    public void setRoomCallback(UnreadMessageManager.StringListener listener) {
        roomCallback = listener;
    }

    /** @param listener who hears of the config, the login state and the unread count */
    public void setUnreadListener(UnreadMessageManager.ConfigListener listener) {
        unreadListener = listener;
    }

    /**
     * Hands the current config and login state to the config listener.
     */
    public void refresh() {
        if (unreadListener != null) {
            unreadListener.onConfigLoaded(CommonAppConfig.getInstance().getConfig());
            unreadListener.onVisibleChanged(isImLoggedIn());
        }
    }

    /**
     * Hands a new unread count to the config listener.
     */
    public void updateUnread(int count) {
        if (unreadListener != null) {
            unreadListener.onCountChanged(count);
        }
    }

    /**
     * Logs out, stops the timer and forgets the room, as the app signs out.
     */
    public void clear() {
        started = false;
        timerRunning = false;
        handler.removeCallbacks(checkLogin);
        roomId = null;
        inRoom = false;
        if (isImLoggedIn()) {
            V2TIMManager.getInstance().logout(null);
        }
    }

    private void notifyConnection(boolean connected) {
        if (unreadListener != null) {
            unreadListener.onVisibleChanged(connected);
        }
    }
}
