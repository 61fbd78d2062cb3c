/*
 * Runs the app's main tabbed screen. It hosts a ViewPager of five pages whose views are built only
 * when first selected, a bottom tab bar whose icons come from bundled arrays or from a downloaded
 * skin folder, and an unread badge fed by RongIM. It also sets up the IM side: it fetches the
 * cloud token, registers the unread observer and the user info provider, and polls the server
 * every thirty minutes for team and secretary notices. Those notices are buffered and then
 * inserted into local system conversations, with a last-id marker per conversation so no notice is
 * added twice. Push events, deep links, mission jumps and the start-live flow (agreement dialog,
 * permissions, pre-check) are routed from here, and afterInit must run before the first onResume.
 */
package com.nornelio.main.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.nornelio.common.AppConstants;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.bean.ActiveBean;
import com.nornelio.common.bean.ConfigBean;
import com.nornelio.common.bean.HomeEntranceBean;
import com.nornelio.common.bean.LiveWebBean;
import com.nornelio.common.bean.SkinBean;
import com.nornelio.common.bean.SkinConfigBean;
import com.nornelio.common.custom.ChatCacheHelper;
import com.nornelio.common.custom.TabButton;
import com.nornelio.common.custom.TabButtonGroup;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.common.utils.AppVersionUtil;
import com.nornelio.common.utils.BrandWordFilter;
import com.nornelio.common.utils.BuriedPointUtils;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.DeviceIdUtils;
import com.nornelio.common.utils.DeviceUtil;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.DrawableLoader;
import com.nornelio.common.utils.GiftDownloadManager;
import com.nornelio.common.utils.LocationUtil;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ProcessFragmentHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ResourceUriUtil;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.WeakHandler;
import com.nornelio.common.utils.mqtt.MqttLoginUtil;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.bean.LiveBeforeBean;
import com.nornelio.live.bean.PushEvent;
import com.nornelio.live.bean.VideoRoomLikeBean;
import com.nornelio.live.dialog.AgreementWebDialog;
import com.nornelio.live.views.ZegoPushPullManager;
import com.nornelio.main.R;
import com.nornelio.main.activity.rc_im.RongConversationRoomActivity;
import com.nornelio.main.bean.IMUserInfoBean;
import com.nornelio.main.presenter.LiveEnterPresenter;
import com.nornelio.main.views.ConversationRecommendView;
import com.nornelio.main.views.EntertainmentCenterView;
import com.nornelio.main.views.LiveEnterView;
import com.nornelio.main.views.MainHomeView;
import com.nornelio.main.views.MainMeView;
import com.nornelio.main.views.SquareTabHolder;
import com.nornelio.tx_im.event.FirebaseEvent;
import com.nornelio.tx_im.thirdpush.HUAWEIHmsMessageService;
import com.nornelio.video.activity.AbsVideoCommentActivity;
import com.nornelio.video.activity.VideoPlayActivity;
import com.nornelio.video.bean.VideoBean;

import app.appbar.OnToggleListener;
import app.livechat.GiftTracker;
import app.livechat.LiveBeanCache;
import app.live.im.UnreadMessageManager;
import app.media.VideoCache;
import app.payment.GooglePayHelper;
import app.ui.helper.NotificationHelper;
import app.voice.ZegoConfigHelper;
import api.AnchorApi;
import api.CoinApi;
import picker.ResultCallback;
import bus.EventBusHelper;

import im.zego.zegoexpress.ZegoExpressEngine;

import io.rong.imkit.RongIM;
import io.rong.imkit.bean.BaseMsgBean;
import io.rong.imkit.bean.OfficialMsgBean;
import io.rong.imkit.bean.SecretaryMsgBean;
import io.rong.imkit.bean.TeamMsgBean;
import io.rong.imkit.bean.UserInfoExtraBean;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.message.SecretaryMessage;
import io.rong.imkit.message.SystemCardMessage;
import io.rong.imkit.message.YayaTeamMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import imclient.ImClientKit;

import event.DisableUserEvent;
import event.FollowEvent;
import events.LevelInfo;
import events.LiveEnterEvent;
import events.LogoutEvent;
import event.MsgEvent;
import events.RCloudTokenEvent;
import events.RedStatusEvent;
import event.StopPlayLiveEvent;
import event.SysMsgRefreshEvent;
import api.LiveApi;
import videoevent.VideoPlayStateEvent;
import videoevent.VideoPublishEvent;

