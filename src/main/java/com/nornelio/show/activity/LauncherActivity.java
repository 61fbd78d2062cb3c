/*
 * Runs the launch screen: it reads the saved uid and token, turns push-notification extras into a
 * sticky PushEvent, then asks AdCacheManager for the splash-ad setup and waits for its callback.
 * onAdsLoaded chooses a path. Image ads show a cached picture, or a web view as a fallback for
 * JPEG files, with a countdown driven by the Handler in 100 ms ticks. Video ads play a local file,
 * downloading it first if needed. Every success, skip, end or failure path ends in navigateNext,
 * the single exit. It opens MainActivity or LoginPreActivity and finishes once, guarded by the
 * navigated flag, while onDestroy releases the listener, handler, players and views.
 */
package com.nornelio.show.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.bean.ActiveBean;
import com.nornelio.common.bean.ActiveUserBean;
import com.nornelio.common.bean.AdBean;
import com.nornelio.common.bean.FrameAvBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.CircleProgress;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.ImageUtil;
import com.nornelio.common.utils.mqtt.MyMqttClient;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.SignUtils;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.FileDownloader;
import com.nornelio.common.views.ClickWebView;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.bean.PushEvent;
import com.nornelio.live.views.AdPlayerView;
import com.nornelio.main.activity.LoginPreActivity;
import com.nornelio.main.activity.MainActivity;
import com.nornelio.video.bean.VideoBean;

import ad.AdCacheManager;

import app.imageloader.ImageLoader;
import app.live.im.UnreadMessageManager;

import api.CoinApi;

import io.rong.imkit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import picker.ResultCallback;

/**
 * 程序入口，启动页
 */
