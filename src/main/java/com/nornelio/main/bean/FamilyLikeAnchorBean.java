/*
 * One anchor a family likes: uid, name, avatar, sex (1 male, 2 female), signature and the medals
 * worn.
 */
package com.nornelio.main.bean;

import java.util.List;

public class FamilyLikeAnchorBean {

    private String uid;
    private String user_nicename;
    private String avatar;
    private int sex;
    private String signature;
    private List<WearMedal> wear_medal;

    /** Returns uid. */
    public String getUid() {
        return uid;
    }

    /** Sets uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns user_nicename. */
    public String getUser_nicename() {
        return user_nicename;
    }

    /** Sets user_nicename. */
    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    /** Returns avatar. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets avatar. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns sex. */
    public int getSex() {
        return sex;
    }

    /** Sets sex. */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /** Returns signature. */
    public String getSignature() {
        return signature;
    }

    /** Sets signature. */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /** Returns wear_medal. */
    public List<WearMedal> getWear_medal() {
        return wear_medal;
    }

    /** Sets wear_medal. */
    public void setWear_medal(List<WearMedal> wear_medal) {
        this.wear_medal = wear_medal;
    }

    /** A medal an anchor wears: its image. */
    public static class WearMedal {

        private String img;

        /** Returns the medal image. */
        public String getImg() {
            return img;
        }

        /** Sets the medal image. */
        public void setImg(String img) {
            this.img = img;
        }
    }
}
