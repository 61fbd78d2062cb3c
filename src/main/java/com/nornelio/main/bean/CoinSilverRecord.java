/*
 * One silver-coin record: the other user's name, avatar and frame, the silver amount (negative when
 * spent) and the time.
 */
package com.nornelio.main.bean;

public class CoinSilverRecord {

    private String name;
    private String image;
    private String frame;
    private long silverCoin;
    private String createdTime;

    /** Returns name. */
    public String getName() {
        return name;
    }

    /** Sets name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Returns image. */
    public String getImage() {
        return image;
    }

    /** Sets image. */
    public void setImage(String image) {
        this.image = image;
    }

    /** Returns frame. */
    public String getFrame() {
        return frame;
    }

    /** Sets frame. */
    public void setFrame(String frame) {
        this.frame = frame;
    }

    /** Returns silverCoin. */
    public long getSilverCoin() {
        return silverCoin;
    }

    /** Sets silverCoin. */
    public void setSilverCoin(long silverCoin) {
        this.silverCoin = silverCoin;
    }

    /** Returns createdTime. */
    public String getCreatedTime() {
        return createdTime;
    }

    /** Sets createdTime. */
    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
