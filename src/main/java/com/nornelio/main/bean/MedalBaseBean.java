/*
 * One medal category tab (type and name), handed to MedalChildActivity under "nomarlBean".
 */
package com.nornelio.main.bean;

public class MedalBaseBean implements java.io.Serializable {

    private String type;
    private String name;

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
}
