/*
 * One spending record: what it was, coins spent and time.
 */
package com.nornelio.main.bean;

public class ConsumeItem {

    private String id;
    private String action;
    private String giftname;
    private String total;
    private String addtime;

    /** Returns id. */
    public String getId() {
        return id;
    }

    /** Sets id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns action. */
    public String getAction() {
        return action;
    }

    /** Sets action. */
    public void setAction(String action) {
        this.action = action;
    }

    /** Returns giftname. */
    public String getGiftname() {
        return giftname;
    }

    /** Sets giftname. */
    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    /** Returns total. */
    public String getTotal() {
        return total;
    }

    /** Sets total. */
    public void setTotal(String total) {
        this.total = total;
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
