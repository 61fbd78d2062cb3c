/*
 * A reason of a report list: id and name.
 */
package com.nornelio.common.bean;

public class ReportBean {

    private String id;
    private String name;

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

}
