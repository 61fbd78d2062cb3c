/*
 * Holds string constants for the HTTP layer. Most are bare identifiers such as "getConfig", a few
 * are short lowercase keys such as "lan", "lat" and "city", and two are slash-led paths. The class
 * has no methods or state. Only the string values matter wherever the constants are used, and
 * those values are case-sensitive and mix styles, so they must be copied exactly.
 */
package com.nornelio.common.http;

public class CommonHttpConsts {
    /**
     * LANGUAGE and VERSION hold short keys rather than verb-style names, as CITY, LAT, LNG and
     * PROVINCE further down do.
     */
    public static final String LANGUAGE = "lan";//语言
    public static final String VERSION = "version";//统计版本
    public static final String GET_APP_CONFIG = "appConfig";//获取app设置

    public static final String GET_MQTT_CONFIG = "getMqttConfig";//获取MQTT配置

    public static final String GET_SYSTEM_MSG = "getSystemMsg";
    public static final String GET_MSG_OFFICIAL = "getMsgOfficial";
    public static final String GET_MSG_YAYA_TEAM = "getYayaTeam";
    public static final String GET_MSG_YAYA_SECRETARY = "getYayaSecretary";
    /**
     * The value differs from the constant name and starts with a capital letter, as several others
     * in this class do; keep the exact text.
     */
    public static final String GET_CHAT_LIST = "GetChatFriendsList";
    /**
     * The value "BuyChatUp" shares no word with the constant name, so search by value, not by
     * name, when tracing it.
     */
    public static final String PINK_BUY = "BuyChatUp";
    public static final String PAY_RULES = "payRules";
    public static final String TASK_LIST = "taskList";
    public static final String TASK_FINISH = "taskFinish";

    public static final String GET_VISITORS = "getVisitor";
    public static final String GREEDY_YAYA = "homeGreedyYaya";
    public static final String GET_USER_HOME = "getUserHome";
    public static final String GET_BALANCE = "getBalance";

    public static final String CHECK_TOKEN_INVALID = "checkTokenInvalid";
    public static final String GET_SHARE_LINK = "getShareLink";
    public static final String DOWNLOAD_GIF = "downloadGif";

    public static final String GET_LOG_RECORD = "getLogRecord";
    public static final String CHECK_BLACK = "checkBlack";
    public static final String SET_BLACK = "setBlack";
    public static final String CITY = "city";
    public static final String LAT = "lat";//经纬度
    public static final String LNG = "lng";
    public static final String PROVINCE = "province";
    public static final String GET_USER_INFORM = "getUserInfo";//用户信息
    public static final String GET_BASE_INFO = "getBaseInfo";//用户基本信息
    public static final String POST_INCREASE = "postIncrease";
    public static final String GET_CONFIG = "getConfig";
    /**
     * The value is all lowercase, unlike the camel-case values around it.
     */
    public static final String ADD_TURNTABLE = "addturntable";//增加积分并开启转盘

    public static final String GET_MEDAL = "getMedal";
    public static final String SET_MEDAL = "setMedal";
    public static final String GET_MEDAL_DETAILS = "getMedalDetails";
    public static final String GET_MEDAL_LIST = "getMedalList";
    public static final String GET_BASE_MEDAL = "getBaseMedal";

    /**
     * Both values end in "ByTxSdk", as GET_LOCAITON's does below; the constant names leave that
     * suffix out.
     */
    public static final String GET_MAP_INFO = "getMapInfoByTxSdk";
    public static final String GET_MAP_SEARCH = "searchInfoByTxSdk";

    public static final String GET_LOCAITON = "getLocationByTxSdk";
    public static final String GET_NEW_DYNAMIC = "GetNewDynamic";

    public static final String GET_UPLOAD_QI_NIU_TOKEN = "getUploadQiNiuToken";

    public static final String GET_VOICE_TOKEN = "getVoiceToken";

    public static final String GET_WANG_SU_TOKEN = "getWangSuToken";

    public static final String GET_LIVE_REPORT_LIST = "getLiveReportList";

    public static final String GET_COIN = "getCoin";//充值
    public static final String ACTIVE_PUBLISH = "activePublish";//活动积分

    public static final String GET_FAN_LIST = "GetFanList";//粉丝列表
    public static final String GET_FRIEND_LIST = "GetFriendsList";//好友列表
    public static final String GET_FOLLOW_LIST = "GetFollowList";//关注列表

    /**
     * The value begins with "query" although the constant name begins with GET.
     */
    public static final String GET_HOUR_LIVE_LIST = "queryHourLiveList";//小时榜列表

    public static final String GET_REMIND = "GetRemind";//用户消息提示

    public static final String GET_MY_MEDAL = "getMyMedal";

    /**
     * The value is "recodeGoogleOrder", longer than the constant name.
     */
    public static final String RECODE_ORDER = "recodeGoogleOrder";//验证谷歌订单

    /**
     * The value has no "time" in it, unlike the constant name.
     */
    public static final String CHECK_ACCOST_TIME = "checkAccost";//惊喜接口

    public static final String SET_ATTENTION = "setAttention";//关注/取消关注

    public static final String SEND_INFORM = "sendInform";
    public static final String GAME_END = "gameEnd";

    public static final String GET_SYSTEM_MSG_REPORT = "getSystemMsgReport";

    /**
     * Unlike the other values, this one and POST_LOG_RECORD are paths starting with "/", so they
     * are not interchangeable with the bare names.
     */
    public static final String POST_LOG_NEW_API = "/yyllog/yylburying/api/app";//埋点新接口

    public static final String POST_LOG_RECORD = "/yyllog/api/log/appLog";//埋点

    public static final String GET_CHARGE_BAG = "GetChargeBag";//首充礼包

    public static final String GET_WX_INFO = "GetWechatInfo";//获取微信登录信息

    public static final String GET_WX_ACCESS = "GetWechatAccess";//获取微信access token

    public static final String GET_QQ_LOGIN_UNION_ID = "getQQLoginUnionID";//获取QQ登录UnionID

    /**
     * The value names a chat report, not a list, despite the constant name.
     */
    public static final String GET_REPORT_LIST = "GetReportChat";//投诉列表

    public static final String GET_GUIDE = "getGuide";//新手引导

    /**
     * These two names have no underscores, unlike the rest of the class.
     */
    public static final String GETLUCKYLIST = "GetLuckyList";
    public static final String GETLUCKYREWARD = "GetLuckyReward";



    public static final String UPLOAD_CHAT_RECORD = "uploadChatRecord";//上报私聊记录



    public static final String SET_CHAT_REPORT = "setChatReport";

    public static final String GET_ORDER = "getOrder";//获取谷歌订单

    /**
     * The constant name and value share no words; the value is "setListInvisible".
     */
    public static final String NOBLE_PRIVILEGE_SETTING = "setListInvisible";
    public static final String NOTIFY_ORDER = "notifyOrder";
    public static final String GET_PRIVILEGE = "GetPrivilege";
    /**
     * The value is just "getLevel".
     */
    public static final String GRT_USER_LEVEL = "getLevel";
    public static final String GET_ALI_ORDER = "getAliOrder";
    public static final String GET_WX_ORDER = "getWxOrder";
    public static final String GET_INSTARGRAM_INFO = "getInstagramPro";
    /**
     * The only value written in snake case.
     */
    public static final String TEST_LOGDATA = "test_logdata";

    public static final String SET_REPORT="setReport";

    public static final String           GET_CONTRIBUTE      = "getContribute";






}
