/*
 * A goods item: name, description, price and picture.
 */
package com.nornelio.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, so a goods item can be put in a Bundle or Intent; the four strings make up its whole
 * parcel.
 */
public class GoodsBean implements Parcelable {

    private String des;
    private String name;
    /**
     * The price is held as text, not as a number.
     */
    private String priceNow;
    private String thumb;

    public GoodsBean() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them (des, name, priceNow, thumb);
     * changing one order without the other swaps fields after a round trip.
     */
    protected GoodsBean(Parcel in) {
        des = in.readString();
        name = in.readString();
        priceNow = in.readString();
        thumb = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(des);
        dest.writeString(name);
        dest.writeString(priceNow);
        dest.writeString(thumb);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is 0.
        return 0;
    }

    /**
     * The platform uses this creator to rebuild single items, and arrays of them, from a parcel.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel in) {
            return new GoodsBean(in);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPriceNow() {
        return priceNow;
    }

    public void setPriceNow(String priceNow) {
        this.priceNow = priceNow;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
