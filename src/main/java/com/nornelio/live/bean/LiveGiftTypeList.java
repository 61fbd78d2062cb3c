/*
 * One class of the gift catalogue: its id, name and type, and its gifts as a JSON array text.
 */
package com.nornelio.live.bean;

public class LiveGiftTypeList {
    private String id;
    private String name;
    private String classType;
    private String list;

    /** Returns the class id. */
    public String getId() {
        return id;
    }

    /** Sets the class id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns the class name. */
    public String getName() {
        return name;
    }

    /** Sets the class name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Returns the class type ("1": paid in rubies). */
    public String getClassType() {
        return classType;
    }

    /** Sets the class type ("1": paid in rubies). */
    public void setClassType(String classType) {
        this.classType = classType;
    }

    /** Returns the gifts of the class, as a JSON array text. */
    public String getList() {
        return list;
    }

    /** Sets the gifts of the class, as a JSON array text. */
    public void setList(String list) {
        this.list = list;
    }
}
