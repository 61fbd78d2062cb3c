/*
 * Plain data holders filled through fastjson. AccostBean carries four integer values and two
 * messages, and the nested LiveChatBean holds one chat entry with its sender's display details.
 * Each @JSONField name fixes the JSON key a getter or setter maps to. Unannotated properties
 * follow bean naming, so keys such as header_frame and family_level match the field spelling.
 * Nothing is validated: missing numbers stay 0 and missing strings stay null.
 */
package com.nornelio.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AccostBean {
    private int times;
    private int remain;
    private int accost_times;
    /**
     * Held as an int rather than a boolean, so the JSON number is kept as is.
     */
    private int isaccost;
    private String msg;
    private String msg2;

    /**
     * Annotating both the getter and the setter gives one key for writing and for parsing.
     */
    @JSONField(name = "times")
    public int getTimes() {
        return times;
    }

    @JSONField(name = "times")
    public void setTimes(int times) {
        this.times = times;
    }

    @JSONField(name = "remain")
    public int getRemain() {
        return remain;
    }

    @JSONField(name = "remain")
    public void setRemain(int remain) {
        this.remain = remain;
    }

    @JSONField(name = "accost_times")
    public int getAccost_times() {
        return accost_times;
    }

    @JSONField(name = "accost_times")
    public void setAccost_times(int accost_times) {
        this.accost_times = accost_times;
    }

    @JSONField(name = "isaccost")
    public int getIsaccost() {
        return isaccost;
    }

    @JSONField(name = "isaccost")
    public void setIsaccost(int isaccost) {
        this.isaccost = isaccost;
    }

    @JSONField(name = "msg")
    public String getMsg() {
        return msg;
    }

    @JSONField(name = "msg")
    public void setMsg(String msg) {
        this.msg = msg;
    }

    @JSONField(name = "msg2")
    public String getMsg2() {
        return msg2;
    }

    @JSONField(name = "msg2")
    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    /**
     * Static nested, so instances stand alone without an enclosing AccostBean.
     */
    public static class LiveChatBean {
        private int pkMsgType;
        private int family_level;
        private String family_name;
        private String id;
        private String avatar;
        private String userNiceName;
        private int level;
        private int heart;
        private String usertype;
        private boolean anchor;
        private boolean manager;
        private String newUser;
        private int type;
        private String content;
        private String header_frame;
        private String giftName;

        private String liangName;
        private String giftIcon;

        private int nobelLevel;
        private String medal;

        private int vipType;

        private int guardLevel;

        private String toUserName;
        private String is_pink_vip;

        private int guardType;

        private int guidenceType;
        /**
         * With the accessors isGuideSystem and setGuideSystem, bean naming gives the property name
         * guideSystem, not isGuideSystem.
         */
        private boolean isGuideSystem; //是否为引导消息
        /**
         * Codes 0 through 16 are all distinct plain int constants. setType and the other setters
         * accept any int without checking against them.
         */
        public final static int NORMAL = 0;
        public final static int SYSTEM = 1;
        public final static int GIFT = 2;
        public final static int ENTER_ROOM = 3;
        public final static int LIGHT = 4;
        public final static int RED_PACK = 5;
        public final static int CHAT = 6;
        public final static int FOLLOW = 7;
        public final static int SHARE = 8;
        public final static int GUIDENCE = 9;//引导消息类型
        public final static int RED_RECIVED = 10;//有人抢了我的红包消息
        public final static int FREE_GIFT = 11;//免费礼物的播报
        public final static int POKE = 12;
        public final static int CHAT_GAME = 13;
        public final static int OPEN_GUARD = 14;
        public final static int HEART_FREE_GIFT = 15;
        public final static int ONESELF_CHAT = 16;

        /**
         * Held as a long, so values beyond the int range are kept when parsed.
         */
        private long red_time;

        public boolean isGuideSystem() {
            return isGuideSystem;
        }

        public void setGuideSystem(boolean guideSystem) {
            isGuideSystem = guideSystem;
        }

        public int getGuidenceType() {
            return guidenceType;
        }

        public void setGuidenceType(int guidenceType) {
            this.guidenceType = guidenceType;
        }

        public int getNobelLevel() {
            return nobelLevel;
        }

        public void setNobelLevel(int nobelLevel) {
            this.nobelLevel = nobelLevel;
        }

        public int getGuardLevel() {
            return guardLevel;
        }

        public void setGuardLevel(int guardLevel) {
            this.guardLevel = guardLevel;
        }

        public String getHeader_frame() {
            return header_frame;
        }

        public void setHeader_frame(String header_frame) {
            this.header_frame = header_frame;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Binds the property to the key user_nicename for both reading and writing, although the
         * Java name is userNiceName.
         */
        @JSONField(name = "user_nicename")
        public String getUserNiceName() {
            return userNiceName;
        }

        @JSONField(name = "user_nicename")
        public void setUserNiceName(String userNiceName) {
            this.userNiceName = userNiceName;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getHeart() {
            return heart;
        }

        public void setHeart(int heart) {
            this.heart = heart;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public boolean isAnchor() {
            return anchor;
        }

        public void setAnchor(boolean anchor) {
            this.anchor = anchor;
        }

        public boolean isManager() {
            return manager;
        }

        public void setManager(boolean manager) {
            this.manager = manager;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        /**
         * Maps the property to the lower-case key liangname in both directions.
         */
        @JSONField(name = "liangname")
        public String getLiangName() {
            return liangName;
        }

        /**
         * Ignores the value "0" and keeps the previous value, which is null on a fresh object. Any
         * other value, including null or empty, is stored. For example, setting "0" leaves
         * getLiangName() null, while "8888" stores "8888".
         */
        @JSONField(name = "liangname")
        public void setLiangName(String liangName) {
            if (!"0".equals(liangName)) {
                this.liangName = liangName;
            }
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public void setGiftIcon(String giftIcon) {
            this.giftIcon = giftIcon;
        }

        public int getPkMsgType() {
            return pkMsgType;
        }

        public void setPkMsgType(int pkMsgType) {
            this.pkMsgType = pkMsgType;
        }

        public long getRed_time() {
            return red_time;
        }

        public void setRed_time(long red_time) {
            this.red_time = red_time;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public String getNewUser() {
            return newUser;
        }

        public void setNewUser(String newUser) {
            this.newUser = newUser;
        }

        /**
         * Maps vipType to the key vip_type for both reading and writing.
         */
        @JSONField(name = "vip_type")
        public int getVipType() {
            return vipType;
        }

        @JSONField(name = "vip_type")
        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        /**
         * A String rather than a number or boolean, so the JSON text is kept unparsed.
         */
        public String getIs_pink_vip() {
            return is_pink_vip;
        }

        public void setIs_pink_vip(String is_pink_vip) {
            this.is_pink_vip = is_pink_vip;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        /**
         * Shows only id, userNiceName and avatar; every other field is left out.
         */
        @Override
        public String toString() {
            return "LiveChatBean{" +
                    "id='" + id + '\'' +
                    ", userNiceName='" + userNiceName + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }

        /**
         * Uses the key guard_type in both directions; the setter's parameter is named gTypes but
         * assigns the same field.
         */
        @JSONField(name = "guard_type")
        public int getGuardType() {
            return guardType;
        }

        @JSONField(name = "guard_type")
        public void setGuardType(int gTypes) {
            guardType = gTypes;
        }


        /**
         * Not annotated; bean naming from getFamily_level yields the key family_level.
         */
        public int getFamily_level() {
            return family_level;
        }

        public void setFamily_level(int family_level) {
            this.family_level = family_level;
        }

        public String getFamily_name() {
            return family_name;
        }

        public void setFamily_name(String family_name) {
            this.family_name = family_name;
        }
    }

}
