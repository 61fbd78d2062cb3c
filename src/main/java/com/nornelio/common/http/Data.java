/*
 * Plain bean for a reply carrying a numeric code, a message, a check_time number and an array of
 * strings, exposed through matching getters and setters.
 */
package com.nornelio.common.http;

public class Data {
    private int code;
    private String msg;
    private long check_time;
    private String[] info;

    public long getCheck_time() {
        return check_time;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored array itself, so a caller's changes show in this object.
     */
    public String[] getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCheck_time(long check_time) {
        this.check_time = check_time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(String[] info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
