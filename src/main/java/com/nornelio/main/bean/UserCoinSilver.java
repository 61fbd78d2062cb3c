/*
 * The header row of the silver exchange list: the user's id and silver balance.
 */
package com.nornelio.main.bean;

public class UserCoinSilver {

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
