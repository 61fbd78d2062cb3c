/*
 * One sender's running gift combo in the gift banner queue: the combo key, the sender, the gifts
 * of the combo and when the last one arrived.
 */
package com.nornelio.live.bean;

import java.util.List;

public class LiveGiftAnimationItem {
    private String key;
    private String uid;
    private long lastTime;
    private List<LiveReceiveGiftBean> items;

    /** Returns the combo key (gift key and sender). */
    public String getKey() {
        return key;
    }

    /** Sets the combo key (gift key and sender). */
    public void setKey(String key) {
        this.key = key;
    }

    /** Returns the sender's uid. */
    public String getUid() {
        return uid;
    }

    /** Sets the sender's uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns when the last gift of the combo arrived, in milliseconds. */
    public long getLastTime() {
        return lastTime;
    }

    /** Sets when the last gift of the combo arrived, in milliseconds. */
    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    /** Returns the gifts of the combo. */
    public List<LiveReceiveGiftBean> getItems() {
        return items;
    }

    /** Sets the gifts of the combo. */
    public void setItems(List<LiveReceiveGiftBean> items) {
        this.items = items;
    }
}
