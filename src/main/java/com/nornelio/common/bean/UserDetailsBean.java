/*
 * The details of a user for the profile page and the chat user card (User.GetUserHomeV2): identity,
 * levels, badges, counts, the relation to the viewer (attention, black list, private chat), the
 * pictures of the profile, the top contributors and the guards. A UserBean (so the user views take
 * it), with the profile reply's own copies of the fields it shares.
 */
package com.nornelio.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserDetailsBean extends UserBean {

    private String id;
    private String userNiceName;
    private String avatar;
    private int sex;
    private String user_age;
    private String signature;
    private String birthday;
    private String goodnum;
    private int level;
    private String anchor_level;
    private String levelicon;
    private String level_anchor_icon;
    private String identityicon;
    private int is_pink_vip;
    private String new_user;
    private String auth_type;
    private String auth_msg;
    private String auth_anchor_msg;
    private String isattention;
    private String isblack;
    private String isliving;
    private int isprivate;
    private int data_point;
    private String fans;
    private String follows;
    private String today_coin;
    private String cert_url;
    private String guardUrl;
    private int type;
    private String h5Url;
    private String content;
    private FrameAvBean header_frame;
    private UserBean.Family family_info;
    private UserBean.Noble noble;
    private UserBean.Liang liang;
    private List<MedalWearBean> wear_medal;
    private List<String> background;
    private List<Contribute> contribute;
    private GuardInfo guard_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUser_age() {
        return user_age;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAnchor_level() {
        return anchor_level;
    }

    public void setAnchor_level(String anchor_level) {
        this.anchor_level = anchor_level;
    }

    public String getLevelicon() {
        return levelicon;
    }

    public void setLevelicon(String levelicon) {
        this.levelicon = levelicon;
    }

    public String getLevel_anchor_icon() {
        return level_anchor_icon;
    }

    public void setLevel_anchor_icon(String level_anchor_icon) {
        this.level_anchor_icon = level_anchor_icon;
    }

    public String getIdentityicon() {
        return identityicon;
    }

    public void setIdentityicon(String identityicon) {
        this.identityicon = identityicon;
    }

    public int getIs_pink_vip() {
        return is_pink_vip;
    }

    public void setIs_pink_vip(int is_pink_vip) {
        this.is_pink_vip = is_pink_vip;
    }

    public String getNew_user() {
        return new_user;
    }

    public void setNew_user(String new_user) {
        this.new_user = new_user;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getAuth_msg() {
        return auth_msg;
    }

    public void setAuth_msg(String auth_msg) {
        this.auth_msg = auth_msg;
    }

    public String getAuth_anchor_msg() {
        return auth_anchor_msg;
    }

    public void setAuth_anchor_msg(String auth_anchor_msg) {
        this.auth_anchor_msg = auth_anchor_msg;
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

    public int getData_point() {
        return data_point;
    }

    public void setData_point(int data_point) {
        this.data_point = data_point;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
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

    @JSONField(name = "guard_url")
    public String getGuardUrl() {
        return guardUrl;
    }

    @JSONField(name = "guard_url")
    public void setGuardUrl(String guardUrl) {
        this.guardUrl = guardUrl;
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

    public FrameAvBean getHeader_frame() {
        return header_frame;
    }

    public void setHeader_frame(FrameAvBean header_frame) {
        this.header_frame = header_frame;
    }

    public UserBean.Family getFamily_info() {
        return family_info;
    }

    public void setFamily_info(UserBean.Family family_info) {
        this.family_info = family_info;
    }

    public UserBean.Noble getNoble() {
        return noble;
    }

    public void setNoble(UserBean.Noble noble) {
        this.noble = noble;
    }

    public UserBean.Liang getLiang() {
        return liang;
    }

    public void setLiang(UserBean.Liang liang) {
        this.liang = liang;
    }

    public List<MedalWearBean> getWear_medal() {
        return wear_medal;
    }

    public void setWear_medal(List<MedalWearBean> wear_medal) {
        this.wear_medal = wear_medal;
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
        private GuardList guard_my;
        private GuardList my_guard;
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
        private List<UserDetailsGuardInfoBean> list;

        public List<UserDetailsGuardInfoBean> getList() {
            return list;
        }

        public void setList(List<UserDetailsGuardInfoBean> list) {
            this.list = list;
        }
    }
}
