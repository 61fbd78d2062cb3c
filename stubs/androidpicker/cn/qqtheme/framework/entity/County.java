/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework), which no registry serves: a county
 * (district) of the address data.
 */
package cn.qqtheme.framework.entity;

/**
 * A county of a city.
 */
public class County extends Area {
    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
