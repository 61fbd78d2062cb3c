/*
 * One game of the entertainment center: id, name, image, heat, type (1 opens url) and url.
 */
package com.nornelio.main.bean;

public class ECGameBean {

    private Integer id;
    private String gameName;
    private String gameImage;
    private int hot_value;
    private Integer type;
    private String url;

    /** Returns id. */
    public Integer getId() {
        return id;
    }

    /** Sets id. */
    public void setId(Integer id) {
        this.id = id;
    }

    /** Returns gameName. */
    public String getGameName() {
        return gameName;
    }

    /** Sets gameName. */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /** Returns gameImage. */
    public String getGameImage() {
        return gameImage;
    }

    /** Sets gameImage. */
    public void setGameImage(String gameImage) {
        this.gameImage = gameImage;
    }

    /** Returns hot_value. */
    public int getHot_value() {
        return hot_value;
    }

    /** Sets hot_value. */
    public void setHot_value(int hot_value) {
        this.hot_value = hot_value;
    }

    /** Returns type. */
    public Integer getType() {
        return type;
    }

    /** Sets type. */
    public void setType(Integer type) {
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
}
