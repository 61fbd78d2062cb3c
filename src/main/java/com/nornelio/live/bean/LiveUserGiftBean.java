/*
 * One user of a room's audience or gift lists: the user (id, avatar, nickname, frame, badges, noble
 * and medals of UserBean) and what they gave.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.UserBean;

public class LiveUserGiftBean extends UserBean {
    private String contribution;
    private String weight;
    private int isAttention;
    private LiveDanMuBean.FamilyInfo familyInfo;

    /** Returns what the user gave, as a decimal string. */
    public String getContribution() {
        return contribution;
    }

    /** Sets what the user gave, as a decimal string. */
    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    /** Returns the user's sort weight. */
    public String getWeight() {
        return weight;
    }

    /** Sets the user's sort weight. */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    /** Returns 1 when the viewer follows the user. */
    public int getIsAttention() {
        return isAttention;
    }

    /** Sets 1 when the viewer follows the user. */
    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    /** Returns the user's family. */
    public LiveDanMuBean.FamilyInfo getFamilyInfo() {
        return familyInfo;
    }

    /** Sets the user's family. */
    public void setFamilyInfo(LiveDanMuBean.FamilyInfo familyInfo) {
        this.familyInfo = familyInfo;
    }
}
