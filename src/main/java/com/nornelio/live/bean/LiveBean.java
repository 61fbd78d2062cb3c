/*
 * One live room as the lists, pushes and links hand it on: the anchor, the room and its stream,
 * the room type and the extras that the cards show. The audience screen opens a room from it.
 */
package com.nornelio.live.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class LiveBean implements Parcelable {
    private String uid;
    private String avatar;
    private String userNiceName;
    private String frameThumb;
    private String title;
    private String nums;
    private int type;
    private String roomid;
    private String stream;
    private String pull;
    private String pullUrl;
    private String goodNum;
    private String liang;
    private String liangNameTip;
    private String islive;
    private int sex;
    private String signature;
    private int levelAnchor;
    private String level_anchor_icon;
    private String identity;
    private String identity_1;
    private String country_flag;
    private String attention;
    private String red;
    private int isshop;
    private int gameId;
    private int layoutType;
    private String formRoomID;
    private int fromPush;
    private String bg_num;
    private String bg_video;
    private int peopleNumber;
    private String avatarThumb;
    private String city;
    private String id;
    private transient JSONObject jsonObject;

    /** Empty bean for fastjson and for callers that fill it by hand. */
    public LiveBean() {
    }

    /** Reads the fields back in the order writeToParcel wrote them. */
    protected LiveBean(Parcel in) {
        uid = in.readString();
        avatar = in.readString();
        userNiceName = in.readString();
        frameThumb = in.readString();
        title = in.readString();
        nums = in.readString();
        type = in.readInt();
        roomid = in.readString();
        stream = in.readString();
        pull = in.readString();
        pullUrl = in.readString();
        goodNum = in.readString();
        liang = in.readString();
        liangNameTip = in.readString();
        islive = in.readString();
        sex = in.readInt();
        signature = in.readString();
        levelAnchor = in.readInt();
        level_anchor_icon = in.readString();
        identity = in.readString();
        identity_1 = in.readString();
        country_flag = in.readString();
        attention = in.readString();
        red = in.readString();
        isshop = in.readInt();
        gameId = in.readInt();
        layoutType = in.readInt();
        formRoomID = in.readString();
        fromPush = in.readInt();
        bg_num = in.readString();
        bg_video = in.readString();
        peopleNumber = in.readInt();
        avatarThumb = in.readString();
        city = in.readString();
        id = in.readString();
    }

    /** Returns the id of the hot collection that a home-list row of layout type 5 stands for. */
    public String getId() {
        return id;
    }

    /** Sets the hot collection's id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns the anchor's uid. */
    public String getUid() {
        return uid;
    }

    /** Sets the anchor's uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns the anchor's avatar url, also the room cover. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the anchor's avatar url, also the room cover. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the anchor's nickname. */
    public String getUserNiceName() {
        return userNiceName;
    }

    /** Sets the anchor's nickname. */
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    /** Returns the anchor's avatar frame url. */
    public String getFrameThumb() {
        return frameThumb;
    }

    /** Sets the anchor's avatar frame url. */
    public void setFrameThumb(String frameThumb) {
        this.frameThumb = frameThumb;
    }

    /** Returns the room title. */
    public String getTitle() {
        return title;
    }

    /** Sets the room title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Returns how many watch, as display text. */
    public String getNums() {
        return nums;
    }

    /** Sets how many watch, as display text. */
    public void setNums(String nums) {
        this.nums = nums;
    }

    /** Returns the room type (LiveRoomType value). */
    public int getType() {
        return type;
    }

    /** Sets the room type (LiveRoomType value). */
    public void setType(int type) {
        this.type = type;
    }

    /** Returns the room id. */
    public String getRoomid() {
        return roomid;
    }

    /** Sets the room id. */
    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    /** Returns the room's stream name. */
    public String getStream() {
        return stream;
    }

    /** Sets the room's stream name. */
    public void setStream(String stream) {
        this.stream = stream;
    }

    /** Returns the room's pull address. */
    public String getPull() {
        return pull;
    }

    /** Sets the room's pull address. */
    public void setPull(String pull) {
        this.pull = pull;
    }

    /** Returns the room's pull url. */
    public String getPullUrl() {
        return pullUrl;
    }

    /** Sets the room's pull url. */
    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    /** Returns the room's display number. */
    public String getGoodNum() {
        return goodNum;
    }

    /** Sets the room's display number. */
    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    /** Returns the anchor's pretty number, "0" for none. */
    public String getLiang() {
        return liang;
    }

    /** Sets the anchor's pretty number, "0" for none. */
    public void setLiang(String liang) {
        this.liang = liang;
    }

    /** Returns the text shown for the pretty number. */
    public String getLiangNameTip() {
        return liangNameTip;
    }

    /** Sets the text shown for the pretty number. */
    public void setLiangNameTip(String liangNameTip) {
        this.liangNameTip = liangNameTip;
    }

    /** Returns "1" while the anchor is live. */
    public String getIslive() {
        return islive;
    }

    /** Sets "1" while the anchor is live. */
    public void setIslive(String islive) {
        this.islive = islive;
    }

    /** Returns the anchor's sex. */
    public int getSex() {
        return sex;
    }

    /** Sets the anchor's sex. */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /** Returns the anchor's signature. */
    public String getSignature() {
        return signature;
    }

    /** Sets the anchor's signature. */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /** Returns the anchor level. */
    public int getLevelAnchor() {
        return levelAnchor;
    }

    /** Sets the anchor level. */
    public void setLevelAnchor(int levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    /** Returns the anchor level icon url. */
    public String getLevel_anchor_icon() {
        return level_anchor_icon;
    }

    /** Sets the anchor level icon url. */
    public void setLevel_anchor_icon(String level_anchor_icon) {
        this.level_anchor_icon = level_anchor_icon;
    }

    /** Returns the url of the anchor's first identity badge. */
    public String getIdentity() {
        return identity;
    }

    /** Sets the url of the anchor's first identity badge. */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /** Returns the url of the anchor's second identity badge. */
    public String getIdentity_1() {
        return identity_1;
    }

    /** Sets the url of the anchor's second identity badge. */
    public void setIdentity_1(String identity_1) {
        this.identity_1 = identity_1;
    }

    /** Returns the url of the anchor's country flag. */
    public String getCountry_flag() {
        return country_flag;
    }

    /** Sets the url of the anchor's country flag. */
    public void setCountry_flag(String country_flag) {
        this.country_flag = country_flag;
    }

    /** Returns "1" when the viewer follows the anchor. */
    public String getAttention() {
        return attention;
    }

    /** Sets "1" when the viewer follows the anchor. */
    public void setAttention(String attention) {
        this.attention = attention;
    }

    /** Returns "1" when the room holds a red packet. */
    public String getRed() {
        return red;
    }

    /** Sets "1" when the room holds a red packet. */
    public void setRed(String red) {
        this.red = red;
    }

    /** Returns 1 when the room has a shop. */
    public int getIsshop() {
        return isshop;
    }

    /** Sets 1 when the room has a shop. */
    public void setIsshop(int isshop) {
        this.isshop = isshop;
    }

    /** Returns the game the room runs, 0 for none. */
    public int getGameId() {
        return gameId;
    }

    /** Sets the game the room runs, 0 for none. */
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /** Returns the card layout of the row in a list. */
    public int getLayoutType() {
        return layoutType;
    }

    /** Sets the card layout of the row in a list. */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /** Returns the room a preview was switched from. */
    public String getFormRoomID() {
        return formRoomID;
    }

    /** Sets the room a preview was switched from. */
    public void setFormRoomID(String formRoomID) {
        this.formRoomID = formRoomID;
    }

    /** Returns 1 when the room was opened from a push. */
    public int getFromPush() {
        return fromPush;
    }

    /** Sets 1 when the room was opened from a push. */
    public void setFromPush(int fromPush) {
        this.fromPush = fromPush;
    }

    /** Returns the number of the voice room's background, as text. */
    public String getBg_num() {
        return bg_num;
    }

    /** Sets the number of the voice room's background, as text. */
    public void setBg_num(String bg_num) {
        this.bg_num = bg_num;
    }

    /** Returns the url of the room's background video. */
    public String getBg_video() {
        return bg_video;
    }

    /** Sets the url of the room's background video. */
    public void setBg_video(String bg_video) {
        this.bg_video = bg_video;
    }

    /** Returns the seats of a multi-guest room. */
    public int getPeopleNumber() {
        return peopleNumber;
    }

    /** Sets the seats of a multi-guest room. */
    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    /** Returns the enter reply of the room, kept while the room is shown. */
    public JSONObject getJsonObject() {
        return jsonObject;
    }

    /** Sets the enter reply of the room, kept while the room is shown. */
    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(avatar);
        dest.writeString(userNiceName);
        dest.writeString(frameThumb);
        dest.writeString(title);
        dest.writeString(nums);
        dest.writeInt(type);
        dest.writeString(roomid);
        dest.writeString(stream);
        dest.writeString(pull);
        dest.writeString(pullUrl);
        dest.writeString(goodNum);
        dest.writeString(liang);
        dest.writeString(liangNameTip);
        dest.writeString(islive);
        dest.writeInt(sex);
        dest.writeString(signature);
        dest.writeInt(levelAnchor);
        dest.writeString(level_anchor_icon);
        dest.writeString(identity);
        dest.writeString(identity_1);
        dest.writeString(country_flag);
        dest.writeString(attention);
        dest.writeString(red);
        dest.writeInt(isshop);
        dest.writeInt(gameId);
        dest.writeInt(layoutType);
        dest.writeString(formRoomID);
        dest.writeInt(fromPush);
        dest.writeString(bg_num);
        dest.writeString(bg_video);
        dest.writeInt(peopleNumber);
        dest.writeString(avatarThumb);
        dest.writeString(city);
        dest.writeString(id);
    }

    /** Returns the small avatar of the anchor. */
    @JSONField(name = "avatar_thumb")
    public String getAvatarThumb() {
        return avatarThumb;
    }

    /** Sets the small avatar of the anchor. */
    @JSONField(name = "avatar_thumb")
    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    /** Returns the anchor's city. */
    public String getCity() {
        return city;
    }

    /** Sets the anchor's city. */
    public void setCity(String city) {
        this.city = city;
    }

    /** Rebuilds the bean from a Parcel. */
    public static final Creator<LiveBean> CREATOR = new Creator<LiveBean>() {
        @Override
        public LiveBean createFromParcel(Parcel in) {
            return new LiveBean(in);
        }

        @Override
        public LiveBean[] newArray(int size) {
            return new LiveBean[size];
        }
    };
}
