/*
 * One row of the hourly ranking.
 */
package com.nornelio.live.bean;

public class LiveHourListBean {
    private String uid;
    private String avatar;
    private String userNiceName;
    private long total;
    private boolean list_invisible;

    /** Returns the user's uid. */
    public String getUid() {
        return uid;
    }

    /** Sets the user's uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns the user's avatar url or path. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the user's avatar url or path. */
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

    /** Returns the amount ranked. */
    public long getTotal() {
        return total;
    }

    /** Sets the amount ranked. */
    public void setTotal(long total) {
        this.total = total;
    }

    /** Returns whether the user hides from lists. */
    public boolean isList_invisible() {
        return list_invisible;
    }

    /** Sets whether the user hides from lists. */
    public void setList_invisible(boolean list_invisible) {
        this.list_invisible = list_invisible;
    }
}
