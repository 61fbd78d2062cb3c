/*
 * A collection of the hot home page: id, title, description, picture, sort order and its live rooms.
 */
package com.nornelio.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, so a collection can travel in a Bundle or Intent; all eight fields go into the
 * parcel.
 */
public class HomeHotCollectionBean implements Parcelable {

    private String id;
    private String uid;
    private String desc;
    /**
     * The sort order is held as text, so a plain string comparison would put "10" before "9".
     */
    private String sort;
    private String title;
    private String imgUrl;
    /**
     * list is a single String, not a typed list, so the rooms arrive as raw text that callers must
     * parse.
     */
    private String list;
    /**
     * type is the only int field, and it is written last, after the seven strings.
     */
    private int type;

    public HomeHotCollectionBean() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected HomeHotCollectionBean(Parcel in) {
        id = in.readString();
        uid = in.readString();
        desc = in.readString();
        sort = in.readString();
        title = in.readString();
        imgUrl = in.readString();
        list = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven strings and then one int; the Parcel constructor must read them in exactly
        // this order, or fields shift, so swapping id and uid here would give each the other's
        // value after a round trip.
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(desc);
        dest.writeString(sort);
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeString(list);
        // This is an int, so reading it back with readString would misread the parcel; writeInt
        // and readInt must stay paired.
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // 0, because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Rebuilds one collection through the Parcel constructor, or makes an empty array of the given
     * size for the platform to fill.
     */
    public static final Creator<HomeHotCollectionBean> CREATOR = new Creator<HomeHotCollectionBean>() {
        @Override
        public HomeHotCollectionBean createFromParcel(Parcel in) {
            return new HomeHotCollectionBean(in);
        }

        @Override
        public HomeHotCollectionBean[] newArray(int size) {
            return new HomeHotCollectionBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
