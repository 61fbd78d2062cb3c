/*
 * One guard of an anchor in the guard list: who, at which guard level and how much they gave.
 */
package com.nornelio.live.bean;

public class GuardUserBean {
    private String id;
    private String avatar;
    private String userNiceName;
    private int guardLevel;
    private String contribute;
    private boolean list_invisible;

    /** Returns the guard's uid. */
    public String getId() {
        return id;
    }

    /** Sets the guard's uid. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns the guard's avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the guard's avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the guard's nickname. */
    public String getUserNiceName() {
        return userNiceName;
    }

    /** Sets the guard's nickname. */
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    /** Returns the guard level. */
    public int getGuardLevel() {
        return guardLevel;
    }

    /** Sets the guard level. */
    public void setGuardLevel(int guardLevel) {
        this.guardLevel = guardLevel;
    }

    /** Returns the guard's contribution, as display text. */
    public String getContribute() {
        return contribute;
    }

    /** Sets the guard's contribution, as display text. */
    public void setContribute(String contribute) {
        this.contribute = contribute;
    }

    /** Returns whether the guard hides from lists. */
    public boolean isList_invisible() {
        return list_invisible;
    }

    /** Sets whether the guard hides from lists. */
    public void setList_invisible(boolean list_invisible) {
        this.list_invisible = list_invisible;
    }
}
