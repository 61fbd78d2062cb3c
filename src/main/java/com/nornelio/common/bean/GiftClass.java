/*
 * A class (tab) of the gift panel: id, name and type.
 */
package com.nornelio.common.bean;

public class GiftClass {

    private int id;
    private String classType;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
