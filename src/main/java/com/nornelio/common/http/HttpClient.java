/*
 * Central singleton that builds OkGo GET and POST requests against several base addresses (main
 * API, game, log, voice) and stamps each one with the same device, location, language, token and
 * version data. The constructor configures one OkHttpClient through NetHttpBuilder, which also
 * hands it to OkGoInit, and then caches the app version and a device id. Callers get a request
 * back, add their own params and execute it; the tag they pass is the one cancel later receives.
 * setLanguage, setSource, setHttpBean and seturlLog change shared fields that every later build
 * reads, so they must run before the requests that need those values. switchUrl flips the main API
 * address between the two addresses held by HttpBean.
 */
package com.nornelio.common.http;

import android.text.TextUtils;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.game_net.JsonGameBean;
import com.nornelio.common.http.java.JavaJsonBean;
import com.nornelio.common.utils.AppVersionUtil;
import com.nornelio.common.utils.DeviceIdUtils;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;

public class HttpClient {

    /**
     * Sent as the "source" param on every request; it stays null until setSource is called.
     */
    public String source;
    /**
     * Holds the primary and spare API addresses; it is null until setHttpBean receives a non-null
     * bean, and while it is null switchUrl can only fall back to the default address.
     */
    private HttpBean httpBean;
    public final String REQUEST_URL_LOG = "URL_LOG";
    public final String REQUEST_URL_HEART = "URL_HEART";
    public final String REQUEST_URL_NEW = "URL_NEW";
    private OkHttpClient mOkHttpClient;
    private NetHttpBuilder mBuilder;
    /**
     * Base for the main API, with no separator added: for a service name the final URL is HOST +
     * "/appapi/?service=" + service. setHttpBean and switchUrl replace it, and each build reads the
     * value current at that moment.
     */
    private String mUrl = CommonAppConfig.appHost + "/appapi/?service=";
    private String mGameUrl = CommonAppConfig.gameServer;
    private String urlLog = CommonAppConfig.logHost;
    /**
     * Normalized language code sent as the "lan" param; it is null until setLanguage runs, and in
     * that case "lan" is passed null while getLanguage reports "en_us".
     */
    public String mLanguage;
    public String version;
    public String fid;

    private static volatile HttpClient sInstance;

    /**
     * Lazily creates the single instance under the class lock. The first call builds the
     * OkHttpClient and reads BaseAppContext.instance, so the application context must already be
     * set.
     */
    public static HttpClient getInstance() {
        if (sInstance == null) {
            synchronized (HttpClient.class){
                if (sInstance == null){
                    sInstance = new HttpClient();
                }
            }
        }
        return sInstance;
    }

    private HttpClient() {
        // BODY level logs full request and response bodies through the tag "http".
        HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor("http");
        mLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);

