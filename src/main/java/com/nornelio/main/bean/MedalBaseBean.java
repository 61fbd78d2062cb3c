/*
 * One medal category tab (type, name and icon), handed to MedalChildActivity under "nomarlBean".
 */
package com.nornelio.main.bean;

public class MedalBaseBean implements java.io.Serializable {

    private String type;
    private String name;
    private String img;

    /** Returns type. */
    public String getType() {
        return type;
    }

    /** Sets type. */
    public void setType(String type) {
        this.type = type;
    }

    /** Returns name. */
    public String getName() {
        return name;
    }

    /** Sets name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Returns the category icon. */
    public String getImg() {
        return img;
    }

    /** Sets the category icon. */
    public void setImg(String img) {
        this.img = img;
    }
}
