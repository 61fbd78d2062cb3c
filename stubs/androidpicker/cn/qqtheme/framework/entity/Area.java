/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework), which no registry serves: a named area of
 * the address data (province, city or county), as city.json lists it.
 */
package cn.qqtheme.framework.entity;

/**
 * An area with an id and a name; its name is what a wheel shows.
 */
public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /** The name, as shown on a wheel. */
    @Override
    public String toString() {
        return areaName == null ? "" : areaName;
    }
}
