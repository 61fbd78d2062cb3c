/*
 * A medal a user wears: its picture and the slot (fit_out, from 1) it is worn in.
 */
package com.nornelio.common.bean;

public class MedalWearBean implements Comparable<MedalWearBean> {

    private String img;
    private int fit_out;
    private String id;
    private String name;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getFit_out() {
        return fit_out;
    }

    public void setFit_out(int fit_out) {
        this.fit_out = fit_out;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Orders medals by the slot they are worn in (fit_out). */
    @Override
    public int compareTo(MedalWearBean other) {
        return Integer.compare(fit_out, other.fit_out);
    }

}
