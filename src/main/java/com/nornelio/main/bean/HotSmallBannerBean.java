/*
 * One small banner of the home hot tab: type ("1"/"2" open url, "3" opens the live of uid), the
 * image or link url and the uid.
 */
package com.nornelio.main.bean;

public class HotSmallBannerBean {

    private String type;
    private String url;
    private String uid;
    private String thumb;

    /** Returns type. */
    public String getType() {
        return type;
    }

    /** Sets type. */
    public void setType(String type) {
        this.type = type;
    }

    /** Returns url. */
    public String getUrl() {
        return url;
    }

    /** Sets url. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** Returns uid. */
    public String getUid() {
        return uid;
    }

    /** Sets uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns thumb. */
    public String getThumb() {
        return thumb;
    }

    /** Sets thumb. */
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
