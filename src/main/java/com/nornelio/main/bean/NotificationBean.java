/*
 * One group of notification switches: title and its switches.
 */
package com.nornelio.main.bean;

import java.util.List;

public class NotificationBean {

    private String title;
    private List<NotificationChildBean> list;

    /** Returns title. */
    public String getTitle() {
        return title;
    }

    /** Sets title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Returns list. */
    public List<NotificationChildBean> getList() {
        return list;
    }

    /** Sets list. */
    public void setList(List<NotificationChildBean> list) {
        this.list = list;
    }
}
