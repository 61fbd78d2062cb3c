/*
 * One user of a room's audience or gift lists: the user, their badges and what they gave.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.FrameAvBean;
import com.nornelio.common.bean.MedalWearBean;
import java.util.List;

public class LiveUserGiftBean {
    private String id;
    private String avatar;
    private String userNiceName;
    private FrameAvBean header_frame;
    private String identityicon;
    private int sex;
    private int level;
    private int guardLevel;
    private String is_pink_vip;
    private String new_user;
    private String contribution;
    private String weight;
    private int isAttention;
    private LiveDanMuBean.Noble noble;
    private LiveDanMuBean.FamilyInfo familyInfo;
    private List<MedalWearBean> wear_medal;

    /** Returns the user's uid. */
    public String getId() {
        return id;
    }

    /** Sets the user's uid. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns the user's avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the user's avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the user's nickname. */
    public String getUserNiceName() {
        return userNiceName;
    }

    /** Sets the user's nickname. */
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    /** Returns the user's avatar frame. */
    public FrameAvBean getHeader_frame() {
        return header_frame;
    }

    /** Sets the user's avatar frame. */
    public void setHeader_frame(FrameAvBean header_frame) {
        this.header_frame = header_frame;
    }

    /** Returns the url of the user's identity icon. */
    public String getIdentityicon() {
        return identityicon;
    }

    /** Sets the url of the user's identity icon. */
    public void setIdentityicon(String identityicon) {
        this.identityicon = identityicon;
    }

    /** Returns the user's sex. */
    public int getSex() {
        return sex;
    }

    /** Sets the user's sex. */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /** Returns the user level. */
    public int getLevel() {
        return level;
    }

    /** Sets the user level. */
    public void setLevel(int level) {
        this.level = level;
    }

    /** Returns the user's guard level. */
    public int getGuardLevel() {
        return guardLevel;
    }

    /** Sets the user's guard level. */
    public void setGuardLevel(int guardLevel) {
        this.guardLevel = guardLevel;
    }

    /** Returns "1" when the user is a pink VIP. */
    public String getIs_pink_vip() {
        return is_pink_vip;
    }

    /** Sets "1" when the user is a pink VIP. */
    public void setIs_pink_vip(String is_pink_vip) {
        this.is_pink_vip = is_pink_vip;
    }

    /** Returns "1" for a new user. */
    public String getNew_user() {
        return new_user;
    }

    /** Sets "1" for a new user. */
    public void setNew_user(String new_user) {
        this.new_user = new_user;
    }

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

    /** Returns the user's noble. */
    public LiveDanMuBean.Noble getNoble() {
        return noble;
    }

    /** Sets the user's noble. */
    public void setNoble(LiveDanMuBean.Noble noble) {
        this.noble = noble;
    }

    /** Returns the user's family. */
    public LiveDanMuBean.FamilyInfo getFamilyInfo() {
        return familyInfo;
    }

    /** Sets the user's family. */
    public void setFamilyInfo(LiveDanMuBean.FamilyInfo familyInfo) {
        this.familyInfo = familyInfo;
    }

    /** Returns the medals the user wears. */
    public List<MedalWearBean> getWear_medal() {
        return wear_medal;
    }

    /** Sets the medals the user wears. */
    public void setWear_medal(List<MedalWearBean> wear_medal) {
        this.wear_medal = wear_medal;
    }
}
