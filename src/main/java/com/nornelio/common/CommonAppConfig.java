/*
 * Holds the app-wide configuration and session state. Static fields resolve server hosts, storage
 * paths and build flags once, when the class is first loaded, from manifest meta-data and saved
 * preferences. A lazily created singleton keeps the logged-in user, location, balances, live-room
 * details and screen-capture permission in memory. Most instance getters read the in-memory field
 * first and fall back to PreferenceHelper, so a value survives a restart only if a matching save
 * method wrote it. Screen recording runs startScreenRecord, then the system permission dialog,
 * then onActivityResult, which reads back the report details saved before the dialog.
 * BaseAppContext.instance must be set before this class is first touched.
 */
package com.nornelio.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.bean.ConfigBean;
import com.nornelio.common.bean.LiveGiftBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.bean.UserItemBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.FileCopyUtil;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.DeviceUtil;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StringResources;

import picker.ResultCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CommonAppConfig {

    public static boolean debugMode;

    /**
     * Filled while the static host fields below initialize, so it must stay declared above them or
     * getAppHost would hit a null map during class init. getAppHost, getSpareHost and getLogHost
     * each write the referer entry. Static fields initialize in textual order and logHost runs
     * last, so after class load the entry holds the log host value until getAppHost is called
     * again.
     */
    public static final Map<String, String> requestHeaders = new HashMap<>();

    /**
     * Resolved once at class load. A later change to APP_URL or APP_ENV only takes effect if this
     * field is reassigned, for example from a new getAppHost call.
     */
    public static String appHost = getAppHost();
    public static final String spareHost = getSpareHost();
    public static final String logHost = getLogHost();
    public static String gameServer = getGameServer();
    public static String gameServerJava = getGameServerJava();
    public static String onlineVoiceServer = getOnlineVoiceServer();

    /**
     * Points at the public DCIM directory, so files under videoPath land in shared storage while
     * the other paths sit in the app's private files directory.
     */
    public static final String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    /**
     * Dereferences BaseAppContext.instance during static init; if it is still null, the class
     * fails to load with an initializer error.
     */
    public static final String filesPath = BaseAppContext.instance.getFilesDir().getAbsolutePath();
    public static final String videoPath = dcimPath + "/yayalive/video/";
    public static final String picPath = filesPath + "/yayalive/pic/";
    /**
     * Unlike its neighbours this path has no trailing separator, so callers must add one before
     * appending a file name.
     */
    public static final String recordVideoPath = filesPath + "/yayalive/video/record";
    /**
     * Built from videoPath, so it lives under the shared DCIM tree rather than the private files
     * directory.
     */
    public static final String recordPartsPath = videoPath + "recordParts";
    /** The same folder, under the name the video recorder uses. */
    public static final String RECORD_PARTS_PATH = recordPartsPath;
    public static final String musicPath = filesPath + "/yayalive/music/";
    /** The same folder (downloaded voice clips), under the name the dynamic list uses. */
    public static final String MUSIC_PATH = musicPath;
    public static final String cameraPath = filesPath + "/yayalive/camera/";
    public static final String logPath = filesPath + "/yayalive/log/";

    public static final String gifPath = filesPath + "/gif/";

    public static final String waterPath = filesPath + "/water/";

    public static boolean defaultEnabled = true;
    public static boolean overrideEnabled = false;
    /**
     * Set by saveServerTimeOffset to device seconds minus server seconds; stays zero until that
     * runs.
     */
    public static long serverTimeOffset = 0;

    public static boolean devBuild = false;
    public static boolean testBuild = false;

    /**
     * True only when both devBuild and testBuild are false.
     */
    public static boolean isRelease() {
        return !devBuild && !testBuild;
    }

    /**
     * Returns null when getUserInfo finds no user either in memory or in preferences. Otherwise it
     * appends the environment and country: key "abc" with a formal build and country "US" gives
     * "abc_pro/US/", and a non-formal build gives "abc_test/US/".
     */
    public static String buildCountryEnvKey(String key) {
        if (CommonAppConfig.getInstance().getUserInfo() == null) {
            return null;
        }
        key = key + "_" + (CommonAppConfig.isFormalEnv() ? "pro/" + CommonAppConfig.getInstance().getUserInfo().getCountry() : "test/" + CommonAppConfig.getInstance().getUserInfo().getCountry())  + "/";
        return key;
    }

    /**
     * Example: key "abc" in a non-formal build for user 42 gives "abc_test/message/42". With
     * nobody logged in, getUserId yields "-1", giving "abc_test/message/-1".
     */
    public static String buildMessageTopic(String key) {
        String env = "test";
        if (CommonAppConfig.isFormalEnv()) {
            env = "pro";
        } else {
            PreferenceHelper.getInstance().getLong("APP_ENV", 1);
        }
        key = key + "_" + env + "/message/" + CommonAppConfig.getInstance().getUserId();
        return key;
    }

    /**
     * Appends only the environment suffix: "abc" becomes "abc_pro" when FORMAL_ENV is set and
     * "abc_test" otherwise.
     */
    public static String buildEnvPrefix(String key) {
        String env = "test";
        if (CommonAppConfig.isFormalEnv()) {
            env = "pro";
        } else {
            PreferenceHelper.getInstance().getLong("APP_ENV", 1);
        }
        key = key + "_" + env;
        return key;
    }

    /**
     * Lazily created by getInstance and never replaced, so every caller shares the same session
     * state.
     */
    private static volatile CommonAppConfig sInstance;

    private CommonAppConfig() {
    }

    /**
     * The second null check inside the class lock stops two threads that both passed the first
     * check from each creating an instance.
     */
    public static CommonAppConfig getInstance() {
        if (sInstance == null) {
            synchronized (CommonAppConfig.class) {
                if (sInstance == null) {
                    sInstance = new CommonAppConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * Uses keyProd when the saved APP_ENV is 1, which is also the default when nothing is saved,
     * and keyUat for any other value. Every exception, including a missing meta-data bundle, is
     * caught and turns into null.
     */
    private static String getMetaStringByEnv(String keyProd, String keyUat) {
        long appEnv = PreferenceHelper.getInstance().getLong("APP_ENV", 1);
        PackageManager packageManager;
        ApplicationInfo applicationInfo;
        String value;
        try {
            packageManager = BaseAppContext.instance.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(BaseAppContext.instance.getPackageName(), PackageManager.GET_META_DATA);
            if (appEnv == 1) {
                value = applicationInfo.metaData.getString(keyProd);
            } else {
                value = applicationInfo.metaData.getString(keyUat);
            }
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        return value;
    }

    /**
     * Starts at true, and that value is kept only when the package lookup throws
     * NameNotFoundException. Otherwise Bundle.getBoolean supplies the result, which is false for a
     * key absent from the manifest.
     */
    private static boolean getMetaBoolean(String key) {
        boolean value = true;
        try {
            PackageManager packageManager = BaseAppContext.instance.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(BaseAppContext.instance.getPackageName(), PackageManager.GET_META_DATA);
            value = applicationInfo.metaData.getBoolean(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns null when the key is absent from the manifest meta-data or the package lookup fails.
     */
    public static String getMetaString(String key) {
        String value = null;
        try {
            PackageManager packageManager = BaseAppContext.instance.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(BaseAppContext.instance.getPackageName(), PackageManager.GET_META_DATA);
            value = applicationInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getPublicKey() {
        return getMetaString("PUBLIC_KEY");
    }

    /**
     * Non-formal builds read the key with the _TEST suffix; getPublicKeyAes follows the same
     * pattern.
     */
    public static String getCloudAppKey() {
        if (isFormalEnv()) {
            return getMetaString("R_CLOUD_APP_KEY");
        } else {
            return getMetaString("R_CLOUD_APP_KEY_TEST");
        }
    }

    /**
     * Same arithmetic as getTimeDiff, returned as a decimal string.
     */
    /** The server-time estimate in seconds, as text (as getTimeDiffString); signs game URLs. */
    public static String getTimestamp() {
        return getTimeDiffString();
    }

    public static String getTimeDiffString(){
        long time = PreferenceHelper.getInstance().getLong("SYSTEM_TIME", 0);
        return (DeviceUtil.getCurrentTimeMillis()/1000 - time) + "";
    }

    /**
     * Subtracts the stored SYSTEM_TIME value from the device clock divided by 1000.
     * saveServerTimeOffset stores an offset there, so the result estimates server time: if the
     * device read 1000 at save time and the server sent 990, the stored offset is 10, and a later
     * device reading of 1100 returns 1090. With nothing stored, the device seconds come back
     * unchanged.
     */
    public static long getTimeDiff() {
        long time = PreferenceHelper.getInstance().getLong("SYSTEM_TIME", 0);
        return DeviceUtil.getCurrentTimeMillis()/1000 - time;
    }

    public static String getPublicKeyAes() {
        if (isFormalEnv()) {
            return getMetaString("PUBLIC_KEY_AES");
        } else {
            return getMetaString("PUBLIC_KEY_AES_TEST");
        }
    }

    public static String getAfKey() {
        return getMetaString("AF_KEY");
    }

    public static String getOnlineVoiceServer() {
        return getMetaString("ONLINE_SERVER_VOICE");
    }

    // 将系统语言设置到 HttpClient
    public static void applySystemLanguage(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on the configuration carries a locale list and the first entry is the
            // user's primary choice. Older versions expose only the single locale field.
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        // Only the language code is passed on, with the region dropped; zh-CN and zh-TW both send
        // "zh".
        String language = locale.getLanguage();
        Log.e("获取的系统语言=====    :",language);

            HttpClient.getInstance().setLanguage(language);
    }

    /**
     * Example: device at 1000 seconds and server timestamp 990 stores 10. The write is synchronous
     * so that getTimeDiff reads the new value straight away.
     */
    public static void saveServerTimeOffset(long timestamp) {
        serverTimeOffset = DeviceUtil.getCurrentTimeMillis() / 1000 - timestamp;
        PreferenceHelper.getInstance().putLongSync("SYSTEM_TIME", serverTimeOffset);
    }


    public static String getWxAppId() {
        return getMetaString("WX_APP_ID");
    }

    public static String getWxAppSecret() {
        return getMetaString("WX_APP_SECRET");
    }

    /**
     * Reads the same FORMAL_ENV flag as isFormalEnv, so the two always agree.
     */
    public static boolean isFormalServer() {
        return getMetaBoolean("FORMAL_ENV");
    }

    public static boolean isFormalEnv() {
        return getMetaBoolean("FORMAL_ENV");
    }

    /**
     * Chooses FORMAL_SERVER_GAME or TEST_SERVER_GAME purely from the FORMAL_ENV meta-data flag.
     */
    public static String getGameServer() {
        if (isFormalServer()) {
            return getMetaString("FORMAL_SERVER_GAME");
        } else {
            return getMetaString("TEST_SERVER_GAME");
        }
    }

    /**
     * Formal builds share the FORMAL_SERVER_GAME key with getGameServer. Other builds pass the
     * same key for both environments, so APP_ENV does not change the result.
     */
    public static String getGameServerJava() {
        if (isFormalServer()) {
            return getMetaString("FORMAL_SERVER_GAME");
        } else {
            return getMetaStringByEnv("TEST_SERVER_GAME_JAVA_NEW", "TEST_SERVER_GAME_JAVA_NEW");
        }
    }

    public static String getGoogleLoginId() {
        return getMetaString("GOOGLE_LOGIN_ID");
    }

    /**
     * A non-empty saved APP_URL overrides everything. Without one, a formal build uses
     * FORMAL_SERVER_HOST. Any other build picks by the saved APP_ENV: 0 gives the formal host, 3
     * gives ONLINE_TEST_HOST, and any other value, including the default 1, gives
     * TEST_SERVER_HOST.
     */
    public static String getAppHost() {
        String value = PreferenceHelper.getInstance().getStringWithDefault("APP_URL", "");
        if (TextUtils.isEmpty(value)) {
            if (isFormalServer()) {
                value = getMetaString("FORMAL_SERVER_HOST");
            } else {
                /** 0=正式环境; 3=线上测试环境; 其他=测试环境*/
                long env = PreferenceHelper.getInstance().getLong("APP_ENV", 1);
                if (env == 0) {
                    value = getMetaString("FORMAL_SERVER_HOST");
                } else if (env == 3) {
                    value = getMetaStringByEnv("ONLINE_TEST_HOST", "ONLINE_TEST_HOST");
                } else {
                    value = getMetaStringByEnv("TEST_SERVER_HOST", "TEST_SERVER_HOST");
                }

            }
        }

        Logger.logError("host-->", "测试动态更改地址:" + value);
        // Every call rewrites the shared referer header, so the most recent host lookup decides
        // what that header holds.
        requestHeaders.put("referer", value);
        return value;
    }

    /**
     * The getAppHost call refreshes the referer entry, but its return value is replaced by the log
     * host key chosen from FORMAL_ENV, and the referer entry is then overwritten with that log
     * host.
     */
    private static String getLogHost() {
        String value = getAppHost();
        if (!isFormalServer()) {
            value = getMetaString("TEST_SERVER_HOST_LOG");
            requestHeaders.put("referer", value);
        } else {
            value = getMetaString("SERVER_HOST_LOG");
            requestHeaders.put("referer", value);
        }
        return value;
    }

    /**
     * Null or empty ids are never special; otherwise only an exact match with one of the four
     * listed ids counts.
     */
    public static boolean isSpecialUserId(String userId) {
        if (TextUtils.isEmpty(userId)) return false;
        return userId.equals("99") || userId.equals("98") || userId.equals("11455") || userId.equals("11456");
    }

    /**
     * Falls back to the main host when no APP_URL_SPARE is saved. That fallback goes through
     * getAppHost again and so also rewrites the referer header.
     */
    private static String getSpareHost() {
        String value = PreferenceHelper.getInstance().getStringWithDefault("APP_URL_SPARE", "");

        if (TextUtils.isEmpty(value)) {
            value = getAppHost();
        }
        return value;
    }

    /**
     * Created on the first putExtra and reset to null by clearExtras.
     */
    private Map<String, String> extras;

    /**
     * Holds the permission result from the system capture dialog so that later recordings can
     * start without asking again.
     */
    public Intent screenCaptureIntent;

    public Intent getScreenCaptureIntent() {
        return screenCaptureIntent;
    }

    public void setScreenCaptureIntent(Intent screenCaptureIntent) {
        this.screenCaptureIntent = screenCaptureIntent;
    }

    public String extraData;

    private boolean inForeground;
    private String userId;
    private String token;

    private String webUrl;
    private String userSig;
    private Long coinBalance;
    private UserBean userInfo;
    private List<UserItemBean> userItems;
    private String userSource;

    private boolean sdkReady = false;
    private boolean imEnabled = false;

    private ConfigBean config;
    private String versionName;
    private boolean loggedIn;
    /**
     * Null means not yet read; isBeautyEnabled loads it from preferences once and keeps the value.
     */
    private Boolean beautyEnabled;
    private boolean pushEnabled;

    private String country;
    private String province;
    private String city;
    private String district;
    private double longitude;
    private double latitude;


    public List<LiveGiftBean> giftList = new ArrayList<>();
    /**
     * Comma-separated user ids, split on demand by getBlockedIds.
     */
    private String blockedIdsCsv;

    private String bizTag = "";

    private boolean liveStarted;

    private int connectionMode;

    private String loginType = "google";

    private String roomId = "";

    public String lastTag;
    private boolean blackWhiteFlag;
    private String extraInfo;

    /**
     * Voice-room type number to icon resource. getVoiceType searches this map in reverse.
     */
    public HashMap<Integer, Integer> voiceTypeIcons = new HashMap<Integer, Integer>() {
        {
            put(1, R.mipmap.ic_voice_type_other);
            put(2, R.mipmap.ic_voice_type_sing);
            put(3, R.mipmap.ic_voice_type_chat);
            put(4, R.mipmap.ic_voice_type_friend);
            put(5, R.mipmap.ic_voice_type_emotion);
        }
    };

    //是否允许录屏
    private boolean screenRecordEnabled = true;
    private String liveTitle = "";
    private String liveSubtitle = "";
    private String liveCover = "";
    private String liveLocation = "";

    /**
     * The last file written by saveScreenshot. It is null until then and again after
     * deleteScreenshot.
     */
    private File screenshotFile;

    /**
     * Noble level 1 to 7 mapped to its badge icon; levels outside that range have no entry.
     */
    public HashMap<Integer, Integer> nobleLevelIcons = new HashMap<Integer, Integer>() {
        {
            put(1, R.mipmap.ic_noble_level_1);
            put(2, R.mipmap.ic_noble_level_2);
            put(3, R.mipmap.ic_noble_level_3);
            put(4, R.mipmap.ic_noble_level_4);
            put(5, R.mipmap.ic_noble_level_5);
            put(6, R.mipmap.ic_noble_level_6);
            put(7, R.mipmap.ic_noble_level_7);
        }
    };

    public void setScreenRecordEnabled(boolean recordEnabled) {
        this.screenRecordEnabled = recordEnabled;
    }

    /**
     * Only handles the request code that startScreenRecord uses when it launches the capture
     * dialog.
     */
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstants.defaultMsgType) {

            // A refused or cancelled dialog turns recording off for the rest of this singleton's
            // life, so later startScreenRecord calls skip capture. The report screen still opens with
            // the details saved before the dialog.
            if (resultCode != Activity.RESULT_OK) {
                setScreenRecordEnabled(false);
                RechargeNavigator.openLiveSetup(
                        context,
                        CommonAppConfig.getInstance().getLiveTitle(),
                        CommonAppConfig.getInstance().getLiveCover(),
                        CommonAppConfig.getInstance().getLiveLocation(),
                        CommonAppConfig.getInstance().getLiveSubtitle());
                return;
            }

            // 录屏授权通过：保存授权结果并启动录屏服务
            if (data != null && resultCode != 0) {
                CommonAppConfig.getInstance().setScreenCaptureIntent(data);
                Intent startServiceIntent = new Intent(context, ScreenRecorderAreaService.class);
                // The original result code and data go to ScreenRecorderAreaService, which needs
                // both to build its projection.
                startServiceIntent.putExtra("code", resultCode);
                startServiceIntent.putExtra("data", data);

                // Android O and later require startForegroundService for a service started while
                // the app may be in the background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(startServiceIntent);
                } else {
                    context.startService(startServiceIntent);
                }

                RechargeNavigator.openLiveSetup(
                        context,
                        CommonAppConfig.getInstance().getLiveTitle(),
                        CommonAppConfig.getInstance().getLiveCover(),
                        CommonAppConfig.getInstance().getLiveLocation(),
                        CommonAppConfig.getInstance().getLiveSubtitle());
            }
        }
    }

    /**
     * An empty title returns without opening anything. The first call with recording enabled shows
     * the system permission dialog. Later calls reuse the stored grant, and calls with recording
     * disabled go straight to the report screen.
     */
    public void startScreenRecord(Activity activity, String liveTitle, String liveCover, String liveLocation, String liveSubtitle) {
        if (TextUtils.isEmpty(liveTitle)) {
            return;
        }
        if (isScreenRecordEnabled()) {
            if (getScreenCaptureIntent() == null) {
                // 先保存直播信息，授权结果在 onActivityResult 中处理
                setLiveTitle(liveTitle);
                setLiveSubtitle(liveSubtitle);
                setLiveCover(liveCover);
                setLiveLocation(liveLocation);
                // These values are only kept on this path because onActivityResult has to reopen
                // the report screen with them after the dialog closes.
                MediaProjectionManager projectionManager =
                        (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), AppConstants.defaultMsgType);
            } else {
                Intent startServiceIntent = new Intent(activity, ScreenRecorderAreaService.class);
                // -1 is the value of Activity.RESULT_OK, so the service receives the same code a
                // fresh grant would carry.
                startServiceIntent.putExtra("code", -1);
                startServiceIntent.putExtra("data", getScreenCaptureIntent());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundService(startServiceIntent);
                } else {
                    activity.startService(startServiceIntent);
                }
                RechargeNavigator.openLiveSetup(activity, liveTitle, liveCover, liveLocation, liveSubtitle);
            }
        } else {
            RechargeNavigator.openLiveSetup(activity, liveTitle, liveCover, liveLocation, liveSubtitle);
        }
    }

    /**
     * Clears the reference as well as the file, so getScreenshotFile returns null afterwards.
     */
    public void deleteScreenshot() {
        if (screenshotFile != null) {
            FileCopyUtil.deleteFile(screenshotFile);
            screenshotFile = null;
        }
    }

    /**
     * Always writes to the same Screenshot.png in AppConstants.screenshotDir, creating the
     * directory if needed and replacing any earlier screenshot.
     */
    public void saveScreenshot(Bitmap bitmap) {
        String dir = AppConstants.screenshotDir;
        String separator = File.separator;
        File folder = new File(dir + separator);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        screenshotFile = new File(dir + separator + "Screenshot.png");
        if (!screenshotFile.exists()) {
            try {
                screenshotFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(screenshotFile));
            // Quality 100 is passed, but PNG is lossless and ignores that value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            // The bitmap is recycled once it has been written, so the caller must not draw or
            // reuse it after this call.
            bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public void setLiveSubtitle(String liveSubtitle) {
        this.liveSubtitle = liveSubtitle;
    }

    public String getLiveSubtitle() {
        return liveSubtitle;
    }

    public void setLiveLocation(String address) {
        liveLocation = address;
    }

    public String getLiveLocation() {
        return liveLocation;
    }

    public void setBizTag(String bizTag) {
        this.bizTag = bizTag;
    }

    public String getBizTag() {
        return this.bizTag;
    }

    public void setConnectionMode(int connectionMode) {
        this.connectionMode = connectionMode;
    }

    public int getConnectionMode() {
        return connectionMode;
    }

    public void setLiveStarted(boolean liveStarted) {
        this.liveStarted = liveStarted;
    }

    public boolean isLiveStarted() {
        return liveStarted;
    }

    public boolean isInForeground() {
        return inForeground;
    }

    /**
     * Records a log entry through CommonHttpUtil only when isUser is true; other callers just
     * update the flag.
     */
    public void setInForeground(boolean inForeground, boolean isUser) {
        this.inForeground = inForeground;
        if (isUser) {
            CommonHttpUtil.sendLogRecord(2, "",
                    "user front ground " + (inForeground), "10");
        }
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return this.roomId;
    }

    /**
     * Creates the map lazily; a repeated key overwrites the previous value.
     */
    public void putExtra(String key, String value) {
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put(key, value);
    }

    /**
     * Returns null both when nothing has been stored and when the key is absent.
     */
    public String getExtra(String key) {
        if (extras != null && extras.size() > 0 && extras.containsKey(key)) {
            return extras.get(key);
        }
        return null;
    }

    /**
     * Drops the map entirely, so isExtrasEmpty stays true until the next putExtra.
     */
    public void clearExtras() {
        if (extras != null) {
            extras.clear();
            extras = null;
        }
    }

    public boolean isExtrasEmpty() {
        return extras == null || extras.isEmpty();
    }

    public void setBlackWhiteFlag(boolean blackWhiteFlag) {
        this.blackWhiteFlag = blackWhiteFlag;
    }

    /**
     * Enabled when either the in-memory flag is set or the cached is_show_black_white preference
     * is exactly "1"; any other cached value counts as off.
     */
    public boolean isBlackWhiteEnabled() {
        final String cache = PreferenceHelper.getInstance().getString("is_show_black_white");
        final boolean apiFlag = !TextUtils.isEmpty(cache) && cache.equals("1");
        return blackWhiteFlag || apiFlag;
    }

    public void setSdkReady(boolean sdkReady) {
        this.sdkReady = sdkReady;
    }

    public boolean isSdkReady() {
        return sdkReady;
    }

    /**
     * 获取钻石余额
     */
    public String getDiamondBalance() {
        // Only a null balance becomes "0". After clearConfigCache stores "", this returns an empty
        // string instead.
        return diamondBalance == null ? "0" : diamondBalance;
    }

    public void setLastTag(String tag) {
        this.lastTag = tag;
    }

    /**
     * Maps both null and empty to "", so callers never receive null.
     */
    public String getLastTag() {
        if (TextUtils.isEmpty(this.lastTag)) {
            return "";
        }
        return this.lastTag;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    /**
     * The key ends with the current user id. Before login getUserId yields "-1", so settings saved
     * then land under a "-1" suffix and are not seen by the user who logs in later.
     */
    public void setBroadcastAnimationEnabled(boolean enginexEnabled) {
        PreferenceHelper.getInstance().putBoolean(
                "animation_setting_broadcast_" + getUserId(),
                enginexEnabled);
    }

    /**
     * Defaults to true when the user has never changed the setting; the car and gift getters do
     * the same.
     */
    public boolean isBroadcastAnimationEnabled() {
        return PreferenceHelper.getInstance().getBooleanWithDefault(
                "animation_setting_broadcast_" + getUserId(), true);
    }

    public void setCarAnimationEnabled(boolean enginexEnabled) {
        PreferenceHelper.getInstance().putBoolean(
                "animation_setting_car_" + getUserId(),
                enginexEnabled);
    }

    public void setGiftAnimationEnabled(boolean enginexEnabled) {
        PreferenceHelper.getInstance().putBoolean(
                "animation_setting_gift_" + getUserId(),
                enginexEnabled);
    }

    /**
     * Unlike the other animation settings this key has no user id, so one value applies to every
     * account on the device.
     */
    public void setGameAnimationEnabled(boolean enginexEnabled) {
        PreferenceHelper.getInstance().putBoolean(
                "animation_setting_game",
                enginexEnabled);
    }

    public boolean isCarAnimationEnabled() {
        return PreferenceHelper.getInstance().getBooleanWithDefault(
                "animation_setting_car_" + getUserId(), true);
    }

    public boolean isGameAnimationEnabled() {
        return PreferenceHelper.getInstance().getBooleanWithDefault(
                "animation_setting_game", true);
    }

    public boolean isGiftAnimationEnabled() {
        return PreferenceHelper.getInstance().getBooleanWithDefault(
                "animation_setting_gift_" + getUserId(), true);
    }

    public File getScreenshotFile() {
        return screenshotFile;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Get the storage directory of App
     */
    public String getStorageDir() {
        // Uses the app's external files directory when external storage is mounted or built in. It
        // falls back to internal files if that directory is unavailable and comes back null.
        String storageDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File file = BaseAppContext.instance.getExternalFilesDir("");
            storageDir = file == null ? BaseAppContext.instance.getFilesDir().getAbsolutePath() : file.getAbsolutePath();
        } else {
            storageDir = BaseAppContext.instance.getFilesDir().getAbsolutePath();
        }
        return storageDir;
    }

    /**
     * Returns DefaultConstants.defaultWebUrl unchanged when no URL is set. Otherwise it adds a
     * separator before "id=": "page" gives "page?id=", "page?x=1" gives "page?x=1&id=", and
     * "page?" first becomes "page?&" and is trimmed to "page?id=".
     */
    public String getWebUrl() {
        if (TextUtils.isEmpty(webUrl)) {
            return DefaultConstants.defaultWebUrl;
        }
        String url;
        if (!webUrl.contains("?")) {
            url = StringUtils.append(webUrl, "?");
        } else {
            url = StringUtils.append(webUrl, "&");
        }
        // Handles a URL that already ended in "?", where the branch above added a needless "&"
        // after it.
        if (url.endsWith("?&")) {
            url = url.substring(0, url.length() - 1);
        }
        return url + "id=";
    }

    private String publishServer = "rtmp://publish-ws.live.example/live/";
    private String playServer = "rtmp://play-ws.live.example/live/";

    public String getPublishServer() {
        return publishServer;
    }

    public String getPlayServer() {
        return playServer;
    }

    /**
     * Reads the package version once and caches it. If the lookup fails, the result is null and
     * the next call tries again.
     */
    public String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            try {
                PackageManager pm = BaseAppContext.instance.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(BaseAppContext.instance.getPackageName(), 0);
                versionName = pi.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    public void setImEnabled(boolean imEnabled) {
        this.imEnabled = imEnabled;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * Treats a null balance as 0.
     */
    public Long getCoinBalance() {
        return coinBalance == null ? 0 : coinBalance;
    }

    public void setCoinBalance(Long coinBalance) {
        this.coinBalance = coinBalance;
    }

    /**
     * 设置钻石余额
     */
    public void setDiamondBalance(String diamondBalance) {
        this.diamondBalance = diamondBalance;
    }

    public void setBlockedIdsCsv(String blockedIdsCsv) {
        this.blockedIdsCsv = blockedIdsCsv;
    }

    /**
     * Splits on commas, so "1,2" gives ["1","2"] and ",," yields no entries. An empty or null
     * value gives a new empty list.
     */
    public List<String> getBlockedIds() {
        if (!TextUtils.isEmpty(blockedIdsCsv)) {
            String[] ids = blockedIdsCsv.split(",");
            if (ids != null && ids.length > 0) {
                // Arrays.asList returns a fixed-size list, so callers can change elements but
                // cannot add or remove ids.
                return Arrays.asList(ids);
            }
        }
        return new ArrayList<>();
    }

    /**
     * An empty userId never matches, and empty entries from stray commas are skipped. "5" is found
     * in "3,5" but not in "35".
     */
    public boolean isInBlockedIds(String userId) {
        for (String blockedId : getBlockedIds()) {
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(blockedId)
                    && blockedId.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据图标资源查找语音类型，未找到时返回 0
     */
    public int getVoiceType(int iconRes) {
        // Compares each icon by its int value after unboxing; when two types shared one icon,
        // whichever key the HashMap yields first would win.
        for (Integer type : voiceTypeIcons.keySet()) {
            if (iconRes == voiceTypeIcons.get(type)) {
                return type;
            }
        }
        return 0;
    }

    public String getCoinName() {
        return StringResources.getString(R.string.coin);
    }

    /**
     * 获取钻石单位
     */
    public String getDiamondName() {
        return StringResources.getString(R.string.diamond);
    }

    /**
     * 获取存储的userSig
     */
    public String getUserSig() {
        // Memory comes first, then the saved "userSig" preference.
        if (TextUtils.isEmpty(userSig)) {
            userSig = PreferenceHelper.getInstance().getString("userSig");
        }
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
        // An empty signature is not persisted, so after setting one getUserSig falls back to
        // whatever was saved before.
        if (!TextUtils.isEmpty(this.userSig)) {
            PreferenceHelper.getInstance().putString("userSig", this.userSig);
        }
    }

    private int userLevel;

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Tries memory, then the saved uid and token pair, then the cached user bean's id. It returns
     * "-1" when none of these yields a value.
     */
    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            String[] strArray = PreferenceHelper.getInstance().getStrings(
                    "uid",
                    "token");
            // "-1" is the sentinel used everywhere in this class for no logged-in user.
            if (strArray == null) {
                return "-1";
            }
            // The pair is loaded only when both values are present, so a uid saved without a token
            // is ignored and userId and token are never loaded half-filled.
            if (!TextUtils.isEmpty(strArray[0]) && !TextUtils.isEmpty(strArray[1])) {
                userId = strArray[0];
                token = strArray[1];
                Logger.logError("user*****", userId);
            }
        }

        // Falls back to the bean's id, which getUserId itself does not load from preferences; that
        // happens only if getUserInfo ran earlier.
        if (userId == null && userInfo != null) {
            userId = userInfo.getId();
        }

        if (userId == null) {
            return "-1";
        }

        return userId;
    }

    /**
     * Returns the placeholder "no_token" rather than null when no token is held.
     */
    public String getToken() {
        return token == null ? "no_token" : token;
    }

    private String diamondBalance;

    /**
     * saveLocation writes the country only to preferences, so this getter is where it reaches
     * memory. It returns "" when none is stored.
     */
    public String getCountry2() {
        if (TextUtils.isEmpty(country)) {
            country = PreferenceHelper.getInstance().getString("locationCountry");
        }
        return country == null ? "" : country;
    }

    public String getProvince() {
        if (TextUtils.isEmpty(province)) {
            province = PreferenceHelper.getInstance().getString("locationProvince");
        }
        return province == null ? "" : province;
    }

    /**
     * 获取城市
     */
    public String getCity() {
        if (TextUtils.isEmpty(city)) {
            city = PreferenceHelper.getInstance().getString("locationCity");
        }
        // Only a null city falls back to the province; an empty string saved as the city stays
        // empty.
        return city == null ? getProvince() : city;
    }

    /**
     * 获取区
     */
    public String getDistrict() {
        if (TextUtils.isEmpty(district)) {
            district = PreferenceHelper.getInstance().getString("locationDistrict");
        }
        return district == null ? "" : district;
    }

    public String getCountryCode() {
        return PreferenceHelper.getInstance().getStringWithDefault("countrycode", "");
    }

    /**
     * Zero counts as not loaded, so the saved value is parsed on each call until a non-zero value
     * arrives. An unparsable value leaves 0. getLongitude works the same way.
     */
    public double getLatitude() {
        if (latitude == 0) {
            String la = PreferenceHelper.getInstance().getString("locationLat");
            if (!TextUtils.isEmpty(la)) {
                try {
                    latitude = Double.parseDouble(la);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return latitude;
    }

    public double getLongitude() {
        if (longitude == 0) {
            String la = PreferenceHelper.getInstance().getString("locationLng");
            if (!TextUtils.isEmpty(la)) {
                try {
                    longitude = Double.parseDouble(la);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return longitude;
    }

    /**
     * With isSave false the login lasts only for this process. With isSave true, uid and token are
     * saved together so that getUserId can reload the pair.
     */
    public void saveLogin(String userId, String token, boolean isSave) {
        Logger.logError("登录成功", "uid------>" + userId + " save" + isSave);
        // Only masks the token in the log line; the real token is still stored below.
        Logger.logError("登录成功", "token------>" + (TextUtils.isEmpty(token) ? "" : "***") + " save" + isSave);
        this.userId = userId;
        this.token = token;
        if (isSave) {
            Map<String, String> values = new HashMap<>();
            values.put("uid", userId);
            values.put("token", token);
            PreferenceHelper.getInstance().putAll(values);
        }
    }

    /**
     * Stores every field in memory except country, which only goes to preferences. Coordinates are
     * saved as strings and parsed back by getLatitude and getLongitude.
     */
    public void saveLocation(double lo, double la, String country,String province, String city, String district) {
        this.latitude = la;
        this.longitude = lo;
        this.province = province;
        this.city = city;
        this.district = district;
        Map<String, String> values = new HashMap<>();
        values.put("locationCountry", country);
        values.put("locationLng", String.valueOf(lo));
        values.put("locationLat", String.valueOf(la));
        values.put("locationProvince", province);
        values.put("locationCity", city);
        values.put("locationDistrict", district);
        PreferenceHelper.getInstance().putAll(values);
    }

    /**
     * The saved locationCountry preference is left in place, so getCountry2 still returns it after
     * this call.
     */
    public void clearLocation() {
        this.longitude = 0;
        this.latitude = 0;
        this.province = null;
        this.city = null;
        this.district = null;
        PreferenceHelper.getInstance().removeKeysAsync(
                "locationLng",
                "locationLat",
                "locationProvince",
                "locationCity",
                "locationDistrict"
        );
    }

    /**
     * Preference removal is asynchronous, so a read issued straight away may still see the old
     * keys. The in-memory profile (userInfo, userItems) goes with the login.
     */
    public void clearUser() {
        userId = null;
        token = null;
        loggedIn = false;
        userInfo = null;
        userItems = null;
        PreferenceHelper.getInstance().removeKeysAsync(
                "uid",
                "token",
                "userInfo",
                "jimLogin",
                "cashAccountID",
                "cashAccount",
                "cashAccountType"
        );
    }

    /**
     * The new bean must not be null. The guard level is carried over from the previous bean and
     * overwrites the one in the new bean: if the old level was 3, the new bean gets 3; on the
     * first call it gets 0.
     */
    public void setUserInfo(UserBean bean) {
        int level = 0;
        if (userInfo != null) {
            level = userInfo.getGuardLevel();
        }
        userInfo = bean;
        userInfo.setGuardLevel(level);
    }

    /**
     * Parses the saved "userInfo" JSON only when nothing is in memory. A parse failure is logged
     * and the method returns null.
     */
    public UserBean getUserInfo() {
        if (userInfo == null) {
            String userJson = PreferenceHelper.getInstance().getString("userInfo");
            if (!TextUtils.isEmpty(userJson)) {
                try {
                    userInfo = JSON.parseObject(userJson, UserBean.class);
                } catch (JSONException e) {
                    JsonLog.logException("CommonAppConfig:", e);
                }
            }
        }
        return userInfo;
    }

    /**
     * Reloads only when the list is null or empty, from the "list" field of the saved user JSON.
     * If nothing parses, the current value, possibly null, is returned.
     */
    public List<UserItemBean> getUserItems() {
        if (userItems == null || userItems.size() == 0) {
            String userJson = PreferenceHelper.getInstance().getString("userInfo");
            if (!TextUtils.isEmpty(userJson)) {
                try {
                    JSONObject jsonObject = JSON.parseObject(userJson);
                    if (jsonObject != null) {
                        String itemJson = jsonObject.getString("list");
                        parseUserItems(itemJson);
                    }
                } catch (JSONException e) {
                    JsonLog.logException("CommonAppConfig:", e);
                }
            }
        }
        return userItems;
    }

    /**
     * Expects an array of groups, which it flattens in order. In a group of three, item 0 is
     * marked groupLast and item 2 allLast. A one-item group gets only allLast. A null or empty
     * array leaves the previous list untouched.
     */
    public void parseUserItems(String jsonStr) {
        try {
            UserItemBean[][] userItemBeans = JSON.parseObject(jsonStr, UserItemBean[][].class);
            if (userItemBeans != null && userItemBeans.length > 0) {
                List<UserItemBean> itemBeanList = new ArrayList<>();
                for (UserItemBean[] userItemBean : userItemBeans) {
                    for (int j = 0, len = userItemBean.length; j < len; j++) {
                        UserItemBean itemBean = userItemBean[j];
                        if (j == 0 && len > 1) {
                            itemBean.setGroupLast(true);
                        } else if (j == len - 1) {
                            itemBean.setAllLast(true);
                        }
                        itemBeanList.add(itemBean);
                    }
                }
                userItems = itemBeanList;
            }
        } catch (JSONException e) {
            JsonLog.logException("CommonAppConfig:", e);
        }
    }

    public ConfigBean getConfig() {
        return config;
    }

    public boolean isScreenRecordEnabled() {
        return screenRecordEnabled;
    }

    /**
     * Reads the preference once; later preference changes are not seen until beautyEnabled is
     * reset.
     */
    public boolean isBeautyEnabled() {
        if (beautyEnabled == null) {
            beautyEnabled = PreferenceHelper.getInstance().getBoolean("tiBeautyEnable");
        }
        return beautyEnabled;
    }

    public void setUserSource(String us) {
        this.userSource = us;
    }

    /**
     * Clears the in-memory config, turns off the local black-white flag, and empties the diamond
     * balance. The saved config and line preferences are removed asynchronously.
     */
    public void clearConfigCache() {
        config = null;
        this.setBlackWhiteFlag(false);
        this.setDiamondBalance("");
        PreferenceHelper.getInstance().removeKeysAsync("config");
        PreferenceHelper.getInstance().removeKeysAsync("line");
    }

    /**
     * A null callback does nothing. A cached config is delivered synchronously. Otherwise the
     * request goes to CommonHttpUtil.getAppConfig, which answers the same callback.
     */
    public void fetchConfig(final ResultCallback<ConfigBean> callback) {
        if (callback == null) {
            return;
        }
        ConfigBean cb = this.getConfig();
        if (cb != null) {
            callback.callback(cb);
            return;
        }
        CommonHttpUtil.getAppConfig(callback);
    }

    /** The lucky-gift jackpot last shown (the jackpot dialog keeps it, MQTT compares new values with it). */
    private long luckGiftBalance;

    public long getLuckGiftBalance() {
        return luckGiftBalance;
    }

    public void setLuckGiftBalance(long luckGiftBalance) {
        this.luckGiftBalance = luckGiftBalance;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    // Names other packages call, over the members above.

    /** The logged-in user's id, "-1" without one (as getUserId). */
    public String getUid() {
        return getUserId();
    }

    /** The logged-in user's bean (as getUserInfo). */
    public UserBean getUserBean() {
        return getUserInfo();
    }

    /** True with a user logged in: marked so, or a saved uid and token pair. */
    public boolean isLogin() {
        if (loggedIn) {
            return true;
        }
        String uid = getUserId();
        return !"-1".equals(uid) && !TextUtils.isEmpty(token);
    }

    private String address;

    /** The RTC room id last joined, kept across rooms; "" when none. */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** World effects (global gifts and broadcasts) shown: the broadcast animation setting. */
    public boolean isGlobalEffectEnabled() {
        return isBroadcastAnimationEnabled();
    }

    private String heartbeatLog;

    /** The log text the room heartbeat sends (HTTP param and MQTT "log" field); "" when none. */
    public String getHeartbeatLog() {
        return heartbeatLog == null ? "" : heartbeatLog;
    }

    public void setHeartbeatLog(String heartbeatLog) {
        this.heartbeatLog = heartbeatLog;
    }

    /** The comma-separated blacklist the server returns (as setBlockedIdsCsv). */
    public void setBlacklist(String blacklist) {
        setBlockedIdsCsv(blacklist);
    }

    /** True when the user id is on the blacklist (as isInBlockedIds). */
    public boolean isBlockedUser(String userId) {
        return isInBlockedIds(userId);
    }

    /** True while this device hosts a live (as isLiveStarted). */
    public boolean isLiving() {
        return isLiveStarted();
    }

    /** MQTT is on when the config gave an MQTT address (pref mqttUrl). */
    public boolean isMqttOpen() {
        return !TextUtils.isEmpty(PreferenceHelper.getInstance().getString("mqttUrl"));
    }

    private boolean mainActivityAlive;

    public void setMainActivityAlive(boolean mainActivityAlive) {
        this.mainActivityAlive = mainActivityAlive;
    }

    public boolean isMainActivityAlive() {
        return mainActivityAlive;
    }

    private boolean lowEndDevice;

    /** The server's is_low_end flag for this device. */
    public void setLowEndDevice(boolean lowEndDevice) {
        this.lowEndDevice = lowEndDevice;
    }

    public boolean isLowEndDevice() {
        return lowEndDevice;
    }

    /** Drops what the process keeps in memory for the main screen: the extras and the capture intent. */
    public void releaseResources() {
        clearExtras();
        screenCaptureIntent = null;
    }
}
