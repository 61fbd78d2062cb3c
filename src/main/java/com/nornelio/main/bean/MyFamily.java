/*
 * The user's own family on the family square: id, name, avatar, level, ranking, members, maximum
 * members and prestige; is_leader "1" for its leader.
 */
package com.nornelio.main.bean;

import com.google.gson.annotations.SerializedName;

public class MyFamily {

    private String id;
    private String name;
    private String avatar;
    private int family_level;
    private int ranking;
    private String members;
    private String max_member;
    private String prestige;
    @SerializedName("is_leader")
    private String leader;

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

    /** Returns ranking. */
    public int getRanking() {
        return ranking;
    }

    /** Sets ranking. */
    public void setRanking(int ranking) {
        this.ranking = ranking;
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

    /** Returns leader. */
    public String getLeader() {
        return leader;
    }

    /** Sets leader. */
    public void setLeader(String leader) {
        this.leader = leader;
    }

    /** Returns "1" when the user leads this family. */
    public String is_leader() {
        return leader;
    }
}
