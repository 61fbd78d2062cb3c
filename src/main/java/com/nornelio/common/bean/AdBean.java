/*
 * A start-up ad: its picture or video url and link.
 */
package com.nornelio.common.bean;

public class AdBean {

    private String link;
    private String url;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
