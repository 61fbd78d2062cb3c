/*
 * The IM login state of the signed-in user: the IM token and whether to log in to IM again by
 * itself at the next start. Both are kept in the app's preferences, so they survive a restart;
 * logging out blanks the token and turns auto-login off.
 */
package com.nornelio.tx_im.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornelio.common.BaseAppContext;

public class UserInfo {

    private static final String PREFS = "tx_im_user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_AUTO_LOGIN = "auto_login";

    private static volatile UserInfo instance;

    private UserInfo() {
    }

    /** @return the one login state of the process */
    public static UserInfo getInstance() {
        if (instance == null) {
            synchronized (UserInfo.class) {
                if (instance == null) {
                    instance = new UserInfo();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return BaseAppContext.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** @return the IM token, empty when signed out */
    public String getToken() {
        return prefs().getString(KEY_TOKEN, "");
    }

    /** @param token the IM token */
    public void setToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    /** @return whether IM logs in again by itself at the next start */
    public boolean isAutoLogin() {
        return prefs().getBoolean(KEY_AUTO_LOGIN, false);
    }

    /** @param autoLogin whether IM logs in again by itself at the next start */
    public void setAutoLogin(boolean autoLogin) {
        prefs().edit().putBoolean(KEY_AUTO_LOGIN, autoLogin).apply();
    }
}
