/*
 * Keeps one Eclipse Paho MqttClient for the whole process and runs every network operation on a
 * single HandlerThread. Each operation (connect, subscribe, unsubscribe, publish, bulk
 * resubscribe, bulk unsubscribe) is posted as a Message code and executed one at a time, off the
 * caller's thread, with a 3-second wait limit. Incoming messages arrive through the Paho callback
 * in processMessage, which parses the payload with fastjson and routes it by topic. Game topics go
 * to the three game listeners on the main thread, common topics become EventBus events, and system
 * or heartbeat topics go to the MqttListener callback or dispatchControlMessage. subscribedTopics
 * is the shared record of wanted topics: it is changed only on the handler thread and replayed by
 * the resubscribe request. connect must run first, because the handler and client exist only
 * afterwards; earlier calls are dropped since isConnected is false or handler is null.
 */
package com.nornelio.common.utils.mqtt

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.nornelio.common.BaseAppContext
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.bean.GameGuessSizeDownEnum
import com.nornelio.common.bean.GameGuessSizeUpEnum
import com.nornelio.common.bean.GameRouletteDownEnum
import com.nornelio.common.bean.GameThreeCardsDownEnum
import com.nornelio.common.http.CommonHttpUtil
import com.nornelio.common.utils.AppVersionUtil
import com.nornelio.common.utils.DeviceIdUtils
import com.nornelio.common.utils.Logger
import event.DisableUserEvent
import event.FirstRechargeEvent
import event.JackpotEvent
import event.LiveEndEvent2
import event.SysMsgRefreshEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.greenrobot.eventbus.EventBus
import listener.ConnectListener
import listener.GameGuessSizeListener
import listener.GuessSizeUpListener
import listener.ThreeCardsListener
import java.util.Locale

class MyMqttClient private constructor() {

