/*
 * What one share sends to a platform: title, description, image, web link, and for a live room the
 * anchor's avatar, id, name and the share type (1 a live room).
 */
package cn.login.share.mob;

public class ShareData {

    private String title;
    private String des;
    private String imgUrl;
    private String webUrl;
    private String avatar;
    private String id;
    private String liveName;
    private int type;

    /** Returns title. */
    public String getTitle() {
        return title;
    }

    /** Sets title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Returns des. */
    public String getDes() {
        return des;
    }

    /** Sets des. */
    public void setDes(String des) {
        this.des = des;
    }

    /** Returns imgUrl. */
    public String getImgUrl() {
        return imgUrl;
    }

    /** Sets imgUrl. */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /** Returns webUrl. */
    public String getWebUrl() {
        return webUrl;
    }

    /** Sets webUrl. */
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /** Returns avatar. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets avatar. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns id. */
    public String getId() {
        return id;
    }

    /** Sets id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns liveName. */
    public String getLiveName() {
        return liveName;
    }

    /** Sets liveName. */
    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    /** Returns type. */
    public int getType() {
        return type;
    }

    /** Sets type. */
    public void setType(int type) {
        this.type = type;
    }
}
