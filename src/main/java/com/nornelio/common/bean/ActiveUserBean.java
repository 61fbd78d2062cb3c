/*
 * The poster of a dynamic as a push or chat message carries it: id, name, avatar, badge and frame
 * (a UserBean: its fields and Parcel code are UserBean's; its own CREATOR rebuilds an ActiveUserBean).
 */
package com.nornelio.common.bean;

import android.os.Parcel;

public class ActiveUserBean extends UserBean {

    public ActiveUserBean() {
    }

    /** Reads UserBean's fields. */
    protected ActiveUserBean(Parcel in) {
        super(in);
    }

    public static final Creator<ActiveUserBean> CREATOR = new Creator<ActiveUserBean>() {
        @Override
        public ActiveUserBean createFromParcel(Parcel source) {
            return new ActiveUserBean(source);
        }

        @Override
        public ActiveUserBean[] newArray(int size) {
            return new ActiveUserBean[size];
        }
    };

}
