/*
 * Serializable value object carrying a guard level, a live uid and votes; the constructor sets all
 * three, and each can be read back or replaced later through its getter and setter.
 */
package com.nornelio.common.event;

import java.io.Serializable;

public class GuardEvent implements Serializable {
    private int guardLevel;

    private String liveUid;

    /**
     * Votes are kept as a String, so no numeric parsing or range check happens here.
     */
    private String votes;

    public GuardEvent(int guardLevel, String liveUid, String votes) {
        this.guardLevel = guardLevel;
        this.liveUid = liveUid;
        this.votes = votes;
    }

    public int getGuardLevel() {
        return guardLevel;
    }

    public String getLiveUid() {
        return liveUid;
    }

    public String getVotes() {
        return votes;
    }

    public void setGuardLevel(int guardLevel) {
        this.guardLevel = guardLevel;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }
}
