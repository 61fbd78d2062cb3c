/*
 * One user found by a search or listed as blocked or invitable.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.UserBean;

public class SearchUserBean extends UserBean {
    private int attention;
    private int isInvite;

    /** Returns 1 when the viewer follows the user. */
    public int getAttention() {
        return attention;
    }

    /** Sets 1 when the viewer follows the user. */
    public void setAttention(int attention) {
        this.attention = attention;
    }

    /** Returns 1 when the user has been invited. */
    public int getIsInvite() {
        return isInvite;
    }

    /** Sets 1 when the user has been invited. */
    public void setIsInvite(int isInvite) {
        this.isInvite = isInvite;
    }
}
