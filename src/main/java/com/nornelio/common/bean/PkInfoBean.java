/*
 * The PK of a live room: the other anchor (uid, name, avatar, number), its stream and wins, and the PK time.
 */
package com.nornelio.common.bean;

public class PkInfoBean {

    /**
     * Every field is a String, counts and time included, so a missing JSON key leaves it null
     * rather than 0, and callers must parse counts and the time themselves.
     */
    private String pkgoodnum;
    private String pkuid;
    /**
     * pk_win_num and win_num are two separate counts; this class keeps both and never relates
     * them.
     */
    private String pk_win_num;
    private String pkavatar;
    private String pktime;
    private String pkuname;
    /**
     * pull_url and stream are held separately; nothing here derives one from the other.
     */
    private String pull_url;
    private String stream;
    private String win_num;

    public String getPkgoodnum() {
        return pkgoodnum;
    }

    public void setPkgoodnum(String pkgoodnum) {
        this.pkgoodnum = pkgoodnum;
    }

    public String getPkuid() {
        return pkuid;
    }

    public void setPkuid(String pkuid) {
        this.pkuid = pkuid;
    }

    /**
     * The accessor names keep the underscores of the JSON keys, so each key maps to its field
     * without annotations.
     */
    public String getPk_win_num() {
        return pk_win_num;
    }

    public void setPk_win_num(String pk_win_num) {
        this.pk_win_num = pk_win_num;
    }

    public String getPkavatar() {
        return pkavatar;
    }

    public void setPkavatar(String pkavatar) {
        this.pkavatar = pkavatar;
    }

    public String getPktime() {
        return pktime;
    }

    public void setPktime(String pktime) {
        this.pktime = pktime;
    }

    public String getPkuname() {
        return pkuname;
    }

    public void setPkuname(String pkuname) {
        this.pkuname = pkuname;
    }

    public String getPull_url() {
        return pull_url;
    }

    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getWin_num() {
        return win_num;
    }

    public void setWin_num(String win_num) {
        this.win_num = win_num;
    }

}
