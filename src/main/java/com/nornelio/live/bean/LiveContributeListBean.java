/*
 * One row of a contribution ranking: the user, the amounts given and the user's own rank.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.FrameAvBean;

public class LiveContributeListBean {
    private String uid;
    private String userNiceName;
    private String avatar;
    private String avatarThumb;
    private FrameAvBean header_frame;
    private String identity;
    private String identityicon;
    private int sex;
    private int level;
    private int levelAnchor;
    private int nobleLevel;
    private long heartTotal;
    private String totalCoinFormat;
    private int ranking;
    private int isranking;
    private int isprivate;
    private int attention;
    private boolean list_invisible;

    /** Returns the user's uid. */
    public String getUid() {
        return uid;
    }

    /** Sets the user's uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns the user's nickname. */
    public String getUserNiceName() {
        return userNiceName;
    }

    /** Sets the user's nickname. */
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    /** Returns the user's avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the user's avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the user's small avatar url. */
    public String getAvatarThumb() {
        return avatarThumb;
    }

    /** Sets the user's small avatar url. */
    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    /** Returns the user's avatar frame. */
    public FrameAvBean getHeader_frame() {
        return header_frame;
    }

    /** Sets the user's avatar frame. */
    public void setHeader_frame(FrameAvBean header_frame) {
        this.header_frame = header_frame;
    }

    /** Returns the url of the user's identity badge. */
    public String getIdentity() {
        return identity;
    }

    /** Sets the url of the user's identity badge. */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /** Returns the url of the user's identity icon. */
    public String getIdentityicon() {
        return identityicon;
    }

    /** Sets the url of the user's identity icon. */
    public void setIdentityicon(String identityicon) {
        this.identityicon = identityicon;
    }

    /** Returns the user's sex. */
    public int getSex() {
        return sex;
    }

    /** Sets the user's sex. */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /** Returns the user level. */
    public int getLevel() {
        return level;
    }

    /** Sets the user level. */
    public void setLevel(int level) {
        this.level = level;
    }

    /** Returns the anchor level. */
    public int getLevelAnchor() {
        return levelAnchor;
    }

    /** Sets the anchor level. */
    public void setLevelAnchor(int levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    /** Returns the noble level, 0 for none. */
    public int getNobleLevel() {
        return nobleLevel;
    }

    /** Sets the noble level, 0 for none. */
    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    /** Returns the hearts given. */
    public long getHeartTotal() {
        return heartTotal;
    }

    /** Sets the hearts given. */
    public void setHeartTotal(long heartTotal) {
        this.heartTotal = heartTotal;
    }

    /** Returns the coins given, as display text. */
    public String getTotalCoinFormat() {
        return totalCoinFormat;
    }

    /** Sets the coins given, as display text. */
    public void setTotalCoinFormat(String totalCoinFormat) {
        this.totalCoinFormat = totalCoinFormat;
    }

    /** Returns the rank, 0 when not ranked. */
    public int getRanking() {
        return ranking;
    }

    /** Sets the rank, 0 when not ranked. */
    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    /** Returns 1 when the user is on the ranking. */
    public int getIsranking() {
        return isranking;
    }

    /** Sets 1 when the user is on the ranking. */
    public void setIsranking(int isranking) {
        this.isranking = isranking;
    }

    /** Returns 1 when a private chat with the user is open. */
    public int getIsprivate() {
        return isprivate;
    }

    /** Sets 1 when a private chat with the user is open. */
    public void setIsprivate(int isprivate) {
        this.isprivate = isprivate;
    }

    /** Returns 1 when the viewer follows the user. */
    public int getAttention() {
        return attention;
    }

    /** Sets 1 when the viewer follows the user. */
    public void setAttention(int attention) {
        this.attention = attention;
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