@Route(path = "/app/LauncherActivity")
public class LauncherActivity extends AppCompatActivity implements View.OnClickListener,
        AdCacheManager.AdCacheListener {

    /**
     * Parent view for the full-screen AdPlayerView that onAdClick opens over the splash.
     */
    private ViewGroup rootLayout;
    private ImageView splashImage;
    private CircleProgress progressView;
    private ViewGroup adContainer;
    private Handler handler;
    /**
     * Countdown bounds in milliseconds: maxProgress is copied from adDuration when an ad is shown,
     * and curProgress grows by 100 on every handler tick.
     */
    private int maxProgress;
    private int curProgress;
    /**
     * Ad display time in ms; 2000 is only the value used until onAdsLoaded replaces it with the
     * configured one.
     */
    private int adDuration = 2000;
    /**
     * Set to true once at least one image ad is cached or video playback starts; handler message 2
     * navigates only while this is still false.
     */
    private volatile boolean adReady = false;
    /**
     * Ads from AdCacheManager, and the index of the one being shown, which onAdClick uses to find
     * the link to open.
     */
    private List<AdBean> adList;
    private int adIndex;
    private View skipButton;
    private TXCloudVideoView videoView;
    private TXLivePlayer livePlayer;
    private AdPlayerView adPlayerView;
    /**
     * Set in onPause and cleared in onResume, so onResume unmutes the video only when returning
     * from a pause.
     */
    private boolean paused;
    String uid = null;
    String token = null;
    protected Context context;
    /**
     * Last play position reported by the video player; two equal progress events in a row at the
     * full duration are treated as the end of playback.
     */
    private int lastPlayProgress;
    /**
     * Data URI from the launching intent, passed on to MainActivity.startWithLink when the user is
     * logged in.
     */
    private String linkData;
    private List<View> adViews; //缓存的图片
    private View skipView;
    /**
     * Timestamps used only for logging; onStop logs the time elapsed since the last onPause.
     */
    private long startTime;
    private long pauseTime;
    private boolean navigated; //添加标记，防止多次跳转

    @SuppressLint({"HandlerLeak", "SimpleDateFormat"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that the window is created with it.
        setTheme(R.style.LauncherAppTheme);
        super.onCreate(savedInstanceState);
        setFullScreen();
        if (BaseAppContext.instance != null) {
            // A uid and token both stored means a logged-in user, so the unread counters are reset
            // and the profile is refreshed in the background.
            String[] userInfo = PreferenceHelper.getInstance().getStrings("uid", "token");
            if (userInfo != null && userInfo.length >= 2) {
                uid = userInfo[0];
                token = userInfo[1];
            }
            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                UnreadMessageManager.getInstance().clearAllUnread();
                UnreadMessageManager.getInstance().resetUnread();
                loadUserInfo();
            }
        }
        startTime = System.currentTimeMillis();
        Intent intent = getIntent();
        linkData = getIntent().getDataString();
        Logger.logError("launcherActivity", "linkData=====" + linkData);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Every extra is turned into a String with String.valueOf, so numbers and nulls in the
            // bundle become text such as "5" or "null".
            Map<String, String> extraMap = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                extraMap.put(key, String.valueOf(value));
                Logger.logError("LauncherActivity", "extra key = " + key + " value " + value);
            }

            if (extraMap.containsKey("type")) {
                String type = extraMap.get("type");

                // Push handling runs only for a numeric type, so parseInt cannot throw here. For
                // example, type "1" gives pushType 1, the live-start branch.
                if (!TextUtils.isEmpty(type) && StringUtils.isNumeric(type)) {
                    int pushType = Integer.parseInt(type);
                    // The string map goes through JSON so that fastjson can bind it to beans
                    // below; getInteger then converts string values such as "2" into numbers.
                    String data = JSON.toJSONString(extraMap);
                    JSONObject jsonObject = JSON.parseObject(data);
                    // The user bean and head frame are built from optional keys and attached only
                    // to the dynamic (3) and video (4) events; missing keys leave those fields
                    // unset.
                    ActiveUserBean userBean = new ActiveUserBean();
                    FrameAvBean headFrame = new FrameAvBean();
                    if (jsonObject.containsKey("avatar_thumb")) {
                        userBean.setAvatar(jsonObject.getString("avatar_thumb"));
                    }
                    if (jsonObject.containsKey("identityicon")) {
                        userBean.setIdentityicon(jsonObject.getString("identityicon"));
                    }
                    if (jsonObject.containsKey("user_nicename")) {
                        userBean.setUserNiceName(jsonObject.getString("user_nicename"));
                    }
                    if (jsonObject.containsKey("header_frame_id")){
                        headFrame.setId(jsonObject.getString("header_frame_id"));
                    }
                    if (jsonObject.containsKey("header_frame_thumb")){
                        headFrame.setThumb(jsonObject.getString("header_frame_thumb"));
                    }
                    userBean.setHeader_frame(headFrame);
                    PushEvent pushEvent = new PushEvent<>();

                    switch (pushType) {
                        // A chat push becomes a ChatInfo of type 1, with empty id and name when
                        // the keys are absent.
                        case 5: //聊天
                            String name = "";
                            String id = "";
                            if (jsonObject.containsKey("user_nicename")) {
                                name = jsonObject.getString("user_nicename");
                            }
                            if (jsonObject.containsKey("id")) {
                                id = jsonObject.getString("id");
                            }
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(1);
                            chatInfo.setId(id);
                            chatInfo.setChatName(name);
                            pushEvent.setData(chatInfo);
                            break;
                        case 1: //开播
                            LiveBean liveBean = new LiveBean();
                            // These fields are read from the raw extras instead of extraMap, so a
                            // missing key gives null rather than the text "null".
                            liveBean.setRoomid((String) extras.get("roomid"));
                            liveBean.setStream((String) extras.get("stream"));
                            liveBean.setUid((String) extras.get("uid"));
                            liveBean.setGoodNum((String) extras.get("goodnum"));
                            if (jsonObject.containsKey("live_type")) {
                                // Live type falls back to 1 when the push carries no live_type.
                                liveBean.setType(jsonObject.getInteger("live_type"));
                            } else {
                                liveBean.setType(1);
                            }
                            liveBean.setUserNiceName((String) extras.get("user_nicename"));
                            liveBean.setAvatar((String) extras.get("avatar"));
                            liveBean.setPullUrl(extraMap.get("pull_url"));
                            String levelAnchor = (String) extras.get("anchor_level");
                            if (!TextUtils.isEmpty(levelAnchor)) {
                                try {
                                    // A non-numeric anchor level is only logged, and the bean
                                    // keeps its default level.
                                    liveBean.setLevelAnchor(Integer.parseInt(levelAnchor));
                                } catch (Exception ignored) {
                                    Logger.logDebug("主播等级转换失败：" + levelAnchor);
                                }
                            }
                            // Without a room id the event gets no data, though its type is still
                            // posted below.
                            if (!TextUtils.isEmpty(liveBean.getRoomid())) {
                                pushEvent.setData(liveBean);
                            }
                            break;
                        case 3:
                            ActiveBean activeBean = JSON.parseObject(data, ActiveBean.class);
                            if (jsonObject.containsKey("dynamic_type")) {
                                activeBean.setActiveType(jsonObject.getInteger("dynamic_type"));
                            }
                            if (jsonObject.containsKey("dynamic_thumbs")) {
                                // Thumbnails arrive as one comma-separated string; for example,
                                // "a.jpg,b.jpg" becomes a two-item list.
                                String[] imgStrArr = jsonObject.getString("dynamic_thumbs").split(",");
                                List<String> imgs = Arrays.asList(imgStrArr);
                                activeBean.setImageList(imgs);
                            }
                            activeBean.setUserBean(userBean);
                            pushEvent.setData(activeBean);
                            break;
                        case 4:
                            VideoBean videoBean = JSON.parseObject(data, VideoBean.class);
                            videoBean.setUserBean(userBean);
                            pushEvent.setData(videoBean);
                            break;
                        case 15:
                            // Type 15 carries a certUrl string as data and type 17 carries a url
                            // string; both are null when the key is absent.
                            pushEvent.setData(jsonObject.getString("certUrl"));
                            break;
                        case 17:
                            pushEvent.setData(jsonObject.getString("url"));
                            break;
                    }

                    // The type is set for every numeric value, so an unknown type is posted with
                    // no data.
                    pushEvent.setType(pushType);

                    // The event is posted sticky, so a subscriber that registers after this
                    // activity has finished still receives the latest one.
                    EventBus.getDefault().postSticky(pushEvent);
                }
            }
        }
        // This runs after the push event is posted, so a launcher relaunch into an existing task
        // still delivers the push before the activity finishes and the existing task comes
        // forward.
        if (!this.isTaskRoot()) {//如果当前activity不是task的栈底activity
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;//finish()之后该活动会继续执行后面的代码，所以加return
            }
        }
        setTransparentStatusBar();
        setContentView(R.layout.activity_launcher);
        //Android8.0版本不可以在oncreate中更改方向，因为透明的activity不可以固定方向。
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
        }
        context = this;
        rootLayout = findViewById(R.id.root);
        splashImage = findViewById(R.id.img);
        progressView = findViewById(R.id.progress);
        adContainer = findViewById(R.id.container);
        skipButton = findViewById(R.id.btn_skip_img);
        skipView = findViewById(R.id.reSkipView);
        skipButton.setOnClickListener(this);
        skipView.setOnClickListener(this);
        // The handler runs on the main thread: message 1 is a countdown tick and message 2 is a
        // fallback that leaves when no ad became ready.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Messages that arrive after finish or destroy are dropped, so no tick can start
                // navigation on a dead activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                switch (msg.what) {
                    case 1:
                        updateProgress();
                        break;
                    case 2:
                        if (!adReady) {
                            handler.removeCallbacksAndMessages(null);
                            navigateNext();
                        }
                        break;
                }
            }
        };
        // The listener is set before loading so that onAdsLoaded or onFail reach this activity;
        // onDestroy clears it again.
        AdCacheManager.setListener(this);
        AdCacheManager.loadAdConfig();
        MyMqttClient.Companion.getInstance().disconnect();
    }

    @Override
    protected void onDestroy() {
        // Clearing the static listener first stops late ad callbacks from reaching this destroyed
        // activity.
        AdCacheManager.setListener(null);

        if (adViews != null && adViews.size() > 0) {
            if (adViews.get(0) instanceof ImageView) {
                ImageUtil.recycle((ImageView) adViews.get(0));
            }
            adViews.clear();
        }
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
        // Pending ticks are removed and the field is set to null, so the null checks in onAdShown
        // and updateProgress stop any further scheduling.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        CommonHttpUtil.cancel("getGuide");
        CoinApi.cancel("firstUseToday");
        // The live player and any open ad player are stopped and released before super.onDestroy,
        // so no playback goes on after the activity is gone.
        stopVideo();
        if (adPlayerView != null) {
            adPlayerView.stop();
            adPlayerView.release();
        }
        adPlayerView = null;
        super.onDestroy();
        if (adViews != null && !adViews.isEmpty()) {
            View view = adViews.get(0);
            if (view instanceof ImageView) {
                ImageUtil.recycle((ImageView) view);
            }
            adViews.clear();
        }
        ImageUtil.recycle(splashImage);
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    //跳转到下个页面
    private void navigateNext() {
        // ⭐ 防止多次调用
        if (navigated) {
            // The first caller wins. The countdown end, skip, back press, video end and every
            // failure path can all arrive here, and only one of them may start the next screen.
            return;
        }
        navigated = true;

        // ⭐ 停止 handler
        if (handler != null) {
            // The handler is dropped before the state check, so even when the activity is already
            // finishing no later tick runs.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // ⭐ Activity 状态判断，避免崩溃
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // ⭐ 获取用户信息
        String[] userInfo = PreferenceHelper.getInstance()
                .getStrings("uid", "token");
        // Credentials are read again at navigation time instead of relying on the values read in
        // onCreate.
        if (userInfo != null && userInfo.length >= 2) {
            uid = userInfo[0];
            token = userInfo[1];
        }

        // ⭐ 跳转流程
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)){
            MainActivity.startWithLink(context, linkData);
        } else {
            LoginPreActivity.start();
        }

        // ⭐ 停止视频
        stopVideo();

        // ⭐ 关闭当前 Activity（只关闭一次！）
        finish();
    }

    //广告的点击事件
    private void onAdClick() {
        // Only a non-empty link for the current adIndex opens the ad player; the countdown is
        // cancelled first so it cannot navigate away under it.
        Logger.logDebug("ad click-->" + adIndex);
        if(adList != null && adList.size() > adIndex) {
            AdBean adBean = adList.get(adIndex);
            if (adBean != null) {
                final String videoUrl = adBean.getLink();
                if (!TextUtils.isEmpty(videoUrl)) {
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    stopVideo();
                    // At most one AdPlayerView is created; when it completes, finishAdPlayer
                    // releases it and navigates.
                    if (adPlayerView == null) {
                        adPlayerView = new AdPlayerView(context, rootLayout, videoUrl);
                        adPlayerView.init();
                        adPlayerView.play();
                        adPlayerView.show();
                        adPlayerView.setCompletionListener(() -> {
                            finishAdPlayer();
                        });
                    }
                }
            }
        }
    }

    //显示跳过按钮，开始倒计时并记录当前广告的位置
    private void onAdShown(int position,long realPosition) {

        // Starts the countdown for the shown ad and saves which ad it was. The next launch reads
        // ad_last_first and ad_play_position to choose the following ad.
        if (skipButton != null && skipButton.getVisibility() != View.VISIBLE) {
            skipButton.setVisibility(View.VISIBLE);
        }
        maxProgress = adDuration;
        if (progressView != null) {
            progressView.setMaxProgress(maxProgress);
        }
        if (handler != null) {
            handler.sendEmptyMessageDelayed(1, 100);
        }
        // The stored position is reused only when this URL equals the first ad's URL on the next
        // launch; otherwise rotation restarts at 0.
        PreferenceHelper.getInstance().putStringSync("ad_last_first", adList.get(position).getUrl());
        PreferenceHelper.getInstance().putLongSync("ad_play_position", realPosition);
    }

    //更新进度条
    private void updateProgress() {
        // Each tick adds 100 ms. With maxProgress 2000, the 20th tick reaches 2000 and takes the
        // equality branch. With 2050, the 21st tick gives 2100 and leaves at the check above
        // before drawing.
        curProgress += 100;
        if (curProgress > maxProgress) {
            navigateNext();
            return;
        }
        if (progressView != null) {
            progressView.setCurProgress(curProgress);
        }
        if (curProgress < maxProgress) {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(1, 100);
            }
        } else if (curProgress == maxProgress) {
            navigateNext();
        }
    }

    private void loadUserInfo() {
        // The result is not used here; the call only refreshes the profile for a user who is
        // already logged in.
        CommonHttpUtil.getBaseInfo(new ResultCallback<UserBean>() {
            @Override
            public void callback(UserBean result) {
            }
        });
    }

    private void setTransparentStatusBar() {
        // Keeps the layout under a transparent status bar with dark status icons; only API 21 and
        // above get these window calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            //取消设置透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //浅色状态栏，布局延伸到状态栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要设置这个 flag 才能设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void setFullScreen() {
        // Hides the navigation bar in immersive mode and makes both system bars transparent; any
        // exception is only logged, so the launch goes on.
        try {
            // 全屏显示，隐藏导航栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            Window window = getWindow();
            // 设置透明导航栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            // 设置导航栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT);
        } catch (Exception ex) {
            Logger.logDebug("全屏异常:" + ex.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Back while the ad player is open releases it and leaves the splash; otherwise the
        // default back handling applies.
        if (adPlayerView != null && adPlayerView.isShowing()) {
            adPlayerView.stop();
            adPlayerView.release();
            navigateNext();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both skip views are made unclickable first, so repeated taps do nothing while
            // navigation is under way.
            case R.id.btn_skip_img:
            case R.id.reSkipView:
                if(skipButton != null)
                    skipButton.setClickable(false);
                if(skipView != null)
                    skipView.setClickable(false);
                navigateNext();
                break;
            case R.id.container:
                onAdClick();
                break;
        }
    }

    @Override
    public void onAdsLoaded(final List<AdBean> adList, int adDuration, int ad) {
        Logger.logError("CacheAdImageUtil", "guide-->请求成功，回调:" + adList.size()
                + ",时间间隔:" + adDuration + ",是否是广告(0):" + ad);
        this.adList = adList;
        this.adDuration = adDuration;
        Logger.logError("CacheAdImageUtil", "启动页广告加载");
        showSplashAd(ad == 0);
    }

    /**
     * Every branch that cannot show an ad calls navigateNext. Exceptions are logged and then
     * also lead to navigateNext.
     */
    private void showSplashAd(boolean ad) {
        try {
            if (adContainer == null || isFinishing() || isDestroyed()) {
                return;
            }
            if (ad && adList != null) { //图片广告
                int adSize = adList.size();
                if (adSize > 0) {
                    // One flag is kept per ad, false for an ad without a URL; adReady becomes true
                    // if any of them is cached.
                    adViews = new ArrayList<>();
                    List<Boolean> flags = new ArrayList<>();
                    //检查文件是否缓存
                    for (int i = 0; i < adSize; i++) {
                        String url = adList.get(i).getUrl();
                        if (url != null) {
                            boolean exist = AdCacheManager.isCached(url);
                            if (exist) {
                                adReady = true;
                            }
                            Logger.logDebug("ad-->" + " " + url + " " + exist);
                            flags.add(exist);
                        } else {
                            flags.add(false);
                        }
                    }
                    if (!adReady) {
                        navigateNext();
                        return;
                    }
                    //当前所在的位置
                    long position = -1;
                    //上一个显示第一条的图片
                    String lastFirstUrl = PreferenceHelper.getInstance().getString("ad_last_first");
                    // The saved position is reused only if the first ad is unchanged; otherwise
                    // position stays -1 and the increment below starts at 0.
                    if (!TextUtils.isEmpty(lastFirstUrl) && adList.get(0) != null && lastFirstUrl.equals(adList.get(0).getUrl())) {
                        //广告上一次播放的位置
                        position = PreferenceHelper.getInstance().getLong("ad_play_position", -1L);
                    }
                    //下一个位置
                    position++;
                    Logger.logDebug("ad-->最初需要显示的广告位置:" + position);
                    long realPosition = position;
                    // The position keeps growing across launches and is wrapped by the list size;
                    // for example, a saved 4 with 3 ads gives 5, and 5 % 3 selects index 2.
                    int realNextIndex = (int) (position % adList.size());
                    // Example with flags [true,false,true] and realNextIndex 1: the forward scan
                    // visits index 2, keeps it, and realPosition grows by 1. If index 2 were also
                    // uncached, the backward scan would pick index 0, and realPosition would grow
                    // by 2 in total.
                    if (!flags.get(realNextIndex)) { //当前位置的广告没有缓存，需要寻找一个已缓存的广告
                        int newIndex = -1;
                        if (realNextIndex != adList.size() - 1) {
                            // The forward scan keeps the last cached index it meets and adds 1 to
                            // realPosition for every slot it visits, cached or not.
                            for (int i = realNextIndex + 1; i < adList.size(); i++) {
                                if (flags.get(i)) {
                                    newIndex = i;
                                }
                                realPosition++;
                            }
                        }
                        if (newIndex == -1) {
                            for (int i = 0; i < realNextIndex; i++) {
                                if (flags.get(i)) {
                                    newIndex = i;
                                }
                                realPosition++;
                            }
                        }
                        realNextIndex = newIndex;
                    }

                    Logger.logDebug("ad-->实际的position位置:" + realPosition + ",真实广告位置:" + realNextIndex);

                    if (realNextIndex >= 0 && realNextIndex < this.adList.size()) {
                        Logger.logDebug("ad--> 当前显示广告位置:" + realNextIndex + ",当前显示广告:" + this.adList.get(realNextIndex).getUrl());
                        String url = this.adList.get(realNextIndex).getUrl();
                        // The chosen index and position are copied into final locals so the image
                        // callbacks below can use them.
                        final long sPosition = realPosition;
                        final int sRealNextIndex = realNextIndex;
                        adIndex = realNextIndex;
                        ImageView imageView = new ImageView(context);
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setBackgroundColor(Color.WHITE);
                        adViews.add(imageView);
                        ImageLoader.loadThumbnailCallback(context, AdCacheManager.getCachePath(url), new ImageLoader.DrawableCallback() {
                            @Override
                            public void onReady(Drawable drawable) {
                                // The image may finish loading after the user has left, so nothing
                                // is added to a finishing activity.
                                if (isFinishing() || isDestroyed()) {
                                    return;
                                }
                                ImageLoader.loadUrl(context, AdCacheManager.getCachePath(url), imageView);
                                if (splashImage != null && splashImage.getVisibility() == View.VISIBLE) {
                                    splashImage.setVisibility(View.INVISIBLE);
                                }
                                Logger.logDebug("ad-->加载成功，显示图片");
                                imageView.setOnClickListener(v -> onClickAd(v));
                                // Only after the image is in the container does onAdShown start
                                // the countdown and save the position.
                                adContainer.addView(imageView);
                                onAdShown(sRealNextIndex,sPosition);
                            }

                            private void onClickAd(View v) {
                                LauncherActivity.this.onAdClick();
                            }

                            @Override
                            public void onFailed() {
                                if (isFinishing() || isDestroyed()) {
                                    return;
                                }
                                // Only a file whose name contains JPEG gets the web-view fallback;
                                // any other load failure leaves at once.
                                if (url.toUpperCase().contains(".JPEG")) {
                                    Logger.logDebug("ad-->使用imageview加载失败，使用webview加载");
                                    showWebAd(url, sRealNextIndex, sPosition);
                                } else { //进行跳转
                                    navigateNext();
                                }
                            }
                        });
                    } else {
                        // No index was found, so adReady is reset and navigation happens at once.
                        adReady = false;
                        navigateNext();
                    }
                } else { //跳转
                    navigateNext();
                }
            } else if (adList != null && adList.size() != 0) { //视频广告
                // Only the first entry is used as a video; its MD5 serves as the cache file name,
                // so the same URL maps to the same file.
                String url = adList.get(0).getUrl();
                if (TextUtils.isEmpty(url)) { //失败
                    navigateNext();
                    return;
                }
                String fileName = SignUtils.md5(url);
                if (TextUtils.isEmpty(fileName)) {
                    navigateNext();
                    return;
                }
                File file = new File(getCacheDir(), fileName);
                // A cached file plays at once; otherwise it is downloaded under the same name, and
                // a failed download navigates away.
                if (file.exists()) { //播放视频
                    playVideoAd(file);
                } else {
                    downloadAdVideo(url, fileName);
                }
            } else {
                navigateNext();
            }
        } catch (Exception ex) {
            Logger.logError("LauncherActivity", "播放广告异常:" + ex.getMessage());
            navigateNext();
        }
    }

    private void playVideoAd(File file) {
        // Setting adReady here keeps handler message 2 from navigating while the video plays.
        adReady = true;
        if (skipView != null && skipView.getVisibility() != View.VISIBLE) {
            skipView.setVisibility(View.VISIBLE);
        }
        videoView = new TXCloudVideoView(context);
        videoView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The video fills the screen until the first resolution event, which may change its
        // height.
        videoView.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        adContainer.addView(videoView);
        livePlayer = new TXLivePlayer(context);
        livePlayer.setPlayerView(videoView);
        livePlayer.setAutoPlay(true);
        livePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_END) { //播放结束
                    navigateNext();
                    Logger.logError("LauncherActivity", "视频播放结束------>");
                } else if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
                    int videoWidth = param.getInt(TXLiveConstants.EVT_PARAM1, 0);
                    int videoHeight = param.getInt(TXLiveConstants.EVT_PARAM2, 0);
                    if (videoView != null && videoWidth > 0 && videoHeight > 0) {
                        int height = -1;
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                        // A landscape video gets a fitted height and is centred. For example, a
                        // 1080-wide view showing 1920×1080 gets 1080/1920×1080 = 607. Portrait
                        // keeps -1, which is MATCH_PARENT.
                        if (videoWidth >= videoHeight) {
                            layoutParams.gravity = Gravity.CENTER_VERTICAL;
                            height = (int) (videoView.getWidth() / (float) videoWidth * videoHeight);
                        }
                        if (height != layoutParams.height) {
                            layoutParams.height = height;
                            videoView.requestLayout();
                        }
                    }
                } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                    // The static splash image is hidden only when the first video frame arrives,
                    // so no blank frame is shown.
                    if (splashImage != null && splashImage.getVisibility() == View.VISIBLE) {
                        splashImage.setVisibility(View.INVISIBLE);
                    }
                } else if (TXLiveConstants.PLAY_ERR_NET_DISCONNECT == event
                        || TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND == event) {
                    ToastUtil.showToast(StringResources.getString(R.string.live_play_error));
                    navigateNext();
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    // Progress that stops moving at the full duration between two events counts as
                    // the end of the video and leads to navigation.
                    int pos = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                    int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                    if (lastPlayProgress == pos && duration > 0 && pos >= duration) {
                        Logger.logError("LauncherActivity", "视频播放结束------>");
                        navigateNext();
                    } else {
                        lastPlayProgress = pos;
                    }
                }
            }

            @Override
            public void onNetStatus(Bundle status) {

            }
        });
        livePlayer.startPlay(file.getAbsolutePath(), TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO);
    }

    /**
     * Detaching the listener after stopping keeps late player events from calling navigateNext.
     */
    private void stopVideo() {
        if (livePlayer != null) {
            livePlayer.stopPlay(false);
            livePlayer.setPlayListener(null);
        }
        livePlayer = null;
    }

    private void downloadAdVideo(String url, String fileName) {
        new FileDownloader().download("ad_video", getCacheDir(), fileName, url, new FileDownloader.DownloadListener() {
            @Override
            public void onSuccess(File file) {
                // The downloaded file goes straight into playVideoAd, which adds the player to the
                // container.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                playVideoAd(file);
            }

            @Override
            public void onError(Throwable t) {
                navigateNext();
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.logError("LauncherActivity", "首页启动时间:" + (System.currentTimeMillis() - pauseTime));
    }

    @Override
    protected void onPause() {
        paused = true;
        // Video is muted, not paused, while the activity is in the background; onResume unmutes
        // it.
        if (livePlayer != null && livePlayer.isPlaying()) {
            livePlayer.setMute(true);
        }
        super.onPause();
        pauseTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            if (livePlayer != null && livePlayer.isPlaying()) {
                livePlayer.setMute(false);
            }
        }
        paused = false;
    }

    private void finishAdPlayer() {
        // adPlayerView must be non-null here; this runs only from its own completion listener, and
        // the field is cleared so onDestroy does not release it twice.
        adPlayerView.stop();
        adPlayerView.release();
        adPlayerView = null;
        navigateNext();
    }

    private void showWebAd(String url, final int nextIndex, long realPosition) {
        // File-URL access across origins is turned off, while plain file access stays on so the
        // cached ad file can load from AdCacheManager.getFileUrl.
        ClickWebView webView = new ClickWebView(context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //关闭webview中缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.loadUrl(AdCacheManager.getFileUrl(url));
        // The web view goes into adViews like an image ad, and it reports its position through
        // onAdShown the same way.
        adViews.add(webView);
        adContainer.addView(webView);
        if (splashImage != null && splashImage.getVisibility() == View.VISIBLE) {
            splashImage.setVisibility(View.INVISIBLE);
        }
        webView.setOnTouchScreenListener(new ClickWebView.OnTouchScreenListener() {
            @Override
            public void onTouchDown() {
            }

            @Override
            public void onTouchUp() {
                // A tap is detected on release of the touch and handled like a tap on an image ad.
                onAdClick();
            }
        });
        onAdShown(nextIndex, realPosition);
    }

    @Override
    public void onFail() {
        // With no ads, or bad ad data, the app goes straight to the next screen.
        Logger.logError("CacheAdImageUtil", "guide-->无广告或者广告数据异常");
        navigateNext();
    }

}
