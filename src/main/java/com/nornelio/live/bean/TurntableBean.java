/*
 * A room turntable: its type, title and slot names, and whether it can be spun by a tap.
 */
package com.nornelio.live.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import com.nornelio.live.views.turntableView.TurntableView;
import java.util.List;

public class TurntableBean implements Parcelable {
    private int type;
    private String title;
    private List<String> nameList;
    private boolean click;
    private TurntableView.TurntableType turntableType;
    private List<Bitmap> iconList;
    private int defaultIconW;

    /** Empty bean for fastjson and for callers that fill it by hand. */
    public TurntableBean() {
    }

    /** Reads the fields back in the order writeToParcel wrote them. */
    protected TurntableBean(Parcel in) {
        type = in.readInt();
        title = in.readString();
        nameList = in.createStringArrayList();
        click = in.readByte() != 0;
        String typeName = in.readString();
        turntableType = typeName == null ? null : TurntableView.TurntableType.valueOf(typeName);
        iconList = in.createTypedArrayList(Bitmap.CREATOR);
        defaultIconW = in.readInt();
    }

    /** Returns the turntable type. */
    public int getType() {
        return type;
    }

    /** Sets the turntable type. */
    public void setType(int type) {
        this.type = type;
    }

    /** Returns the turntable's title. */
    public String getTitle() {
        return title;
    }

    /** Sets the turntable's title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Returns the slot names. */
    public List<String> getNameList() {
        return nameList;
    }

    /** Sets the slot names. */
    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    /** Returns whether a tap spins it. */
    public boolean isClick() {
        return click;
    }

    /** Sets whether a tap spins it. */
    public void setClick(boolean click) {
        this.click = click;
    }

    /** Returns how the slots are drawn: text, icons or both. */
    public TurntableView.TurntableType getTurntableType() {
        return turntableType;
    }

    /** Sets how the slots are drawn: text, icons or both. */
    public void setTurntableType(TurntableView.TurntableType turntableType) {
        this.turntableType = turntableType;
    }

    /** Returns the slot icons of an icon turntable. */
    public List<Bitmap> getIconList() {
        return iconList;
    }

    /** Sets the slot icons of an icon turntable. */
    public void setIconList(List<Bitmap> iconList) {
        this.iconList = iconList;
    }

    /** Returns the width the slot icons are drawn at, in pixels. */
    public int getDefaultIconW() {
        return defaultIconW;
    }

    /** Sets the width the slot icons are drawn at, in pixels. */
    public void setDefaultIconW(int defaultIconW) {
        this.defaultIconW = defaultIconW;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeStringList(nameList);
        dest.writeByte((byte) (click ? 1 : 0));
        dest.writeString(turntableType == null ? null : turntableType.name());
        dest.writeTypedList(iconList);
        dest.writeInt(defaultIconW);
    }

    /** Rebuilds the bean from a Parcel. */
    public static final Creator<TurntableBean> CREATOR = new Creator<TurntableBean>() {
        @Override
        public TurntableBean createFromParcel(Parcel in) {
            return new TurntableBean(in);
        }

        @Override
        public TurntableBean[] newArray(int size) {
            return new TurntableBean[size];
        }
    };
}
