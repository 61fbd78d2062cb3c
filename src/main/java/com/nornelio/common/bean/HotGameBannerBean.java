/*
 * A banner of the game area: picture and link.
 */
package com.nornelio.common.bean;

public class HotGameBannerBean {

    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
