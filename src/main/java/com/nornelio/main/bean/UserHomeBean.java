/*
 * Carries a user's home-page profile on top of the common UserBean fields: fastjson fills it from
 * server JSON through the annotated getters and setters, and an Android Parcel moves it between
 * components. writeToParcel first lets UserBean write its own fields, then appends a fixed
 * sequence of ints and strings. The Parcel constructor reads them back in exactly that sequence,
 * so the two lists must always change together. The nested Dynamic type holds an image and id pair
 * for each entry of the dynamic list.
 */
package com.nornelio.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.nornelio.common.bean.UserBean;

import java.util.List;

public class UserHomeBean extends UserBean {

    private String voice_url;

    private String voice_duration;

    /**
     * Mapped to the JSON key isattention by the annotations on getAttention and setAttention, not
     * by the field name.
     */
    private int attention;

    private List<Dynamic> dynamic;

    /**
     * Backs the overridden getIdentType and setIdent_type, so calls made through a UserBean
     * reference read and write this field.
     */
    private int ident_type;

    /**
     * The JSON key is auth_msg rather than auth_type, and the same annotation on the overridden
     * getter and setter keeps fastjson reading and writing that key.
     */
    @JSONField(name = "auth_msg")
    private String auth_type;
    private String constellation;

    private String height;
    private String weight;
    private String profession;
    private String like_f;
    private String background;
    private String user_homepage;

    private String cert_url;
    private int isprivate;
    private String identity;

    public String getLabel() {
        return label;
    }

    /**
     * Written to and read from the Parcel between background and user_homepage.
     */
    private String label;

    @Override
    @JSONField(name = "auth_msg")
    public String getAuth_type() {
        return auth_type;
    }

    @Override
    @JSONField(name = "auth_msg")
    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    @JSONField(name = "isattention")
    public int getAttention() {
        return attention;
    }
    @Override
    public int getIdentType() {
        return ident_type;
    }

    @Override
    public void setIdent_type(int ident_type) {
        this.ident_type = ident_type;
    }

    /**
     * The annotation pins the JSON key to voice_url, since fastjson would otherwise derive
     * voiceUrl from the camel-case accessor name.
     */
    @JSONField(name = "voice_url")
    public String getVoiceUrl() {
        return voice_url;
    }

    @JSONField(name = "voice_url")
    public void setVoiceUrl(String voice_url) {
        this.voice_url = voice_url;
    }

    @JSONField(name = "voice_duration")
    public String getVoiceDuration() {
        return voice_duration;
    }

    @JSONField(name = "voice_duration")
    public void setVoiceDuration(String voice_duration) {
        this.voice_duration = voice_duration;
    }

    @JSONField(name = "isattention")
    public void setAttention(int attention) {
        this.attention = attention;
    }

    @JSONField(name = "identity")
    public String getIdentity() {
        return identity;
    }

    @JSONField(name = "identity")
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public List<Dynamic> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<Dynamic> dynamic) {
        this.dynamic = dynamic;
    }

    public int getIsprivate() {
        return isprivate;
    }

    public void setIsprivate(int isprivate) {
        this.isprivate = isprivate;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCert_url(String cert_url) {
        this.cert_url = cert_url;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setUser_homepage(String user_homepage) {
        this.user_homepage = user_homepage;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBackground() {
        return background;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCert_url() {
        return cert_url;
    }

    public String getHeight() {
        return height;
    }

    public String getUser_homepage() {
        return user_homepage;
    }

    public String getWeight() {
        return weight;
    }

    public String getProfession() {
        return profession;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getLike_f() {
        return like_f;
    }

    public void setLike_f(String like_f) {
        this.like_f = like_f;
    }

    /**
     * Order matters here: the superclass part comes first, then attention and isprivate as ints,
     * then ten strings from identity to cert_url, then the voice strings, the dynamic list,
     * ident_type and auth_type. UserHomeBean(Parcel) must read the same
     * sequence, or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.attention);
        dest.writeInt(this.isprivate);
        dest.writeString(this.identity);
        dest.writeString(this.constellation);
        dest.writeString(this.height);
        dest.writeString(this.weight);
        dest.writeString(this.profession);
        dest.writeString(this.like_f);
        dest.writeString(this.background);
        dest.writeString(this.label);
        dest.writeString(this.user_homepage);
        dest.writeString(this.cert_url);
        dest.writeString(this.voice_url);
        dest.writeString(this.voice_duration);
        dest.writeTypedList(this.dynamic);
        dest.writeInt(this.ident_type);
        dest.writeString(this.auth_type);

    }

    /**
     * fastjson needs a no-argument constructor to create the object before it calls the setters.
     */
    public UserHomeBean() {
    }

    /**
     * Reads the superclass fields through super(in) before its own, mirroring writeToParcel; a
     * string written as null comes back as null.
     */
    public UserHomeBean(Parcel in) {
        super(in);
        this.attention = in.readInt();
        this.isprivate = in.readInt();
        this.identity = in.readString();
        this.constellation = in.readString();
        this.height = in.readString();
        this.weight = in.readString();
        this.profession = in.readString();
        this.like_f = in.readString();
        this.background = in.readString();
        this.label = in.readString();
        this.user_homepage = in.readString();
        this.cert_url = in.readString();
        this.voice_url = in.readString();
        this.voice_duration = in.readString();
        this.dynamic = in.createTypedArrayList(Dynamic.CREATOR);
        this.ident_type = in.readInt();
        this.auth_type = in.readString();

    }

    /**
     * Lets Android rebuild a UserHomeBean from a Parcel; newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Creator<UserHomeBean> CREATOR = new Creator<UserHomeBean>() {
        @Override
        public UserHomeBean createFromParcel(Parcel source) {
            return new UserHomeBean(source);
        }

        @Override
        public UserHomeBean[] newArray(int size) {
            return new UserHomeBean[size];
        }
    };

    /**
     * One entry of the dynamic list, holding an image reference and an id; writeToParcel and the
     * Parcel constructor both use the order dynamic_img, then dynamic_id.
     */
    public static class Dynamic implements Parcelable {
        protected String dynamic_img;
        protected String dynamic_id;

        public String getDynamic_id() {
            return dynamic_id;
        }

        public void setDynamic_id(String dynamic_id) {
            this.dynamic_id = dynamic_id;
        }

        public String getDynamic_img() {
            return dynamic_img;
        }

        public void setDynamic_img(String dynamic_img) {
            this.dynamic_img = dynamic_img;
        }
        @Override
        public int describeContents() {
            // 0 means the parcelled contents hold no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.dynamic_img);
            dest.writeString(this.dynamic_id);
        }

        public Dynamic() {
        }

        public Dynamic(Parcel in) {
            this.dynamic_img = in.readString();
            this.dynamic_id = in.readString();
        }

        public static final Creator<Dynamic> CREATOR = new Creator<Dynamic>() {
            @Override
            public Dynamic createFromParcel(Parcel source) {
                return new Dynamic(source);
            }

            @Override
            public Dynamic[] newArray(int size) {
                return new Dynamic[size];
            }
        };
    }

}
