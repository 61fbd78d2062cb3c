/*
 * Keeps an MQTT session alive by loading a broker config, connecting with it and polling the
 * connection on a handler. start() logs in from the config cached under "mqttConfig", or asks the
 * server for one, and then schedules RetryRunnable every five seconds. ConnectListener gets the
 * client's callbacks and, depending on the case, fetches a new config, publishes a fresh token,
 * resubscribes or tears the session down. All paths share one set of flags and counters, such as
 * isStop, isKicked, isTokenExpire, RETRY_NUM and CURRENT_REQUEST. After stop(), start() does
 * nothing until reset() clears them.
 */
package com.nornelio.common.utils.mqtt

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.bean.UserBean
import com.nornelio.common.http.CommonHttpUtil
import com.nornelio.common.http.java.JavaHttpCallback
import com.nornelio.common.utils.LazyWithArg
import com.nornelio.common.utils.LogHelper
import com.nornelio.common.utils.PreferenceHelper
import org.eclipse.paho.client.mqttv3.MqttException
import picker.ResultCallback

class MqttLoginUtil(context: Context) {

    /**
     * Instances come from LazyWithArg through the constructor reference, which takes a Context.
     */
    companion object : LazyWithArg<MqttLoginUtil, Context>(::MqttLoginUtil)

    private val TAG = "MqttLoginUtil"
    private val RETRY_INTERVAL = 5 * 1000L //轮询间隔时长
    /**
     * Fifteen minutes in milliseconds (900000). A config whose expireTime is closer than this to
     * now is replaced before any connect.
     */
    private val TOKEN_TIME = 15 * 60 * 1000
    /**
     * Because requestMq pre-increments, the tenth call stops the session, so at most nine config
     * requests go out between counter resets.
     */
    private val MAX_REQUEST = 10

    private var context: Context? = context //上下文
    private var pendingUserId: String? = null
    private var isStop = false  //是否已停止心跳  true-是
    private var isKicked = false  //是否已被踢下线 true-是
    private var isRequesting = false //是否正在请求 login 接口
    private var isTokenExpire = false //是否已过期
    /**
     * Counts polls that found the client disconnected; onComplete and reset() set it back to zero.
     */
    private var RETRY_NUM = 0 //请求心跳次数
    private val MAX_RETRY = 5 //心跳请求最大次数
    private var RETRY_END = false //心跳是否已结束
    /**
     * A Handler built with no argument binds to the Looper of the constructing thread, so polling
     * runs on that thread and the instance must be created on a thread that has a Looper.
     */
    private val HANDLER = Handler()
    private val RETRY_RUNNABLE = RetryRunnable()
    private val MQTT_LISTENER = ConnectListener()
    private var CURRENT_REQUEST = 0//当前请求次数
    /**
     * Lets onFailure send its log record only once until reset().
     */
    private var ERROR = false//是否错误了

    /**
     * 开始
     */
    fun start() {
        LogHelper.logError(TAG, "start")
        // isStop is set by stop() and by every successful connection, so start() must be preceded
        // by reset() to run again.
        if (isStop) return

        //登录
        login()

        //发送请求
        setRetryThread()
    }

    /**
     * 停止
     */
    fun stop() {
        LogHelper.logError(TAG, "stop")
        //停止心跳
        stopRetryThread()

        //清除会话
        clear()
    }

    /**
     * 清除会话
     */
    private fun clear() {
        LogHelper.logError(TAG, "clear")
        MyMqttClient.instance.requestUnsubscribeAll()
        MyMqttClient.instance.disconnect()
        // disconnect drops the queued unsubscribe, so the topics wanted are forgotten here: the
        // next session (another user's, maybe) resubscribes none of this user's.
        MyMqttClient.instance.subscribedTopics.clear()
        // Removing the cached config makes the next login() request a fresh one.
        PreferenceHelper.getInstance().removeKeys("mqttConfig")
    }

    /**
     * 重置
     */
    fun reset() {
        LogHelper.logError(TAG, "preStart")
        // Only flags and counters are cleared; pendingUserId and context keep their values.
        isStop = false
        isKicked = false
        isRequesting = false
        isTokenExpire = false
        RETRY_NUM = 0
        RETRY_END = false
        CURRENT_REQUEST = 0
        ERROR = false
    }

    fun getTag(): String {
        return TAG
    }

    fun isEnd(): Boolean {
        return RETRY_END
    }

    fun setEnd(end: Boolean) {
        RETRY_END = end
    }

