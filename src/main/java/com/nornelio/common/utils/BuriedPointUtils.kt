/*
 * Reports analytics events through two channels: logEvent2 forwards a named event with string
 * parameters to AppsFlyer, and sendLog posts a record with device, app, locale and session fields
 * to the log endpoint. Most public send methods take the user id from CommonAppConfig and a device
 * id from DeviceIdUtils, then pick an event name. sendLiveRoomQuickSend and sendAppImDaily both
 * read the cached send_last_time timestamp to limit their server log to once per day. Callers
 * reach all of this through the lazily created singleton instance.
 */
package com.nornelio.common.utils

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.appsflyer.AppsFlyerLib
import com.nornelio.common.AppConstants
import com.nornelio.common.BaseAppContext
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.http.HttpClient
import env.AppEnv

class BuriedPointUtils private constructor() {
    /**
     * Always fired by sendAppImDaily, whether or not its daily log was sent.
     */
    private fun sendFirstMessage(context: Context?) {
        val fid = DeviceIdUtils.getDeviceId(context)
        val uid: String? = CommonAppConfig.getInstance().userId
        val params = mapOf<String, String?>(
            Pair("uid", uid), Pair("fid", fid)
        )

        logEvent2("firstSendMsg", params)
    }

    private fun sendLog(
        name: String?,
        json: JSONObject,
        operator: String?,
        loginField: String?
    ) {
        // name and operator go through toString, so a null arrives as the text null, while a null
        // loginField becomes an empty string; kv carries the JSON built by the caller.
        val request = HttpClient.getInstance().postLogNew("/yyllog/yylburying/api/app", "getLogRecord")
        request.params("appVersion", CommonAppConfig.getInstance().getVersionName())
        request.params("deviceId", DeviceIdUtils.getDeviceId(BaseAppContext.instance))
        request.params("installChannel", "google")
        request.params("kv", json.toJSONString())
        request.params("lang", HttpClient.getInstance().language)
        request.params("localDate", DateUtils.getCurrentDate())
        request.params("localTime", DateUtils.getCurrentDateTime())
        request.params("name", name.toString())
        request.params("network", AppEnv.getNetwork(BaseAppContext.instance))
        request.params("operator", operator.toString())
        request.params("platform", "1")
        request.params("sessionId", AppConstants.uniqueId)
        request.params("systemModel", DeviceUtil.getModel())
        request.params("systemVersion", DeviceUtil.getSystemVersion())
        request.params("loginFiled", loginField ?: "")
        request.params("userId", CommonAppConfig.getInstance().getUserId())
        request.execute(LogRecordCallback())
    }

    /**
     * Prefixes the name with Day-, so an eventName of login logs Day-login; context is only
     * checked for null, and the device id comes from the application context.
     */
    fun sendDayEvent(eventName: String?, context: Context?) {
        if (eventName == null) return
        if (context == null) return
        val fid = DeviceIdUtils.getDeviceId(BaseAppContext.instance)
        val uid: String? = CommonAppConfig.getInstance().userId
        val params = mapOf<String, String?>(
            Pair("uid", uid), Pair("fid", fid)
        )
        logEvent2("Day-$eventName", params)
    }

    fun sendFirstOpen(eventName: String?, context: Context?) {
        // Sets firstRun to false before logging, so later calls send nothing while it stays false;
        // the eventName argument is sent under the uid key.
        if (DeviceIdUtils.firstRun) {
            val fid = DeviceIdUtils.getDeviceId(context)
            DeviceIdUtils.firstRun = false
            val params = mapOf<String, String?>(
                Pair("uid", eventName), Pair("fid", fid)
            )

            logEvent2("firstopen", params)
        }
    }

    fun sendFirstEnterLive(context: Context?) {
        val fid = DeviceIdUtils.getDeviceId(context)
        val uid: String? = CommonAppConfig.getInstance().userId
        val params = mapOf<String, String?>(
            Pair("uid", uid), Pair("fid", fid)
        )
        logEvent2("firstEnterLive", params)
    }


    /**
     * Chooses between the Enterroom and Eixtroom event names by isEnter, with the same uid and fid
     * parameters in both cases.
     */
    fun sendEnterOrExitRoom(context: Context?, isEnter: Boolean) {
        val fid = DeviceIdUtils.getDeviceId(context)
        val uid: String? = CommonAppConfig.getInstance().getUserId()
        val params = mapOf<String, String?>(
            Pair("uid", uid), Pair("fid", fid)
        )
        if (isEnter) {
            logEvent2("Enterroom", params)
        } else {
            logEvent2("Eixtroom", params)
        }
    }

