/*
 * The poster of a dynamic as a push or chat message carries it: id, name, avatar, badge and frame
 * (a UserBean: its fields and Parcel code are UserBean's).
 */
package com.nornelio.common.bean;

public class ActiveUserBean extends UserBean {

    public ActiveUserBean() {
    }

}
