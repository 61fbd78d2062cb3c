/*
 * A gift new to the catalogue: its id and when it was added.
 */
package com.nornelio.live.bean;

public class NewGiftInfoBean {
    private int id;
    private long createTime;

    /** Returns the gift id. */
    public int getId() {
        return id;
    }

    /** Sets the gift id. */
    public void setId(int id) {
        this.id = id;
    }

    /** Returns when the gift was added, in milliseconds. */
    public long getCreateTime() {
        return createTime;
    }

    /** Sets when the gift was added, in milliseconds. */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
