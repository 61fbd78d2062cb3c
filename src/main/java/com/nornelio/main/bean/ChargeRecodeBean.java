/*
 * One recharge record: coins bought, money paid, payment channel, state and time.
 */
package com.nornelio.main.bean;

public class ChargeRecodeBean {

    private String id;
    private String coin;
    private String money;
    private String type;
    private String status;
    private String addtime;

    /** Returns id. */
    public String getId() {
        return id;
    }

    /** Sets id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns coin. */
    public String getCoin() {
        return coin;
    }

    /** Sets coin. */
    public void setCoin(String coin) {
        this.coin = coin;
    }

    /** Returns money. */
    public String getMoney() {
        return money;
    }

    /** Sets money. */
    public void setMoney(String money) {
        this.money = money;
    }

    /** Returns type. */
    public String getType() {
        return type;
    }

    /** Sets type. */
    public void setType(String type) {
        this.type = type;
    }

    /** Returns status. */
    public String getStatus() {
        return status;
    }

    /** Sets status. */
    public void setStatus(String status) {
        this.status = status;
    }

    /** Returns addtime. */
    public String getAddtime() {
        return addtime;
    }

    /** Sets addtime. */
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