import mainevent.PageChangeEvent;
import mainevent.ShowHomeLiveEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class MainActivity extends AbsVideoCommentActivity implements OnToggleListener {

    /**
     * Log tag shared by the token, live pre-check and push-event logs below.
     */
    private final String tag = MainActivity.class.getCanonicalName();

    /**
     * Set by handleMissionJump when a mission jump also picks a home child tab; the next back
     * press then opens MissionCenterActivity instead of exiting and clears the flag.
     */
    private boolean pendingMissionCenter = false;
    /**
     * Static count of live instances: afterInit adds one and onDestroy removes one. onBackPressed
     * only shows the press-again-to-exit toast while the count is at most 1.
     */
    private static int instanceCount;
    private ViewPager viewPager;
    /**
     * Five slots indexed by pager position, allocated at the end of afterInit and filled lazily by
     * selectPage; a slot stays null until that page has been selected once.
     */
    private LiveEnterView[] pageViews;
    /**
     * The MainHomeView built for position 1. Many callers check it for null because it only exists
     * after that page has been selected.
     */
    private MainHomeView liveView;
    private TextView unreadMsgView;
    /** The one unread observer, registered in initUserAndIm and removed in onDestroy. */
    private final UnReadMessageManager.IUnReadMessageObserver unreadObserver = this::updateUnread;
    private TextView unreadMeView;
    private ViewGroup rootView;
    private TabButtonGroup tabButtonGroup;
    private TabButton homeTabButton;
    private TabButton nearTabButton;
    private TabButton msgTabButton;
    private TabButton mineTabButton;
    private TabButton centerTabButton;
    /**
     * Kept so that animateUnreadMargin can cancel a running animation before starting one toward a
     * new margin.
     */
    private ValueAnimator unreadAnimator;

    /**
     * Top margins for the unread badge: the larger one is used on every page except position 2,
     * which uses the smaller one; onPageSelected switches between them.
     */
    private final int unreadMarginNormal = DensityUtils2.dp2px(28);
    private final int unreadMarginLive = DensityUtils2.dp2px(17);
    /**
     * The EntertainmentCenterView at position 0; applySkin hands it the skin's widget animation
     * frames if it has been built.
     */
    private EntertainmentCenterView homeView;
    private AudioManager audioManager;
    /**
     * Time of the last back press that showed the exit toast; compared with the next press against
     * a 2000 ms window.
     */
    private long lastBackPressTime;
    /**
     * Poll period for system notices: 30 * 60 * 1000 = 1,800,000 ms.
     */
    private long refreshIntervalMs = 30 * 60 * 1000L;
    /**
     * Message code of the poll message; syncImMessages removes pending messages with this code
     * before posting a new one, so at most one poll is queued.
     */
    private final int systemMsgWhat = 17;
    private Dialog activeDialog;
    /**
     * Poll loop: each poll message fetches team and secretary notices and then posts itself again
     * after refreshIntervalMs. The loop runs until onDestroy clears the handler's queue.
     * WeakHandler is built with this activity.
     */
    private WeakHandler systemHandler = new WeakHandler(this) {
        @Override
        public void handleWeakMessage(Message msg) {
            super.handleWeakMessage(msg);
            if (msg.what == systemMsgWhat) {
                Logger.logError("insertMessage  customHandleMessage", "UPDATE_SYSTEM_MSG");
                syncTeamMessages();
                syncSecretaryMessages();
                // Re-arms the next poll; without it the notices would only refresh on events or
                // when the connection listener reports a change.
                systemHandler.sendEmptyMessageDelayed(systemMsgWhat, refreshIntervalMs);
            }
        }
    };

    /**
     * Runs runtime permission requests and calls back on grant; created in applyThemeIfExists or
     * afterInit, whichever comes first, and released in onDestroy.
     */
    private ProcessFragmentHelper permissionHelper;
    /**
     * Live page type asked for by showLiveTab; passed to the MainHomeView constructor when
     * position 1 is built.
     */
    private int pendingLiveType;
    /**
     * Set at the end of afterInit so that the first onResume runs its one-time setup (location
     * request, page 0 build) and then clears it.
     */
    private boolean firstResume;
    List<OfficialMsgBean> officialMsgs = new ArrayList<>();
    /**
     * Buffers for notices just fetched from the server. The insert methods drain them and clear
     * them, and both insert methods are synchronized on this activity.
     */
    List<TeamMsgBean> teamMsgs = new ArrayList<>();
    List<SecretaryMsgBean> secretaryMsgs = new ArrayList<>();
    /**
     * Created lazily by enterLiveRoom or openPushedLive and released in onDestroy.
     */
    private LiveEnterPresenter presenter;
    /**
     * Rebuilt on every onResume by restorePendingPurchase, which ends the previous one; the last
     * is released in onDestroy.
     */
    private GooglePayHelper payHelper;
    /**
     * 权限通过后检查开播条件并进入开播页
     */
    private final Runnable liveCheckTask = new Runnable() {
        @Override
        public void run() {
            // Needs a logged-in user with an id; otherwise only a toast is shown and no request is
            // made.
            if (CommonAppConfig.getInstance().getUserInfo() != null && CommonAppConfig.getInstance().getUserInfo().getId() != null) {
                LiveApi.getLiveBefore(CommonAppConfig.getInstance().getUserInfo().getId(), new HttpCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Logger.logError(tag, "getLiveBefore onFinish");
                    }

                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // The pre-check passes only with code 0 and at least one info entry; any
                        // other reply shows the server's message as a toast.
                        if (code == 0 && info.length > 0) {
                            // The anchor screen is started before info[0] is parsed, so a bad
                            // payload cannot block the launch; a parse failure is ignored and
                            // leaves the low-end flag unchanged.
                            LiveAnchorActivity.startLiveAnchor(activityContext, 2, 0);
                            try {
                                LiveBeforeBean bean = JSON.parseObject(info[0], LiveBeforeBean.class);
                                if (bean != null) {
                                    // is_low_end of 1 marks the device as low-end in the shared
                                    // config; any other value clears the flag.
                                    CommonAppConfig.getInstance().setLowEndDevice(bean.getIs_low_end() == 1);
                                }
                            } catch (Exception ignored) {
                            }
                            Logger.logError(tag, "getLiveBefore onSuccess");
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    }
                });
            } else {
                ToastUtil.showResToast(R.string.user_info_error);
            }
        }
    };
    /**
     * The five FrameLayouts that serve as pager pages, built in afterInit; selectPage puts each
     * page's view into its layout.
     */
    private List<FrameLayout> pageLayouts;

    /**
     * Called only after payFailNotify succeeds. For a non-empty order string it logs a "havePay"
     * Firebase Analytics event with the order, device id and user id, and sends the same order
     * through BuriedPointUtils; an empty string does nothing.
     */
    private void reportPay(String orderInfo) {
        if (!TextUtils.isEmpty(orderInfo)) {
            String deviceId = DeviceIdUtils.getDeviceId(activityContext);
            Bundle bundle = new Bundle();
            bundle.putString("orderid", orderInfo);
            bundle.putString("fid", deviceId);
            bundle.putString("uid", CommonAppConfig.getInstance().getUserId());
            FirebaseAnalytics.getInstance(activityContext).logEvent("havePay", bundle);
            DateUtils.getRelativeDayLabel(PreferenceHelper.getInstance().getLong("branchFirstTime", 0L));
            BuriedPointUtils.Companion.getInstance().sendOrderEvent(orderInfo, "havePay", activityContext);
        }
    }

    private void loadBuriedPoint() {
        // When the server returns a value that is neither empty nor "0", that value is sent as the
        // day event through BuriedPointUtils; otherwise nothing is sent.
        CoinApi.getBuriedPoint(new JavaHttpCallback() {
            @Override
            public void onSuccess(String code, String msg) {
                if (!TextUtils.isEmpty(msg) && !msg.equals("0")) {
                    Map<String, String> map = new HashMap();
                    String userId = CommonAppConfig.getInstance().getUserId();
                    String deviceId = DeviceIdUtils.getDeviceId(BaseAppContext.instance);
                    map.put("uid", userId);
                    map.put("fid", deviceId);
                    BuriedPointUtils.Companion.getInstance().sendDayEvent(msg, activityContext);
                }
            }
        });
    }

    private void restorePendingPurchase() {
        // The listener callbacks are empty, so this helper only needs to exist and be released
        // later.
        if (payHelper != null) {
            payHelper.endConnection();
        }
        payHelper = new GooglePayHelper(activityContext, new GooglePayHelper.PayListener() {
            @Override
            public void onPurchased(String orderId, String purchaseId) {

            }

            @Override
            public void onConsumed(String orderId) {

            }

            @Override
            public void onProfileMismatch(String orderId, String purchaseId) {

            }

            @Override
            public void onError(String msg) {

            }
        });
        // A purchase JSON left in preferences is re-sent through notifyPurchase. That method
        // removes the key only on success, so a failed send is retried on the next resume.
        String pendingJson = PreferenceHelper.getInstance().getString("purchaseJson");
        if (!TextUtils.isEmpty(pendingJson)) {
            notifyPurchase(pendingJson);
        }
    }

    private void loadAppConfig() {
        // A null ConfigBean from fetchConfig is dropped, so the tabs and MQTT are only refreshed
        // when a config arrives.
        CommonAppConfig.getInstance().fetchConfig(new ResultCallback<ConfigBean>() {
            @Override
            public void callback(ConfigBean bean) {
                if (bean != null) {
                    onConfigLoaded(bean);
                }
            }
        });
    }

    /**
     * 拉取完app配置，显示tab
     */

    private void onConfigLoaded(ConfigBean config) {
        // Runs once per activity, through the connection listener's first onConfigLoaded. It
        // refreshes the home view's tabs and content if that view has been built, and restarts
        // MQTT.
        configArrived = true;
        if (liveView != null) {
            liveView.updateTabs();
            liveView.onHomeRefresh();
        }
        // MQTT is restarted in this order: set the pending user id from ZegoConfigHelper, reset,
        // then start, so the new session uses the current user.
        MqttLoginUtil.Companion.get(BaseAppContext.instance).setPendingUserId(ZegoConfigHelper.getUserId());
        MqttLoginUtil.Companion.get(BaseAppContext.instance).reset();
        MqttLoginUtil.Companion.get(BaseAppContext.instance).start();
        // The update dialog appears only when the server version is newer than the installed one;
        // its cancel action closes the dialog through cancelUpdateCheck.
        if (config != null && !AppVersionUtil.isVersionNotNewer(config.getVersion())) {
            AppVersionUtil.showUpdateDialog(this, config, "", () -> cancelUpdateCheck());
        }

        // The grayscale check runs again here because the flag may have changed with the new
        // config; afterInit applies it from the cached config.
        if (CommonAppConfig.getInstance().isBlackWhiteEnabled()) {
            setGrayscale();
        }
    }

    /**
     * Opens this screen with a deep link that handleLinkData reads in afterInit, or in onNewIntent
     * when the activity already exists.
     */
    public static void startWithLink(Context context, String data) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("showInvite", false);
        intent.putExtra("linkData", data);
        context.startActivity(intent);
    }

    /**
     * Opens this screen with only the showInvite extra set.
     */
    public static void startWithInvite(Context context, boolean showInvite) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("showInvite", showInvite);
        context.startActivity(intent);
    }

    /**
     * Guards loadAppConfig so the listener triggers it only once per activity.
     */
    private boolean configLoaded = false;
    /** Set once onConfigLoaded has run, so a home view built after it still gets the config's tabs. */
    private boolean configArrived = false;
    private boolean reconnected = false;
    /**
     * Registered on UnreadMessageManager by fetchCloudToken on both success and error, so these
     * callbacks work even when the token request fails.
     */
    private final UnreadMessageManager.ConfigListener connectionListener = new UnreadMessageManager.ConfigListener() {
        @Override
        public void onCountChanged(int count) {
            if (!reconnected && !isFinishing()) {
                reconnected = true;
            }
        }

        @Override
        public void onConfigLoaded(ConfigBean bean) {
            // The first config delivered while the activity is not finishing loads the app config;
            // later deliveries are ignored.
            if (!configLoaded && !isFinishing()) {
                configLoaded = true;
                loadAppConfig();
            }
        }


        @Override
        public void onVisibleChanged(boolean connected) {
            // When the listener reports connected as false, both system conversations are
            // re-synced and the poll timer restarts from now.
            if (!connected) {
                Logger.logError("insertMessage", "reconnect=" + connected);
                syncImMessages();
            }
        }
    };

    private void fetchCloudToken() {
        // Also re-run on every RCloudTokenEvent. Both outcomes register the connection listener
        // and reset the unread counts.
        CommonHttpUtil.getRYunToken(new JavaHttpCallback() {

            @Override
            public void onError() {
                super.onError();
                UnreadMessageManager.getInstance().setConfigListener(connectionListener);
                UnreadMessageManager.getInstance().clearAllUnread();
                UnreadMessageManager.getInstance().resetUnread();
            }

            @Override
            public void onSuccess(String code, String msg) {
                Log.e(tag, "onSuccess: ====融云token");
                // An empty reply returns here before the listener is registered, so nothing on the
                // success path runs.
                if (TextUtils.isEmpty(msg)) return;
                String tokens = msg;
                JSONObject obj = msg.trim().startsWith("{") ? JSON.parseObject(msg) : null;
                // The reply is either a JSON object with "token" and "type" or the token itself; a
                // type of 1 turns on CommonAppConfig.defaultEnabled.
                if (obj != null && obj.containsKey("token")) {
                    tokens = obj.getString("token");
                    CommonAppConfig.defaultEnabled = obj.getIntValue("type") == 1;
                    Log.e(tag, "onSuccess: ====融云登录");
                }
                // The token is stored under "cloud_token", which clearAccount removes on logout.
                PreferenceHelper.getInstance().putString("cloud_token", tokens);
                UnreadMessageManager.getInstance().setConfigListener(connectionListener);
                UnreadMessageManager.getInstance().clearAllUnread();
                UnreadMessageManager.getInstance().resetUnread();
            }
        });
    }

    /**
     * 同步小秘书的消息
     */
    private void syncSecretaryMessages() {
        // Appends the fetched notices to secretaryMsgs. If no last-id marker is known yet, it
        // reads the newest local message of the secretary conversation to find one. If the
        // conversation is empty, it seeds it with a system card, and in debug mode a new-user tip,
        // before inserting everything buffered.
        CommonHttpUtil.getSecretaryMsg(new JavaHttpCallback() {
            @Override
            public void onSuccess(String code, String msg) {
                try {
                    if (!TextUtils.isEmpty(msg)) {
                        secretaryMsgs.addAll(JSON.parseArray(msg, SecretaryMsgBean.class));
                    }

                    // An empty marker means no sync has finished in this activity yet, so the
                    // local conversation is the only source for the last inserted id.
                    if (TextUtils.isEmpty(secretaryLastMessageId)) {

                        RongIM.getInstance().getLatestMessages(Conversation.ConversationType.SYSTEM, AppConstants.secretaryMsgKey, 1, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                            @Override
                            public void onSuccess(List<io.rong.imlib.model.Message> messages) {

                                if (null != messages && messages.size() > 0) {

                                    if (secretaryMsgs != null && secretaryMsgs.size() > 0) {
                                        // Only a SecretaryMessage body gives a marker; any other
                                        // content leaves it empty, and insertSecretaryMessages
                                        // then inserts the whole buffer.
                                        if (messages.get(0).getContent() instanceof SecretaryMessage) {
                                            SecretaryMsgBean secretaryMsgBean = JSON.parseObject(((SecretaryMessage) messages.get(0).getContent()).getContent(), SecretaryMsgBean.class);
                                            if (null != secretaryMsgBean) {
                                                secretaryLastMessageId = secretaryMsgBean.getId();
                                            }
                                        }
                                        insertSecretaryMessages();
                                    }

                                } else {

                                    // With an empty conversation the card is dated 500 ms before
                                    // the first buffered notice, so it sorts first. For example,
                                    // pushTime 100 s gives 100,000 − 500 = 99,500 ms; with no
                                    // notices it gets the current time.
                                    long initialTime = System.currentTimeMillis();
                                    //插入系统卡片消息
                                    if (!systemCardInserted) {
                                        // Marked before the insert, so a sync that starts while
                                        // it is on its way skips the card; a failed insert lets
                                        // the next sync try again.
                                        systemCardInserted = true;
                                        if (secretaryMsgs != null && secretaryMsgs.size() > 0) {
                                            initialTime = secretaryMsgs.get(0).getPushTime() * 1000L - 500L;
                                        }
                                        io.rong.imlib.model.Message.ReceivedStatus receivedStatus = new io.rong.imlib.model.Message.ReceivedStatus(1);
                                        SystemCardMessage systemCardMessage = new SystemCardMessage(AppConstants.secretaryName);
                                        RongIM
                                                .getInstance()
                                                .insertIncomingMessage(
                                                        Conversation.ConversationType.SYSTEM,
                                                        AppConstants.secretaryMsgKey,
                                                        AppConstants.secretaryMsgKey,
                                                        receivedStatus,
                                                        systemCardMessage,
                                                        initialTime,
                                                        new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
                                                            @Override
                                                            public void onSuccess(io.rong.imlib.model.Message message) {
                                                            }

                                                            @Override
                                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                                systemCardInserted = false;
                                                            }
                                                        }
                                                );
                                    }

                                    // Only in debug mode, and only until one insert succeeds. The
                                    // tip is stored as a SecretaryMessage of type 0 whose content
                                    // comes from a local string.
                                    if (CommonAppConfig.debugMode && !newUserTipInserted) {
                                        //插入新用户提示消息
                                        io.rong.imlib.model.Message.ReceivedStatus receivedStatus = new io.rong.imlib.model.Message.ReceivedStatus(0);

                                        SecretaryMsgBean secretaryMsgBean = new SecretaryMsgBean();
                                        secretaryMsgBean.setType(0);
                                        secretaryMsgBean.setContent(StringResources.getString(R.string.secretary_content_new_user));
                                        SecretaryMessage secretaryMessage = new SecretaryMessage(JSON.toJSONString(secretaryMsgBean));

                                        // The tip time is the account creation time plus 500 ms,
                                        // pushed past the card time when needed. For example,
                                        // create_time 99 s gives 99,500 ms; if the card is also at
                                        // 99,500 the tip moves to 100,000.
                                        long time = CommonAppConfig.getInstance().getUserInfo().getCreate_time() * 1000L + 500L;
                                        if (time <= initialTime) {
                                            time = initialTime + 500L;
                                        }
                                        RongIM
                                                .getInstance()
                                                .insertIncomingMessage(
                                                        Conversation.ConversationType.SYSTEM,
                                                        AppConstants.secretaryMsgKey,
                                                        AppConstants.secretaryMsgKey,
                                                        receivedStatus,
                                                        secretaryMessage,
                                                        time,
                                                        new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
                                                            @Override
                                                            public void onSuccess(io.rong.imlib.model.Message message) {
                                                                newUserTipInserted = true;
                                                            }

                                                            @Override
                                                            public void onError(RongIMClient.ErrorCode errorCode) {

                                                            }
                                                        }
                                                );
                                    }

                                    // The marker is still empty here, so checkMessageIdOrder
                                    // returns 1 and every buffered notice is inserted.
                                    insertSecretaryMessages();
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                    } else {
                        // With a known marker, no local lookup is needed and only notices newer
                        // than the marker get through.
                        if (secretaryMsgs != null && secretaryMsgs.size() > 0) {
                            insertSecretaryMessages();
                        }
                    }
                } catch (Exception e) {
                    // Parse errors in the server reply are logged and dropped; the poll timer is
                    // not affected.
                    Logger.logError("getSecretaryMsg", e.toString());
                }
            }
        });
    }

    /**
     * Reads the skin's config.txt on a new thread so file IO stays off the UI thread. The parsed
     * SkinConfigBean is then handed to onSkinLoadSuccess, which moves applySkin onto the UI
     * thread.
     */
    private void loadSkinConfig(String folder) {
        new Thread() {
            @Override
            public void run() {
                String result = "";
                // The skin folder lives under AppConstants.iconUrl and is named after the
                // theme.
                File configFile = new File(AppConstants.iconUrl + folder + "/", "config.txt");
                try (InputStreamReader reader = new InputStreamReader(
                            new FileInputStream(configFile),
                            StandardCharsets.UTF_8
                    );
                     BufferedReader br = new BufferedReader(reader)) {

                    String line;
                    // Non-empty lines are joined with no separator, so the file must be one JSON
                    // object whose parts still parse once the line breaks are gone.
                    while ((line = br.readLine()) != null) {
                        if (!TextUtils.isEmpty(line)) {
                            result += line;
                        }
                    }
                    br.close();
                } catch (Exception e) {
                    Logger.logError("Icon----config 出错了 ", e.getMessage());
                    e.printStackTrace();
                }
                Logger.logError("Icon----config", result);
                // A missing or unreadable file leaves result empty and no skin is applied; the
                // default icons set earlier stay.
                if (!TextUtils.isEmpty(result)) {
                    JSONObject object = JSON.parseObject(result);
                    SkinConfigBean bean = JSON.toJavaObject(object, SkinConfigBean.class);
                    PreferenceHelper.getInstance().putStringSync("config.txt", bean.getTheme_name());
                    // The theme name is saved synchronously under the "config.txt" key before the
                    // skin is applied.
                    onSkinLoadSuccess(bean);
                }
            }
        }.start();
    }

    /**
     * Splits a link into query pairs: the text after the first '?' is split on '&' and each piece
     * on '='. Values are not URL-decoded, and pairs with no value are skipped. For example
     * "p?liveid=12&x=&uid=5" gives {liveid=12, uid=5}; a '?' at index 0 gives an empty map.
     */
    private Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = new HashMap<>();
        // 检查 URL 是否包含问号
        if (url.indexOf("?") > 0) {
            // 分割参数
            String[] urlParts = url.split("\\?");
            // The query is the segment right after the first '?'; anything after a second '?' is
            // not read.
            if (urlParts.length > 1) {
                String[] strArray = urlParts[1].split("&");
                for (int i = 0; i < strArray.length; i++) {
                    String[] keyValue = strArray[i].split("=");
                    // For "a=b=c" only "b" is kept as the value of "a", because split produces
                    // three parts and only the first two are read.
                    if (keyValue.length > 1) {
                        // 存入 Map
                        params.put(keyValue[0], keyValue[1]);
                    }
                }
            }
        }
        return params;
    }

    /**
     * 同步系统消息
     */
    private synchronized void syncImMessages() {

        // Both system conversations are passed to setConversationToTop with false before their
        // notices are re-synced.
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.SYSTEM, AppConstants.teamMsgKey, false, true, null);
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.SYSTEM, AppConstants.secretaryMsgKey, false, true, null);
        syncTeamMessages();
        syncSecretaryMessages();
        // Pending polls are removed before the new one is posted, so a manual sync restarts the
        // 30-minute timer and never leaves two polls queued.
        if (systemHandler != null) {
            systemHandler.removeMessages(systemMsgWhat);
            systemHandler.sendEmptyMessageDelayed(systemMsgWhat, refreshIntervalMs);
        }
    }

    private void initUserAndIm() {
        // Order: send the day event, start the async token fetch, register the unread observer for
        // every conversation type (NONE), then install the user info provider with caching on.
        loadBuriedPoint();
        fetchCloudToken();
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.NONE);
        // getUserInfo returns at once, with a placeholder for ordinary users; the real name and
        // avatar reach the cache later through refreshUserInfoCache.
        RongIM.setUserInfoProvider(this::getUserInfo, true);
        // Syncs right away when unread IM messages are already pending, rather than waiting for
        // the first poll.
        if (UnreadMessageManager.getInstance().hasImUnread()) {
            Logger.logError("insertMessage", "initUserAndIM");
            syncImMessages();
        }
    }

    private void handleLinkData(Intent intent) {
        // Handles two link forms: the app's custom-scheme links with page "enterroom", and http(s)
        // links carrying enter=1. Both build a LiveBean from the query and open the audience
        // screen.
        String linkData = intent.getStringExtra("linkData");
        if (!TextUtils.isEmpty(linkData)) {
            String page;
            Map<String, String> map;
            // Custom-scheme form: the page name is the text between "//" and "?", and the query is
            // read from the same text.
            if (linkData.startsWith("yayalive://")) {
                String[] linkParts = linkData.split("\\//");
                if (linkParts.length > 1) {
                    // Everything after the first "//" is kept; for example
                    // "…://enterroom?liveid=7&uid=9" gives page "enterroom" and its query.
                    String linkStr = linkData.substring(linkData.indexOf("//") + 2);
                    linkParts = linkStr.split("\\?");
                    if (linkParts.length > 0) {
                        page = linkParts[0];
                        map = parseQueryParams(linkStr);
                        switch (page) {
                            case "enterroom":
                                LiveBean liveBean = new LiveBean();
                                // liveid and uid both set the uid, and uid is checked later, so
                                // with both present uid wins: liveid=7&uid=9 gives uid 9.
                                if (map.containsKey("liveid")) {
                                    liveBean.setUid(map.get("liveid"));
                                }
                                if (map.containsKey("roomid")) {
                                    liveBean.setRoomid(map.get("roomid"));
                                }
                                if (map.containsKey("uid")) {
                                    liveBean.setUid(map.get("uid"));
                                }
                                if (map.containsKey("stream")) {
                                    liveBean.setStream(map.get("stream"));
                                }
                                if (map.containsKey("avatar")) {

                                    liveBean.setAvatar(map.get("avatar"));
                                }
                                if (map.containsKey("pull_url")) {
                                    liveBean.setPullUrl(map.get("pull_url"));
                                }
                                if (map.containsKey("type")) {
                                    if (!TextUtils.isEmpty(map.get("type")) && StringUtils.isNumber(map.get("type"))) {
                                        liveBean.setType(Integer.parseInt(map.get("type")));
                                    }
                                }

                                if (map.containsKey("user_nicename")) {

                                    try {

                                        // Only the nickname is URL-decoded; a decode error is
                                        // logged and the nickname is left unset.
                                        liveBean.setUserNiceName(URLDecoder.decode(map.get("user_nicename"), "UTF-8"));
                                    } catch (UnsupportedEncodingException e) {
                                        Logger.logError("MainAct", e.toString());
                                    }
                                }
                                // The room opens only in release builds; otherwise the link is
                                // parsed and nothing is opened.
                                if (CommonAppConfig.isRelease()) {
                                    LiveAudienceActivity.launch(this, liveBean, 0, 0, "", 0, 0);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else if (linkData.startsWith("https://") || linkData.startsWith("http://")) {

                //当enter=1 时触发直播间跳转

                map = parseQueryParams(linkData);
                // http(s) form: only enter=1 opens a room. Any other value, or no enter key, does
                // nothing.
                if (map.containsKey("enter")) {
                    String enter = map.get("enter");
                    if ("1".equals(enter)) {
                        LiveBean liveBean = new LiveBean();
                        if (map.containsKey("liveid")) {
                            liveBean.setUid(map.get("liveid"));
                        }
                        // goodnum fills both the stream and the room id.
                        if (map.containsKey("goodnum")) {
                            liveBean.setStream(map.get("goodnum"));
                            liveBean.setRoomid(map.get("goodnum"));
                        }
                        if (map.containsKey("avatar")) {
                            liveBean.setAvatar(Uri.decode(map.get("avatar")));
                        }
                        if (map.containsKey("pull_url")) {
                            liveBean.setPullUrl(map.get("pull_url"));
                        }
                        if (map.containsKey("name")) {

                            try {

                                // The name parameter becomes the nickname after URL decoding, as
                                // in the custom-scheme form.
                                liveBean.setUserNiceName(URLDecoder.decode((String) map.get("name"), "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                Logger.logError("MainAct", e.toString());
                            }
                        }

                        if (CommonAppConfig.isRelease()) {
                            LiveAudienceActivity.launch(this, liveBean, 0, 0, "", 0, 0);
                        }
                    }
                }
            }
        }
    }

    /*
     * 判断触摸点是否落在当前获得焦点的输入框之外
     * */
    public static boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Returns false for a null focus or a focused view that is not an EditText. Otherwise the
        // touch is tested against the view's window-location box with strict bounds, so a touch
        // exactly on an edge counts as outside. For example left 100, width 200 puts x = 300
        // outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //判断点击的区域是否在EditText里面
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);

        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN can hide the keyboard. The event is always passed on, so the touch
        // still reaches the views under it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, event)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 处理页面跳转
     */
    private void handleMissionJump(Intent intent) {
        // Intents without "main_bottom_position" are left alone; this runs from afterInit and from
        // onNewIntent.
        if (intent == null || !intent.hasExtra("main_bottom_position")) {
            return;
        }

        // 尝试从Intent中获取预设page
        int pagePosition = intent.getIntExtra("main_bottom_position", -1);
        // Only positions 0 to 4 are valid, matching the five pages. The child value is -1 when
        // absent, which matches no case.
        int pageChild = intent.getIntExtra("main_bottom_child_position", -1);
        Logger.logDebug("main exception jumpMission " + pagePosition);
        Logger.logError(tag, "任务跳转首页位置:" + pagePosition);
        // 如果存在有效的目标页码
        if (pagePosition >= 0 && pagePosition < 5) {
            // 检查ViewPager是否已初始化
            if (viewPager != null) {
                // currentPosition is updated before the pager moves so that the tab-reselect check
                // sees the new page.
                currentPosition = pagePosition;
                viewPager.setCurrentItem(pagePosition);
                tabButtonGroup.setCurPosition(pagePosition);
            }

            // Child 0 selects home tab 0 and refreshes the follow list; child 1 only selects tab
            // 0. Both set pendingMissionCenter, and both do nothing when the home view is not
            // built yet. The position extra is then removed so the same intent is not handled
            // twice.
            switch (pageChild) {
                case 0:
                    if (liveView != null) {
                        liveView.selectTab(0);
                        if (liveView != null) {
                            liveView.onFollowRefresh();
                        }
                        pendingMissionCenter = true;
                    }
                    break;
                case 1:
                    if (liveView != null) {
                        liveView.selectTab(0);
                        pendingMissionCenter = true;
                    }
                    break;
            }
        }
        // 清除Intent中的标记，避免重复处理
        intent.removeExtra("main_bottom_position");
    }

    /**
     * 获取到定位权限是开始定位
     */
    public void requestLocationPermission() {
        // Asks for fine location; the tracking starts only in the grant callback. Called once,
        // from the first onResume.
        permissionHelper.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, () -> startLocationTracking());
    }

    private void startLocationTracking() {
        // Location starts first, then posting of location events is turned on.
        LocationUtil.getInstance().startLocation(MainActivity.this);
        LocationUtil.getInstance().setPostEvent(true);
    }

    /**
     * Static so it can be passed as the update dialog's cancel action without keeping this
     * activity.
     */
    private static void cancelUpdateCheck() {
        AppVersionUtil.dismissUpdateDialog();
    }

    /**
     * User info provider for RongIM. The three system ids get fixed local names and icons. Any
     * other id gets a UserInfo with an empty name at once, filled from the server and pushed into
     * RongIM's cache when the reply arrives.
     */
    private UserInfo getUserInfo(String userId) {

        // The id here is the IM user id; the same object is returned now and changed later by the
        // server callback.
        UserInfo userInfo = new UserInfo(userId, "", null);//这里userId是融云的userId

        if (userId.equals(AppConstants.officialMsgKey)) {
            userInfo.setName(AppConstants.officialName);// 设置用户昵称
            userInfo.setPortraitUri(ResourceUriUtil.getResourceUri(activityContext, R.mipmap.ic_launcher));// 用户头像
        } else if (userId.equals(AppConstants.teamMsgKey)) {
            userInfo.setName(StringResources.getString(R.string.system));// 设置用户昵称
            userInfo.setPortraitUri(ResourceUriUtil.getResourceUri(activityContext, R.mipmap.icon_team));// 用户头像
        } else if (userId.equals(AppConstants.secretaryMsgKey)) {
            userInfo.setName(StringResources.getString(R.string.notification));// 设置用户昵称
            userInfo.setPortraitUri(ResourceUriUtil.getResourceUri(activityContext, R.mipmap.icon_secretary));// 用户头像
        } else {
            // The server request is async, so the first display of an ordinary user may show the
            // empty name until refreshUserInfoCache runs.
            CoinApi.getImUserInfo(userId, new JavaHttpCallback() {
                @Override
                public void onSuccess(String code, String msg) {
                    try {
                        if (!TextUtils.isEmpty(msg)) {
                            List<IMUserInfoBean> list = JSON.parseArray(msg, IMUserInfoBean.class);
                            if (list != null && list.size() > 0) {
                                // Every returned bean writes into the same UserInfo and refreshes
                                // the cache, so with several beans the last one stays.
                                for (IMUserInfoBean bean : list) {
                                    userInfo.setName(bean.getUserNicename());// 设置用户昵称
                                    userInfo.setPortraitUri(Uri.parse(bean.getAvatar()));// 用户头像

                                    UserInfoExtraBean userInfoExtraBean = new UserInfoExtraBean();
                                    // The header frame is optional and set only when it has a
                                    // non-empty thumb; goodnum and the pink VIP flag always go
                                    // into the extra JSON.
                                    if (bean.getHeaderFrame() != null && !TextUtils.isEmpty(bean.getHeaderFrame().getThumb())) {//头像框，可为空
                                        userInfoExtraBean.setHeaderFrame(bean.getHeaderFrame().getThumb());
                                    }
                                    userInfoExtraBean.setGoodnum(bean.getGoodnum());
                                    userInfoExtraBean.setIsPinkVip(bean.getIs_pink_vip());

                                    String extra = JSON.toJSONString(userInfoExtraBean);
                                    userInfo.setExtra(extra);
                                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.logError("MainRongMsgViewHolder", e.toString());
                    }
                }
            });
        }

        return userInfo;
    }

    /**
     * Installed on MainHomeView as its page listener; posts a PageChangeEvent and sets
     * pendingRefresh.
     */
    private void requestRefresh(int position) {
        EventBus.getDefault().post(new PageChangeEvent());
        pendingRefresh = true;
    }

    /**
     * 开启发布动态
     */
    private void openActivePub() {
        // needToHome is false, the same as the path in mainClick for users who have already
        // accepted.
        Intent intent = new Intent(activityContext, ActivePubActivity.class);
        intent.putExtra("needToHome", false);
        startActivity(intent);
    }

    /**
     * android 13及以上取部分权限直接请求
     */
    private void requestCameraPermission() {
        // On API 33 and up only the camera is requested; liveCheckTask runs after the grant.
        permissionHelper.requestPermissions(new String[]{Manifest.permission.CAMERA}, liveCheckTask);
    }


    /**
     * Below API 33 storage, camera and microphone are requested together before liveCheckTask
     * runs.
     */
    private void requestLivePermissions() {
        permissionHelper.requestPermissions(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        }, liveCheckTask);
    }

    /**
     * The animator runs from 0 to distance, but the margin is computed from the elapsed fraction.
     * For example start 84, distance −33 and fraction 0.5 give 84 − 16.5 = 67.5, which the int
     * cast truncates to 67.
     */
    private void updateUnreadMargin(LinearLayout.LayoutParams params, int startMargin, int distance, ValueAnimator animation) {
        // 输出当前值，用于调试
        Logger.logError("unread_msg", "margin top:" + animation.getAnimatedValue());

        // 根据已经过去的时间比例累加到原始的margin值上
        params.topMargin = (int) (startMargin + distance * animation.getAnimatedFraction());
        // 更新布局参数
        unreadMsgView.setLayoutParams(params);
    }

    /**
     * Applies a downloaded skin: an optional tab bar background, two icons per tab button
     * (tabN.png and tabNsel.png), shared alphas and colors, and a widget frame animation. An empty
     * theme name leaves the current icons alone.
     */
    private void applySkin(SkinConfigBean bean) {
        String folder = bean.getTheme_name();
        if (TextUtils.isEmpty(folder)) {
            return;
        }

        // The background is replaced only when tabbarbg.png exists; otherwise the layout's own
        // background stays.
        File bgFile = new File(AppConstants.iconUrl + folder + "/", "tabbarbg.png");
        if (bgFile.exists()) {
            findViewById(R.id.main_tab_bg).setBackground(DrawableLoader.loadFromFile(activityContext, bgFile.getPath()));
        }
        // The color strings must be in a form Color.parseColor accepts, such as "#RRGGBB"; it
        // throws IllegalArgumentException for anything else.
        homeTabButton.setSkinIcons(
                AppConstants.iconUrl + folder + "/tab1.png",
                AppConstants.iconUrl + folder + "/tab1sel.png",
                bean.getSelect_alpha(),
                bean.getNormal_alpha(),
                Color.parseColor(bean.getSelect_color()),
                Color.parseColor(bean.getNormal_color())
        );
        nearTabButton.setSkinIcons(
                AppConstants.iconUrl + folder + "/tab2.png",
                AppConstants.iconUrl + folder + "/tab2sel.png",
                bean.getSelect_alpha(),
                bean.getNormal_alpha(),
                Color.parseColor(bean.getSelect_color()),
                Color.parseColor(bean.getNormal_color())
        );
        msgTabButton.setSkinIcons(
                AppConstants.iconUrl + folder + "/tab3.png",
                AppConstants.iconUrl + folder + "/tab3sel.png",
                bean.getSelect_alpha(),
                bean.getNormal_alpha(),
                Color.parseColor(bean.getSelect_color()),
                Color.parseColor(bean.getNormal_color())
        );
        centerTabButton.setSkinIcons(
                AppConstants.iconUrl + folder + "/tab4.png",
                AppConstants.iconUrl + folder + "/tab4sel.png",
                bean.getSelect_alpha(),
                bean.getNormal_alpha(),
                Color.parseColor(bean.getSelect_color()),
                Color.parseColor(bean.getNormal_color())
        );
        mineTabButton.setSkinIcons(
                AppConstants.iconUrl + folder + "/tab5.png",
                AppConstants.iconUrl + folder + "/tab5sel.png",
                bean.getSelect_alpha(),
                bean.getNormal_alpha(),
                Color.parseColor(bean.getSelect_color()),
                Color.parseColor(bean.getNormal_color())
        );
        // The frame count comes from the skin config; zero or less skips the animation.
        int num = bean.getWidget_frames();
        if (num > 0) {
            ArrayList<String> list = new ArrayList<>(num);
            for (int i = 0; i < num; i++) {
                // Frame names are padded to two digits: i = 3 gives widget_03.png and i = 12 gives
                // widget_12.png.
                if (i < 10) {
                    list.add(AppConstants.iconUrl + folder + "/widget_0" + i + ".png");
                } else {
                    list.add(AppConstants.iconUrl + folder + "/widget_" + i + ".png");
                }
            }
            // Played only when page 0 has been built; otherwise the frame list is dropped.
            if (homeView != null) {
                homeView.playSkinAnimation(list);
            }
        }
    }

    private boolean initialized = false;
    /**
     * Last selected pager index, kept by onPageSelected and the jump handlers; compared in the tab
     * reselect listener.
     */
    private int currentPosition;

    /**
     * Clears the stored dialog on dismiss, so onDestroy only cancels a dialog that is still open.
     */
    private void onDialogDismissed(DialogInterface dialogInterface) {
        activeDialog = null;
    }

    /**
     * Builds the page view for id on first use (0 EntertainmentCenterView, 1 MainHomeView, 2
     * ConversationRecommendView, 3 SquareTabHolder, 4 MainMeView), notifies it when isPageSelect
     * is true, and brings the pager and tab bar to id. It returns early before afterInit allocates
     * pageViews, and id must be 0 to 4.
     */
    private void selectPage(int id, boolean isPageSelect) {
        // 获取目标视图，如果为null则直接返回
        Logger.logDebug("main exception " + id + "," + isPageSelect + "," + (pageViews == null));

        if (pageViews == null) return;
        LiveEnterView target = pageViews[id];

        // 当目标视图为null时，尝试创建新的视图
        if (target == null) {
            if (pageLayouts == null || id >= pageLayouts.size()) return;

            FrameLayout layout = pageLayouts.get(id);
            if (layout == null) return;

            // 只创建当前选中位置的视图，其他位置等到切换时再创建
            if (id == 1) {
                // The home view gets the pending live type, the toggle listener and the page
                // listener at creation.
                liveView = new MainHomeView(activityContext, layout, pendingLiveType);
                target = liveView;
                liveView.setRefreshListener(this);
                liveView.setPageListener(MainActivity.this::requestRefresh);
                if (configArrived) {
                    liveView.updateTabs();
                }
            } else if (id == 3) {
                target = new SquareTabHolder(activityContext, layout);
            } else if (id == 0) {
                target = homeView = new EntertainmentCenterView(activityContext, layout);
            } else if (id == 2) {
                target = new ConversationRecommendView(activityContext, layout);
            } else if (id == 4) {
                target = new MainMeView(activityContext, layout);
            }

            if (target == null) {
                return;
            }

            // 保存新创建的视图
            pageViews[id] = target;
            // Joined to the screen's life: its resume and pause reach the page (the me tab
            // refreshes on return).
            target.start();

            // 调用视图的相关方法
            target.addToParent();
            // The view is attached to its container before loadData, so data arrives into a view
            // that is already in place.
            target.loadData();
        }

        // 根据显示状态调用视图的特定方法
        if (isPageSelect && target != null) {
            // onResume passes false, so the first build of page 0 does not call onShow.
            target.onShow();
        }

        // setCurrentItem fires onPageSelected, which calls selectPage again; that nested call
        // finds the view already built and does not create it twice.
        if (viewPager != null && viewPager.getCurrentItem() != id) {
            viewPager.setCurrentItem(id);
            tabButtonGroup.setCurPosition(id);
        }

        // Catches the case where the pager is already at id but the tab bar is not.
        if (tabButtonGroup != null && tabButtonGroup.getCurPosition() != id) {
            viewPager.setCurrentItem(id);
            tabButtonGroup.setCurPosition(id);
        }
    }


    private void clearAccount() {
        // Logout: removes the stored keys (server URLs, cloud token, agreement flags, daily tips
        // and others), blanks the push id while the user's session still goes with it, clears the
        // user and extras, logs out the IM client, stops MQTT, opens the login screen and finishes
        // every activity.
        PreferenceHelper.getInstance().removeKeys("APP_URL", "YAYA_URL", "APP_URL_SPARE", "YAYA_URL_SPARE", "countrycode", "cloud_token", "is_show_black_white", "pub_agreement", "day_first_level_room", "day_remind_guard", "day_pk_tip", "day_recharge_turntable", "day_recharge_turntable_room", "bootPageInfo", "beauty_save_data");
        CommonHttpUtil.updatePushId("");
        CommonAppConfig.getInstance().clearUser();
        CommonAppConfig.getInstance().clearExtras();
        ImClientKit.getInstance().logout();
        UnreadMessageManager.getInstance().syncUnread();
        MqttLoginUtil.Companion.get(BaseAppContext.instance).stop();
        // The login screen is started before finishAll so the app keeps a screen after this one
        // closes.
        LoginPreActivity.start();
        BaseAppContext.instance.finishAllActivities();
        CommonAppConfig.getInstance().setAddress("");
    }

    public void showLiveTab(int type) {
        // setCurrentItem runs before pendingLiveType is assigned, so a home view built by this
        // call gets the older type. The delayed setCurrentPage then applies the new type.
        viewPager.setCurrentItem(1);
        pendingLiveType = type;

        if (liveView != null) {
            // Waits 500 ms so the pager switch and view build can finish before the inner page
            // changes; with no home view, only the pending type is stored.
            liveView.getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    liveView.setCurrentPage(type);
                }
            }, 500L);
        }
    }

    private void animateUnreadMargin(LinearLayout.LayoutParams params, int fromMargin, int toMargin) {
        // Cancels any running badge animation so two animators never write the margin together.
        if (unreadAnimator != null && unreadAnimator.isRunning()) {
            unreadAnimator.cancel();
        }

        // 计算需要移动的总距离
        int distance = toMargin - fromMargin;
        Logger.logError("unread_msg", "需要移动的距离:" + distance);

        // Animates from 0 to distance with the default duration; updateUnreadMargin turns each
        // frame into a margin.
        unreadAnimator = ObjectAnimator
                .ofInt(
                        0,
                        distance
                );
        unreadAnimator.addUpdateListener(
                animation -> updateUnreadMargin(params, fromMargin, distance, animation)
        );
        unreadAnimator.start();
    }


    /**
     * 默认选中图标
     */
    private void showDefaultTabs() {
        // Bundled icon arrays, used when no skin applies or the skin folder is missing.
        homeTabButton.setIconArray(R.array.main_tab_home, false);
        nearTabButton.setIconArray(R.array.main_tab_near, false);
        msgTabButton.setIconArray(R.array.main_tab_msg, false);
        mineTabButton.setIconArray(R.array.main_tab_me, false);
        centerTabButton.setIconArray(R.array.main_tab_center, false);

        // The Mine tab's red dot follows the user's red_status: above 0 shows it, otherwise it is
        // gone.
        if (CommonAppConfig.getInstance().getUserInfo() != null) {
            unreadMeView.setVisibility(CommonAppConfig.getInstance().getUserInfo().getRed_status() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void applyThemeIfExists(String folder, String url) {
        File bgFile = new File(AppConstants.iconUrl + folder, "/tabbarbg.png");
        // The skin counts as downloaded when its tabbarbg.png exists; only then is config.txt read
        // on a background thread.
        if (bgFile.exists()) {
            loadSkinConfig(folder);
        } else {
            //默认选中图标
            showDefaultTabs();

            // Creates the permission helper early on this path; afterInit only creates one when it
            // is still null, so a single helper is kept.
            if (permissionHelper == null) {
                permissionHelper = new ProcessFragmentHelper(this);
            }
        }
    }

    private boolean pendingRefresh;

    /**
     * 购买失败通知
     */
    private void notifyPurchase(String jsonStr) {
        // On success the stored purchase keys and purchases are cleared and the payment is
        // reported. On error nothing is cleared, so restorePendingPurchase sends it again on a
        // later resume.
        CommonHttpUtil.payFailNotify(jsonStr, new HttpCallback() {
            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                PreferenceHelper.getInstance().removeKeys("purchaseJson");
                PreferenceHelper.getInstance().removeKeys("purchaseOrder");
                PreferenceHelper.getInstance().clearPurchases();
                reportPay(jsonStr);
            }
        });
    }


    /**
     * 系统消息数据更新,分页 防重 插入消息列表
     */
    public <T extends BaseMsgBean> int findInsertIndex(List<T> dataList, String id) {
        // Binary search under a numeric-string order: a longer id is larger, and equal lengths
        // compare lexically. It returns the count of entries not larger than id, which is the first
        // index larger. The list must be sorted ascending in that order. Example: id "95" in
        // ["90","100","105"] returns 1.
        int left = 0, right = dataList.size() - 1;
        while (left <= right) {
            int mid = left + (right - left) / 2;
            // Comparing lengths first keeps numeric order for ids of different lengths, where a
            // plain string compare would put "95" after "100".
            boolean dataIsLarge = (id.length() >= dataList.get(mid).getId().length() && id.length() != dataList.get(mid).getId().length()) || (id.length() == dataList.get(mid).getId().length() && id.compareTo(dataList.get(mid).getId()) >= 0)
                    ? true : false;
            if (dataIsLarge) {
                left = mid + 1; // 如果id比当前数大或相等，则其位置应该是mid+1
            } else {
                right = mid - 1; // 如果id比当前数小，则其位置应该向左移
            }

        }


        return left;
    }

    private String lastConversationId = "";
    /**
     * Highest notice id already inserted into each local conversation; empty until a sync reads it
     * from the conversation or inserts a batch.
     */
    private String teamLastMessageId = "";
    private String secretaryLastMessageId = "";
    private boolean systemCardInserted = false;
    private boolean teamWelcomeInserted = false;
    private boolean newUserTipInserted = false;

    /**
     * Reads the home view's current tab, so page 1 must have been built; liveView is null until
     * then.
     */
    public int getHomeState() {
        return liveView.getCurrentTab();
    }

    /**
     * @param beforDataMaxId 接口请求前记录的最大id
     * @param startId        /获取接口返回的新数据的最小Id
     * @param endId          /获取接口返回的新数据的最大Id
     * @return 0 新的数据中部分是会话中的数据 1、新的数据会话中的数据 全部插入会话中  -1 新数据不晚于当前会话数据
     */
    private int checkMessageIdOrder(String beforDataMaxId, String startId, String endId) {
        // Example with marker "105": a batch "106".."110" returns 1 and is inserted whole;
        // "100".."110" returns 0 and needs the split index; "100".."104" returns -1 and nothing is
        // inserted. An empty marker also returns 1.
        if (TextUtils.isEmpty(beforDataMaxId) || TextUtils.isEmpty(startId)
                || startId.length() > beforDataMaxId.length() || (startId.length() == beforDataMaxId.length() && startId.compareTo(beforDataMaxId) > 0)) {
            return 1;
        }
        // The end id wins by greater length, or by a lexical compare when the lengths match.
        if (endId.length() >= beforDataMaxId.length()
                && (endId.length() != beforDataMaxId.length() || endId.compareTo(beforDataMaxId) > 0)) {
            return 0;
        }
        return -1;

    }

    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    public void syncTeamMessages() {
        // Does for the team conversation what syncSecretaryMessages does for the secretary one:
        // buffer the reply, find the marker from the newest local YayaTeamMessage, seed an empty
        // conversation with a welcome card, then insert.
        CommonHttpUtil.getTeamMsg(new JavaHttpCallback() {
            @Override
            public void onSuccess(String code, String msg) {
                try {
                    Logger.logError("insertMessage getTeamMsg", "result=" + msg);
                    if (!TextUtils.isEmpty(msg)) {
                        teamMsgs.addAll(JSON.parseArray(msg, TeamMsgBean.class));
                    }

                    Logger.logError("insertMessage getTeamMsg", "teamLastMessageId=" + teamLastMessageId + "   list.size=" + teamMsgs.size());
                    // An empty marker means nothing has been inserted yet in this activity, so the
                    // local conversation is read first.
                    if (TextUtils.isEmpty(teamLastMessageId)) {

                        Logger.logError("insertMessage getTeamMsg", "getLatestMessages");
                        RongIM.getInstance().getLatestMessages(Conversation.ConversationType.SYSTEM, AppConstants.teamMsgKey, 1, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                            @Override
                            public void onSuccess(List<io.rong.imlib.model.Message> messages) {

                                Logger.logError("insertMessage getTeamMsg", "messages.size=" + (messages == null ? 0 : messages.size()));
                                if (null != messages && messages.size() > 0) {
                                    Logger.logError("insertMessage getTeamMsg", "list.size=" + teamMsgs.size());
                                    if (teamMsgs != null && teamMsgs.size() > 0) {

                                        // Only a YayaTeamMessage body gives a marker; other
                                        // content leaves it empty and the whole buffer is
                                        // inserted.
                                        if (messages.get(0).getContent() instanceof YayaTeamMessage) {
                                            TeamMsgBean teamMsgBean = JSON.parseObject(((YayaTeamMessage) messages.get(0).getContent()).getContent(), TeamMsgBean.class);
                                            teamLastMessageId = teamMsgBean.getId();
                                        }
                                        insertTeamMessages();
                                    }
                                } else {
                                    // The welcome card is dated 500 ms before the first buffered
                                    // notice, or now when the buffer is empty, and is inserted
                                    // once: a sync that starts while an insert is on its way finds
                                    // it marked; a failed insert lets the next sync try again.
                                    long time = System.currentTimeMillis();
                                    if (!teamWelcomeInserted) {
                                        teamWelcomeInserted = true;
                                        if (teamMsgs != null && teamMsgs.size() > 0) {
                                            time = teamMsgs.get(0).getPushTime() * 1000L - 500L;
                                        }

                                        io.rong.imlib.model.Message.ReceivedStatus receivedStatus = new io.rong.imlib.model.Message.ReceivedStatus(1);
                                        SystemCardMessage systemCardMessage = new SystemCardMessage(AppConstants.teamName);
                                        RongIM
                                                .getInstance()
                                                .insertIncomingMessage(
                                                        Conversation.ConversationType.SYSTEM,
                                                        AppConstants.teamMsgKey,
                                                        AppConstants.teamMsgKey,
                                                        receivedStatus,
                                                        systemCardMessage,
                                                        time,
                                                        new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
                                                            @Override
                                                            public void onSuccess(io.rong.imlib.model.Message message) {
                                                            }

                                                            @Override
                                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                                teamWelcomeInserted = false;
                                                            }
                                                        }
                                                );
                                    }
                                    insertTeamMessages();
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                    } else {
                        // With a known marker, the buffer is inserted directly and the insert
                        // method filters out older notices.
                        if (teamMsgs != null && teamMsgs.size() > 0)
                            insertTeamMessages();
                    }
                } catch (Exception ex) {
                    Logger.logError("insertMessage getTeamMsg", ex.toString());
                }
            }
        });
    }

    /**
     * APP皮肤
     */
    public void applyAppSkin() {
        // Picks the first skin whose [starttime, endtime) holds the current time in seconds. Its
        // URL must contain "/" and end in ".zip". With no config, no skins or no match, the
        // default icons are shown.
        ConfigBean configBean = CommonAppConfig.getInstance().getConfig();
        if (configBean == null || configBean.getApp_skin() == null || configBean.getApp_skin().size() <= 0) {
            showDefaultTabs();
            return;
        }
        if (configBean.getApp_skin() != null && configBean.getApp_skin().size() > 0) {
            SkinBean needChangeSkin = null;
            // Divided by 1000 because the skin start and end times are in seconds.
            long serverTime = DeviceUtil.getCurrentTimeMillis() / 1000;
            List<SkinBean> appSkin = configBean.getApp_skin();
            for (int i = 0; i < appSkin.size(); i++) {
                SkinBean skinBean = appSkin.get(i);
                if (serverTime >= skinBean.getStarttime() && serverTime < skinBean.getEndtime()) {
                    needChangeSkin = skinBean;
                    break;
                }
            }
            if (needChangeSkin != null && !TextUtils.isEmpty(needChangeSkin.getUrl()) && needChangeSkin.getUrl().contains("/")
                    && needChangeSkin.getUrl().endsWith(".zip")) {
                // The folder name is the last path segment with ".zip" removed; for example
                // ".../abc.zip" gives "abc".
                String[] fileNames = needChangeSkin.getUrl().split("/");
                applyThemeIfExists(fileNames[fileNames.length - 1].replace(".zip", ""), needChangeSkin.getUrl());
                // The red dot is refreshed here because the skin path does not go through
                // showDefaultTabs.
                if (CommonAppConfig.getInstance().getUserInfo() != null) {
                    unreadMeView.setVisibility(CommonAppConfig.getInstance().getUserInfo().getRed_status() > 0 ? View.VISIBLE : View.GONE);
                }
            } else {
                showDefaultTabs();
            }
        } else {
            showDefaultTabs();
        }
    }

    /**
     * Synchronized on the activity, like insertTeamMessages and syncImMessages. It picks the
     * buffered notices newer than the marker, moves the marker to the last one, fills in local
     * text by type, inserts them into the secretary conversation and always clears the buffer.
     */
    public synchronized void insertSecretaryMessages() {
        List<SecretaryMsgBean> msgList = new ArrayList<>();
        if (secretaryMsgs == null || secretaryMsgs.size() == 0) {
            return;
        }

        // The first and last buffered ids are taken as the batch's smallest and largest ids, so
        // the buffer is expected in ascending id order.
        int state = checkMessageIdOrder(secretaryLastMessageId, secretaryMsgs.get(0).getId(), secretaryMsgs.get(secretaryMsgs.size() - 1).getId());
        switch (state) {
            case 0:
                int index = findInsertIndex(secretaryMsgs, secretaryLastMessageId);
                msgList.addAll(secretaryMsgs.subList(index, secretaryMsgs.size()));
                break;
            case 1:
                msgList.addAll(secretaryMsgs);
                break;
            case -1:
                break;
        }
        // The marker moves to the last chosen id before inserting, so a later sync skips this
        // batch even though the inserts are async.
        if (msgList.size() > 0) {

            SecretaryMsgBean msgBean = msgList.get(msgList.size() - 1);
            secretaryLastMessageId = msgBean.getId();

            for (SecretaryMsgBean bean : msgList) {

                // Types 1, 2, 3, 4, 6 and 7 get local text; type 2 puts in the user's level and
                // types 3, 4 and 7 the platform-norms string. Other types keep the server's
                // content.
                switch (bean.getType()) {
                    case 1:
                        bean.setContent(StringResources.getString(R.string.secretary_content_old_user));
                        break;
                    case 2:
                        bean.setContent(StringResources.getFormattedString(R.string.secretary_content_level, String.valueOf(bean.getUserLevel())));
                        break;
                    case 3:
                        bean.setContent(StringResources.getFormattedString(R.string.secretary_content_avatar, StringResources.getString(R.string.yaya_platform_norms)));
                        break;
                    case 4:
                        bean.setContent(StringResources.getFormattedString(R.string.secretary_content_dynamic, StringResources.getString(R.string.yaya_platform_norms)));
                        break;
                    case 6:
                        bean.setContent(StringResources.getString(R.string.private_chat_assistant_pass));
                        break;
                    case 7:
                        bean.setContent(StringResources.getFormattedString(R.string.private_chat_assistant_fail, StringResources.getString(R.string.yaya_platform_norms)));
                        break;
                }

                io.rong.imlib.model.Message.ReceivedStatus receivedStatus = new io.rong.imlib.model.Message.ReceivedStatus(0);
                // The whole bean, with its replaced content, is stored as the message JSON.
                SecretaryMessage msg = new SecretaryMessage(JSON.toJSONString(bean));
                // Each notice is dated at its push time turned from seconds to ms and inserted
                // with no callback, so a failure is not reported here.
                RongIM
                        .getInstance()
                        .insertIncomingMessage(
                                Conversation.ConversationType.SYSTEM,
                                AppConstants.secretaryMsgKey,
                                AppConstants.secretaryMsgKey,
                                receivedStatus,
                                msg,
                                bean.getPushTime() * 1000L,
                                null
                        );
            }
        }
        // The buffer is cleared on every path past the empty check, including -1, so a batch that
        // is not newer is dropped and not kept for later.
        secretaryMsgs.clear();
    }

    /**
     * 将新的团队消息去重后插入会话
     */
    public synchronized void insertTeamMessages() {

        Logger.logError("insertMessage", "insertTeam   list.size=" + teamMsgs.size());
        List<TeamMsgBean> msgList = new ArrayList<>();
        if (teamMsgs == null || teamMsgs.size() == 0) {
            return;
        }

        // Same selection as the secretary insert: 1 inserts all, 0 inserts from the split index
        // and -1 inserts nothing.
        int state = checkMessageIdOrder(teamLastMessageId, teamMsgs.get(0).getId(), teamMsgs.get(teamMsgs.size() - 1).getId());
        switch (state) {
            case 0:
                int index = findInsertIndex(teamMsgs, teamLastMessageId);
                msgList.addAll(teamMsgs.subList(index, teamMsgs.size()));
                break;
            case 1:
                msgList.addAll(teamMsgs);
                break;
            case -1:
                break;
        }

        Logger.logError("insertMessage", "insertTeam   msgList.size=" + msgList.size());
        if (msgList.size() > 0) {

            // The marker moves to the batch's last id before the async inserts start.
            TeamMsgBean msgBean = msgList.get(msgList.size() - 1);
            teamLastMessageId = msgBean.getId();


            for (TeamMsgBean bean : msgList) {
                io.rong.imlib.model.Message.ReceivedStatus receivedStatus = new io.rong.imlib.model.Message.ReceivedStatus(0);
                // Team notices are inserted unchanged as YayaTeamMessage JSON, with no local text.
                YayaTeamMessage teamMessage = new YayaTeamMessage(JSON.toJSONString(bean));
                Logger.logError("insertMessage getTeamMsg", "message=" + teamMessage.toString());
                RongIM
                        .getInstance()
                        .insertIncomingMessage(
                                Conversation.ConversationType.SYSTEM,
                                AppConstants.teamMsgKey,
                                AppConstants.teamMsgKey,
                                receivedStatus,
                                teamMessage,
                                1000L * bean.getPushTime(),
                                null
                        );
            }
        }
        // Cleared whatever the outcome, so each poll starts from an empty buffer.
        teamMsgs.clear();
    }


    @Override
    protected void afterInit() {
        // Grayscale from the cached config; onConfigLoaded checks again once a new config arrives.
        if (CommonAppConfig.getInstance().isBlackWhiteEnabled()) {
            setGrayscale();
        }
        // device_new stays "0" until a later day than the stored first-launch time, then becomes
        // "1". With no stored time the default is now, which gives 0 days, so the flag stays "0".
        String is_device_new = PreferenceHelper.getInstance().getStringWithDefault("device_new", "0");
        if (is_device_new.equals("0")) {
            long storageTime = System.currentTimeMillis();
            long diffForInstallDay = DateUtils.daysBetween(PreferenceHelper.getInstance().getLong("branchFirstTime", storageTime), storageTime);
            if (diffForInstallDay > 0) {
                PreferenceHelper.getInstance().putStringSync("device_new", "1");
            }
        }
        // Counted here and decremented in onDestroy for the back-press rule.
        instanceCount++;
        audioManager = (AudioManager) activityContext.getSystemService(Context.AUDIO_SERVICE);
        unreadMsgView = findViewById(R.id.tv_unread_msg);
        unreadMeView = findViewById(R.id.tv_unread_me);
        rootView = findViewById(R.id.rootView);
        tabButtonGroup = findViewById(R.id.tab_group);
        viewPager = findViewById(R.id.viewPager);
        homeTabButton = findViewById(R.id.tab_button_home);
        nearTabButton = findViewById(R.id.tab_button_near);
        msgTabButton = findViewById(R.id.tab_button_msg);
        mineTabButton = findViewById(R.id.tab_button_mine);
        centerTabButton = findViewById(R.id.tab_button_center);
        // The skin is applied only after all five tab buttons are found, because it sets their
        // icons.
        applyAppSkin();
        // The IM setup starts before the pager exists; its callbacks only need the unread badge
        // view, which is already found.
        initUserAndIm();
        // A limit of 5 keeps every built page alive, so switching tabs never tears down a page
        // view.
        viewPager.setOffscreenPageLimit(5);

        // Five empty full-size containers; the page views go into them later from selectPage.
        pageLayouts = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            FrameLayout layout = new FrameLayout(activityContext);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );

            layout.setLayoutParams(params);
            pageLayouts.add(layout);
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(pageLayouts);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 发布页面切换事件
                EventBus.getDefault().post(new PageChangeEvent());
                // currentPosition is set before selectPage so the reselect check and the jump
                // handlers agree on the current page.
                currentPosition = position;

                // 每次页面切换都应该触发selectPage方法，无论是否是新位置
                Logger.logDebug("main exception pageSelected" + position);
                // Runs on every selection; the first one for a position builds its view, and later
                // ones only call onShow.
                selectPage(position, true);

                // 确保视图可见性状态正确
                if (pageViews != null) {
                    // Only the selected page gets setShown(true); every built page gets false
                    // otherwise.
                    for (int j = 0, size = pageViews.length; j < size; j++) {
                        LiveEnterView item = pageViews[j];
                        if (item != null) {
                            item.setShown(position == j);
                        }
                    }
                }

                // 根据当前页面决定发送什么事件
                if (position != 1) {
                    // Leaving position 1 stops live previews and video. Back on position 1, video
                    // resumes only when the home view's current tab is 2.
                    EventBus.getDefault().post(new StopPlayLiveEvent());
                    EventBus.getDefault().post(new VideoPlayStateEvent(false));
                } else {
                    if (liveView != null && liveView.getCurrentTab() == 2) {
                        EventBus.getDefault().post(new VideoPlayStateEvent(true));
                    }
                }


                // page 滑动之后
                LinearLayout.LayoutParams unreadParams = (LinearLayout.LayoutParams) unreadMsgView.getLayoutParams();
                // The badge's current top margin decides whether it has to move for the new page.
                int marginTop = unreadParams.topMargin;

                // 页面切换时恢复被隐藏的未读数
                if (unreadMsgView.getVisibility() == View.INVISIBLE) {
                    // A hidden badge (INVISIBLE) is shown again on page change; a GONE badge,
                    // meaning no unread count, stays GONE.
                    unreadMsgView.setVisibility(View.VISIBLE);
                }
                // A visible badge animates down to the live margin on position 2; on other pages
                // it snaps back to the normal margin only when it sits at or below the live one.
                if (unreadMsgView.getVisibility() == View.VISIBLE) {
                    // For example, if dp2px gave 84 and 51, arriving at position 2 animates 84 to
                    // 51, and leaving it sets 84 at once.
                    if (position == 2) {
                        // 检查margin是否大于目标值
                        if (marginTop > unreadMarginLive) {
                            // Animates only when the margin is above the target; a badge already
                            // at the live margin is left alone.
                            animateUnreadMargin(unreadParams, marginTop, unreadMarginLive);
                        }
                    } else if (position != 2 && marginTop <= unreadMarginLive) {

                        unreadParams.topMargin = unreadMarginNormal;
                        unreadMsgView.setLayoutParams(unreadParams);
                    }
                } else {
                    // Without a visible badge the margin is set directly, with no animation, so it
                    // is right when the badge appears.
                    if (position == 2) {
                        // 检查margin是否大于目标值
                        if (marginTop > unreadMarginLive) {

                            unreadParams.topMargin = unreadMarginLive;
                            unreadMsgView.setLayoutParams(unreadParams);
                        }
                    } else if (position != 2 && marginTop <= unreadMarginLive) {
                        unreadParams.topMargin = unreadMarginNormal;
                        unreadMsgView.setLayoutParams(unreadParams);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab bar drives the pager through this link; the listener below only handles taps on
        // the tab already shown.
        tabButtonGroup.setViewPager(viewPager);
        tabButtonGroup.setOnCheckListener(new TabButtonGroup.OnCheckListener() {
            @Override
            public void onCheck(int position) {
                // A tap on the current tab calls the page's onReselected instead of switching
                // pages.
                if (position == currentPosition && pageViews != null && pageViews.length > position) {
                    LiveEnterView view = pageViews[position];
                    view.onReselected();
                }
            }
        });
        // Allocated after the pager listener is set; any selectPage before this returns early
        // because pageViews is still null.
        pageViews = new LiveEnterView[5];

        // Sends RongIM conversation routing to RongConversationRoomActivity, before a sticky chat
        // push reaches onLivePushEvent at the registration below.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, RongConversationRoomActivity.class);
        // Registered with both EventBusHelper and the default EventBus; onDestroy unregisters
        // both.
        EventBusHelper.getInstance().register(this);


        if (permissionHelper == null) {
            permissionHelper = new ProcessFragmentHelper(this);
        }

        // Marks the home screen alive for other code; onDestroy clears the mark.
        CommonAppConfig.getInstance().setMainActivityAlive(true);
        // Lets the first onResume do the one-time setup after everything above exists.
        firstResume = true;


        // Gets the FCM token; a failed task is ignored.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {

                    @Override
                    public void onComplete(@NonNull @NotNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        Log.e(tag, "main: fcm Token received");
                        // A user id of "-1" skips both the push id upload and the topic
                        // subscription.
                        if ("-1".equals(CommonAppConfig.getInstance().getUserId())) {
                            return;
                        }
                        //更新推送id
                        CommonHttpUtil.updatePushId(token);
                        // The token is uploaded as the push id, then the device joins the
                        // "android" topic.
                        FirebaseMessaging.getInstance().subscribeToTopic("android");
                    }
                });

        EventBusHelper.getInstance().register(this);

        GiftDownloadManager.getInstance().resume();

        // The mission jump runs before link handling, and both need the pager built above.
        handleMissionJump(getIntent());
        handleLinkData(getIntent());
        long todayStartMillis = DateUtils.getTodayStartMillis();

        // The liked-rooms cache is dropped when its first entry has time 0 or is older than the
        // start of today.
        List<VideoRoomLikeBean> likeBeans = PreferenceHelper.getList(activityContext, "video_room_like", VideoRoomLikeBean.class);
        if (likeBeans.size() > 0) {
            // 清空过期本地数据
            if (likeBeans.get(0).getTime() == 0L || todayStartMillis > likeBeans.get(0).getTime()) {
                PreferenceHelper.getInstance().removeKeys("video_room_like");
            }
        }
        // Builds the brand word filter's trie.
        BrandWordFilter.getInstance().buildTrie();
    }

    /**
     * Same as enterLiveRoom with needCheckMultiline set to 0.
     */
    public void enterLive(final LiveBean liveBean, String liveKey, final int isBack) {
        enterLiveRoom(liveBean, liveKey, isBack, 0);
    }

    public void enterLiveRoom(LiveBean liveBean, String liveKey, final int isBack, int needCheckMultiline) {

        // The presenter is created on first use and kept until onDestroy releases it.
        if (presenter == null) presenter = new LiveEnterPresenter(activityContext);

        presenter.enterRoomWithFlag(liveBean, liveKey, isBack, needCheckMultiline);

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to CommonAppConfig.
        CommonAppConfig.getInstance().onActivityResult(activityContext, requestCode, resultCode, data);
    }

    public void mainClick(View v) {
        // Click handler for the main layout's buttons; clicks are ignored while isStatusBarAllowed
        // returns false.
        if (!isStatusBarAllowed()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_search) {
            SearchActivity.start(activityContext);

        } else if (id == R.id.btn_history) {
            LiveLookHistoryActivity.launch(activityContext);

        } else if (id == R.id.btn_square_release) {
            // Opening the post editor first needs the publish agreement. The dialog appears only
            // when it has not been accepted and an agreement URL is stored; otherwise the editor
            // opens at once.
            boolean hasAccept = PreferenceHelper.getInstance().getBooleanWithDefault("pub_agreement", false);
            String urlAgreement = PreferenceHelper.getInstance().getString("url_agreement");
            if (!hasAccept && !TextUtils.isEmpty(urlAgreement)) {
                AgreementWebDialog agreementWebDialog = new AgreementWebDialog();
                agreementWebDialog.setUrl(urlAgreement);
                agreementWebDialog.setListener(() -> openActivePub());
                agreementWebDialog.show(getSupportFragmentManager(), "agreementWebDialog");
            } else {
                Intent intent = new Intent(activityContext, ActivePubActivity.class);
                intent.putExtra("needToHome", false);
                startActivity(intent);
            }

        } else if (id == R.id.btn_open_live) {
            // Starting a live uses the same agreement gate; after acceptance, or when no dialog is
            // needed, permissions are requested and liveCheckTask runs on grant.
            boolean hasAccept = PreferenceHelper.getInstance().getBooleanWithDefault("pub_agreement", false);
            String urlAgreement = PreferenceHelper.getInstance().getString("url_agreement");
            if (!hasAccept && !TextUtils.isEmpty(urlAgreement)) {
                AgreementWebDialog agreementWebDialog = new AgreementWebDialog();
                agreementWebDialog.setUrl(urlAgreement);
                // From API 33 (Android 13) only the camera is requested, while older versions also
                // ask for storage and the microphone.
                if (Build.VERSION.SDK_INT >= 33) {
                    agreementWebDialog.setListener(() -> requestCameraPermission());
                } else {
                    agreementWebDialog.setListener(() -> requestLivePermissions());
                }
                agreementWebDialog.show(getSupportFragmentManager(), "agreementWebDialog");
            } else {
                if (Build.VERSION.SDK_INT >= 33) {
                    permissionHelper.requestPermissions(new String[]{Manifest.permission.CAMERA}, liveCheckTask);
                } else {
                    permissionHelper.requestPermissions(new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                    }, liveCheckTask);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back-press order: a pending mission center wins, then the press-again-to-exit toast,
        // then normal back handling.
        long currentTimeMillis = System.currentTimeMillis();
        if (pendingMissionCenter) {
            pendingMissionCenter = false;
            startActivity(new Intent(MainActivity.this, MissionCenterActivity.class));

        } else if (currentTimeMillis - lastBackPressTime > 2000 && instanceCount <= 1) {
            // Exits on a second press within 2000 ms. For example a press at t = 0 shows the
            // toast, a press at t = 1500 exits, and a press at t = 2500 shows the toast again.
            // With more than one instance, back acts normally at once.
            lastBackPressTime = currentTimeMillis;
            ToastUtil.showResToast(R.string.main_click_next_exit);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown: drop the instance count, stop the poll loop, unregister the buses, cancel the
        // tagged requests, remove the unread observer, then release the helpers, dialogs, caches,
        // views, MQTT and the Zego room.
        instanceCount--;
        // Clearing the whole queue ends the self-rescheduling poll.
        systemHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        CommonHttpUtil.cancel("getMsgOfficial");
        CommonHttpUtil.cancel("getYayaTeam");
        CommonHttpUtil.cancel("getYayaSecretary");
        LiveApi.cancel("getLiveSdk");
        AnchorApi.cancel("getConfig");
        AnchorApi.cancel("requestBonus");
        AnchorApi.cancel("getBonus");
        AnchorApi.cancel("setDistribut");
        CommonHttpUtil.cancel("getBaseInfo");
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
        if (presenter != null) {
            presenter.reportRoomCharge();
        }
        LocationUtil.getInstance().stopLocation();
        if (permissionHelper != null) {
            permissionHelper.release();
        }
        // A dialog that is still open is detached and cancelled; a dismissed one was already
        // cleared by onDialogDismissed.
        if (activeDialog != null) {
            activeDialog.onDetachedFromWindow();
            activeDialog.cancel();
            activeDialog = null;
        }

        if (payHelper != null) {
            payHelper.endConnection();
        }
        // Shared config resources, the alive mark and the user are all cleared with this screen.
        CommonAppConfig.getInstance().releaseResources();
        CommonAppConfig.getInstance().setMainActivityAlive(false);
        CommonAppConfig.getInstance().clearUser();
        LiveBeanCache.getInstance().clear();

        VideoCache.getInstance().clear();
        ConversationManagerKit.getInstance().destroyConversation();
        if (liveView != null) {
            liveView.onDestroy();
            liveView = null;
        }
        EventBusHelper.getInstance().unregister(this);
        UnreadMessageManager.getInstance().syncUnread();
        GiftDownloadManager.getInstance().cancelAll();
        MqttLoginUtil.Companion.get(BaseAppContext.instance).stop();
        // Leaves the Zego room and clears the address only when an engine exists.
        if (ZegoExpressEngine.getEngine() != null) {
            ZegoExpressEngine.getEngine().logoutRoom();
            CommonAppConfig.getInstance().setAddress("");
        }

        ChatCacheHelper.Companion.getInstance(activityContext).clear();
        ZegoPushPullManager.getInstance().release();
        // The parent's onDestroy runs last, after all cleanup here.
        super.onDestroy();
    }

    /**
     * Required by OnToggleListener; MainHomeView gets this activity as its toggle listener, and
     * the callback does nothing.
     */
    @Override
    public void onToggle(final boolean on) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisableUserEvent(DisableUserEvent event) {
        //切换账号
        EventBus.getDefault().postSticky(new LogoutEvent());
        // A sticky LogoutEvent is posted first so that screens registered later still see it, then
        // the account is cleared.
        clearAccount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        // Subscribes this device to the FCM topic named in the event.
        FirebaseMessaging.getInstance().subscribeToTopic(event.getTopic());
    }

    /**
     * Fetches the cloud token again on request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRCloudEventEvent(RCloudTokenEvent event) {
        fetchCloudToken();
    }

    /**
     * Copies the web bean's room fields into a LiveBean, marks it fromPush = 1 and opens the
     * audience screen directly, with no presenter check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoLive(LiveWebBean liveWebBean) {
        LiveBean liveBean = new LiveBean();
        liveBean.setRoomid(liveWebBean.getRoomid());
        liveBean.setStream(liveWebBean.getStream());
        liveBean.setGoodNum(liveWebBean.getGoodnum());
        liveBean.setUid(liveWebBean.getUid());
        liveBean.setType(StringUtils.parseInt(liveWebBean.getType()));
        liveBean.setUserNiceName(liveWebBean.getUser_nicename());
        liveBean.setAvatar(liveWebBean.getAvatar());
        liveBean.setLevelAnchor(StringUtils.parseInt(liveWebBean.getAnchor_lever()));
        liveBean.setPullUrl(liveWebBean.getPull_url());
        liveBean.setFromPush(1);
        LiveAudienceActivity.launch(this, liveBean, 0, 0, "", 0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys change STREAM_MUSIC by one step, with the volume UI and a sound, and
        // consume the key so the system does not also handle it; other keys go to the parent.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (audioManager != null) {
                    // 增加音量，单位为 1，表示增加一个音量级别
                    audioManager.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE,
                            AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND
                    );
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (audioManager != null) {
                    // 调整音量，单位为负 1，表示减少一个音量级别
                    audioManager.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND
                    );
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeveEvent(LevelInfo levelInfo) {
        // Shows the level-up dialog only when the event's uid matches the current user.
        if (!TextUtils.isEmpty(levelInfo.getUid()) && levelInfo.getUid().equals(CommonAppConfig.getInstance().getUserId())) {
            DialogUtils.showLevelUpDialog(levelInfo, activityContext, R.layout.dialog_leve_up);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLivePushEvent(PushEvent event) {
        Logger.logError(tag, "PushEvent");
        // Ignored while logged out (empty id or "-1"). The return skips the sticky removal, so the
        // event waits for a later registration.
        if (TextUtils.isEmpty(CommonAppConfig.getInstance().getUserId()) || "-1".equals(CommonAppConfig.getInstance().getUserId())) {
            return;
        }
        // Dispatches on the push type: 15 opens a web page with the user's goodnum, 1 a live room,
        // 3 a post, 4 a video, 5 a conversation, 7 recent visitors, 8 recharge, 16 system
        // messages, 17 a web link and 18 page 2.
        switch (event.getType()) {
            case 15:
                if (CommonAppConfig.getInstance().getUserInfo() != null) {
                    String userCode = CommonAppConfig.getInstance().getUserInfo().getGoodnum();
                    String url = (String) event.getData();
                    // Adds a separator before goodnum: "u" becomes "u?goodnum=7" and "u?a=1"
                    // becomes "u?a=1&goodnum=7"; for "u?" the "&" is trimmed again, giving
                    // "u?goodnum=7".
                    if (!url.contains("?")) {
                        url = StringUtils.concat(url, "?");
                    } else {
                        url = StringUtils.concat(url, "&");
                    }
                    if (url.endsWith("?&")) {
                        url = url.substring(0, url.length() - 1);
                    }
                    url = StringUtils.concat(url, "goodnum=", userCode);
                    WebViewActivity.open(activityContext, url);
                }
                break;
            case 1:
                // The casts in each case rely on the event data matching its type; only type 17
                // checks the data type first.
                LiveBean liveBean = (LiveBean) event.getData();
                openPushedLive(liveBean);
                break;
            case 3:
                ActiveBean activeBean = (ActiveBean) event.getData();
                ActiveDetailActivity.start(activityContext, activeBean);
                break;
            case 4:
                VideoBean videoBean = (VideoBean) event.getData();
                VideoPlayActivity.start(activityContext, videoBean);
                break;
            case 5:
                ChatInfo info = (ChatInfo) event.getData();
                RouteUtils.routeToConversationActivity(BaseAppContext.instance, Conversation.ConversationType.APP_PUBLIC_SERVICE, info.getId());
                break;
            case 7:
                LiveRecentlyVisitorsActivity.launch(activityContext);
                break;
            case 8:
                RechargeNavigator.open(activityContext, CommonAppConfig.getInstance().getUserId());
                break;
            case 16:
                startActivity(new Intent(activityContext, SystemMsgActivity.class));
                break;
            case 17:
                if (event.getData() instanceof String) {
                    String linkUrl = (String) event.getData();
                    WebViewActivity.open(activityContext, linkUrl);
                }
                break;
            case 18:
                if (viewPager != null) {
                    currentPosition = 2;
                    viewPager.setCurrentItem(2);
                    tabButtonGroup.setCurPosition(2);
                }
                break;
            default:
                break;
        }
        // Removed after handling so the same push is not delivered again to a later subscriber.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * A null bean does nothing. Otherwise a LiveEnterEvent is posted and, in release builds only,
     * the presenter enters the room as a free room.
     */
    private void openPushedLive(LiveBean liveBean) {
        if (liveBean != null) {
            if (presenter == null) {
                presenter = new LiveEnterPresenter(activityContext);
            }

            LiveEnterEvent event = new LiveEnterEvent();
            EventBus.getDefault().post(event);
            if (CommonAppConfig.isRelease()) {
                presenter.enterFreeRoom(liveBean);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // pushType 1 opens the live room from the "liveBean" extra, 18 jumps to page 2, and other
        // types are ignored.
        if (intent.hasExtra("pushType")) {
            int type = intent.getIntExtra("pushType", -1);
            if (type != 1) {
                if (type == 18) {
                    if (viewPager != null) {
                        currentPosition = 2;
                        viewPager.setCurrentItem(2);
                        tabButtonGroup.setCurPosition(2);
                    }
                }
            } else {
                LiveBean liveBean = intent.getParcelableExtra("liveBean");
                openPushedLive(liveBean);
            }
        } else if (intent.hasExtra("liveBean")) {
            // With no pushType, a "liveBean" extra alone also opens the room.
            LiveBean liveBean = intent.getParcelableExtra("liveBean");
            openPushedLive(liveBean);
        }

        // Link data and mission jumps are handled for every new intent, after any push routing.
        handleLinkData(intent);
        handleMissionJump(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegSuccessEvent(RedStatusEvent event) {
        if (unreadMeView != null) {
            unreadMeView.setVisibility(event.getStatus() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // First resume only: ask for location, build page 0 without onShow, and show the home
        // view if it exists.
        if (firstResume) {
            firstResume = false;
            requestLocationPermission();
            Logger.logDebug("main exception onResume 0");
            selectPage(0, false);
            if (liveView != null) {
                liveView.setShown(true);
                liveView.selectPage(0);
            }
        }

        Logger.logDebug("main onResume 0");
        // Every resume refreshes the gift tracker and retries any purchase still stored.
        GiftTracker.getInstance().refresh();
        restorePendingPurchase();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkinLoadSuccess(SkinConfigBean bean) {
        // Also called directly from the skin loader thread, so applySkin is always moved onto the
        // UI thread here.
        runOnUiThread(() -> applySkin(bean));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.logDebug("onStart");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPublish(VideoPublishEvent event) {
        Logger.logDebug("main exception videoPublish 1");
        // A successful publish moves to page 0; the home view's live list is refreshed whether or
        // not it succeeded.
        if (event.isSuccess()) {
            if (viewPager != null) {
                currentPosition = 0;
                viewPager.setCurrentItem(0);
            }
        }

        if (liveView != null) {
            liveView.onLiveRefresh();
        }
    }

    @Subscribe
    public void refreshSys(SysMsgRefreshEvent event) {
        Logger.logError("insertMessage  refreshSys", "UPDATE_SYSTEM_MSG");
        // With no thread mode this runs on the posting thread. Type 1 does nothing, 2 syncs team
        // notices, 3 syncs secretary notices and any other type syncs both.
        switch (event.getType()) {
            case 1:
                break;
            case 2:
                syncTeamMessages();
                break;
            case 3:
                syncSecretaryMessages();
                break;
            default:
                syncTeamMessages();
                syncSecretaryMessages();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHomeLive(ShowHomeLiveEvent event) {
        // Moves to page 0 and, when the home view exists, sends it to its first page.
        viewPager.setCurrentItem(0);
        if (liveView != null) {
            liveView.goToFirstPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void showNotifiation(FirebaseEvent event) {
        Logger.logError("push---", "首页接收消息推送:" + event.getData());
        // Runs on a background thread; NotificationHelper shows the pushed notification.
        NotificationHelper.showEventNotification(this, event);
    }

    public void showHomeEntrance(HomeEntranceBean bean) {
        // Only isShow of 1 opens the entrance dialog, and only while none is open (the hot page
        // loads its first page twice when first shown); it is kept so onDestroy can cancel it, and
        // it clears itself on dismiss.
        if (bean.getIsShow() == 1 && activeDialog == null) {//显示
            activeDialog = DialogUtils.showHomeEntranceDialog(activityContext, bean, GameNewCenterActivity.class);
            activeDialog.setOnDismissListener(this::onDialogDismissed);
        }
    }

    /**
     * 更新未读数量
     */
    public void updateUnread(int count) {
        Log.e("updateUnread", "count");
        // Counts above 99 show "99+", so 150 shows "99+" and 42 shows "42"; zero or less hides the
        // badge.
        if (unreadMsgView != null) {
            if (count > 0) {
                unreadMsgView.setVisibility(View.VISIBLE);
                String text = count + "";
                if (count > 99) {
                    text = "99+";
                }
                unreadMsgView.setText(text);
            } else {
                unreadMsgView.setVisibility(View.GONE);
            }
        }
        // The MsgEvent and the launcher badge count are sent even when the badge view does not
        // exist yet.
        EventBus.getDefault().post(new MsgEvent(count));
        HUAWEIHmsMessageService.setBadgeCount(activityContext, count);
    }

}
