/*
 * Posted when a push (or a link) asks the main screen to open something: type says what to open
 * and data carries it (a LiveBean for a room, a url string for a page, and so on). MainActivity
 * switches on type and casts data.
 */
package com.nornelio.live.bean;

public class PushEvent<T> {
    private int type;
    private T data;

    /** Returns what the push opens. */
    public int getType() {
        return type;
    }

    /** Sets what the push opens. */
    public void setType(int type) {
        this.type = type;
    }

    /** Returns what the push carries. */
    public T getData() {
        return data;
    }

    /** Sets what the push carries. */
    public void setData(T data) {
        this.data = data;
    }
}
