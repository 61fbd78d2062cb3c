/*
 * One live session of a day: start and end (seconds), duration in minutes and income.
 */
package com.nornelio.main.bean;

public class LiveDailyItem {

    private long startTime;
    private long endTime;
    private String times;
    private double votes;

    /** Returns startTime. */
    public long getStartTime() {
        return startTime;
    }

    /** Sets startTime. */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** Returns endTime. */
    public long getEndTime() {
        return endTime;
    }

    /** Sets endTime. */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /** Returns times. */
    public String getTimes() {
        return times;
    }

    /** Sets times. */
    public void setTimes(String times) {
        this.times = times;
    }

    /** Returns votes. */
    public double getVotes() {
        return votes;
    }

    /** Sets votes. */
    public void setVotes(double votes) {
        this.votes = votes;
    }
}
