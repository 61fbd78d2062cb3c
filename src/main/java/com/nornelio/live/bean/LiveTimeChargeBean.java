/*
 * One price the anchor can set for a paid (time-charged) room.
 */
package com.nornelio.live.bean;

public class LiveTimeChargeBean {
    private int coin;
    private boolean checked;

    /** Returns the price in coins per minute. */
    public int getCoin() {
        return coin;
    }

    /** Sets the price in coins per minute. */
    public void setCoin(int coin) {
        this.coin = coin;
    }

    /** Returns whether the price is the chosen one. */
    public boolean isChecked() {
        return checked;
    }

    /** Sets whether the price is the chosen one. */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
