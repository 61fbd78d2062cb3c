/*
 * The envelope of a game API reply (Greedy.*): ret (200 when the envelope is valid), msg and the
 * inner GameData.
 */
package com.nornelio.common.http.game_net;

public class JsonGameBean {

    private int ret;
    private String msg;
    private GameData data;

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

    public GameData getData() {
        return data;
    }

    public void setData(GameData data) {
        this.data = data;
    }
}
