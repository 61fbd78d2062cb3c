/*
 * One guard package the open-guard dialog offers: its id, its length in months and its price.
 */
package com.nornelio.live.bean;

public class GuardCoinBean {
    private String id;
    private String month;
    private int coin;

    /** Returns the package id sent when buying. */
    public String getId() {
        return id;
    }

    /** Sets the package id sent when buying. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns the length in months. */
    public String getMonth() {
        return month;
    }

    /** Sets the length in months. */
    public void setMonth(String month) {
        this.month = month;
    }

    /** Returns the price in coins. */
    public int getCoin() {
        return coin;
    }

    /** Sets the price in coins. */
    public void setCoin(int coin) {
        this.coin = coin;
    }
}