        mBuilder = new NetHttpBuilder();
        // build also registers the finished client with OkGoInit, so this constructor is where
        // that global HTTP setup happens.
        mOkHttpClient = mBuilder
                .setHost(CommonAppConfig.appHost)
                .setTimeout(10000)
                .setLoggingInterceptor(mLoggingInterceptor)
                .build(BaseAppContext.instance);
        version = AppVersionUtil.getCurrentVersion();
        // Falls back to "1.0.0" when no version can be read, so the "version" param and header are
        // never empty.
        if (TextUtils.isEmpty(version)) {
            version = "1.0.0";
        }
        // The device id is read once and reused as "fid" on every request.
        fid = DeviceIdUtils.getDeviceId(BaseAppContext.instance);
    }

    /**
     * 取消请求
     */
    public void cancel(String tag) {
        // Hands the tag given when a request was created to the builder, together with the shared
        // client.
        mBuilder.cancel(mOkHttpClient, tag);
    }

    /**
     * 游戏请求 Get
     */
    public GetRequest<JavaJsonBean> gameGet(final String path, String tag) {
        // Goes through javaGet with the game base, so game calls carry both the identity headers
        // and the common params.
        return javaGet(mGameUrl, path, tag);
    }

    /**
     * 游戏请求 Post
     */
    public PostRequest<JavaJsonBean> gamePost(String path, String tag) {
        return javaPost(mGameUrl, path, tag);
    }

    /**
     * Builds a POST through req2 with exactly the same params and result type as post, and sends
     * no headers.
     */
    public PostRequest<JsonBean> get(final String service, String tag) {
        return mBuilder.req2(mUrl + service, tag, JsonBean.class)
                .params("lat", CommonAppConfig.getInstance().getLatitude())
                .params("lng", CommonAppConfig.getInstance().getLongitude())
                .params("city", CommonAppConfig.getInstance().getCity())
                .params("province", CommonAppConfig.getInstance().getProvince())
                .params("lan", mLanguage)
                .params("country", CommonAppConfig.getInstance().getCountryCode())
                .params("fid", fid)
                .params("source", source)
                .params("channel", "google")
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("category", "yami")
                .params("version", version);
    }

    /**
     * 获取请求域名
     */
    public String getGameUrl() {
        // Falls back to the config constant if the field is null.
        return mGameUrl == null ? CommonAppConfig.gameServer : mGameUrl;
    }

    public HttpBean getHttpBean() {
        return httpBean;
    }

    public String getLanguage() {
        // The "lang" header uses this fallback, while the "lan" param reads mLanguage directly and
        // can be null.
        return mLanguage == null ? "en_us" : mLanguage;
    }

    public String getLogUrl() {
        return this.urlLog;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Same main-API URL and common params as post, but the response is parsed into JsonGameBean.
     */
    public PostRequest<JsonGameBean> greedyPost(String service, String tag) {
        return mBuilder.req2(mUrl + service, tag, JsonGameBean.class)
                .params("lat", CommonAppConfig.getInstance().getLatitude())
                .params("lng", CommonAppConfig.getInstance().getLongitude())
                .params("city", CommonAppConfig.getInstance().getCity())
                .params("province", CommonAppConfig.getInstance().getProvince())
                .params("lan", mLanguage)
                .params("country", CommonAppConfig.getInstance().getCountryCode())
                .params("fid", fid)
                .params("source", source)
                .params("channel", "google")
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("category", "yami")
                .params("version", version);
    }

    public boolean isTestEnv() {
        return !CommonAppConfig.isFormalServer();
    }

    /**
     * Sends identity twice, as headers (token, uid, lang, country, version) and as form params, so
     * token and country appear in both. url and path are joined as they stand, so path needs its
     * own leading slash, for example "/userinfo/hot/queryHourLiveList" after the voice base.
     */
    public GetRequest<JavaJsonBean> javaGet(String url, final String path, String tag) {
        return mBuilder.req1(url + path, tag, JavaJsonBean.class)
                .headers("token", CommonAppConfig.getInstance().getToken())
                .headers("uid", CommonAppConfig.getInstance().getUserId())
                .headers("lang", getInstance().getLanguage())
                .headers("country", CommonAppConfig.getInstance().getCountryCode())
                .headers("version", version)
                .params("lat", CommonAppConfig.getInstance().getLatitude())
                .params("lng", CommonAppConfig.getInstance().getLongitude())
                .params("city", CommonAppConfig.getInstance().getCity())
                .params("province", CommonAppConfig.getInstance().getProvince())
                .params("lan", mLanguage)
                .params("country", CommonAppConfig.getInstance().getCountryCode())
                .params("fid", fid)
                .params("source", source)
                .params("channel", "google")
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("category", "yami")
                .params("version", version);
    }

    /**
     * Uses the current urlLog, which seturlLog may have replaced since startup.
     */
    public PostRequest<JavaJsonBean> javaLogPost(String path, String tag) {
        return javaPost(urlLog, path, tag);
    }

    /**
     * Same headers and params as javaGet, but built as a POST.
     */
    public PostRequest<JavaJsonBean> javaPost(String url, final String path, String tag) {
        return mBuilder.req2(url + path, tag, JavaJsonBean.class)
                .headers("token", CommonAppConfig.getInstance().getToken())
                .headers("uid", CommonAppConfig.getInstance().getUserId())
                .headers("lang", getInstance().getLanguage())
                .headers("country", CommonAppConfig.getInstance().getCountryCode())
                .headers("version", version)
                .params("lat", CommonAppConfig.getInstance().getLatitude())
                .params("lng", CommonAppConfig.getInstance().getLongitude())
                .params("city", CommonAppConfig.getInstance().getCity())
                .params("province", CommonAppConfig.getInstance().getProvince())
                .params("lan", mLanguage)
                .params("country", CommonAppConfig.getInstance().getCountryCode())
                .params("fid", fid)
                .params("source", source)
                .params("channel", "google")
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("category", "yami")
                .params("version", version);
    }

    public GetRequest<JavaJsonBean> mqGet(String url, String tag) {
        // The base is empty, so url must already be a complete absolute URL.
        return javaGet("", url, tag);
    }

    /**
     * Reads mUrl at build time, so a switchUrl call only affects requests built after it.
     */
    public PostRequest<JsonBean> post(final String service, String tag) {
        return mBuilder.req2(mUrl + service, tag, JsonBean.class)
                .params("lat", CommonAppConfig.getInstance().getLatitude())
                .params("lng", CommonAppConfig.getInstance().getLongitude())
                .params("city", CommonAppConfig.getInstance().getCity())
                .params("province", CommonAppConfig.getInstance().getProvince())
                .params("lan", mLanguage)
                .params("country", CommonAppConfig.getInstance().getCountryCode())
                .params("fid", fid)
                .params("source", source)
                .params("channel", "google")
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("category", "yami")
                .params("version", version);
    }

    /**
     * Log base with the full header and param set, but the response is parsed as JsonBean rather
     * than JavaJsonBean.
     */
    public PostRequest<JsonBean> postLog(String path, String tag) {
        return mBuilder.req2(urlLog + path, tag, JsonBean.class)
                .headers("token", CommonAppConfig.getInstance().getToken())
                .headers("uid", CommonAppConfig.getInstance().getUserId())
                .headers("lang", getInstance().getLanguage())
                .headers("country", CommonAppConfig.getInstance().getCountryCode())
                .headers("version", version)
                .params("lat", CommonAppConfig.getInstance().getLatitude())
                .params("lng", CommonAppConfig.getInstance().getLongitude())
                .params("city", CommonAppConfig.getInstance().getCity())
                .params("province", CommonAppConfig.getInstance().getProvince())
                .params("lan", mLanguage)
                .params("country", CommonAppConfig.getInstance().getCountryCode())
                .params("fid", fid)
                .params("source", source)
                .params("channel", "google")
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("category", "yami")
                .params("version", version);
    }

    /**
     * Carries only four headers: there are no common params and no version header.
     */
    public PostRequest<JsonBean> postLogNew(String path, String tag) {
        return mBuilder.req2(urlLog + path, tag, JsonBean.class)
                .headers("country", CommonAppConfig.getInstance().getCountryCode())
                .headers("token", CommonAppConfig.getInstance().getToken())
                .headers("uid", CommonAppConfig.getInstance().getUserId())
                .headers("lang", getInstance().getLanguage());
    }

    /**
     * Takes a complete URL as url and adds an X-Requested-With header alongside the usual common
     * params.
     */
    private PostRequest<JsonBean> postNewurl(String url, String tag) {
        return mBuilder.req2(url, tag, JsonBean.class)
                .params("lat", CommonAppConfig.getInstance().getLatitude())
                .params("lng", CommonAppConfig.getInstance().getLongitude())
                .params("city", CommonAppConfig.getInstance().getCity())
                .params("province", CommonAppConfig.getInstance().getProvince())
                .params("lan", mLanguage)
                .params("country", CommonAppConfig.getInstance().getCountryCode())
                .params("fid", fid)
                .params("source", source)
                .headers("X-Requested-With", "XMLHttpRequest")
                .params("channel", "google")
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("category", "yami")
                .params("version", version);
    }

    /**
     * A null bean is ignored. A bean with an empty primary address is still stored, but mUrl keeps
     * its current value.
     */
    public void setHttpBean(HttpBean httpBean) {
        if (httpBean != null) {
            this.httpBean = httpBean;
            if (!TextUtils.isEmpty(httpBean.getmUrl())) {
                mUrl = httpBean.getmUrl();
            }
        }
    }

    public void setLanguage(String lang) {
        // Matches by prefix after lowercasing, so "en-GB" becomes "en_us" and "zh-TW" becomes
        // "zh_cn", while "ko" is kept as "ko". A null lang throws NullPointerException.
        if (lang.toLowerCase().startsWith("en")) {//英语
            mLanguage = "en_us";
        } else if (lang.toLowerCase().startsWith("th")) {//泰语
            mLanguage = "th_th";
        } else if (lang.toLowerCase().startsWith("zh")) {//中文
            mLanguage = "zh_cn";
        } else if (lang.toLowerCase().startsWith("vi")) {//越语
            mLanguage = "vi";
        } else {
            mLanguage = lang;
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void seturlLog(String logUrl) {
        // An empty value is ignored. Otherwise the log base is replaced, and the address is also
        // passed to httpBean.addData when a bean is set.
        if (!TextUtils.isEmpty(logUrl)) {
            this.urlLog = logUrl;
            if (this.httpBean != null) {
                this.httpBean.addData(logUrl);
            }
        }
    }

    /**
     * 在主地址和备用地址之间切换
     */
    public synchronized void switchUrl() {
        if (this.httpBean != null) {
            if (this.mUrl.equals(this.httpBean.getmUrlSpare())) {
                this.mUrl = this.httpBean.getmUrl();
            } else {
                this.mUrl = this.httpBean.getmUrlSpare();
            }
        }
        if (TextUtils.isEmpty(this.mUrl)) {
            this.mUrl = CommonAppConfig.appHost + "/appapi/?service=";
        }
    }

    public GetRequest<JavaJsonBean> voiceGet(final String path, String tag) {
        // Voice requests reuse javaGet, so they carry the full identity headers and params.
        return javaGet(CommonAppConfig.onlineVoiceServer, path, tag);
    }

    public PostRequest<JavaJsonBean> voicePost(final String path, String tag) {
        return javaPost(CommonAppConfig.onlineVoiceServer, path, tag);
    }
}
