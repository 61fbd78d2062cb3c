/*
 * Reports the daily missions a live room completes to the task service (Task.taskFinish through
 * CommonHttpUtil.setTask): a public chat message ("msg") and a shared room ("share"), the latter
 * with the reward the server grants (coin and experience, from info[0]).
 */
package com.nornelio.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;

public final class MissionTaskManager {

    /** Receives the reward of a completed mission. */
    public interface RewardCallback {
        void onReward(String coin, String experience);
    }

    private MissionTaskManager() {
    }

    /** A public chat message was sent in a room. */
    public static void completePublicChatTask() {
        CommonHttpUtil.setTask("msg", null, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
            }
        });
    }

    /** The room goodNum was shared; the callback hears the reward when the server grants one. */
    public static void completeShareRoomTask(String goodNum, final RewardCallback callback) {
        CommonHttpUtil.setTask("share", goodNum, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0 || callback == null) {
                    return;
                }
                String coin = null;
                String experience = null;
                if (info != null && info.length > 0 && info[0] != null) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        if (obj != null) {
                            coin = obj.getString("coin");
                            experience = obj.getString("experience");
                        }
                    } catch (Exception e) {
                        ErrorLogHelper.logException("MissionTaskManager:", e);
                    }
                }
                callback.onReward(coin, experience);
            }
        });
    }
}
