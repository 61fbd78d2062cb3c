/*
 * The header row of the coin list: the user's id and coin balance.
 */
package com.nornelio.main.bean;

public class UserCoinGold {

    private String id;
    private String balance;

    /** Returns id. */
    public String getId() {
        return id;
    }

    /** Sets id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns balance. */
    public String getBalance() {
        return balance;
    }

    /** Sets balance. */
    public void setBalance(String balance) {
        this.balance = balance;
    }
}
