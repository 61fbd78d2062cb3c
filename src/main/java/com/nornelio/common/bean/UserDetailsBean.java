/*
 * The details of a user for the profile page and the chat user card (User.GetUserHomeV2): identity,
 * levels, badges, counts, the relation to the viewer (attention, black list, private chat), the
 * pictures of the profile, the top contributors and the guards. A UserBean (so the user views take
 * it): the fields it shares with UserBean are UserBean's.
 */
package com.nornelio.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Read by fastjson through the getters and setters, so each JSON key is the property name of its
 * accessor pair, such as anchor_level or guard_info.
 */
public class UserDetailsBean extends UserBean {

    /**
     * The level is kept as text, as the reply gives it; nothing here parses it into a number.
     */
    private String anchor_level;
    private String auth_msg;
    /**
     * isattention, isblack and isliving are strings, so their values must be compared with equals;
     * isprivate below is an int and reads 0 until set.
     */
    private String isattention;
    private String isblack;
    private String isliving;
    private int isprivate;
    /**
     * today_coin is text, so any arithmetic on it must parse it first.
     */
    private String today_coin;
    private String cert_url;
    /**
     * A plain int that reads 0 until a reply sets it.
     */
    private int type;
    /**
     * Named h5Url in Java, but the JSONField annotations on both accessors map it to the key
     * h5_url; renaming the accessors alone would not change that key.
     */
    private String h5Url;
    private String content;
    /**
     * Reuses UserBean's nested Family type rather than declaring one of its own.
     */
    private UserBean.Family family_info;
    /**
     * The pictures are plain strings; this getter and the other list getters return the stored
     * list itself, so changes made through them change the bean.
     */
    private List<String> background;
    private List<Contribute> contribute;
    /**
     * Null until a reply sets it; guards are reached through guard_my, my_guard and topGuardInfo
     * of GuardInfo.
     */
    private GuardInfo guard_info;

    public String getAnchor_level() {
        return anchor_level;
    }

    public void setAnchor_level(String anchor_level) {
        this.anchor_level = anchor_level;
    }

    public String getAuth_msg() {
        return auth_msg;
    }

    public void setAuth_msg(String auth_msg) {
        this.auth_msg = auth_msg;
    }

    public String getIsattention() {
        return isattention;
    }

    public void setIsattention(String isattention) {
        this.isattention = isattention;
    }

    public String getIsblack() {
        return isblack;
    }

    public void setIsblack(String isblack) {
        this.isblack = isblack;
    }

    public String getIsliving() {
        return isliving;
    }

    public void setIsliving(String isliving) {
        this.isliving = isliving;
    }

    public int getIsprivate() {
        return isprivate;
    }

    public void setIsprivate(int isprivate) {
        this.isprivate = isprivate;
    }

    public String getToday_coin() {
        return today_coin;
    }

    public void setToday_coin(String today_coin) {
        this.today_coin = today_coin;
    }

    public String getCert_url() {
        return cert_url;
    }

    public void setCert_url(String cert_url) {
        this.cert_url = cert_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @JSONField(name = "h5_url")
    public String getH5Url() {
        return h5Url;
    }

    /**
     * The setter carries the same name so that parsing writes the h5_url key into this field.
     */
    @JSONField(name = "h5_url")
    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserBean.Family getFamily_info() {
        return family_info;
    }

    public void setFamily_info(UserBean.Family family_info) {
        this.family_info = family_info;
    }

    public List<String> getBackground() {
        return background;
    }

    public void setBackground(List<String> background) {
        this.background = background;
    }

    public List<Contribute> getContribute() {
        return contribute;
    }

    public void setContribute(List<Contribute> contribute) {
        this.contribute = contribute;
    }

    public GuardInfo getGuard_info() {
        return guard_info;
    }

    public void setGuard_info(GuardInfo guard_info) {
        this.guard_info = guard_info;
    }

    /** A top contributor of the user. */
    public static class Contribute {
        /**
         * uid is kept as text; each Contribute carries only uid and avatar.
         */
        private String uid;
        private String avatar;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /** The guards of the user: those guarding the user, those the user guards, and the top guard. */
    public static class GuardInfo {
        /**
         * guard_my and my_guard are separate GuardList wrappers, so the guards themselves sit one
         * level down, in each wrapper's list.
         */
        private GuardList guard_my;
        private GuardList my_guard;
        /**
         * Unlike its sibling keys this one is camelCase, because fastjson takes the key
         * topGuardInfo from the accessor names.
         */
        private TopGuardBean topGuardInfo;

        public GuardList getGuard_my() {
            return guard_my;
        }

        public void setGuard_my(GuardList guard_my) {
            this.guard_my = guard_my;
        }

        public GuardList getMy_guard() {
            return my_guard;
        }

        public void setMy_guard(GuardList my_guard) {
            this.my_guard = my_guard;
        }

        public TopGuardBean getTopGuardInfo() {
            return topGuardInfo;
        }

        public void setTopGuardInfo(TopGuardBean topGuardInfo) {
            this.topGuardInfo = topGuardInfo;
        }
    }

    /** A list of guards. */
    public static class GuardList {
        /**
         * The only content of a GuardList; it is null when the reply omits it, so check it before
         * iterating.
         */
        private List<UserDetailsGuardInfoBean> list;

        public List<UserDetailsGuardInfoBean> getList() {
            return list;
        }

        public void setList(List<UserDetailsGuardInfoBean> list) {
            this.list = list;
        }
    }
}
