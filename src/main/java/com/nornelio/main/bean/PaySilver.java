/*
 * The exchange options of the silver list, as one list row.
 */
package com.nornelio.main.bean;

import java.util.List;

public class PaySilver {

    private List<PaySilverItem> items;

    /** Returns items. */
    public List<PaySilverItem> getItems() {
        return items;
    }

    /** Sets items. */
    public void setItems(List<PaySilverItem> items) {
        this.items = items;
    }
}
