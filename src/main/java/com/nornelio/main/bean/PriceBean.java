/*
 * One price option of a car: option id, car id, coin price and the duration it buys.
 */
package com.nornelio.main.bean;

public class PriceBean implements java.io.Serializable {

    private String id;
    private String carid;
    private String coin;
    private String days;

    /** Returns id. */
    public String getId() {
        return id;
    }

    /** Sets id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns carid. */
    public String getCarid() {
        return carid;
    }

    /** Sets carid. */
    public void setCarid(String carid) {
        this.carid = carid;
    }

    /** Returns coin. */
    public String getCoin() {
        return coin;
    }

    /** Sets coin. */
    public void setCoin(String coin) {
        this.coin = coin;
    }

    /** Returns days. */
    public String getDays() {
        return days;
    }

    /** Sets days. */
    public void setDays(String days) {
        this.days = days;
    }
}