    fun setPendingUserId(userId: String?) {
        this.pendingUserId = userId
    }

    /**
     * 发送登录请求
     */
    private fun login() {
        LogHelper.logError(TAG, "login")
        //登录
        //本地有缓存, 则直接使用缓存
        val result = PreferenceHelper.getInstance().getString("mqttConfig")
        if (TextUtils.isEmpty(result)) {
            requestMq(false)
            return
        }

        //登录失败则请求登录
        try {
            // If the cached JSON cannot be parsed, or the connect throws, the server request path
            // runs instead.
            loginMq(false, result)
        } catch (e: Exception) {
            LogHelper.logError(TAG, e.toString())
            requestMq(false)
        }
    }

    /**
     * 定时轮询
     */
    private fun setRetryThread() {
        postRetry(RETRY_INTERVAL)
    }

    /**
     * 定时轮询
     */
    private fun postRetry(delay: Long) {
        HANDLER?.run {
            // Removing first means this call leaves only one queued copy of RETRY_RUNNABLE.
            removeCallbacks(RETRY_RUNNABLE)
            postDelayed(RETRY_RUNNABLE, delay)
        }
    }

    /**
     * 停止轮询
     */
    private fun stopRetryThread() {
        // Only the flag changes: a runnable already queued still fires once, then sees isStop and
        // returns without posting itself again.
        isStop = true
    }

    /**
     * 发送请求
     */
    private fun requestMq(isToken: Boolean) {
        LogHelper.logError(TAG, "requestMq   isUpdate=$isToken   CURRENT_REQUEST=$CURRENT_REQUEST")
        // Stays true until onFinish, and stops RetryRunnable from calling start() while a request
        // is in flight.
        isRequesting = true
        //请求次数
        if (++CURRENT_REQUEST == MAX_REQUEST) {
            stop()
            return
        }

        //url 为空则 停止请求
        val url = PreferenceHelper.getInstance().getString("mqttUrl")
        if (TextUtils.isEmpty(url)) {
            stop()
            return
        }

        //发送请求
        CommonHttpUtil.cancel("getMqttConfig")
        CommonHttpUtil.getMqttConfig(object : JavaHttpCallback() {

            override fun onFinish() {
                super.onFinish()
                isRequesting = false
            }

            override fun onSuccess(code: String?, result: String?) {
                //登录
                try {
                    loginMq(isToken, result)

                    //缓存
                    PreferenceHelper.getInstance().putString("mqttConfig", result)
                } catch (e: Exception) {
                    LogHelper.logError(getTag(), e.toString())
                    CommonHttpUtil.sendLogRecord(
                        2,
                        "", "$url: $e", "6"
                    )
                }

            }
        })
    }


    /**
     * 请求MQ链接
     */
    @Throws(MqttException::class)
    private fun loginMq(isUpdate: Boolean, result: String?) {
        LogHelper.logError(TAG, "loginMq   isUpdate=$isUpdate ")
        val jsonObject = JSON.parseObject(result)
        val client_id = jsonObject.getString("clientId")
        val expireTime = jsonObject.getLong("expireTime")
        val broker = jsonObject.getString("serviceUrl")
        val password = jsonObject.getString("instanceId")
        val username = jsonObject.getString("accessKey")
        // token 中的占位符需还原为 "/"
        val token = jsonObject.getString("token")
            .replace("demoapp", "/")

        //token 是否已过期
        isTokenExpire = true

        //如果还有 15 分钟就过期
        if (expireTime - System.currentTimeMillis() < TOKEN_TIME) {
            requestMq(isUpdate)
            return
        }

        //更新token
        if (isUpdate && MyMqttClient.instance.isConnected()) {
            val `object` = JSONObject()
            `object`.put("type", "RW")
            `object`.put("token", token)
            MyMqttClient.instance.publishJson(`object`, "\$SYS/uploadToken")
            return
        }

        //连接mq
        MyMqttClient.instance.disconnect()
        MyMqttClient.instance.callback = MQTT_LISTENER
        context?.applicationContext?.let {
            MyMqttClient.instance.connect(
                it,
                broker,
                client_id, token, password, username
            )
        }

        // Called even when context is null and no connect was made.
        MyMqttClient.instance.setSource(pendingUserId)
    }


