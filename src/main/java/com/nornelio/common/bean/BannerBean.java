/*
 * A banner: its picture and link.
 */
package com.nornelio.common.bean;

/**
 * Plain holder with no logic: both fields start null, and each setter stores its argument
 * unchanged.
 */
public class BannerBean {

    private String link;
    private String image;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
