/*
 * One notice of the official team conversation: the message text, an optional tappable trailing
 * phrase and the action a tap on it takes (break type 1 live room, 2 and 3 noble, 4 profile,
 * 5 diamonds, 6 wallet), the live room uid, the noble level and the push time in seconds.
 * fastjson fills it from the team notice list and from a stored YayaTeamMessage body.
 */
package io.rong.imkit.bean;

public class TeamMsgBean extends BaseMsgBean {

    private String msg;
    private String breakMsg;
    private int breakType;
    private String liveUid;
    private int nobleLevel;
    private long pushTime;

    /** @return the main text */
    public String getMsg() {
        return msg;
    }

    /** @param msg the main text */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /** @return the tappable phrase appended to the text, or null */
    public String getBreakMsg() {
        return breakMsg;
    }

    /** @param breakMsg the tappable phrase */
    public void setBreakMsg(String breakMsg) {
        this.breakMsg = breakMsg;
    }

    /** @return what a tap on the phrase opens */
    public int getBreakType() {
        return breakType;
    }

    /** @param breakType what a tap on the phrase opens */
    public void setBreakType(int breakType) {
        this.breakType = breakType;
    }

    /** @return the uid of the live room a tap opens */
    public String getLiveUid() {
        return liveUid;
    }

    /** @param liveUid the uid of the live room a tap opens */
    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    /** @return the noble level a tap opens */
    public int getNobleLevel() {
        return nobleLevel;
    }

    /** @param nobleLevel the noble level a tap opens */
    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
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
