/*
 * One car of the shop: id, name, animation (swf), thumbnail, status ("1" owned) and its price
 * options.
 */
package com.nornelio.main.bean;

import java.util.List;

public class CarBean {

    private String id;
    private String name;
    private String thumb;
    private String swf;
    private String status;
    private List<PriceBean> price;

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

    /** Returns status. */
    public String getStatus() {
        return status;
    }

    /** Sets status. */
    public void setStatus(String status) {
        this.status = status;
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
