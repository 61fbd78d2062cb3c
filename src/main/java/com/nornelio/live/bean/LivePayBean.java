/*
 * One payment method of the buy-coins dialog: the name shown and the pay type that decides how the
 * order is paid (0 is Google Pay, 1 the other methods). The dialog reads payType straight from the
 * field.
 */
package com.nornelio.live.bean;

public class LivePayBean {
    private String payName;
    /** How the order is paid: 0 for Google Pay, 1 for the other methods. */
    public int payType;

    /** Creates a method with the given name and pay type. */
    public LivePayBean(String payName, int payType) {
        this.payName = payName;
        this.payType = payType;
    }

    /** Returns the name shown for the method. */
    public String getPayName() {
        return payName;
    }

    /** Sets the name shown for the method. */
    public void setPayName(String payName) {
        this.payName = payName;
    }

    /** Returns the pay type. */
    public int getPayType() {
        return payType;
    }

    /** Sets the pay type. */
    public void setPayType(int payType) {
        this.payType = payType;
    }
}
