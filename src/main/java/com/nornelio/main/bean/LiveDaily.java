/*
 * An anchor's live statistics of one day or month: votes, live time, game time, days, audience,
 * fans, gift senders and the anchor manual link.
 */
package com.nornelio.main.bean;

public class LiveDaily {

    private String totalVotes;
    private String totalTimes;
    private String totalGameTimes;
    private String totalDays;
    private String realDays;
    private String realGameDays;
    private String watchNum;
    private String fans;
    private String sendGiftPeople;
    private String anchorManual;

    /** Returns totalVotes. */
    public String getTotalVotes() {
        return totalVotes;
    }

    /** Sets totalVotes. */
    public void setTotalVotes(String totalVotes) {
        this.totalVotes = totalVotes;
    }

    /** Returns totalTimes. */
    public String getTotalTimes() {
        return totalTimes;
    }

    /** Sets totalTimes. */
    public void setTotalTimes(String totalTimes) {
        this.totalTimes = totalTimes;
    }

    /** Returns totalGameTimes. */
    public String getTotalGameTimes() {
        return totalGameTimes;
    }

    /** Sets totalGameTimes. */
    public void setTotalGameTimes(String totalGameTimes) {
        this.totalGameTimes = totalGameTimes;
    }

    /** Returns totalDays. */
    public String getTotalDays() {
        return totalDays;
    }

    /** Sets totalDays. */
    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    /** Returns realDays. */
    public String getRealDays() {
        return realDays;
    }

    /** Sets realDays. */
    public void setRealDays(String realDays) {
        this.realDays = realDays;
    }

    /** Returns realGameDays. */
    public String getRealGameDays() {
        return realGameDays;
    }

    /** Sets realGameDays. */
    public void setRealGameDays(String realGameDays) {
        this.realGameDays = realGameDays;
    }

    /** Returns watchNum. */
    public String getWatchNum() {
        return watchNum;
    }

    /** Sets watchNum. */
    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    /** Returns fans. */
    public String getFans() {
        return fans;
    }

    /** Sets fans. */
    public void setFans(String fans) {
        this.fans = fans;
    }

    /** Returns sendGiftPeople. */
    public String getSendGiftPeople() {
        return sendGiftPeople;
    }

    /** Sets sendGiftPeople. */
    public void setSendGiftPeople(String sendGiftPeople) {
        this.sendGiftPeople = sendGiftPeople;
    }

    /** Returns anchorManual. */
    public String getAnchorManual() {
        return anchorManual;
    }

    /** Sets anchorManual. */
    public void setAnchorManual(String anchorManual) {
        this.anchorManual = anchorManual;
    }
}
