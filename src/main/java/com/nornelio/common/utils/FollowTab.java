/*
 * Reports two daily tasks to the server, posting a public chat and sharing a live room, until the
 * server says today's limit is reached. initDates caches today's date as yyyyMMdd, the last
 * millisecond of today, and each task's last done date from PreferenceHelper. Each complete method
 * refreshes these once the clock passes the cached day end, then calls CommonHttpUtil.setTask only
 * if the task's done date differs from today. A reply with is_upper_limit "1" stores today as the
 * done date, so later calls that day skip the request.
 */
package com.nornelio.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FollowTab {
    private static String todayDate;
    private static String publicChatDoneDate;
    private static String shareRoomDoneDate;
    private static long dayStartMillis;
    private static long dayEndMillis;

    static {
        // Runs once when the class loads, so the cached day is the one current at first use.
        initDates();
    }

    private static void initDates() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        todayDate = sdf.format(cal.getTime());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        dayStartMillis = cal.getTimeInMillis();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        // dayEndMillis is 23:59:59.999 of the cached day in the default time zone; any later
        // current time means the day has changed.
        dayEndMillis = cal.getTimeInMillis();
        publicChatDoneDate =PreferenceHelper.getInstance().getString("missionPublicChat");
        shareRoomDoneDate = PreferenceHelper.getInstance().getString("missionShareRoom");
        Logger.logError("MISSION", "初始化或者时间改变,设置:"+todayDate);
    }

    /*
    完成发布一条公聊任务
     */
    public static void completePublicChatTask() {
        // A null done date is reread from preferences; if still null, todayDate.equals returns
        // false and the request is sent.
        if(publicChatDoneDate==null){
            publicChatDoneDate = PreferenceHelper.getInstance().getString("missionPublicChat");
        }
        // Example: the cached day ends at 23:59:59.999; a call at 00:00:01 the next day runs
        // initDates, and the new todayDate no longer matches yesterday's done date.
        if (System.currentTimeMillis() > dayEndMillis) {
            initDates();
        }
        if (!todayDate.equals(publicChatDoneDate)) {
            Logger.logError("MISSION", "发布一条公聊请求设置为完成:" + todayDate);
            CommonHttpUtil.setTask("msg", null, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                        try {
                            JSONObject obj = JSON.parseObject(info[0]);
                            // A reply without is_upper_limit, or with any other value, leaves the
                            // task open, so the next call repeats the request.
                            if (obj.containsKey("is_upper_limit")) {
                                if ("1".equals(obj.getString("is_upper_limit"))) {
                                    publicChatDoneDate = todayDate;
                                    // Memory and preferences are both updated so the skip also
                                    // holds after the process restarts.
                                    PreferenceHelper.getInstance().putStringSync("missionPublicChat", todayDate);
                                    Logger.logError("MISSION", "发布一条公聊请求设置为完成:请求成功");
                                } else {
                                    Logger.logError("MISSION", "发布公聊未达到上限，可以继续请求");
                                }
                            }
                        } catch (JSONException e) {
                            JsonLog.logException("setTask.share", e);
                        }
                    } else {
                        Logger.logError("MISSION", "发布一条公聊请求设置为完成:请求失败--->" + msg);
                    }
                }
            });
        } else {
            Logger.logError("MISSION", "发布一条公聊请求已设置为完成状态");
        }
    }

    /*
    完成分享直播间任务
     */
    public static void completeShareRoomTask(String roomId, RewardCallback callback) {
        if(shareRoomDoneDate==null){
            shareRoomDoneDate = PreferenceHelper.getInstance().getString("missionShareRoom");
        }
        if (System.currentTimeMillis() > dayEndMillis) {
            initDates();
        }
        if (!todayDate.equals(shareRoomDoneDate)) {
            Logger.logError("MISSION", "分享直播间请求设置为完成:" + todayDate);
            CommonHttpUtil.setTask("share", roomId, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                        try {
                            Logger.logError("MISSION", "请求结果:"+info[0]);
                            JSONObject obj = JSON.parseObject(info[0]);
                            String coin="";
                            String exp="";
                            if(obj.containsKey("coin")){
                                coin = obj.getString("coin");
                            }
                            if(obj.containsKey("exp")){
                                exp = obj.getString("exp");
                            }
                            // The reward is reported before the limit check, so the caller gets
                            // coin and exp even on the reply that reaches the limit; missing
                            // fields arrive as empty strings.
                            if(callback!=null){
                                callback.onReward(coin,exp);
                            }
                            if (obj.containsKey("is_upper_limit")) {
                                if ("1".equals(obj.getString("is_upper_limit"))) {
                                    shareRoomDoneDate = todayDate;
                                    PreferenceHelper.getInstance().putStringSync("missionShareRoom", todayDate);
                                    Logger.logError("MISSION", "分享直播间请求设置为完成:请求成功");
                                } else {
                                    Logger.logError("MISSION", "分享直播间未达到上限，可以继续请求");
                                }
                            }
                        } catch (JSONException e) {
                            // A parse error, an error code, onError and an already-done task each
                            // still call onReward once with empty strings, so the caller hears
                            // back in each of these cases.
                            if(callback!=null){
                                callback.onReward("","");
                            }
                            JsonLog.logException("setTask.share", e);
                        }
                    } else {
                        if(callback!=null){
                            callback.onReward("","");
                        }
                        Logger.logError("MISSION", "分享直播间请求设置为完成:请求失败--->" + msg);
                    }
                }

                @Override
                public void onError() {
                    if(callback!=null){
                        callback.onReward("","");
                    }
                }
            });
        } else {
            if(callback!=null){
                callback.onReward("","");
            }
            Logger.logError("MISSION", "分享直播间请求已设置为完成状态");
        }
    }

    /**
     * Receives coin and exp as strings from the share reply; both are empty when no reward came
     * back.
     */
    public interface RewardCallback {
        void onReward(String coin, String exp);
    }

}
