/*
 * One member of a family: uid, family id, name, avatar, prestige and whether an admin ("1").
 */
package com.nornelio.main.bean;

public class FamilyMemberBean {

    private String uid;
    private String family_id;
    private String user_nicename;
    private String avatar;
    private String prestige;
    private String is_admin;
    private String is_leader;

    /** Returns uid. */
    public String getUid() {
        return uid;
    }

    /** Sets uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns family_id. */
    public String getFamily_id() {
        return family_id;
    }

    /** Sets family_id. */
    public void setFamily_id(String family_id) {
        this.family_id = family_id;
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

    /** Returns prestige. */
    public String getPrestige() {
        return prestige;
    }

    /** Sets prestige. */
    public void setPrestige(String prestige) {
        this.prestige = prestige;
    }

    /** Returns is_admin. */
    public String getIs_admin() {
        return is_admin;
    }

    /** Sets is_admin. */
    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    /** Returns is_leader. */
    public String getIs_leader() {
        return is_leader;
    }

    /** Sets is_leader. */
    public void setIs_leader(String is_leader) {
        this.is_leader = is_leader;
    }
}
