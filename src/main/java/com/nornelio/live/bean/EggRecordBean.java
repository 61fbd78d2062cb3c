/*
 * One record of the user's crazy egg smashes: when it was, what was won and how many.
 */
package com.nornelio.live.bean;

public class EggRecordBean {
    private String time;
    private String name;
    private String num;

    /** Returns when the egg was smashed, as display text. */
    public String getTime() {
        return time;
    }

    /** Sets when the egg was smashed, as display text. */
    public void setTime(String time) {
        this.time = time;
    }

    /** Returns the prize won. */
    public String getName() {
        return name;
    }

    /** Sets the prize won. */
    public void setName(String name) {
        this.name = name;
    }

    /** Returns how many of the prize were won. */
    public String getNum() {
        return num;
    }

    /** Sets how many of the prize were won. */
    public void setNum(String num) {
        this.num = num;
    }
}
