/*
 * Builds an outgoing IM message as a fastjson object through chained calls. param adds top-level
 * fields, dataParam fills a nested payload, and create nests that payload under "data" and logs the
 * message. Calling dataParam(JSONObject) after create has no effect on the message, because create
 * already stored the earlier payload object.
 */
package com.nornelio.live.Im.bean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.utils.ImLog;

/**
 * im 发送参数模型
 */

public class ImSendBean {
    private JSONObject message = new JSONObject();
    private JSONObject payload = new JSONObject();

    public ImSendBean param(String key, String value) {
        try {
            message.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ImSendBean param(String key, int value) {
        try {
            message.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ImSendBean dataParam(String key, Object value) {
        try {
            payload.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ImSendBean dataParam(JSONObject object) {
        if (object == null) {return this;}
        // Replaces the payload rather than merging, which drops keys added earlier with
        // dataParam(key, value); a null argument keeps the current payload.
        payload = object;
        return this;
    }

    public ImSendBean create() {
        try {
            // Stores the payload object itself, so later dataParam(key, value) calls still show up
            // under data.
            message.put("data", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ImLog.log("send msg -->" + message.toString());
        return this;
    }

    @Override
    public String toString() {
        return message.toString();
    }

    public JSONObject getMessage() {
        return message;
    }
}
