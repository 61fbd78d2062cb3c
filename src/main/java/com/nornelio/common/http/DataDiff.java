/*
 * Bean with the same code and msg fields as Data, but with a fastjson JSONObject as info and no
 * check_time.
 */
package com.nornelio.common.http;

import com.alibaba.fastjson.JSONObject;

public class DataDiff {
    private int code;
    private String msg;
    private JSONObject info;

    public int getCode() {
        return code;
    }

    /**
     * Hands back the stored object, not a copy.
     */
    public JSONObject getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(JSONObject info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
