/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.userinfo), which no registry serves: the kit's
 * cache of user info. A user not cached is asked of the app's provider; refreshUserInfoCache
 * stores a user and tells the observers (on the main thread).
 */
package io.rong.imkit.userinfo;

import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * User info cache.
 */
public final class RongUserInfoManager {

    /** Told when user, group or group member info changes. */
    public interface UserDataObserver {
        /** info was stored. */
        void onUserUpdate(UserInfo info);

        /** group was stored. */
        void onGroupUpdate(Group group);

        /** groupUserInfo was stored. */
        void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo);
    }

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, UserInfo> users = new HashMap<>();
    private final List<UserDataObserver> observers = new CopyOnWriteArrayList<>();
    private UserDataProvider.UserInfoProvider provider;
    private boolean cacheProvided;

    private RongUserInfoManager() {
    }

    /** The one manager. */
    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /** Sets the app's provider; with cache true, what it returns is kept. */
    public synchronized void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean cache) {
        this.provider = provider;
        this.cacheProvided = cache;
    }

    /** The info of userId: cached, else from the provider, else null. */
    public UserInfo getUserInfo(String userId) {
        UserDataProvider.UserInfoProvider ask;
        synchronized (this) {
            UserInfo cached = users.get(userId);
            if (cached != null || provider == null || userId == null) {
                return cached;
            }
            ask = provider;
        }
        UserInfo provided = ask.getUserInfo(userId);
        if (provided != null && cacheProvided) {
            synchronized (this) {
                if (!users.containsKey(userId)) {
                    users.put(userId, provided);
                }
            }
        }
        return provided;
    }

    /** Stores info and tells the observers. */
    public void refreshUserInfoCache(final UserInfo info) {
        if (info == null || info.getUserId() == null) {
            return;
        }
        synchronized (this) {
            users.put(info.getUserId(), info);
        }
        main.post(() -> {
            for (UserDataObserver observer : observers) {
                observer.onUserUpdate(info);
            }
        });
    }

    /** Adds an observer. */
    public void addUserDataObserver(UserDataObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** Removes an observer. */
    public void removeUserDataObserver(UserDataObserver observer) {
        observers.remove(observer);
    }
}