    /**
     * 心跳处理
     */
    inner class RetryRunnable : Runnable {

        override fun run() {
            LogHelper.logError(
                getTag(),
                "run    RETRY_NUM=" + RETRY_NUM + "   MAX_RETRY=" + MAX_RETRY + "   isStop=" + isStop + "  isKicked=" + isKicked
            )
            //当前已经是停止状态, 不再做心跳连接
            if (isStop) return

            //当前已经是被踢下线了, 则清除会话与缓存
            if (isKicked) {
                stop()
                return
            }

            //当前心跳次数等于最大次数, 则不再尝试
            if (RETRY_NUM == MAX_RETRY) {
                // The check comes before the increment, so the loop ends on the first tick after
                // the fifth disconnected poll, and isEnd() reports true afterwards.
                setEnd(true)
                stop()//清除会话
                return
            }

            //不再是连接状态
            if (MyMqttClient.instance.isConnected().not()) {
                LogHelper.logError(getTag(), "connected")
                //心跳加1
                RETRY_NUM++

                //token过期 不做心跳连接
                if (isRequesting.not() && isTokenExpire.not()) {
                    start()
                }
            }
            // The runnable posts itself again, which keeps the polling going until one of the
            // early returns above.
            postRetry(RETRY_INTERVAL)
        }
    }

    /**
     * MQTT状态监听
     */
    inner class ConnectListener : MqttListener {

        override fun onConnecting() {
            LogHelper.logError(getTag(), "onTokenInvalid")
            // Clearing the counter gives the new request cycle its full budget.
            CURRENT_REQUEST = 0//当前请求次数
            //token无效   请求连接
            requestMq(false)
        }

        override fun onComplete(reconnect: Boolean, result: String?) {
            RETRY_NUM = 0//心跳次数置为0
            CURRENT_REQUEST = 0//当前请求次数
            isTokenExpire = false//token过期标识
            // A connected session needs no polling, so the loop ends on its next tick.
            stopRetryThread()//停止心跳
            LogHelper.logError(getTag(), "connect  onSuccess   reconnect=$reconnect")
            //是否需要重新订阅
            if (reconnect) {
                // With reconnect set, subscriptions are requested again; otherwise the heartbeat
                // replies and the common messages (the user's country and all) are subscribed, the
                // user's heartbeat and country topics built now that the user is known.
                MyMqttClient.instance.requestReSubscribe()//订阅
            } else {
                MqttTopics.heartbeatUpTopic = CommonAppConfig.buildMessageTopic("heartbeat_up")
                MqttTopics.heartbeatDownTopic = CommonAppConfig.buildMessageTopic("heartbeat_down")
                MqttTopics.commonMsgDownUrl = CommonAppConfig.buildCountryEnvKey(MqttTopics.commonMsgDownTopic)
                MyMqttClient.instance.subscribe(MqttTopics.heartbeatDownTopic + "/")
                MyMqttClient.instance.subscribe(MqttTopics.commonMsgDownUrl)
                MyMqttClient.instance.subscribe(MqttTopics.commonMsgAllTopic)
            }
        }

        override fun onConnected() {
            LogHelper.logError(getTag(), "onKicked")
            // Set before stop(), so that a RetryRunnable that still fires also tears the session
            // down.
            isKicked = true//被踢下线
            stop()//关闭会话

            //重新获取用户信息
            val info =
                PreferenceHelper.getInstance().getStrings("uid", "token")
            var uid: String? = null
            var token: String? = null
            // Both stored values are required; with fewer than two, uid and token stay null and
            // the method returns.
            if (info?.size ?: 0 >= 2) {
                uid = info?.get(0) ?: ""
                token = info?.get(1) ?: ""
            }
            if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) return
            CommonHttpUtil.cancel("getBaseInfo")
            // The empty callback ignores the fetched user.
            CommonHttpUtil.getBaseInfo(uid, token, object : ResultCallback<UserBean?> {

                override fun callback(u: UserBean?) {
                }

            })
        }


        /**
         * token 过期处理
         */
        override fun onDisconnected() {
            LogHelper.logError(getTag(), "onTokenExpire")
            CURRENT_REQUEST = 0//当前请求次数

            // Passing true lets loginMq publish the new token over a live connection instead of
            // reconnecting.
            requestMq(true)
        }

        override fun onFailure(e: Throwable?) {
            CURRENT_REQUEST = 0//当前请求次数
            isTokenExpire = false //token过期标识
            LogHelper.logError(getTag(), "connect  onFailure: $e")
            if (!ERROR) {
                ERROR = true
                CommonHttpUtil.sendLogRecord(
                    2, "",
                    "ConnectListener: $e", "6"
                )
            }
        }
    }
}
