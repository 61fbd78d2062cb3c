/*
 * Holds a single red packet id string, with getter and setter.
 */
package io.rong.imkit.bean;

public class GroupBagBean {

    private String redId;

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

}
