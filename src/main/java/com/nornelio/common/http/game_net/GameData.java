/*
 * The inner part of a game API reply (Greedy.*): code (700 lost login), msg, data as JSON text and
 * the server time.
 */
package com.nornelio.common.http.game_net;

public class GameData {

    private int code;
    private String msg;
    private String data;
    private long check_time;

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

    public long getCheck_time() {
        return check_time;
    }

    public void setCheck_time(long check_time) {
        this.check_time = check_time;
    }
}
