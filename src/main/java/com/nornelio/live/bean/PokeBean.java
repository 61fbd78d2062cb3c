/*
 * One side of a poke: the user's profile as strings, and the room for the anchor's side.
 */
package com.nornelio.live.bean;

public class PokeBean {
    private String id;
    private String avatar;
    private String avatarThumb;
    private String birthday;
    private String coin;
    private String sex;
    private String userNiceName;
    private String level;
    private String levelIcon;
    private String levelAnchor;
    private String stream;
    private String goodNum;
    private String roomId;

    /** Returns the uid. */
    public String getId() {
        return id;
    }

    /** Sets the uid. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns the avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the small avatar url. */
    public String getAvatarThumb() {
        return avatarThumb;
    }

    /** Sets the small avatar url. */
    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    /** Returns the birthday. */
    public String getBirthday() {
        return birthday;
    }

    /** Sets the birthday. */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /** Returns the coins held. */
    public String getCoin() {
        return coin;
    }

    /** Sets the coins held. */
    public void setCoin(String coin) {
        this.coin = coin;
    }

    /** Returns the sex. */
    public String getSex() {
        return sex;
    }

    /** Sets the sex. */
    public void setSex(String sex) {
        this.sex = sex;
    }

    /** Returns the nickname. */
    public String getUserNiceName() {
        return userNiceName;
    }

    /** Sets the nickname. */
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    /** Returns the user level. */
    public String getLevel() {
        return level;
    }

    /** Sets the user level. */
    public void setLevel(String level) {
        this.level = level;
    }

    /** Returns the level icon url. */
    public String getLevelIcon() {
        return levelIcon;
    }

    /** Sets the level icon url. */
    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    /** Returns the anchor level. */
    public String getLevelAnchor() {
        return levelAnchor;
    }

    /** Sets the anchor level. */
    public void setLevelAnchor(String levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    /** Returns the stream name. */
    public String getStream() {
        return stream;
    }

    /** Sets the stream name. */
    public void setStream(String stream) {
        this.stream = stream;
    }

    /** Returns the display number. */
    public String getGoodNum() {
        return goodNum;
    }

    /** Sets the display number. */
    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    /** Returns the room id. */
    public String getRoomId() {
        return roomId;
    }

    /** Sets the room id. */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
