/*
 * A headline of the home page ticker: its title and link.
 */
package com.nornelio.common.bean;

public class HomeTextBean {

    private String topline_title;
    private String topline_url;

    public String getTopline_title() {
        return topline_title;
    }

    public void setTopline_title(String topline_title) {
        this.topline_title = topline_title;
    }

    public String getTopline_url() {
        return topline_url;
    }

    public void setTopline_url(String topline_url) {
        this.topline_url = topline_url;
    }

}
