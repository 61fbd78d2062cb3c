/*
 * One day of the watch history: the day's label and the rooms watched on it.
 */
package com.nornelio.live.bean;

import java.util.List;

public class HistoryDataBean {
    private String day;
    private List<HistoryUserBean> sons;

    /** Returns the day's label. */
    public String getDay() {
        return day;
    }

    /** Sets the day's label. */
    public void setDay(String day) {
        this.day = day;
    }

    /** Returns the rooms watched on that day. */
    public List<HistoryUserBean> getSons() {
        return sons;
    }

    /** Sets the rooms watched on that day. */
    public void setSons(List<HistoryUserBean> sons) {
        this.sons = sons;
    }
}
