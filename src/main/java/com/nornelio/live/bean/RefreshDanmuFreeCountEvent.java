/*
 * Posted when the number of free barrages left changes; the room shows the new count.
 */
package com.nornelio.live.bean;

public class RefreshDanmuFreeCountEvent {
    private int count;

    /** Creates the event for count free barrages. */
    public RefreshDanmuFreeCountEvent(int count) {
        this.count = count;
    }

    /** Returns the free barrages left. */
    public int getCount() {
        return count;
    }

    /** Sets the free barrages left. */
    public void setCount(int count) {
        this.count = count;
    }
}
