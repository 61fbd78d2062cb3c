/*
 * A position in the gift panel: the page (x) and the index of the gift on that page (y).
 */
package com.nornelio.live.bean;

public class GiftPageBean {
    private int x;
    private int y;

    /** Creates a position for page x and index y. */
    public GiftPageBean(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Empty position for fastjson. */
    public GiftPageBean() {
    }

    /** Returns the gift panel page. */
    public int getX() {
        return x;
    }

    /** Sets the gift panel page. */
    public void setX(int x) {
        this.x = x;
    }

    /** Returns the gift's index on that page. */
    public int getY() {
        return y;
    }

    /** Sets the gift's index on that page. */
    public void setY(int y) {
        this.y = y;
    }
}
