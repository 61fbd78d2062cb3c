/*
 * One user found by a search or listed as blocked or invitable.
 */
package com.nornelio.live.bean;

public class SearchUserBean {
    private String id;
    private String avatar;
    private String userNiceName;
    private int attention;
    private int isInvite;

    /** Returns the user's uid. */
    public String getId() {
        return id;
    }

    /** Sets the user's uid. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns the user's avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the user's avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the user's nickname. */
    public String getUserNiceName() {
        return userNiceName;
    }

    /** Sets the user's nickname. */
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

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
