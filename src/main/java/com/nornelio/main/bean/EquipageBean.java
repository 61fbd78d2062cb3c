/*
 * One item of the user's equipment (car, pretty id or avatar frame): its type (1 a pretty id), id,
 * name, image, animation, pretty number, status ("1" in use, "2" expired), state, days left, end
 * time, whether it is a noble item (mold "1") and its noble level, and its renewal prices.
 */
package com.nornelio.main.bean;

import java.util.List;

public class EquipageBean {

    private int type;
    private String id;
    private String name;
    private String thumb;
    private String swf;
    private String number;
    private String status;
    private String state;
    private int overDay;
    private String end_time;
    private String mold;
    private String noble_level;
    private List<PriceBean> price;

    /** Returns type. */
    public int getType() {
        return type;
    }

    /** Sets type. */
    public void setType(int type) {
        this.type = type;
    }

    /** Returns id. */
    public String getId() {
        return id;
    }

    /** Sets id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns name. */
    public String getName() {
        return name;
    }

    /** Sets name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Returns thumb. */
    public String getThumb() {
        return thumb;
    }

    /** Sets thumb. */
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /** Returns swf. */
    public String getSwf() {
        return swf;
    }

    /** Sets swf. */
    public void setSwf(String swf) {
        this.swf = swf;
    }

    /** Returns number. */
    public String getNumber() {
        return number;
    }

    /** Sets number. */
    public void setNumber(String number) {
        this.number = number;
    }

    /** Returns status. */
    public String getStatus() {
        return status;
    }

    /** Sets status. */
    public void setStatus(String status) {
        this.status = status;
    }

    /** Returns state. */
    public String getState() {
        return state;
    }

    /** Sets state. */
    public void setState(String state) {
        this.state = state;
    }

    /** Returns overDay. */
    public int getOverDay() {
        return overDay;
    }

    /** Sets overDay. */
    public void setOverDay(int overDay) {
        this.overDay = overDay;
    }

    /** Returns end_time. */
    public String getEnd_time() {
        return end_time;
    }

    /** Sets end_time. */
    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /** Returns mold. */
    public String getMold() {
        return mold;
    }

    /** Sets mold. */
    public void setMold(String mold) {
        this.mold = mold;
    }

    /** Returns noble_level. */
    public String getNoble_level() {
        return noble_level;
    }

    /** Sets noble_level. */
    public void setNoble_level(String noble_level) {
        this.noble_level = noble_level;
    }

    /** Returns price. */
    public List<PriceBean> getPrice() {
        return price;
    }

    /** Sets price. */
    public void setPrice(List<PriceBean> price) {
        this.price = price;
    }
}
