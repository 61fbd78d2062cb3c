/*
 * A user entering a room: the user and the chat line that announces them.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.bean.UserBean;

public class LiveEnterRoomBean {
    private UserBean userBean;
    private AccostBean.LiveChatBean liveChatBean;

    /** Creates the entry of userBean, announced by liveChatBean. */
    public LiveEnterRoomBean(UserBean userBean, AccostBean.LiveChatBean liveChatBean) {
        this.userBean = userBean;
        this.liveChatBean = liveChatBean;
    }

    /** Returns the user who entered. */
    public UserBean getUserBean() {
        return userBean;
    }

    /** Sets the user who entered. */
    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    /** Returns the chat line that announces the entry. */
    public AccostBean.LiveChatBean getLiveChatBean() {
        return liveChatBean;
    }

    /** Sets the chat line that announces the entry. */
    public void setLiveChatBean(AccostBean.LiveChatBean liveChatBean) {
        this.liveChatBean = liveChatBean;
    }
}
