/*
 * An impression label of a user: id, name, colours, and whether it is checked.
 */
package com.nornelio.common.bean;

public class ImpressBean {

    private String id;
    private String name;
    private String color;
    private String color2;
    private String tetx_colour;
    private boolean checked;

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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor2() {
        return color2;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public String getTetx_colour() {
        return tetx_colour;
    }

    public void setTetx_colour(String tetx_colour) {
        this.tetx_colour = tetx_colour;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Same as setChecked. */
    public void setCheck(boolean checked) {
        this.checked = checked;
    }

}
