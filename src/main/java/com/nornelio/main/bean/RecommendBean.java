/*
 * One recommended anchor of the new-user and message pages: uid, name, avatar, level, whether live
 * and whether followed; checked marks a pick in the follow grid.
 */
package com.nornelio.main.bean;

public class RecommendBean {

    private String uid;
    private String user_nicename;
    private String avatar;
    private String level_anchor;
    private String islive;
    private int isattention;
    private boolean checked;

    /** Returns uid. */
    public String getUid() {
        return uid;
    }

    /** Sets uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns user_nicename. */
    public String getUser_nicename() {
        return user_nicename;
    }

    /** Sets user_nicename. */
    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    /** Returns avatar. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets avatar. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns level_anchor. */
    public String getLevel_anchor() {
        return level_anchor;
    }

    /** Sets level_anchor. */
    public void setLevel_anchor(String level_anchor) {
        this.level_anchor = level_anchor;
    }

    /** Returns islive. */
    public String getIslive() {
        return islive;
    }

    /** Sets islive. */
    public void setIslive(String islive) {
        this.islive = islive;
    }

    /** Returns isattention. */
    public int getIsattention() {
        return isattention;
    }

    /** Sets isattention. */
    public void setIsattention(int isattention) {
        this.isattention = isattention;
    }

    /** Returns checked. */
    public boolean isChecked() {
        return checked;
    }

    /** Sets checked. */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
