/*
 * One home PK pairing: the two anchors.
 */
package com.nornelio.main.bean;

public class PKBean {

    private PKChildBean pk_user_1;
    private PKChildBean pk_user_2;

    /** Returns pk_user_1. */
    public PKChildBean getPk_user_1() {
        return pk_user_1;
    }

    /** Sets pk_user_1. */
    public void setPk_user_1(PKChildBean pk_user_1) {
        this.pk_user_1 = pk_user_1;
    }

    /** Returns pk_user_2. */
    public PKChildBean getPk_user_2() {
        return pk_user_2;
    }

    /** Sets pk_user_2. */
    public void setPk_user_2(PKChildBean pk_user_2) {
        this.pk_user_2 = pk_user_2;
    }
}
