/*
 * One lottery prize: name, image, price and the diamonds it is worth.
 */
package com.nornelio.main.bean;

public class PrizeBean {

    private String name;
    private String lottery_img;
    private String price;
    private String diamond;

    /** Returns name. */
    public String getName() {
        return name;
    }

    /** Sets name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Returns lottery_img. */
    public String getLottery_img() {
        return lottery_img;
    }

    /** Sets lottery_img. */
    public void setLottery_img(String lottery_img) {
        this.lottery_img = lottery_img;
    }

    /** Returns price. */
    public String getPrice() {
        return price;
    }

    /** Sets price. */
    public void setPrice(String price) {
        this.price = price;
    }

    /** Returns diamond. */
    public String getDiamond() {
        return diamond;
    }

    /** Sets diamond. */
    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }
}
