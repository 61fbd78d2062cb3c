/*
 * Builds an outgoing IM message as a fastjson object through chained calls. param adds top-level
 * fields, param2 fills a nested payload, and create nests that payload under "data" and logs the
 * message. Calling param2(JSONObject) after create has no effect on the message, because create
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
    private JSONObject mMsg0 = new JSONObject();
    private JSONObject mMsg1 = new JSONObject();

    public ImSendBean param(String key, String value) {
        try {
            mMsg0.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ImSendBean param(String key, int value) {
        try {
            mMsg0.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ImSendBean param2(String key, Object value) {
        try {
            mMsg1.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ImSendBean param2(JSONObject object) {
        if (object == null) {return this;}
        // Replaces the payload rather than merging, which drops keys added earlier with
        // param2(key, value); a null argument keeps the current payload.
        mMsg1 = object;
        return this;
    }

    public ImSendBean create() {
        try {
            // Stores the payload object itself, so later param2(key, value) calls still show up
            // under data.
            mMsg0.put("data", mMsg1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ImLog.log("send msg -->" + mMsg0.toString());
        return this;
    }

    @Override
    public String toString() {
        return mMsg0.toString();
    }

    public JSONObject getmMsg0() {
        return mMsg0;
    }
}
