/*
 * One pink VIP package, or one of its interests: price, months, end date and the interest page.
 */
package com.nornelio.live.bean;

public class PinkRechargeBean {
    private String coin;
    private String mouth;
    private long endtime;
    private String pop_url;
    private String icon;
    private String name;
    private boolean select;

    /** Returns the price in coins. */
    public String getCoin() {
        return coin;
    }

    /** Sets the price in coins. */
    public void setCoin(String coin) {
        this.coin = coin;
    }

    /** Returns the length in months. */
    public String getMouth() {
        return mouth;
    }

    /** Sets the length in months. */
    public void setMouth(String mouth) {
        this.mouth = mouth;
    }

    /** Returns when the membership ends, in seconds. */
    public long getEndtime() {
        return endtime;
    }

    /** Sets when the membership ends, in seconds. */
    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    /** Returns the page of an interest. */
    public String getPop_url() {
        return pop_url;
    }

    /** Sets the page of an interest. */
    public void setPop_url(String pop_url) {
        this.pop_url = pop_url;
    }

    /** Returns the icon url of an interest. */
    public String getIcon() {
        return icon;
    }

    /** Sets the icon url of an interest. */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /** Returns the name of an interest. */
    public String getName() {
        return name;
    }

    /** Sets the name of an interest. */
    public void setName(String name) {
        this.name = name;
    }

    /** Returns whether the package is the chosen one. */
    public boolean getSelect() {
        return select;
    }

    /** Sets whether the package is the chosen one. */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
