/*
 * One day cell of the seven-day sign-in grid: its label, the day reached so far and whether this
 * day is already signed (have 1).
 */
package com.nornelio.main.bean;

public class CopDayBean {

    private String name;
    private int have;
    private int signDay;

    /** Returns name. */
    public String getName() {
        return name;
    }

    /** Sets name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Returns have. */
    public int getHave() {
        return have;
    }

    /** Sets have. */
    public void setHave(int have) {
        this.have = have;
    }

    /** Returns signDay. */
    public int getSignDay() {
        return signDay;
    }

    /** Sets signDay. */
    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }
}
