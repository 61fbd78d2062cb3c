/*
 * One application or invitation of a family: the family or user's name and avatar, members,
 * prestige and its type.
 */
package com.nornelio.main.bean;

public class FamilyApplyListBean {

    private String id;
    private String uid;
    private String family_id;
    private String name;
    private String avatar;
    private String members;
    private String prestige;
    private String type;

    /** Returns id. */
    public String getId() {
        return id;
    }

    /** Sets id. */
    public void setId(String id) {
        this.id = id;
    }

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

    /** Returns members. */
    public String getMembers() {
        return members;
    }

    /** Sets members. */
    public void setMembers(String members) {
        this.members = members;
    }

    /** Returns prestige. */
    public String getPrestige() {
        return prestige;
    }

    /** Sets prestige. */
    public void setPrestige(String prestige) {
        this.prestige = prestige;
    }

    /** Returns type. */
    public String getType() {
        return type;
    }

    /** Sets type. */
    public void setType(String type) {
        this.type = type;
    }
}
