/*
 * The envelope of a Java, voice, game or log API reply: code (2000 success, 3001 lost login),
 * msg, and data as JSON text.
 */
package com.nornelio.common.http.java;

public class JavaJsonBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
