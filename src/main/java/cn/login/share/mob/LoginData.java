/*
 * What a third-party sign-in (Facebook, Google, WeChat) hands back to the login screen: the open
 * id, nickname and avatar of the account, and the login type sent to AnchorApi.thirdPartyLogin.
 */
package cn.login.share.mob;

public class LoginData {

    private String openID;
    private String nickName;
    private String avatar;
    private String type;

    /** Returns openID. */
    public String getOpenID() {
        return openID;
    }

    /** Sets openID. */
    public void setOpenID(String openID) {
        this.openID = openID;
    }

    /** Returns nickName. */
    public String getNickName() {
        return nickName;
    }

    /** Sets nickName. */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /** Returns avatar. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets avatar. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns type. */
    public String getType() {
        return type;
    }

    /** Sets type. */
    public void setType(String type) {
        this.type = type;
    }
}
