/*
 * Plain holder of an avatar, a uid and a total, all kept as strings, with one getter and one
 * setter per field and no other logic.
 */
package com.nornelio.main.bean;

public class UserHomeConBean {

    private String avatar;
    private String total;
    private String uid;

    public String getAvatar() {
        return avatar;
    }

    public String getTotal() {
        return total;
    }

    public String getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
