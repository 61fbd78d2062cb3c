/*
 * Serializable data holder for one red packet as the chat dialog reads it: identity, type, amount
 * and timing fields, plus the sender's display data such as nickname, avatar and frame.
 * ChatRedOpenDialogFragment builds these with fastjson from the red_info array of a grab response
 * and reads them back through the getters. The class has no logic of its own, so every value is
 * exactly what the parsed JSON held. Keys absent from the JSON leave their field null or 0.
 */
package io.rong.imkit.bean;

import com.nornelio.common.bean.FrameAvBean;

import java.io.Serializable;

/**
 * Serializable lets an instance travel in a Bundle or Intent; header_frame's FrameAvBean must also
 * be serializable for that to succeed.
 */
public class ChatRedBean implements Serializable {

    /**
     * Kept as a String, but the dialog passes it through Integer.parseInt before the grab request,
     * so it must hold a decimal int; any other text throws NumberFormatException.
     */
    private String id;
    private String status;
    /**
     * One of two countdown sources; the dialog waits for the larger of this and second, e.g.
     * red_time 10 and second 4 gives a 10 second wait.
     */
    private long red_time;
    /**
     * The dialog compares this with the string "2"; only that value enables the countdown, and any
     * other value, including null, makes the packet openable at once.
     */
    private String type;
    private String nums;
    /**
     * Displayed verbatim on the start card; no number formatting is applied.
     */
    private String coin;
    private String des;
    private String liveuid;
    private String showid;
    private String uid;
    private String addtime;
    private String effecttime;
    private String isrob;
    private String isAttention;
    private String coin_rob;
    private String type_grant;
    private String nums_rob;
    /**
     * The other countdown source, compared against red_time; with both at 0 there is no wait at
     * all.
     */
    private long second;
    private String is_pink_vip;
    private String level;
    private String levelicon;
    /**
     * Preferred display name; the dialog falls back to uname when this is null or empty.
     */
    private String user_nicename;
    private String avatar;
    private String avatar_thumb;
    private String uname;
    /**
     * The dialog reads only its thumb as the avatar frame, passing an empty string when this is
     * null.
     */
    private FrameAvBean header_frame;

    public String getId() {
        return id;
    }

    /**
     * Accessor names keep the JSON key spelling, so fastjson binds keys such as red_time and
     * user_nicename straight onto these properties.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getRed_time() {
        return red_time;
    }

    public void setRed_time(long red_time) {
        this.red_time = red_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLiveuid() {
        return liveuid;
    }

    public void setLiveuid(String liveuid) {
        this.liveuid = liveuid;
    }

    public String getShowid() {
        return showid;
    }

    public void setShowid(String showid) {
        this.showid = showid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getEffecttime() {
        return effecttime;
    }

    public void setEffecttime(String effecttime) {
        this.effecttime = effecttime;
    }

    public String getIsrob() {
        return isrob;
    }

    public void setIsrob(String isrob) {
        this.isrob = isrob;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getCoin_rob() {
        return coin_rob;
    }

    public void setCoin_rob(String coin_rob) {
        this.coin_rob = coin_rob;
    }

    public String getType_grant() {
        return type_grant;
    }

    public void setType_grant(String type_grant) {
        this.type_grant = type_grant;
    }

    public String getNums_rob() {
        return nums_rob;
    }

    public void setNums_rob(String nums_rob) {
        this.nums_rob = nums_rob;
    }

    public long getSecond() {
        return second;
    }

    public void setSecond(long second) {
        this.second = second;
    }

    public String getIs_pink_vip() {
        return is_pink_vip;
    }

    public void setIs_pink_vip(String is_pink_vip) {
        this.is_pink_vip = is_pink_vip;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelicon() {
        return levelicon;
    }

    public void setLevelicon(String levelicon) {
        this.levelicon = levelicon;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_thumb() {
        return avatar_thumb;
    }

    public void setAvatar_thumb(String avatar_thumb) {
        this.avatar_thumb = avatar_thumb;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public FrameAvBean getHeader_frame() {
        return header_frame;
    }

    public void setHeader_frame(FrameAvBean header_frame) {
        this.header_frame = header_frame;
    }

}
