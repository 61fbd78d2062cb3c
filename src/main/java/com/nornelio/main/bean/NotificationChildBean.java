/*
 * One notification switch: id ("9" opens the live-open reminders), title and status (1 on).
 */
package com.nornelio.main.bean;

public class NotificationChildBean {

    private String id;
    private String title;
    private String status;

    /** Returns id. */
    public String getId() {
        return id;
    }

    /** Sets id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns title. */
    public String getTitle() {
        return title;
    }

    /** Sets title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Returns status. */
    public String getStatus() {
        return status;
    }

    /** Sets status. */
    public void setStatus(String status) {
        this.status = status;
    }
}
