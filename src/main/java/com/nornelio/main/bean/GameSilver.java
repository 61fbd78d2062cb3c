/*
 * One game of the game center and explore pages: id, type (1 opens url), names, description, images
 * and the url a type-1 game opens.
 */
package com.nornelio.main.bean;

public class GameSilver {

    private int id;
    private int type;
    private String gameName;
    private String gameDescript;
    private String gameImage;
    private String showImg;
    private String logo;
    private String url;

    /** Returns id. */
    public int getId() {
        return id;
    }

    /** Sets id. */
    public void setId(int id) {
        this.id = id;
    }

    /** Returns type. */
    public int getType() {
        return type;
    }

    /** Sets type. */
    public void setType(int type) {
        this.type = type;
    }

    /** Returns gameName. */
    public String getGameName() {
        return gameName;
    }

    /** Sets gameName. */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /** Returns gameDescript. */
    public String getGameDescript() {
        return gameDescript;
    }

    /** Sets gameDescript. */
    public void setGameDescript(String gameDescript) {
        this.gameDescript = gameDescript;
    }

    /** Returns gameImage. */
    public String getGameImage() {
        return gameImage;
    }

    /** Sets gameImage. */
    public void setGameImage(String gameImage) {
        this.gameImage = gameImage;
    }

    /** Returns showImg. */
    public String getShowImg() {
        return showImg;
    }

    /** Sets showImg. */
    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    /** Returns logo. */
    public String getLogo() {
        return logo;
    }

    /** Sets logo. */
    public void setLogo(String logo) {
        this.logo = logo;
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
