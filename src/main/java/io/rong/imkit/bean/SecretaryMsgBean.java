/*
 * One notice of the secretary conversation. The type tells which text the app shows (0 new user,
 * 1 old user, 2 level, 3 avatar, 4 moment, 5 report, and the chat assistant review results); the
 * content is the text itself, filled in locally for most types. goodnum and toUsername name the
 * reported user of a type 5 notice. fastjson fills it from the notice list and writes it as the
 * body of a SecretaryMessage.
 */
package io.rong.imkit.bean;

public class SecretaryMsgBean extends BaseMsgBean {

    private int type;
    private String content;
    private String h5Url;
    private String goodnum;
    private String toUsername;
    private int userLevel;
    private long pushTime;

    /** @return the notice type */
    public int getType() {
        return type;
    }

    /** @param type the notice type */
    public void setType(int type) {
        this.type = type;
    }

    /** @return the text shown */
    public String getContent() {
        return content;
    }

    /** @param content the text shown */
    public void setContent(String content) {
        this.content = content;
    }

    /** @return the page a tap on the link phrase opens, or null */
    public String getH5Url() {
        return h5Url;
    }

    /** @param h5Url the page a tap on the link phrase opens */
    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    /** @return the display number of the reported user */
    public String getGoodnum() {
        return goodnum;
    }

    /** @param goodnum the display number of the reported user */
    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    /** @return the name of the reported user */
    public String getToUsername() {
        return toUsername;
    }

    /** @param toUsername the name of the reported user */
    public void setToUsername(String toUsername) {
        this.toUsername = toUsername;
    }

    /** @return the level reached, for a level notice */
    public int getUserLevel() {
        return userLevel;
    }

    /** @param userLevel the level reached */
    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    /** @return the push time in seconds */
    public long getPushTime() {
        return pushTime;
    }

    /** @param pushTime the push time in seconds */
    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }
}