    fun sendOrderEvent(orderId: String?, eventName: String?, context: Context?) {
        if (eventName == null) return
        if (context == null) return
        val fid = DeviceIdUtils.getDeviceId(context)
        val uid: String? = CommonAppConfig.getInstance().getUserId()

        // The orderid key is added only for a non-empty order id, so a null or empty one sends
        // just uid and fid.
        val params = if (orderId == null || orderId.isEmpty()) mapOf<String, String?>(
            Pair("uid", uid), Pair("fid", fid)
        ) else mapOf<String, String?>(
            Pair("orderid", orderId), Pair("uid", uid), Pair("fid", fid)
        )
        logEvent2(eventName, params)
    }

    fun sendRegister(
        uid: String?,
        loginType: String?,
        nickName: String?,
        context: Context?
    ) {
        if (context == null) return
        val fid = DeviceIdUtils.getDeviceId(context)
        val params = mapOf<String, String?>(
            Pair("loginType", loginType), Pair("nickName", nickName),
            Pair("uid", uid), Pair("fid", fid)
        )

        logEvent2("register", params)
    }

    fun logEvent2(eventName: String?, params: Map<String, String?>?) {
        if (eventName == null) return

        // A null or empty map is replaced by a new empty mutable map; otherwise toMap passes
        // AppsFlyer a copy of the caller's map.
        if (params == null || params.isEmpty()) {
            AppsFlyerLib.getInstance().logEvent(BaseAppContext.instance, eventName, mutableMapOf())
        } else {
            AppsFlyerLib.getInstance().logEvent(BaseAppContext.instance, eventName, params.toMap())
        }
    }

    fun sendWayEvent(
        way: String?,
        deviceNew: String?,
        name: String?,
        operator: String?,
        loginField: String?
    ) {
        val json = JSONObject()
        // Keys are added only for non-empty values, so when neither is present the record carries
        // an empty JSON object.
        if (!TextUtils.isEmpty(way)) json.put("way", way)
        if (!TextUtils.isEmpty(deviceNew)) json.put("device_new", deviceNew)
        sendLog(name, json, operator, loginField)
    }

    fun sendLiveRoomQuickSend() {
        val json = JSONObject()
        // Reads send_last_time but never writes it, so its once-a-day limit depends on the
        // timestamp that sendAppImDaily stores.
        val lastTime: String? =
            CacheHelper.getInstance().getStringWithDefault("send_last_time", "")
        if (lastTime != null && lastTime.isNotEmpty()) { //小于一天不上报
            val curTime = System.currentTimeMillis()
            val time = curTime - lastTime.toLong()
            // Integer division by one day in milliseconds: 23 hours gives 82,800,000 / 86,400,000
            // = 0, so the log is skipped until a full day has passed.
            val day = time / (24 * 60 * 60 * 1000)
            if (day < 1) {
                return
            }
        }
        json.clear()
        json.put(
            "device_new", CacheHelper.getInstance().getStringWithDefault("device_new", "0")
        )
        sendLog("liveroom_msg_quicksend", json, "", "")
    }

    fun sendAppImDaily(context: Context) {
        val json = JSONObject()
        val lastTime: String? =
            CacheHelper.getInstance().getStringWithDefault("send_last_time", "")
        if (lastTime != null && lastTime.isNotEmpty()) { //小于一天不上报
            val curTime = System.currentTimeMillis()
            val time = curTime - lastTime.toLong()
            val day = time / (24 * 60 * 60 * 1000)
            if (day < 1) {
                sendFirstMessage(context)
                return
            }
        }
        json.clear()
        json.put(
            "device_new", CacheHelper.getInstance().getStringWithDefault("device_new", "0")
        )
        sendLog("app_im_send", json, "", "")
        // Stored only after the log request has been started, so any later call within 24 hours
        // skips the server log.
        CacheHelper.getInstance().putString("send_last_time", System.currentTimeMillis().toString())

        sendFirstMessage(context)
    }

    /**
     * Sends v_user_firstpay with the cached device_new flag, which defaults to 0, and applies no
     * daily limit.
     */
    fun sendFirstPay() {
        val json = JSONObject()
        json.put(
            "device_new", CacheHelper.getInstance().getStringWithDefault("device_new", "0")
        )
        sendLog("v_user_firstpay", json, "", "")
    }


    /**
     * Only logs the returned code on success.
     */
    private class LogRecordCallback : HttpCallback() {
        override fun onSuccess(code: Int, msg: String, info: Array<String>) {
            Logger.logDebug("sendLogRecord code = $code")
        }
    }

    companion object {
        val instance: BuriedPointUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BuriedPointUtils()
        }
    }
}
