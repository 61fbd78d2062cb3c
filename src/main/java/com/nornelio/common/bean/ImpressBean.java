/*
 * An impression label of a user: id, name, colours, and whether it is checked.
 */
package com.nornelio.common.bean;

public class ImpressBean {

    private int id;
    private String name;
    private String color;
    private String color2;
    private String tetx_colour;
    /**
     * check is the only stored flag; isChecked/setChecked and getCheck/setCheck all read and write
     * it, so the two pairs always agree.
     */
    private int check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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
        // Only exactly 1 counts as checked, so a value such as 2 or -1 reads as unchecked.
        return check == 1;
    }

    public void setChecked(boolean checked) {
        // Stores true as 1 and false as 0, so after this call getCheck returns only 0 or 1.
        this.check = checked ? 1 : 0;
    }

    /** 1 checked, 0 not. */
    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

}