    //region Instance
    companion object {
        /**
         * Lazy with SYNCHRONIZED, so the first access from any thread creates the only instance;
         * the private constructor allows no other.
         */
        @JvmStatic
        val instance: MyMqttClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MyMqttClient() }
    }
    //endregion

    private val persistence: MemoryPersistence by lazy { MemoryPersistence() }
    /**
     * Replaced on every connect call and null before the first one, which makes isConnected false
     * and turns every publish or subscribe request into a no-op.
     */
    private var client: MqttClient? = null
    /**
     * Built in connect and read by the msgConnect branch of the handler; the connect attempt runs
     * only when both this and client are non-null.
     */
    private var connectOptions: MqttConnectConfig? = null

    // 设备ID
    private val deviceId: String = DeviceIdUtils.getDeviceId(BaseAppContext.sInstance)

    /**
     * Set by connect from the device locale and sent as "lan" by publishWithParams; while it is
     * null or empty that field is left out.
     */
    private var language: String? = null

    //region Callback

    var callback: MqttListener? = null

    //endregion

    private var source: String? = null
    // 是否已通知直播结束
    private var liveNotified = false

    // 任何MQTT处理Java方法（publish、subscribe、unsubscribe等）都会添加超时，因为默认的MQTT客户端超时是无限的
    private val timeoutMillis = 3000L

    // 消息处理程序相关内容
    private val handlerThread by lazy { HandlerThread("mqttHandler") }
    /**
     * Lets initHandler start the HandlerThread only once, since Thread.start on a started thread
     * throws and connect may be called many times; nothing resets it, so later connects reuse the
     * same thread and handler.
     */
    private var handlerStarted = false


    // Mqtt控制命令
    private val msgConnect = 1001
    /**
     * These codes are the Message.what values understood by the handler built in initHandler; each
     * public request method posts one, and the handler's when block runs the matching Paho call.
     */
    private val msgSubscribe = 1002
    private val msgUnsubscribe = 1003
    private val msgPublish = 1004
    private val msgReSubscribe = 1005
    private val msgUnsubscribeAll = 1006

    // 当前订阅的主题，用于断开重连后再次重新订阅它们
    val subscribedTopics = mutableSetOf<String>()

    // 消息处理事件的当前处理程序实例
    private var handler: Handler? = null

    // 用于让各类mqtt错误只上报一次的标志
    private var reSubscribeErrorNotified = false
    /**
     * Each flag is set on the first failure of its operation, so only that failure reaches
     * sendLogRecord and later ones go only to Logger; none is reset in this class, so reporting
     * stays off for the life of the instance.
     */
    private var unsubscribeAllErrorNotified = false
    private var subscribeErrorNotified = false
    private var unsubscribeErrorNotified = false
    private var publishErrorNotified = false
    private var processErrorNotified = false

    // 游戏
    var gameListener: GameGuessSizeListener? = null
    /**
     * The three game listeners are called from gameMessageDistribute on the main thread, one per
     * game name; while a listener is null, messages for its game are dropped.
     */
    var threeCardsListener: ThreeCardsListener? = null
    var guessSizeUpListener: GuessSizeUpListener? = null
    /**
     * Notified from Paho's connectComplete, so it fires on the first connect and again after every
     * automatic reconnect.
     */
    var connectListener: ConnectListener? = null

    /**
     * Builds the handler lazily; connect calls this before posting msgConnect, so the handler is
     * never null once connect has run.
     */
    private fun initHandler() {
        if (!handlerStarted) {
            // The thread must be started before handlerThread.looper is read below, because the
            // looper exists only after the thread runs.
            handlerThread.start()
            handlerStarted = true

            // 在mqttHandler线程中处理MQTT请求
            handler = object : Handler(handlerThread.looper) {
                // Runs on the mqttHandler thread, so Paho calls happen one at a time in the order
                // requests were posted, and a slow call delays every request queued behind it.
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    when(msg.what) {
                        msgConnect -> {
                            try {
                                if (client != null && connectOptions != null) {
                                    // Blocking connect with the prepared options; on success Paho
                                    // calls connectComplete on the callback set in connect.
                                    client!!.connect(connectOptions!!.options)
                                }
                            } catch (e: MqttException) {
                                Logger.logError("MqttClient  Exception  HANDLER_CONNECT", e.toString())
                                // Connect failures are reported every time, unlike the other
                                // operations, which report only their first failure.
                                sendLogRecord(2, "", "MqttClient  init: $e", "6")
                            } catch (e: Exception) {
                                Logger.logError("MqttClientException  HANDLER_CONNECT", e.toString())
                            }
                        }

                        msgSubscribe -> {
                            try {
                                // The cast holds because subscribe posts only non-empty String
                                // topics under this code.
                                val topic = msg.obj as String
                                Logger.logError("MqttClient HANDLER_SUBSCRIBE", topic)

                                // The topic is recorded even when the client is not connected, so
                                // a later resubscribe still includes it; the Set ignores
                                // duplicates.
                                subscribedTopics.add(topic)

                                if (client != null && client!!.isConnected) {
                                    // Caps the wait at 3000 ms so a stalled broker makes the call
                                    // throw instead of blocking this thread, and everything queued
                                    // on it, indefinitely.
                                    client!!.setTimeToWait(timeoutMillis)
                                    // Every subscription in this class uses QoS 0, the same value
                                    // the resubscribe branch uses.
                                    client!!.subscribe(topic, 0)
                                }
                            } catch (e: MqttException) {
                                Logger.logError("MqttClient  MqttException  HANDLER_SUBSCRIBE", e.toString())
                                if (!subscribeErrorNotified) {
                                    subscribeErrorNotified = true
                                    sendLogRecord(2, "", "MqttClient  subscribeToTopic: $e", "6")
                                }
                            } catch (e: Exception) {
                                Logger.logError("MqttClientException  HANDLER_SUBSCRIBE", e.toString())
                            }
                        }

                        msgUnsubscribe -> {
                            try {
                                val topic = msg.obj as String
                                // Removed before the network call, so even if unsubscribe fails
                                // the topic is left out of later resubscribes.
                                subscribedTopics.remove(topic)

                                if (client != null && client!!.isConnected) {
                                    client!!.setTimeToWait(timeoutMillis)
                                    client!!.unsubscribe(topic)
                                }
                            } catch (e: MqttException) {
                                Logger.logError("MqttClient  MqttException  HANDLER_UNSUBSCRIBE", e.toString())
                                if (!unsubscribeErrorNotified) {
                                    unsubscribeErrorNotified = true
                                    sendLogRecord(2, "", "MqttClient  unsubscribeToTopic: $e", "6")
                                }
                            } catch (e: Exception) {
                                Logger.logError("MqttClientException  HANDLER_UNSUBSCRIBE", e.toString())
                            }
                        }

                        msgPublish -> {
                            try {
                                val publishTopic = msg.obj as PublishBean
                                // A PublishBean with an empty topic or null message is skipped
                                // without logging.
                                if (!publishTopic.topic.isNullOrEmpty() && publishTopic.mqttMessage != null) {
                                    if (client != null && client!!.isConnected) {
                                        client!!.setTimeToWait(timeoutMillis)
                                        client!!.publish(publishTopic.topic, publishTopic.mqttMessage)
                                    }
                                }
                            } catch (e: MqttException) {
                                Logger.logError("MqttClient  publish", "exception:$e")
                                if (!publishErrorNotified) {
                                    publishErrorNotified = true
                                    sendLogRecord(2, "", "MqttClient  publishMessage: $e", "6")
                                }
                            } catch (e: Exception) {
                                Logger.logError("MqttClientException HANDLER_PUBLISH", e.toString())
                            }
                        }

                        msgReSubscribe -> {
                            try {
                                // 复制一份已订阅的主题并重新订阅它们
                                val copySubsTopics = mutableSetOf<String>()
                                // Paho receives a snapshot of the current topics rather than the
                                // live set.
                                copySubsTopics.addAll(subscribedTopics)

                                // 每个订阅的主题都使用QoS 0
                                val reSubQos = ArrayList<Int>()
                                // Pads one QoS 0 per topic, because Paho's array subscribe expects
                                // the topic and QoS arrays to have the same length; three saved
                                // topics give [0, 0, 0].
                                for (topic in copySubsTopics) {
                                    reSubQos.add(0)
                                }

                                // With no saved topics the subscribe call is skipped entirely.
                                if (!copySubsTopics.isEmpty() && !reSubQos.isEmpty()) {
                                    if (client != null && client!!.isConnected) {
                                        client!!.setTimeToWait(timeoutMillis)
                                        client!!.subscribe(copySubsTopics.toTypedArray(), reSubQos.toIntArray())
                                    }
                                }
                            } catch (e: MqttException) {
                                Logger.logError("MqttClientException  HANDLER_RE_SUBSCRIBE", e.toString())
                                if (!reSubscribeErrorNotified) {
                                    reSubscribeErrorNotified = true
                                    sendLogRecord(2, "", "MqttClient  reseat subscribeToTopic: $e", "6")
                                }
                            } catch (e: Exception) {
                                Logger.logError("MqttClientException  HANDLER_RE_SUBSCRIBE", e.toString())
                            }

                        }

                        msgUnsubscribeAll -> {
                            try {
                                Logger.logError("MqttClient", "HANDLER_ALL_UNSUBSCRIBE")

                                // The copy must be taken before clear below, otherwise the
                                // unsubscribe would receive an empty array.
                                val copySubsTopics = mutableSetOf<String>()
                                copySubsTopics.addAll(subscribedTopics)

                                //清空订阅集以防止重新订阅
                                subscribedTopics.clear()

                                // When not connected the topics are still forgotten locally, so a
                                // later resubscribe will not restore them.
                                if (client != null && client!!.isConnected) {
                                    client!!.setTimeToWait(timeoutMillis)
                                    client!!.unsubscribe(copySubsTopics.toTypedArray())
                                }
                            } catch (e: MqttException) {
                                Logger.logError("MqttClient  MqttException  HANDLER_ALL_UNSUBSCRIBE", e.toString())
                                if (!unsubscribeAllErrorNotified) {
                                    unsubscribeAllErrorNotified = true
                                    sendLogRecord(2, "", "MqttClient  unsubscribeToTopic: $e", "6")
                                }
                            } catch (e: Exception) {
                                Logger.logError("MqttClientException  HANDLER_ALL_UNSUBSCRIBE", e.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles control messages from the heartbeat topic; only "heartbeatReply" and "disconnection"
     * do anything, and any other type is ignored.
     */
    private fun dispatchControlMessage(messageType: String?, jsonObject: JSONObject) {
        if (messageType == null) {
            return
        }
        if (messageType == "heartbeatReply") {
            // Each key is checked on its own, so one heartbeat reply can both end the live session
            // and signal first recharge.
            if (jsonObject.containsKey("isLive")) {
                //主播结束直播
                if (jsonObject.getIntValue("isLive") == 0) {
                    //在前台并且只通知一次
                    if (CommonAppConfig.getInstance().isInForeground && !liveNotified) {
                        // Posted only while the app is in the foreground; once liveNotified is
                        // set, later replies with isLive 0 post nothing more from this instance.
                        val event = LiveEndEvent2();
                        EventBus.getDefault().post(event)
                        liveNotified = true
                    }
                }
            }
            if (jsonObject.containsKey("isFirstRecharge")) {
                // Compared as a string, so both a string "0" and a number 0 read through getString
                // match; the event is posted on every heartbeat that carries it.
                if (jsonObject.getString("isFirstRecharge") == "0") {
                    //首次充值
                    val event = FirstRechargeEvent()
                    EventBus.getDefault().post(event);
                }
            }
        } else if (messageType == "disconnection") {
            //服务端要求我们断开mqtt连接
            callback?.onConnected()
            // The callback is told before disconnect, which clears queued requests and closes the
            // client; a new connect call is needed afterwards.
            disconnect()
        }
    }

    private fun sendLogRecord(type: Int, url: String, msg: String, code: String) {
        // Every caller here passes type 2, an empty url and code "6", so this wrapper only fixes
        // the call shape.
        CommonHttpUtil.sendLogRecord(type, url, msg, code)
    }

    private fun dispatchGameMessage(topic: String, json: JSONObject?) {
        // A payload that was missing or failed to parse arrives as null and is dropped here.
        if (json == null) {
            return
        }
        // 在主线程协程中分发游戏消息，异常被忽略
        MainScope().launch(CoroutineExceptionHandler { _, _ -> }) {
            gameMessageDistribute(topic, json)
        }
    }

    /**
     * Called only from dispatchGameMessage, on the main thread, with a non-null JSON object.
     */
    private fun gameMessageDistribute(topic: String, json: JSONObject) {
        Logger.logDebug("processMessage GameDOWN-> topic= $topic msg=${json.toJSONString()}")
        // "name" chooses which listener receives the message, "func" chooses the callback, and the
        // nested "msg" object is passed through; names or funcs that match no branch are ignored.
        val name = json.getString("name")
        val msg = json.getJSONObject("msg")
        val func = json.getString("func")

        if (name == MqttTopics.diceGame) {//叫大叫小
            when (func) {
                GameGuessSizeDownEnum.INIT.func -> {
                    // The init callbacks also receive the message's "ts" value read as a long.
                    gameListener?.onInit(msg, json.getLong("ts"))
                }
                GameGuessSizeDownEnum.COUNTDOWNTIME.func -> {
                    gameListener?.onCountdownTime(msg)
                }
                GameGuessSizeDownEnum.BETTING.func -> {
                    gameListener?.onBetting()
                }
                GameGuessSizeDownEnum.SHAKESIEVE.func -> {
                    gameListener?.onShakeSieve()
                }
                GameGuessSizeDownEnum.WINNINGRESULT.func -> {
                    gameListener?.onWinningResult(msg)
                }
                GameGuessSizeDownEnum.USERRUBY.func -> {
                    gameListener?.onUserRuby(msg)
                }
                GameGuessSizeDownEnum.SHOWLOTTERY.func -> {
                    gameListener?.onShowLottery()
                }
                GameGuessSizeDownEnum.BETRESULT.func -> {
                    gameListener?.onBetResult(msg)
                }
                GameGuessSizeDownEnum.BETTED.func -> {
                    gameListener?.onBetted(msg)
                }
                GameGuessSizeDownEnum.STOPSERVICE.func -> {//停止服务
                    gameListener?.onStopService()
                }
                GameThreeCardsDownEnum.BETTINGOTHER.func -> {//其他下注
                    gameListener?.onBettingOther(msg)
                }
            }
        } else if (name == MqttTopics.teenPattiGame) {//三张牌
            when (func) {
                GameThreeCardsDownEnum.INIT.func -> {
                    threeCardsListener?.onInit(msg, json.getLong("ts"))
                }
                GameThreeCardsDownEnum.COUNTDOWNTIME.func -> {
                    threeCardsListener?.onCountdownTime(msg)
                }
                GameThreeCardsDownEnum.PULLPOKERS.func -> {//拉牌
                    threeCardsListener?.onPullPokers()
                }
                GameThreeCardsDownEnum.BETTING.func -> {
                    threeCardsListener?.onBetting()
                }
                GameThreeCardsDownEnum.USERRUBY.func -> {//虚拟钻石
                    threeCardsListener?.onUserRuby(msg)
                }
                GameThreeCardsDownEnum.SHOWLOTTERY.func -> {
                    threeCardsListener?.onShowLottery(msg)
                }
                GameThreeCardsDownEnum.BETRESULT.func -> {
                    threeCardsListener?.onBetResult(msg)
                }
                GameThreeCardsDownEnum.BETTED.func -> {
                    threeCardsListener?.onBetted(msg)
                }
                GameThreeCardsDownEnum.STOPSERVICE.func -> {//停止服务
                    threeCardsListener?.onStopService()
                }
                GameThreeCardsDownEnum.BETTINGOTHER.func -> {//其他下注
                    threeCardsListener?.onBettingOther(msg)
                }
            }
        } else if (name == MqttTopics.rouletteGame) {//转盘
            when (func) {
                GameGuessSizeUpEnum.INIT.func -> {
                    // The roulette game is delivered to guessSizeUpListener; apart from INIT and
                    // the two roulette starts, its func values are matched against the three-cards
                    // enum.
                    guessSizeUpListener?.onInit(msg, json.getLong("ts"))
                }
                GameThreeCardsDownEnum.COUNTDOWNTIME.func -> {
                    guessSizeUpListener?.onCountdownTime(msg)
                }
                GameThreeCardsDownEnum.BETTING.func -> {
                    guessSizeUpListener?.onBetting()
                }
                GameThreeCardsDownEnum.USERRUBY.func -> {//虚拟钻石
                    guessSizeUpListener?.onUserRuby(msg)
                }
                GameThreeCardsDownEnum.SHOWLOTTERY.func -> {
                    guessSizeUpListener?.onShowLottery(msg)
                }
                GameThreeCardsDownEnum.BETRESULT.func -> {
                    guessSizeUpListener?.onBetResult(msg)
                }
                GameThreeCardsDownEnum.BETTED.func -> {
                    guessSizeUpListener?.onBetted(msg)
                }
                GameThreeCardsDownEnum.STOPSERVICE.func -> {//停止服务
                    guessSizeUpListener?.onStopService()
                }
                GameRouletteDownEnum.START_ROULETTE_1.func -> {//转盘1
                    // The roulette start callbacks get only the "ts" value, not the "msg" object.
                    guessSizeUpListener?.onStartRoulette1(json.getLong("ts"))
                }
                GameRouletteDownEnum.START_ROULETTE_2.func -> {//转盘2
                    guessSizeUpListener?.onStartRoulette2(json.getLong("ts"))
                }
                GameThreeCardsDownEnum.BETTINGOTHER.func -> {//其他下注
                    guessSizeUpListener?.onBettingOther(msg)
                }
            }
        }
    }

    //region Init

    /**
     * Initialize and connect the MQTT client
     *
     * @param context The context
     */
    @Throws(MqttException::class)
    fun connect(context: Context, serverURI: String?, clientId: String?, rw: String?, username: String?, password: String?) {
        // Must run before the handler is used below; after the first call it only returns.
        initHandler()

        // 创建MQTT客户端
        client = MqttClient(serverURI, clientId, persistence)

        // Passed to MqttConnectConfig together with the credentials; the "RW" entry is added only
        // when rw is non-null.
        val userProperties = HashMap<String, String>()
        if(rw != null) {
            userProperties["RW"] = rw
        }
        connectOptions = MqttConnectConfig(username, password, userProperties)
        // The callback is set before msgConnect is posted, so the first connectComplete cannot be
        // missed.
        client!!.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                callback?.onComplete(reconnect, serverURI)
                connectListener?.onConnected()
            }

            override fun connectionLost(cause: Throwable?) {
                // Connection loss is only forwarded; resubscribing is left to callers through
                // requestReSubscribe.
                callback?.onFailure(cause)
            }

            override fun messageArrived(topic: String?, message: MqttMessage?) {
                Logger.logError("MqttClient messageArrived", "topic=$topic  message=${message?.payload?.toString(Charsets.UTF_8)}")
                // Called on Paho's callback thread; processMessage catches its own exceptions, so
                // a bad message does not reach Paho.
                processMessage(topic, message)
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
            }

        })
        // The connect runs later on the handler thread, so this method returns before the
        // connection exists and isConnected stays false until then; subscribe or publish calls
        // made right after are dropped.
        handler?.sendEmptyMessage(msgConnect)

        // 获取当前的语言环境
        val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // Configuration.locales exists only from API 24; older versions fall back to the
            // single locale field.
            context.resources.configuration.locales[0]
        }else{
            context.resources.configuration.locale
        }

        // Maps the language code to the server's form, for example a Thai locale "th" becomes
        // "th_th", while an unlisted code such as "vi" is sent as is.
        language = when {
            currentLocale.language.toLowerCase().startsWith("en") -> {
                "en_us"
            }
            currentLocale.language.toLowerCase().startsWith("th") -> {
                "th_th"
            }
            currentLocale.language.toLowerCase().startsWith("zh") -> {
                "zh_cn"
            }
            else -> {
                currentLocale.language
            }
        }

    }
    //endregion

    /**
     * Check if the MQTT client is in connected-state
     *
     * @return Return true if the MQTT client is in connected-state
     */
    fun isConnected(): Boolean {
        // False both before the first connect and while Paho reports no active connection.
        return if (client != null) {
            client!!.isConnected
        } else {
            false
        }
    }

    /**
     * 执行消息处理
     *
     * @param topic The topic
     * @param message The message
     */
    fun processMessage(topic: String?, message: MqttMessage?) {
        try {
            if (topic != null) {
                // The payload is decoded as UTF-8 and parsed as a JSON object; a payload that is
                // not a JSON object throws and is caught below, and a null message leaves json
                // null.
                val json = if (message != null) message.payload?.toString(Charsets.UTF_8)?.let { JSON.parseObject(it) } else null
                // Topics are matched by substring, so any topic containing the game-down fragment
                // goes to game dispatch; the system and heartbeat checks below still run for it.
                if(topic.contains(MqttTopics.gameDownTopic)) {//游戏相关
                    dispatchGameMessage(topic, json)

                }else {
                    if (topic.contains(MqttTopics.commonMsgDownTopic)) {//公共Topic
                        // Common-topic messages without an "action" key are ignored.
                        if (json != null && !json.isEmpty() && json.containsKey("action")) {
                            val action = json.getString("action")
                            if (topic.uppercase(Locale.ROOT).contains(MqttTopics.p2pPath.uppercase(Locale.ROOT))) {//直播间点对点消息

                            }
                            when (action) {
                                "disableUser" -> {
                                    EventBus.getDefault().post(DisableUserEvent())
                                }
                                "luckyJackpot" -> {
                                    //彩池
                                    if (json.containsKey("msg")) {
                                        // The jackpot value sits inside "msg" under a key equal to
                                        // the action name, so the payload shape is
                                        // {"action":"luckyJackpot","msg":{"luckyJackpot":N}}.
                                        val msg = json.getJSONObject("msg")
                                        if (msg != null) {
                                            if (msg.containsKey(action)) {
                                                val luckyJackpot = msg.getLong(action)
                                                var needRefresh = 0
                                                // needRefresh stays 0 when the key is absent.
                                                if (msg.containsKey("needRefresh")) {
                                                    needRefresh =
                                                        msg.getInteger("needRefresh")
                                                }
                                                // The event is posted only when the new jackpot
                                                // differs from the stored balance, and it carries
                                                // both new and old values.
                                                if (luckyJackpot != CommonAppConfig.getInstance().luckGiftBalance) {
                                                    EventBus.getDefault()
                                                        .post(
                                                            JackpotEvent(
                                                                luckyJackpot,
                                                                CommonAppConfig.getInstance().luckGiftBalance.toLong(),
                                                                needRefresh
                                                            )
                                                        )
                                                }
                                            }
                                        }
                                    }
                                }
                                "sysMsgRefresh" -> {
                                    var type = 0
                                    if (json.containsKey("msg")) {
                                        // type stays 0 when "msg" is absent.
                                        type = json.getJSONObject("msg").getIntValue("type")
                                    }
                                    EventBus.getDefault().post(SysMsgRefreshEvent(type))
                                }
                            }
                        }
                    }
                }

                // Exact topic matches, checked after the routing above for every incoming topic.
                if (topic == "\$SYS/tokenInvalidNotice") {
                    callback?.onConnecting()
                } else if (topic == "\$SYS/tokenExpireNotice") {
                    callback?.onDisconnected()
                } else {
                    // 处理发往HeartbeatDownTopic topic/的控制消息
                    if (topic == MqttTopics.heartbeatDownTopic + "/" && json != null && !json.isEmpty() && json.containsKey("messageType")) {
                        val messageType = json.getString("messageType")
                        dispatchControlMessage(messageType, json)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.logError("MqttClient  processMessage", "exception:$e")
            // Parse and dispatch errors are reported only on the first failure; later ones are
            // only logged.
            if (!processErrorNotified) {
                processErrorNotified = true
                sendLogRecord(2, "", "MqttClient  processMessage: $e", "6")
            }
        }
    }

    /**
     * Publish the Json message onto the given topic
     *
     * @param json The json data message
     * @param topic The topic
     */
    fun publishJson(json: JSONObject?, topic: String?) {
        // Nothing is queued unless the client is connected at call time; a disconnect before the
        // handler runs still removes the request.
        if (isConnected()) {
            if (!topic.isNullOrEmpty()) {
                try {
                    // JSON->字节
                    val mMessage = MqttMessage()
                    // A null or empty JSON object publishes nothing and logs nothing.
                    if (json != null && !json.isEmpty()) {
                        val jsonText = json.toJSONString()
                        // The JSON text is encoded as UTF-8, and the message keeps Paho's default
                        // QoS.
                        mMessage.payload = (jsonText.toByteArray())
                        val pb = PublishBean(topic, mMessage)

                        val msg = Message()
                        msg.what = msgPublish
                        msg.obj = pb
                        // Only queues the publish; the Paho call and its error reporting happen in
                        // the msgPublish branch of the handler.
                        handler?.sendMessage(msg)
                    }

                } catch (e: MqttException) {
                    Logger.logError("MqttClient  publish", "exception:$e")
                    if (!publishErrorNotified) {
                        publishErrorNotified = true
                        sendLogRecord(2, "", "MqttClient  publishMessage: $e", "6")
                    }
                }
            }
        }
    }

    /**
     * Wraps the map in a standard envelope of location, language, country, channel, device id,
     * source, timestamp and version, then queues it like publishJson. Map entries are copied last,
     * so a key such as "version" in the map replaces the envelope value. A null map or empty topic
     * publishes nothing, while an empty map still publishes the bare envelope.
     */
    fun publishWithParams(map: Map<String, String>?, topic: String?) {
        if (isConnected()) {
            if (!topic.isNullOrEmpty() && map != null) {
                Logger.logDebug("Mqtt   publishMessage")
                try {
                    // JSON->字节
                    val json = JSONObject()
                    json["lat"] = CommonAppConfig.getInstance().latitude
                    json["lng"] = CommonAppConfig.getInstance().longitude
                    json["city"] = CommonAppConfig.getInstance().city
                    json["province"] = CommonAppConfig.getInstance().province
                    if (!TextUtils.isEmpty(language)) {
                        // The language key is added only after connect has set the language.
                        json["lan"] = language
                    }
                    json["country"] = CommonAppConfig.getInstance().countryCode
                    json["channel"] = "google"
                    json["fid"] = deviceId
                    if (!TextUtils.isEmpty(source)) {
                        json["source"] = source
                    }
                    // Unix time in seconds, not milliseconds.
                    json["timeStamp"] = System.currentTimeMillis() / 1000
                    // An empty version string is sent when AppVersionUtil returns nothing.
                    json["version"] = if (!TextUtils.isEmpty(AppVersionUtil.getCurrentVersion()))
                        (AppVersionUtil.getCurrentVersion()) else ""
                    if (!map.isEmpty()) {
                        for ( (k,v) in map) {
                            json[k] = v
                        }
                    }

                    val mMessage = MqttMessage()
                    val jsonText = json.toJSONString()
                    mMessage.payload = jsonText.toByteArray()
                    val pb = PublishBean(topic, mMessage)

                    val msg = Message()
                    msg.what = msgPublish
                    msg.obj = pb
                    handler?.sendMessage(msg)
                } catch (e: MqttException) {
                    Logger.logError("MqttClient  publish", "exception:$e")
                    if (!publishErrorNotified) {
                        publishErrorNotified = true
                        sendLogRecord(2, "", "MqttClient  publishMessage: $e", "6")
                    }
                }
            }
        }
    }

    /**
     * 在“连接”状态下重新订阅所有已记录的主题
     */
    fun requestReSubscribe() {
        // 如果Mqtt客户端未连接，则无需重新订阅
        if (!isConnected()) return
        // Queued behind any pending subscribe or unsubscribe, so it replays the topic set as it
        // stands when the handler reaches it.
        val msg = Message()
        msg.what = msgReSubscribe
        handler?.sendMessage(msg)
    }

    fun setSource(source: String?) {
        // Sent as "source" in later publishWithParams calls; null or empty leaves the field out.
        this.source = source
    }

    /**
     * 将给定的订阅主题发送到MQTT服务器
     *
     * @param topic The subscription topic
     */
    fun subscribe(topic: String?) {
        Logger.logDebug("订阅主题----》  $topic")
        // A topic requested while disconnected is neither recorded nor sent, so a later
        // resubscribe will not restore it.
        if (isConnected()) {
            if (!topic.isNullOrEmpty()) {
                // 通过处理程序实例将订阅放入单线程（因此MQTT客户端异步）
                val msg = Message()
                // The topic is added to subscribedTopics in the handler, not here.
                msg.what = msgSubscribe
                msg.obj = topic
                handler?.sendMessage(msg)
            }
        }
    }

    /**
     * Disconnect and close the MQTT client
     */
    fun disconnect() {
        // Clears every queued request and closes the client, but the HandlerThread keeps running
        // and handlerStarted stays true, so a later connect reuses the same thread.
        try {
            // 从消息处理程序中删除所有待处理的消息
            handler?.removeCallbacksAndMessages(null)

            // 已连接时先断开连接
            if (isConnected()) {
                // Disconnecting first lets the broker see a clean disconnect; close then frees the
                // client's resources.
                client?.disconnect()
            }
            // 关闭客户端-关闭所有资源
            client?.close()
        } catch (e: Exception) {
            Logger.logError("MqttClient  unregister", "exception:$e")
            // Disconnect failures are reported every time, with no once-only flag.
            sendLogRecord(2, "", "MqttClient  unregister: $e", "6")
        }
    }

    /**
     * 取消订阅给定的主题
     *
     * @param topic The subscription topic
     */
    fun requestUnsubscribe(topic: String?) {
        // Like subscribe: only while connected, and the handler forgets the topic when it runs.
        if (!isConnected() || topic.isNullOrEmpty()) return
        val msg = Message()
        msg.what = msgUnsubscribe
        msg.obj = topic
        handler?.sendMessage(msg)
    }

    /**
     * 取消订阅所有主题
     */
    fun requestUnsubscribeAll() {
        // 如果Mqtt客户端未处于“连接”状态，则无需取消订阅
        if (!isConnected()) return
        // Subscribed topics are forgotten only when the handler runs this request, which happens
        // only if the client was connected when it was called.
        val msg = Message()
        msg.what = msgUnsubscribeAll
        handler?.sendMessage(msg)
    }

}
