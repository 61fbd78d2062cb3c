/*
 * One barrage (danmu) message: the sender with their badges and the text.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.FrameAvBean;
import com.nornelio.common.bean.MedalWearBean;
import java.util.List;

public class LiveDanMuBean {
    private String uid;
    private String avatar;
    private String userNiceName;
    private FrameAvBean header_frame;
    private String content;
    private int type;
    private int level;
    private int guardLevel;
    private int is_pink_vip;
    private String new_user;
    private String votes;
    private Noble noble;
    private FamilyInfo familyInfo;
    private List<MedalWearBean> wear_medal;

    /** Returns the sender's uid. */
    public String getUid() {
        return uid;
    }

    /** Sets the sender's uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns the sender's avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the sender's avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the sender's nickname. */
    public String getUserNiceName() {
        return userNiceName;
    }

    /** Sets the sender's nickname. */
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    /** Returns the sender's avatar frame. */
    public FrameAvBean getHeader_frame() {
        return header_frame;
    }

    /** Sets the sender's avatar frame. */
    public void setHeader_frame(FrameAvBean header_frame) {
        this.header_frame = header_frame;
    }

    /** Returns the barrage text. */
    public String getContent() {
        return content;
    }

    /** Sets the barrage text. */
    public void setContent(String content) {
        this.content = content;
    }

    /** Returns the barrage type; 3 is the noble full-screen barrage. */
    public int getType() {
        return type;
    }

    /** Sets the barrage type; 3 is the noble full-screen barrage. */
    public void setType(int type) {
        this.type = type;
    }

    /** Returns the sender's user level. */
    public int getLevel() {
        return level;
    }

    /** Sets the sender's user level. */
    public void setLevel(int level) {
        this.level = level;
    }

    /** Returns the sender's guard level. */
    public int getGuardLevel() {
        return guardLevel;
    }

    /** Sets the sender's guard level. */
    public void setGuardLevel(int guardLevel) {
        this.guardLevel = guardLevel;
    }

    /** Returns 1 when the sender is a pink VIP. */
    public int getIs_pink_vip() {
        return is_pink_vip;
    }

    /** Sets 1 when the sender is a pink VIP. */
    public void setIs_pink_vip(int is_pink_vip) {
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

    /** Returns the anchor's votes after the barrage. */
    public String getVotes() {
        return votes;
    }

    /** Sets the anchor's votes after the barrage. */
    public void setVotes(String votes) {
        this.votes = votes;
    }

    /** Returns the sender's noble. */
    public Noble getNoble() {
        return noble;
    }

    /** Sets the sender's noble. */
    public void setNoble(Noble noble) {
        this.noble = noble;
    }

    /** Returns the sender's family. */
    public FamilyInfo getFamilyInfo() {
        return familyInfo;
    }

    /** Sets the sender's family. */
    public void setFamilyInfo(FamilyInfo familyInfo) {
        this.familyInfo = familyInfo;
    }

    /** Returns the medals the sender wears. */
    public List<MedalWearBean> getWear_medal() {
        return wear_medal;
    }

    /** Sets the medals the sender wears. */
    public void setWear_medal(List<MedalWearBean> wear_medal) {
        this.wear_medal = wear_medal;
    }

    /** The sender's noble. */
    public static class Noble {
        private String noble_level;

        /** Returns the noble level, as a decimal string. */
        public String getNoble_level() {
            return noble_level;
        }

        /** Sets the noble level, as a decimal string. */
        public void setNoble_level(String noble_level) {
            this.noble_level = noble_level;
        }
    }

    /** The sender's family. */
    public static class FamilyInfo {
        private int family_level;
        private String family_name;

        /** Returns the family level. */
        public int getFamily_level() {
            return family_level;
        }

        /** Sets the family level. */
        public void setFamily_level(int family_level) {
            this.family_level = family_level;
        }

        /** Returns the family name. */
        public String getFamily_name() {
            return family_name;
        }

        /** Sets the family name. */
        public void setFamily_name(String family_name) {
            this.family_name = family_name;
        }
    }
}
