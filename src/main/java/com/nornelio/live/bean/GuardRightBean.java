/*
 * One guard right in the guard rights list, with its checked and unchecked icons.
 */
package com.nornelio.live.bean;

public class GuardRightBean {
    private String title;
    private String des;
    private String icon0;
    private String icon1;
    private boolean checked;

    /** Returns the right's title. */
    public String getTitle() {
        return title;
    }

    /** Sets the right's title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Returns the right's description. */
    public String getDes() {
        return des;
    }

    /** Sets the right's description. */
    public void setDes(String des) {
        this.des = des;
    }

    /** Returns the icon url when the right is not held. */
    public String getIcon0() {
        return icon0;
    }

    /** Sets the icon url when the right is not held. */
    public void setIcon0(String icon0) {
        this.icon0 = icon0;
    }

    /** Returns the icon url when the right is held. */
    public String getIcon1() {
        return icon1;
    }

    /** Sets the icon url when the right is held. */
    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    /** Returns whether the right is held. */
    public boolean isChecked() {
        return checked;
    }

    /** Sets whether the right is held. */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
