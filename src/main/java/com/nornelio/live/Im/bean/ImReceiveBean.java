/*
 * Envelope of one room IM message as it arrives: the method and action that route it, and the
 * data object that carries its payload. ImMessageHandler and the room clients parse incoming text
 * into this bean with fastjson and branch on method and action.
 */
package com.nornelio.live.Im.bean;

import com.alibaba.fastjson.JSONObject;

public class ImReceiveBean {
    private String method;
    private String action;
    private JSONObject data;

    /** Returns the message method, such as "msg", "sendGift" or "system". */
    public String getMethod() {
        return method;
    }

    /** Sets the message method, such as "msg", "sendGift" or "system". */
    public void setMethod(String method) {
        this.method = method;
    }

    /** Returns the action inside the method, such as "join", "chat" or "kick". */
    public String getAction() {
        return action;
    }

    /** Sets the action inside the method, such as "join", "chat" or "kick". */
    public void setAction(String action) {
        this.action = action;
    }

    /** Returns the payload object of the message. */
    public JSONObject getData() {
        return data;
    }

    /** Sets the payload object of the message. */
    public void setData(JSONObject data) {
        this.data = data;
    }
}
