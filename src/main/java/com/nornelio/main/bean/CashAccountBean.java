/*
 * One cash-out account of the user (AnchorApi cash account list): its id, type, account number and
 * holder name.
 */
package com.nornelio.main.bean;

public class CashAccountBean {

    private String id;
    private int type;
    private String account;
    private String userName;

    /** Returns id. */
    public String getId() {
        return id;
    }

    /** Sets id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns type. */
    public int getType() {
        return type;
    }

    /** Sets type. */
    public void setType(int type) {
        this.type = type;
    }

    /** Returns account. */
    public String getAccount() {
        return account;
    }

    /** Sets account. */
    public void setAccount(String account) {
        this.account = account;
    }

    /** Returns userName. */
    public String getUserName() {
        return userName;
    }

    /** Sets userName. */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
