/*
 * One family's details page: the family info, the viewer's role in it, the member and liked-anchor
 * avatars, member counts, income and spending, new-member prestige, the task switch and the
 * introduction and ranking pages.
 */
package com.nornelio.main.bean;

import java.util.List;

public class FamilyMyBean {

    private FInfo finfo;
    private List<UserRole> f_user_info;
    private List<User> f_member_list;
    private List<User> love_data;
    private String f_member;
    private String f_max_member;
    private String max_love;
    private String f_income;
    private String f_out;
    private String f_member_prestige;
    private int isOpenTask;
    private String h5IntroduceUrl;
    private String h5rankingUrl;

    /** Returns finfo. */
    public FInfo getFinfo() {
        return finfo;
    }

    /** Sets finfo. */
    public void setFinfo(FInfo finfo) {
        this.finfo = finfo;
    }

    /** Returns f_user_info. */
    public List<UserRole> getF_user_info() {
        return f_user_info;
    }

    /** Sets f_user_info. */
    public void setF_user_info(List<UserRole> f_user_info) {
        this.f_user_info = f_user_info;
    }

    /** Returns f_member_list. */
    public List<User> getF_member_list() {
        return f_member_list;
    }

    /** Sets f_member_list. */
    public void setF_member_list(List<User> f_member_list) {
        this.f_member_list = f_member_list;
    }

    /** Returns love_data. */
    public List<User> getLove_data() {
        return love_data;
    }

    /** Sets love_data. */
    public void setLove_data(List<User> love_data) {
        this.love_data = love_data;
    }

    /** Returns f_member. */
    public String getF_member() {
        return f_member;
    }

    /** Sets f_member. */
    public void setF_member(String f_member) {
        this.f_member = f_member;
    }

    /** Returns f_max_member. */
    public String getF_max_member() {
        return f_max_member;
    }

    /** Sets f_max_member. */
    public void setF_max_member(String f_max_member) {
        this.f_max_member = f_max_member;
    }

    /** Returns max_love. */
    public String getMax_love() {
        return max_love;
    }

    /** Sets max_love. */
    public void setMax_love(String max_love) {
        this.max_love = max_love;
    }

    /** Returns f_income. */
    public String getF_income() {
        return f_income;
    }

    /** Sets f_income. */
    public void setF_income(String f_income) {
        this.f_income = f_income;
    }

    /** Returns f_out. */
    public String getF_out() {
        return f_out;
    }

    /** Sets f_out. */
    public void setF_out(String f_out) {
        this.f_out = f_out;
    }

    /** Returns f_member_prestige. */
    public String getF_member_prestige() {
        return f_member_prestige;
    }

    /** Sets f_member_prestige. */
    public void setF_member_prestige(String f_member_prestige) {
        this.f_member_prestige = f_member_prestige;
    }

    /** Returns isOpenTask. */
    public int getIsOpenTask() {
        return isOpenTask;
    }

    /** Sets isOpenTask. */
    public void setIsOpenTask(int isOpenTask) {
        this.isOpenTask = isOpenTask;
    }

    /** Returns h5IntroduceUrl. */
    public String getH5IntroduceUrl() {
        return h5IntroduceUrl;
    }

    /** Sets h5IntroduceUrl. */
    public void setH5IntroduceUrl(String h5IntroduceUrl) {
        this.h5IntroduceUrl = h5IntroduceUrl;
    }

    /** Returns h5rankingUrl. */
    public String getH5rankingUrl() {
        return h5rankingUrl;
    }

    /** Sets h5rankingUrl. */
    public void setH5rankingUrl(String h5rankingUrl) {
        this.h5rankingUrl = h5rankingUrl;
    }

    /** The family itself: id, name, number, images, introduction, level, prestige and the prestige of the next level. */
    public static class FInfo {

        private String id;
        private String name;
        private String familynum;
        private String familynum_prefix;
        private String avatar;
        private String back_image;
        private String introduce;
        private int family_level;
        private int prestige;
        private int family_next;

        /** Returns the family id. */
        public String getId() {
            return id;
        }

        /** Returns the family name. */
        public String getName() {
            return name;
        }

        /** Returns the family number. */
        public String getFamilynum() {
            return familynum;
        }

        /** Returns the prefix shown before the family number. */
        public String getFamilynum_prefix() {
            return familynum_prefix;
        }

        /** Returns the family avatar. */
        public String getAvatar() {
            return avatar;
        }

        /** Returns the header background image. */
        public String getBack_image() {
            return back_image;
        }

        /** Returns the introduction. */
        public String getIntroduce() {
            return introduce;
        }

        /** Returns the family level. */
        public int getFamily_level() {
            return family_level;
        }

        /** Returns the prestige. */
        public int getPrestige() {
            return prestige;
        }

        /** Returns the prestige of the next level. */
        public int getFamily_next() {
            return family_next;
        }
    }

    /** The viewer's role in the family: admin ("1") and leader ("1"). */
    public static class UserRole {

        private String is_admin;
        private String is_leader;

        /** Returns "1" for an admin. */
        public String getIs_admin() {
            return is_admin;
        }

        /** Returns "1" for the leader. */
        public String getIs_leader() {
            return is_leader;
        }
    }

    /** A member or liked anchor shown by avatar: uid, name and avatar. */
    public static class User {

        private String uid;
        private String user_nicename;
        private String avatar;

        /** Returns the uid. */
        public String getUid() {
            return uid;
        }

        /** Returns the nickname. */
        public String getUser_nicename() {
            return user_nicename;
        }

        /** Returns the avatar. */
        public String getAvatar() {
            return avatar;
        }
    }
}
