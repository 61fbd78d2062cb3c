/*
 * One banner of the entertainment center: image, link, type ("3" opens the user's page) and uid.
 */
package com.nornelio.main.bean;

public class ECBannerBean {

    private String banner;
    private String url;
    private String type;
    private String uid;

    /** Returns banner. */
    public String getBanner() {
        return banner;
    }

    /** Sets banner. */
    public void setBanner(String banner) {
        this.banner = banner;
    }

    /** Returns url. */
    public String getUrl() {
        return url;
    }

    /** Sets url. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** Returns type. */
    public String getType() {
        return type;
    }

    /** Sets type. */
    public void setType(String type) {
        this.type = type;
    }

    /** Returns uid. */
    public String getUid() {
        return uid;
    }

    /** Sets uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }
}
