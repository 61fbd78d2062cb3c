/*
 * One purchasable noble level: level, name, coin price and the unit it buys, whether the user holds
 * it and until when, its car and avatar pendant, and its privileges.
 */
package com.nornelio.main.bean;

import java.io.Serializable;
import java.util.List;

public class NobleLevelListBean implements Serializable {

    private Integer nobleLevel;
    private String nobleName;
    private Long needCoin;
    private String openUnit;
    private Boolean nobleOpenStatus;
    private String nobleExpireTime;
    private String nobleCar;
    private String nobleAvatarPendant;
    private List<Privilege> privilegeList;

    /** Returns nobleLevel. */
    public Integer getNobleLevel() {
        return nobleLevel;
    }

    /** Sets nobleLevel. */
    public void setNobleLevel(Integer nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    /** Returns nobleName. */
    public String getNobleName() {
        return nobleName;
    }

    /** Sets nobleName. */
    public void setNobleName(String nobleName) {
        this.nobleName = nobleName;
    }

    /** Returns needCoin. */
    public Long getNeedCoin() {
        return needCoin;
    }

    /** Sets needCoin. */
    public void setNeedCoin(Long needCoin) {
        this.needCoin = needCoin;
    }

    /** Returns openUnit. */
    public String getOpenUnit() {
        return openUnit;
    }

    /** Sets openUnit. */
    public void setOpenUnit(String openUnit) {
        this.openUnit = openUnit;
    }

    /** Returns nobleOpenStatus. */
    public Boolean getNobleOpenStatus() {
        return nobleOpenStatus;
    }

    /** Sets nobleOpenStatus. */
    public void setNobleOpenStatus(Boolean nobleOpenStatus) {
        this.nobleOpenStatus = nobleOpenStatus;
    }

    /** Returns nobleExpireTime. */
    public String getNobleExpireTime() {
        return nobleExpireTime;
    }

    /** Sets nobleExpireTime. */
    public void setNobleExpireTime(String nobleExpireTime) {
        this.nobleExpireTime = nobleExpireTime;
    }

    /** Returns nobleCar. */
    public String getNobleCar() {
        return nobleCar;
    }

    /** Sets nobleCar. */
    public void setNobleCar(String nobleCar) {
        this.nobleCar = nobleCar;
    }

    /** Returns nobleAvatarPendant. */
    public String getNobleAvatarPendant() {
        return nobleAvatarPendant;
    }

    /** Sets nobleAvatarPendant. */
    public void setNobleAvatarPendant(String nobleAvatarPendant) {
        this.nobleAvatarPendant = nobleAvatarPendant;
    }

    /** Returns privilegeList. */
    public List<Privilege> getPrivilegeList() {
        return privilegeList;
    }

    /** Sets privilegeList. */
    public void setPrivilegeList(List<Privilege> privilegeList) {
        this.privilegeList = privilegeList;
    }

    /** One noble privilege: its name, icon and the picture its dialog shows. */
    public static class Privilege implements Serializable {

        private String name;
        private String icon;
        private String showIcon;

        /** Returns the name. */
        public String getName() {
            return name;
        }

        /** Sets the name. */
        public void setName(String name) {
            this.name = name;
        }

        /** Returns the icon. */
        public String getIcon() {
            return icon;
        }

        /** Sets the icon. */
        public void setIcon(String icon) {
            this.icon = icon;
        }

        /** Returns the picture the dialog shows. */
        public String getShowIcon() {
            return showIcon;
        }

        /** Sets the picture the dialog shows. */
        public void setShowIcon(String showIcon) {
            this.showIcon = showIcon;
        }
    }
}
