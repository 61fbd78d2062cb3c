/*
 * A reason of the live-room report list, and whether it is checked. Serializable, so that the
 * tapped reason can travel in an intent (the report type list hands it to the report form).
 */
package com.nornelio.common.bean;

import java.io.Serializable;

public class LiveReportBean implements Serializable {

    private String name;
    private String id;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
