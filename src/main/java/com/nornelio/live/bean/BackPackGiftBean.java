/*
 * A gift kept in the user's backpack: a gift of the catalogue plus the number the user holds.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.LiveGiftBean;

public class BackPackGiftBean extends LiveGiftBean {
    private int nums;

    /** Returns how many of this gift the user holds. */
    public int getNums() {
        return nums;
    }

    /** Sets how many of this gift the user holds. */
    public void setNums(int nums) {
        this.nums = nums;
    }
}
