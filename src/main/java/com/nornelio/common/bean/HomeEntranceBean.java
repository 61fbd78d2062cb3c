/*
 * The pop-up entrance of the home page: picture, url, url type and whether it is shown.
 */
package com.nornelio.common.bean;

public class HomeEntranceBean {

    private String popUrl;
    /**
     * An int flag that is 0 until set; this class never tests it, and callers read it to decide on
     * showing.
     */
    private int isShow;
    private String popImg;
    private String popUrlType;

    public String getPopUrl() {
        return popUrl;
    }

    public void setPopUrl(String popUrl) {
        this.popUrl = popUrl;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getPopImg() {
        return popImg;
    }

    public void setPopImg(String popImg) {
        this.popImg = popImg;
    }

    public String getPopUrlType() {
        return popUrlType;
    }

    public void setPopUrlType(String popUrlType) {
        this.popUrlType = popUrlType;
    }

    /**
     * Builds a debug text from isShow, popImg and popUrl only, leaving popUrlType out, and null
     * fields print as null, for example HomeEntranceBean{isShow=1, popImg=null, popUrl=null}.
     */
    @Override
    public String toString() {
        return "HomeEntranceBean{isShow=" + isShow + ", popImg=" + popImg + ", popUrl=" + popUrl + "}";
    }

}
