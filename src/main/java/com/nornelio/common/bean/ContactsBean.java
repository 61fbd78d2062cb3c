/*
 * A contact of the chat contact lists: the user (a UserBean: id, name, avatar, frame, level, sex,
 * signature), its uid and touid, whether they are live, and whether live reminders are on for them.
 */
package com.nornelio.common.bean;

public class ContactsBean extends UserBean {

    private String uid;
    private String touid;
    private int isliving;
    private int remind;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public int getIsliving() {
        return isliving;
    }

    public void setIsliving(int isliving) {
        this.isliving = isliving;
    }

    /** 1 while live reminders are on for this anchor, 0 when off. */
    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

}
