/*
 * One coin-to-silver exchange option: id, coin price, silver amount, and whether it is the selected
 * one.
 */
package com.nornelio.main.bean;

public class PaySilverItem {

    private String id;
    private long coin;
    private long silverCoin;
    private boolean checked;

    /** Returns id. */
    public String getId() {
        return id;
    }

    /** Sets id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns coin. */
    public long getCoin() {
        return coin;
    }

    /** Sets coin. */
    public void setCoin(long coin) {
        this.coin = coin;
    }

    /** Returns silverCoin. */
    public long getSilverCoin() {
        return silverCoin;
    }

    /** Sets silverCoin. */
    public void setSilverCoin(long silverCoin) {
        this.silverCoin = silverCoin;
    }

    /** Returns checked. */
    public boolean isChecked() {
        return checked;
    }

    /** Sets checked. */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
