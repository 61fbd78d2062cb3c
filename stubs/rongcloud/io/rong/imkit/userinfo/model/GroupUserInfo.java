/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.userinfo.model), which no registry serves: a
 * user's nickname within a group.
 */
package io.rong.imkit.userinfo.model;

/**
 * A group member's nickname.
 */
public class GroupUserInfo {
    private final String groupId;
    private final String userId;
    private final String nickname;

    /** userId's nickname in groupId. */
    public GroupUserInfo(String groupId, String userId, String nickname) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
