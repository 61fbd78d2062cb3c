/*
 * EventBus event asking the family screens to reload; type 2 means the user left the family.
 */
package com.nornelio.main.bean;

public class EventFamilyDetailsRefresh {

    private int type;

    /** Returns type. */
    public int getType() {
        return type;
    }

    /** Sets type. */
    public void setType(int type) {
        this.type = type;
    }
}
