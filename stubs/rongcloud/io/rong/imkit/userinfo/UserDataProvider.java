/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.userinfo), which no registry serves: how the app
 * tells the kit who a user is.
 */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

/**
 * Providers of user data.
 */
public final class UserDataProvider {

    private UserDataProvider() {
    }

    /** Gives the kit a user's info. */
    public interface UserInfoProvider {
        /** The info of userId, or null when it is not known yet (refreshUserInfoCache may follow). */
        UserInfo getUserInfo(String userId);
    }
}
