/*
 * One family of the family square ranking: id, name, avatar, level, members and their maximum,
 * prestige, and whether the user may still apply (status 0) or has applied (1).
 */
package com.nornelio.main.bean;

public class FamilySquareRankingBean {

    private String id;
    private String name;
    private String avatar;
    private int family_level;
    private String members;
    private String max_member;
    private String prestige;
    private int status;

    /** Returns id. */
    public String getId() {
        return id;
    }

    /** Sets id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns name. */
    public String getName() {
        return name;
    }

    /** Sets name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Returns avatar. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets avatar. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns family_level. */
    public int getFamily_level() {
        return family_level;
    }

    /** Sets family_level. */
    public void setFamily_level(int family_level) {
        this.family_level = family_level;
    }

    /** Returns members. */
    public String getMembers() {
        return members;
    }

    /** Sets members. */
    public void setMembers(String members) {
        this.members = members;
    }

    /** Returns max_member. */
    public String getMax_member() {
        return max_member;
    }

    /** Sets max_member. */
    public void setMax_member(String max_member) {
        this.max_member = max_member;
    }

    /** Returns prestige. */
    public String getPrestige() {
        return prestige;
    }

    /** Sets prestige. */
    public void setPrestige(String prestige) {
        this.prestige = prestige;
    }

    /** Returns status. */
    public int getStatus() {
        return status;
    }

    /** Sets status. */
    public void setStatus(int status) {
        this.status = status;
    }
}
