/*
 * The envelope of a main API reply (appapi/?service=...): the outer ret and msg, and data, which
 * holds the code, msg, server time and info array that HttpCallback hands on.
 */
package com.nornelio.common.http;

public class JsonBean {

    private int ret;
    private String msg;
    private Data data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
