/*
 * A recharge item: coins, the bonus coins, price, store product id and the unit.
 */
package com.nornelio.common.bean;

public class PayItemCoin {

    /**
     * All amounts here (coins, bonus coins and price) are Strings, so they are kept exactly as
     * received and must be parsed before any sum or comparison.
     */
    private String coin;
    private String productId;
    private String giveCoin;
    private String money;
    /**
     * Kept apart from giveCoin; this class never adds the two together or picks one over the
     * other.
     */
    private String userGiveCoin;
    /**
     * The only field that is not text; it is false by default, so a new item starts unselected
     * until setChecked is called.
     */
    private boolean checked;
    /**
     * Stored and returned as given; nothing here links it to productId.
     */
    private String changeId;
    private String unit;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGiveCoin() {
        return giveCoin;
    }

    public void setGiveCoin(String giveCoin) {
        this.giveCoin = giveCoin;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUserGiveCoin() {
        return userGiveCoin;
    }

    public void setUserGiveCoin(String userGiveCoin) {
        this.userGiveCoin = userGiveCoin;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getChangeId() {
        return changeId;
    }

    public void setChangeId(String changeId) {
        this.changeId = changeId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
