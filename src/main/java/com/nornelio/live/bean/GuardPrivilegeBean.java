/*
 * One guard privilege shown in the open-guard dialog, with the page that explains it.
 */
package com.nornelio.live.bean;

public class GuardPrivilegeBean {
    private String title;
    private String icon_url;
    private String h5_url;

    /** Returns the privilege's title. */
    public String getTitle() {
        return title;
    }

    /** Sets the privilege's title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Returns the privilege's icon url. */
    public String getIcon_url() {
        return icon_url;
    }

    /** Sets the privilege's icon url. */
    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    /** Returns the url of the page that explains it. */
    public String getH5_url() {
        return h5_url;
    }

    /** Sets the url of the page that explains it. */
    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }
}
