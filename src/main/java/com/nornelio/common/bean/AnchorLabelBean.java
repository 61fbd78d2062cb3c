/*
 * A label of an anchor: id, name, colours, how often it was given (nums), and whether it is chosen (ifcheck).
 */
package com.nornelio.common.bean;

public class AnchorLabelBean {

    private String colour;
    private String colour2;
    private String tetx_colour;
    private String id;
    private String ifcheck;
    private String name;
    private String nums;

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getColour2() {
        return colour2;
    }

    public void setColour2(String colour2) {
        this.colour2 = colour2;
    }

    public String getTetx_colour() {
        return tetx_colour;
    }

    public void setTetx_colour(String tetx_colour) {
        this.tetx_colour = tetx_colour;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfcheck() {
        return ifcheck;
    }

    public void setIfcheck(String ifcheck) {
        this.ifcheck = ifcheck;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** How many times the label was given (the profile's label chips show it). */
    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

}
