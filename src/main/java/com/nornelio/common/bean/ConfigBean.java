/*
 * The app configuration the server sends (Home.getConfig): version and update data, and the skins of the tab bar.
 */
package com.nornelio.common.bean;

import java.util.List;

public class ConfigBean {

    private List<SkinBean> app_skin;
    private String androidUrl;
    private String forceUpdate;
    private String latestandroidVer;
    private String updateDes;
    private String version;
    private String multiVideoSwitch;
    private String isRadio;
    private String isVoice;

    public List<SkinBean> getApp_skin() {
        return app_skin;
    }

    public void setApp_skin(List<SkinBean> app_skin) {
        this.app_skin = app_skin;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getLatestandroidVer() {
        return latestandroidVer;
    }

    public void setLatestandroidVer(String latestandroidVer) {
        this.latestandroidVer = latestandroidVer;
    }

    public String getUpdateDes() {
        return updateDes;
    }

    public void setUpdateDes(String updateDes) {
        this.updateDes = updateDes;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /** "1" when multi-guest video rooms may be opened. */
    public String getMultiVideoSwitch() {
        return multiVideoSwitch;
    }

    public void setMultiVideoSwitch(String multiVideoSwitch) {
        this.multiVideoSwitch = multiVideoSwitch;
    }

    /** "1" when the home page shows the radio tab. */
    public String getIsRadio() {
        return isRadio;
    }

    public void setIsRadio(String isRadio) {
        this.isRadio = isRadio;
    }

    /** "1" when the home page shows the voice tab. */
    public String getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(String isVoice) {
        this.isVoice = isVoice;
    }

}
