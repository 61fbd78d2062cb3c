/*
 * A point of a combined gift figure: where one small gift is placed (its column x and row y).
 */
package com.nornelio.common.bean;

public class GiftConbinBean {

    private int x;
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public GiftConbinBean() {
    }

    public GiftConbinBean(int x, int y) {
        this.x = x;
        this.y = y;
    }

}
