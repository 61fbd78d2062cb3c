/*
 * Runs the viewer side of a live room. It plays the stream, joins the room over HTTP and the chat
 * connection, and rebuilds the screen for each room kind: normal, party, radio station, multi-seat
 * or office game. Entry runs afterInit → bindRoomBean → enterRoomAndConnect. That method's
 * enterRoom reply goes to parseRoomInfo, which always goes on to request enterRoomAfter and passes
 * that reply to applyRoomDetails. In scroll mode, selecting a list page calls applyRoomBean, which
 * clears the old room with clearRoomData, reports leaving it and enters the new one. Guide
 * prompts, cooldowns and timed checks run as guideHandler messages; clearRoomData and
 * releaseResources cancel them.
 */
package com.nornelio.live.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout.Utils;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.bean.PkInfoBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.ChatCacheHelper;
import com.nornelio.common.custom.FloatView;
import com.nornelio.common.custom.MyViewPager;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.dialog.FirstChargeDialogFragment;
import com.nornelio.common.dialog.PayMethodDialog;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.JsonBean;
import com.nornelio.common.utils.Base64Utils;
import com.nornelio.common.utils.BuriedPointUtils;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.RandomUtil;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StatusBarUtil;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.WeakHandler;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.adapter.LiveRoomScrollAdapter;
import com.nornelio.live.bean.AnchorWishBean;
import com.nornelio.live.bean.ChatAssistantBean;
import com.nornelio.live.bean.GlobalRoomInfo;
import com.nornelio.live.bean.HotGiftBean;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.bean.LiveUserGiftBean;
import com.nornelio.live.bean.OperatorItem;
import com.nornelio.live.bean.QuickGift;
import com.nornelio.live.bean.RadioStationGuestBean;
import com.nornelio.live.bean.RedBean;
import com.nornelio.live.bean.TurntableBean;
import com.nornelio.live.custom.BalloonView;
import com.nornelio.live.custom.LiveAudienceRecyclerView;
import com.nornelio.live.dialog.BalloonDialogFragment;
import com.nornelio.live.dialog.HotGiftDialog;
import com.nornelio.live.dialog.LevelRoomLiveDialogFragment;
import com.nornelio.live.dialog.LiveBuyCoinDialog;
import com.nornelio.live.dialog.LiveGameListDialog;
import com.nornelio.live.dialog.LiveTurntableInteractiveFragment;
import com.nornelio.live.dialog.OpenGuardTipDialogFragment;
import com.nornelio.live.dialog.RechargeWheelDialogFragment;
import com.nornelio.live.dialog.RemindGuardDialogFragment;
import com.nornelio.live.presenter.LiveRoomPresenter;
import com.nornelio.live.presenter.MicPresenter;
import com.nornelio.live.presenter.PkPresenter;
import com.nornelio.live.presenter.PkScorePresenter;
import com.nornelio.live.views.LiveAudienceRoomView;
import com.nornelio.live.views.LiveEndAudienceView;
import com.nornelio.live.views.LiveFloatView;
import com.nornelio.live.views.LiveGiftPanel;
import com.nornelio.live.views.LiveGuidenceFollowFragment;
import com.nornelio.live.views.LiveLuckyRecordFragment;
import com.nornelio.live.views.LiveRoomPlayView;
import com.nornelio.live.views.LiveRoomView;
import com.nornelio.live.views.LuckyPreRuleRecordFragment;
import com.nornelio.live.views.ZegoLivePlayViewHolder;
import com.nornelio.live.views.turntableView.TurntableView;

import app.voice.VoiceLinkMicManager;

import app.live.im.ImMessageSender;
import app.live.im.LinkMicMessages;
import app.live.im.LiveChatProxy;
import app.live.im.MessageEventListener2;
import app.live.im.UnreadMessageManager;

import game.GameContainDialogFragment;

import live.callback.TextCallback;

import helper.RoomHelper;

import com.lzy.okgo.model.Response;

import im.zego.zegoexpress.ZegoExpressEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import events.EndWatchLiveEvent;
import event.FirstRechargeEvent;
import events.LiveEndEvent;
import events.LiveReleaseEvent;
import event.LoginInvalidEvent;

import liveevents.LiveRoomChangeEvent;

import api.LiveApi;

import listener.PanelVisibilityListener;

import app.livechat.LiveBeanCache;
import liveutil.OverlayUtil;
import app.livechat.SafeIntParser;
import app.livechat.TurntableDataFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives chat-connection callbacks through MessageEventListener2. Most overrides below only
 * forward them to the mic, PK and room presenters, which this class uses but does not declare and
 * so gets from LiveActivity.
 */
public class LiveAudienceActivity extends LiveActivity implements MessageEventListener2 {
    private static final String TAG = "LiveAudienceActivity";
    /**
     * Key of the cached room list this screen pages through. When the key is empty, beforeCreate
     * and onNewIntent turn scrolling off. loadMoreRooms only fetches more pages when the key
     * equals "liveHome".
     */
    private String liveKey;
    private int livePosition;
    /**
     * Only assigned in scroll mode, so it stays null for a single-room screen and every use checks
     * for null first.
     */
    private LiveAudienceRecyclerView recyclerView;
    private LiveRoomScrollAdapter scrollAdapter;
    private LiveTurntableInteractiveFragment turntableFragment;
    /**
     * In scroll mode the room layout is inflated once into this view. applyRoomBean then moves it
     * into whichever list page is selected, and findViewById searches it instead of the window.
     */
    private View audienceView;
    private TurntableBean turntableBean;
    private MyViewPager viewPager;
    private LiveGiftPanel liveChatView;
    LiveBuyCoinDialog buyCoinDialog;
    private ViewGroup audiencePageView;
    private LiveRoomPlayView playerView;
    private String luckyUrl;
    /**
     * Set only by endPlay, so the teardown there runs once. While it is true, onBackPressed no
     * longer asks canGoBack, remindGuard does nothing and onBalloonStatus refuses to show the
     * balloon.
     */
    private boolean isEnded;
    private BalloonDialogFragment balloonDialogFragment;
    private RoomHelper roomHelper;
    /**
     * Holds an error from the balloon gift request that arrived while the balloon was still
     * animating. onAnimationEnd toasts it and clears it, so each error shows once.
     */
    private String balloonErrorMessage;
    private LiveEndAudienceView endView;
    /**
     * Tells loadBalloonInfo whether the balloon animation has finished. Its reply and the
     * animation end can come in either order, and the dialog or toast is only shown after the
     * animation ends.
     */
    private boolean balloonAnimationEnded;
    private ViewGroup floatContainer;
    private boolean balloonShowing;
    private QuickGift quickGift;
    /** Room state kept from the last enter reply; cleared when the room changes. */
    private String roomInfoCache = "";
    private String roomTipCache = "";
    private String roomNoticeCache = "";
    private int roomState;
    private int userType;
    private int barrageLimit;
    /** The user's guard state in this room; 0 while the user guards nobody here. */
    private int guardOpenState;
    /** The uid that invited the user to the mic last. */
    private String inviteUid;
    /** True while the activity is in the background. */
    private boolean isBackground;
    /** Set by the launch intent: open the egg game or the backpack once the room is shown. */
    private boolean eggOpen;
    private boolean packageOpen;
    /** Whether the floating-window check runs, and whether the overlay permission was refused. */
    private boolean overlayCheckEnabled = true;
    private boolean overlayDenied;
    /** The container of the current room page. */
    private ViewGroup roomContainer;
    public HotGiftDialog hotGiftDialog;
    private LiveGameListDialog gameListDialog;
    private GameContainDialogFragment crazyGreedyDialog;
    /**
     * Set just before leaving for the recharge page. onResume clears it and reopens the recharge
     * wheel, so the wheel comes back exactly once when the user returns.
     */
    private boolean showRechargeOnResume;
    /**
     * Set when the guard reminder came while another screen covered the room (its state saved).
     * onResume clears it and shows the reminder then.
     */
    private boolean remindGuardOnResume;
    private ImageView closeButton;
    private ImageView micButton;
    private FrameLayout activeFrame;
    private BalloonView balloonView;
    private ImageView smallTurntableView;
    /**
     * Raw screen coordinates of the previous touch event on the small turntable icon. The touch
     * listener overwrites them after every event, so each MOVE shifts the icon only by the
     * distance since the last event, not since the press.
     */
    private float touchDownX;
    private float touchDownY;
    private ArrayList<String> fastReplyList;
    private List<LiveBean> liveBeanList;
    /**
     * Number of the last list page loaded. loadMoreRooms raises it before the request and lowers
     * it again on failure; at 0 or below no further pages are requested.
     */
    private int pageNumber;
    /**
     * Task code from the launching intent. checkPendingGuide passes any non-zero value to
     * handleGuideType, and only while the first page is showing.
     */
    private int liveTask;
    /**
     * 是否差异化引导
     */
    private boolean needShowGuide;
    /**
     * Reset to false on every room entry. The MSG_ENABLE_GUIDE message sets it true after
     * RESET_INTERVAL_MS, and onChatReceived only posts guidance prompts while it is true.
     */
    private boolean guidesEnabled;
    int screenWidth;
    int screenHeight;
    /**
     * Counted down by MSG_COUNTDOWN once per second while it is above zero. applyRoomDetails only
     * starts the countdown for values under 3600.
     */
    private int countdownSeconds;
    private ChatAssistantBean chatAssistantBean;
    private int turntableSwitch;
    /**
     * Cooldown flags for the guard, follow and noble guidance prompts. Each is set when its prompt
     * is posted and cleared 60000 ms later by its reset message, so triggers inside that minute
     * add no second prompt.
     */
    private boolean guardGuideCooldown;
    private boolean followGuideCooldown;
    private boolean nobleGuideCooldown;
    public boolean inCallMode = false;
    String pkAvatar = "";
    String pkNickName = "";
    protected boolean isScrollEnabled = true;
    private boolean firstRechargeDone = false;
    /**
     * Set by showFirstUseGuide. While it is true, openGiftPackage and startEggFlow only record a
     * pending flag instead of opening their panels, and the first-recharge check records
     * pendingFirstCharge.
     */
    private boolean isPendingDialog = false;
    private boolean pendingFirstCharge = false;
    private boolean pendingGiftPackage = false;
    private boolean pendingEgg = false;
    /**
     * Runs the delayed UI refresh posted by onLiveTypeChanged. clearRoomData and releaseResources
     * empty it, so a refresh never lands after its room was left.
     */
    private final Handler mainHandler = new Handler();
    private boolean micOn = true;
    private boolean canScrollVertically = true;
    private boolean isFirstPage = true;
    /**
     * Message ids handled by guideHandler; only their being distinct matters.
     */
    private final int MSG_COUNTDOWN = 17;
    private boolean firstEnter = true;
    private final int MSG_ENABLE_GUIDE = 18;
    private final int MSG_RESET_GUARD = 20;
    private final int MSG_RESET_FOLLOW = 22;
    private final int MSG_RESET_NOBLE = 23;
    private final int MSG_REMIND_GUARD = 19;
    private final int MSG_CHECK_TURNTABLE = 21;
    /**
     * Delays posted in enterRoomAndConnect: 180000 ms (3 minutes) before the guard reminder,
     * 300000 ms (5 minutes) before guides turn on, and 15000 ms (15 seconds) before the
     * recharge-turntable check.
     */
    private final long GUARD_INTERVAL_MS = 180000L;
    private final long RESET_INTERVAL_MS = 300000L;
    private final long SHORT_DELAY_MS = 15000L;
    @SuppressLint("HandlerLeak")
    private WeakHandler guideHandler = new WeakHandler(this) {
        @Override
        public void handleWeakMessage(Message msg) {
            super.handleWeakMessage(msg);
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    if (countdownSeconds > 0) {
                        countdownSeconds -= 1;
                        guideHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000L);
                    }
                    break;
                case MSG_ENABLE_GUIDE:
                    guidesEnabled = true;
                    break;
                case MSG_REMIND_GUARD:
                    remindGuard();
                    break;
                case MSG_RESET_GUARD:
                    guardGuideCooldown = false;
                    break;
                case MSG_CHECK_TURNTABLE:
                    checkTurntable();
                    break;
                case MSG_RESET_FOLLOW:
                    followGuideCooldown = false;
                    break;
                case MSG_RESET_NOBLE:
                    nobleGuideCooldown = false;
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Keeps loadMoreRooms to one page request at a time. onFinish clears it whether the request
     * succeeded or failed.
     */
    private boolean isLoadingMore = false;

    /**
     * Set in afterInit as the player's play-start listener, so the scroll adapter's own playback
     * stops once the main player starts.
     */
    private void stopScrollAdapter() {
        if (scrollAdapter != null) {
            scrollAdapter.playCurrentItem();
        }
    }

    /**
     * Seat requests only go out when a room id is known. clearRoomData sets roomId to null, so
     * these calls do nothing until parseRoomInfo reads a new id from the enterRoom reply.
     */
    private void sendMultiMicApply() {
        if (roomPresenter != null && !TextUtils.isEmpty(roomId)) {
            roomPresenter.applyForSeat(null, roomId);
        }
    }

    private void sendMicApply(int site) {
        if (roomPresenter != null && !TextUtils.isEmpty(roomId)) {
            roomPresenter.applyForSeat(site, roomId);
        }
    }

    /**
     * Switches to a room announced across rooms. It does nothing when there is no page container,
     * and it skips the switch when the announced room id equals the current one.
     */
    private void jumpToGlobalRoom(GlobalRoomInfo info) {
        if (info != null && floatContainer != null) {
            if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(info.getRoomId()) && info.getRoomId().equals(roomId)) {
                Logger.logError("global", "发送直播间，不跳转");
                return;
            }
            Logger.logError("global", "跳转到直播间:" + info.getRoomId());
            // Builds a minimal LiveBean from the announcement and feeds it through changeRoomBean,
            // so this jump tears down and enters rooms the same way a scroll does.
            LiveBean liveBean = new LiveBean();
            liveBean.setAvatar(info.getAvatar());
            try {
                // An anchor level that is not a number, such as "abc", is only logged and leaves
                // the bean's level at its default; the jump still goes ahead.
                liveBean.setLevelAnchor(Integer.parseInt(info.getAnchorLevel()));
            } catch (Exception e) {
                Logger.logError(TAG, "主播等级转换失败:" + e.getMessage());
            }
            liveBean.setGoodNum(info.getGoodnum());
            liveBean.setRoomid(info.getRoomId());
            liveBean.setGameId(info.getGame_id());
            liveBean.setStream(info.getStream());
            liveBean.setUid(info.getUid());
            liveBean.setType(info.getType());
            liveBean.setUserNiceName(info.getUserNiceName());
            changeRoomBean(liveBean);
        }
    }

    /**
     * The dialog and input text are ignored; once the permissions are granted, only the seat
     * number reaches sendMicApply.
     */
    private void applyMicWithPermission(String[] perms, int site, Dialog dialog, String n) {
        permissionHelper.requestPermissions(
                perms,
                () -> sendMicApply(site)
        );
    }

    private void sendChangeMicSite(int site) {
        if (roomPresenter != null && !TextUtils.isEmpty(roomId)) {
            roomPresenter.applyForSeat(site, roomId);
        }
    }

    /**
     * Points the player at a new room and restarts the guide timers. A null bean finishes the
     * activity instead. resetPlay is only requested on first entry from afterInit; room switches
     * pass false because clearRoomData has already reset the player.
     */
    private void changeRoom(LiveBean liveBean, boolean resetPlay) {
        if (liveBean == null) {
            finish();
            return;
        }
        Logger.logError(TAG, "changeRoom liveBean = " + liveBean.toString());
        if (playerView != null) {
            if (resetPlay)
                playerView.stopPlayback();
            playerView.setQuality(liveBean.getType());
            playerView.setRoomId(liveBean.getRoomid());
            playerView.setFlvUrl(liveBean.getPullUrl());
            playerView.setStreamId(liveBean.getStream());
            Logger.logError("LivePlayZgViewHolder", "loginRoom=================");
            ((ZegoLivePlayViewHolder) playerView).switchRoom(liveBean.getRoomid(), false);
        }
        // Guides turn off and all three cooldowns clear on every switch. MSG_ENABLE_GUIDE is
        // removed before it is posted again, so only one five-minute timer is ever pending.
        this.liveBean = liveBean;
        guidesEnabled = false;
        nobleGuideCooldown = false;
        followGuideCooldown = false;
        guardGuideCooldown = false;
        if (guideHandler != null) {
            guideHandler.removeMessages(MSG_ENABLE_GUIDE);
            guideHandler.sendEmptyMessageDelayed(MSG_ENABLE_GUIDE, RESET_INTERVAL_MS);
        }
        if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomView() != null)
            liveRoomViewHolder.getRoomView().resetRoomState();
    }

    /**
     * Same as applyMicWithPermission, but a grant moves the user to the given seat through
     * sendChangeMicSite.
     */
    private void applyMicWithPermissionChange(String[] perms, int site, Dialog dialog, String n) {
        permissionHelper.requestPermissions(
                perms,
                () -> sendChangeMicSite(site)
        );
    }

    /**
     * Leaves the voice or multi seat first, while roomId is still set. exitRoom then runs endPlay,
     * which clears roomId; with the order reversed, requestLeaveRoom would find no room and send
     * nothing.
     */
    private void leaveRoomConfirmed(Dialog dialog, String n) {
        requestLeaveRoom();
        exitRoom();
    }

    /**
     * Sets up the multi-seat layout. The pager is locked on the room page, and the area passed to
     * setNoScrollArea sits higher and wider than in normal mode.
     */
    private void switchToMultiMode(boolean reInflateAdapter) {
        resetEnterState(true);
        if (playerView != null && liveBean != null) {
            // With a player and a bean, the seat count drives the video grid. Otherwise the video
            // wrapper margins are reset to the plain full-screen layout.
            int peopleNumber = liveBean.getPeopleNumber();
            playerView.setVolume(peopleNumber);
        } else
            resetVideoLayout();
        if (playerView != null) {
            playerView.startPlayback();
        }
        viewPager.setCanScroll(false);
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.changeRoomType(LiveRoomType.MULTI, !reInflateAdapter);
        }
        // The area runs from 10 dp in from the left to 100 dp short of the right edge, and from
        // 270 dp to 70 dp above the bottom. For example, on a 2000 px tall screen at density 3,
        // the top and bottom edges fall at 1190 px and 1790 px.
        if (recyclerView != null) {
            recyclerView.setBounds(
                    DensityUtils2.dp2px(10),
                    screenHeight - DensityUtils2.dp2px(270),
                    screenWidth - DensityUtils2.dp2px(100),
                    screenHeight - DensityUtils2.dp2px(70)
            );
        }
        // The score presenter is rebuilt against the holder's current PK container, which may
        // change when switchRoomType re-inflates the layout. The chat client is passed back in
        // because the new presenter starts without one.
        if (pkScorePresenter != null) {
            pkScorePresenter.release();
            pkScorePresenter = null;
            pkScorePresenter = new PkScorePresenter(activityContext, liveRoomViewHolder.getRoomContainer(), false, null);
            if (imClient != null) {
                pkScorePresenter.setImClient(imClient);
            }
        }
    }

    /**
     * Only purchases made from source 0 with result 0 or 1 reopen the gift panel; every other
     * combination just lets the dialog close.
     */
    private void onBuyCoinResult(int source, int result) {
        if (source == 0 && (result == 0 || result == 1)) {
            openChatInput();
        }
    }

    /**
     * Normal layout: the pager can scroll to the exit page again. The area passed to
     * setNoScrollArea spans 250 dp to 50 dp above the bottom, and the score presenter is rebuilt
     * as in multi mode.
     */
    private void switchToNormalMode(boolean reInflateAdapter) {
        resetEnterState(true);
        resetVideoLayout();
        if (playerView != null) {
            playerView.startPlayback();
        }
        viewPager.setCanScroll(true);
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.changeRoomType(LiveRoomType.NORMAL, !reInflateAdapter);
        }
        if (recyclerView != null) {
            recyclerView.setBounds(
                    DensityUtils2.dp2px(10),
                    screenHeight - DensityUtils2.dp2px(250),
                    screenWidth - DensityUtils2.dp2px(100),
                    screenHeight - DensityUtils2.dp2px(50)
            );
        }
        if (pkScorePresenter != null) {
            pkScorePresenter.release();
            pkScorePresenter = null;
            pkScorePresenter = new PkScorePresenter(activityContext, liveRoomViewHolder.getRoomContainer(), false, null);
            if (imClient != null) {
                pkScorePresenter.setImClient(imClient);
            }
        }
    }

    /**
     * Called by the buy-coin dialog's dismiss listener, so the next showBuyCoinDialog call can
     * create a fresh dialog.
     */
    private void clearBuyCoinDialog() {
        buyCoinDialog = null;
    }

    /**
     * Office-game layout: the video area is resized for the game and the background video is set.
     * No area is passed to setNoScrollArea here, so the one from the previous mode stays in place.
     */
    private void switchToOfficeGameMode(boolean reInflateAdapter) {
        resetEnterState(true);
        layoutVideoForGame();
        if (playerView != null && liveBean != null) {
            playerView.setBackupUrl(liveBean.getBg_video());
        }
        viewPager.setCanScroll(false);
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.changeRoomType(LiveRoomType.OFFICE_GAME, !reInflateAdapter);
        }
        // The in-room mute toggle only appears for office-game rooms; onMicToggleClick changes the
        // game player's volume.
        if (roomType == LiveRoomType.OFFICE_GAME) {
            micButton.setVisibility(View.VISIBLE);
        } else
            micButton.setVisibility(View.GONE);
    }

    /**
     * Tapping the floating window drops it and launches this screen again with the current room
     * bean, all numeric options 0 and an empty list key, which turns scrolling off for that
     * launch.
     */
    private void onFloatClick(View v) {
        dismissFloatView();
        LiveAudienceActivity.launch(activityContext, liveBean, 0, 0, "", 0, 0);
    }

    /**
     * Party layout: it matches normal mode for the pager and the no-scroll area, but it does not
     * rebuild the PK score presenter.
     */
    private void switchToPartyMode(boolean reInflateAdapter) {
        resetEnterState(true);
        resetVideoLayout();
        if (playerView != null) {
            playerView.startPlayback();
        }
        viewPager.setCanScroll(true);
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.changeRoomType(LiveRoomType.PARTY, !reInflateAdapter);
        }
        if (recyclerView != null) {
            recyclerView.setBounds(
                    DensityUtils2.dp2px(10),
                    screenHeight - DensityUtils2.dp2px(250),
                    screenWidth - DensityUtils2.dp2px(100),
                    screenHeight - DensityUtils2.dp2px(50)
            );
        }
    }

    private void clearHotGiftDialog() {
        hotGiftDialog = null;
    }

    /**
     * Radio layout: the background comes from the configured voice icons keyed by the bean's
     * bg_num. The pager is locked, and the area passed to setNoScrollArea starts 147 dp from the
     * top.
     */
    private void switchToRadioMode(boolean reInflateAdapter) {
        resetEnterState(true);
        resetVideoLayout();
        if (playerView != null && liveBean != null) {
            // A numeric bg_num that has an icon picks that icon. A missing, non-numeric or unknown
            // value falls back to key 1. For example, "3" with an icon for 3 gives icon 3, while
            // "abc" or an unmapped "9" both give icon 1.
            if (CommonAppConfig.getInstance().voiceTypeIcons.containsKey(
                    !TextUtils.isEmpty(liveBean.getBg_num()) && StringUtils.isNumeric(liveBean.getBg_num()) ?
                            Integer.valueOf(liveBean.getBg_num()).intValue() : 1)) {
                int bgNum = (!TextUtils.isEmpty(liveBean.getBg_num()) && StringUtils.isNumeric(liveBean.getBg_num())) ?
                        Integer.valueOf(liveBean.getBg_num()).intValue() : 1;
                Integer iconResId = CommonAppConfig.getInstance().voiceTypeIcons.get(bgNum);
                playerView.setBackground(iconResId);
            } else {
                playerView.setBackground(CommonAppConfig.getInstance().voiceTypeIcons.get(1).intValue());
            }
        }
        viewPager.setCanScroll(false);
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.changeRoomType(LiveRoomType.RADIO_STATION, !reInflateAdapter);
        }
        if (recyclerView != null) {
            recyclerView.setBounds(
                    DensityUtils2.dp2px(10),
                    DensityUtils2.dp2px(147),
                    screenWidth - DensityUtils2.dp2px(128),
                    screenHeight - DensityUtils2.dp2px(50)
            );
        }
    }

    private void onRechargeClick(View view) {
        showRechargeWheel();
    }

    /**
     * Applies the layout for currentLiveType without re-inflating the room adapter. It is used
     * once, when afterInit creates the room holder.
     */
    private void switchModeByType() {
        switch (roomType) {
            case NORMAL:
                switchToNormalMode(false);
                break;
            case PARTY:
                switchToPartyMode(false);
                break;
            case RADIO_STATION:
                switchToRadioMode(false);
                break;
            case MULTI:
                switchToMultiMode(false);
                break;
            case OFFICE_GAME:
                switchToOfficeGameMode(false);
                break;
            default:
                break;
        }
    }

    private void onNewbieRechargeClick(View view) {
        showRechargeWheel();
    }

    /**
     * Changes layout only when the room holder's type differs from currentLiveType, so repeated
     * calls for the same type only refresh the radio background or the game video and game id.
     */
    private void refreshUiForType(boolean reInflateAdapter) {
        Logger.logError(TAG, "game changeUI isGameType = " + isGameMode() + " mCurrentLiveType = " + roomType + "resetData" + reInflateAdapter);

        switch (roomType) {
            case NORMAL:
                if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomType() != LiveRoomType.NORMAL) {
                    switchToNormalMode(reInflateAdapter);
                }
                // Even when the holder is already in normal mode, the pager is unlocked again,
                // because end-of-live handling may have locked it.
                if (viewPager != null)
                    viewPager.setCanScroll(true);
                break;
            case PARTY:
                if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomType() != LiveRoomType.PARTY) {
                    switchToPartyMode(reInflateAdapter);
                }
                break;
            case RADIO_STATION: {
                if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomType() != LiveRoomType.RADIO_STATION) {
                    switchToRadioMode(reInflateAdapter);
                }
                if (playerView != null && liveBean != null) {
                    if (CommonAppConfig.getInstance().voiceTypeIcons.containsKey(
                            !TextUtils.isEmpty(liveBean.getBg_num()) && StringUtils.isNumeric(liveBean.getBg_num()) ?
                                    Integer.valueOf(liveBean.getBg_num()).intValue() : 1)) {
                        int bgNum = (!TextUtils.isEmpty(liveBean.getBg_num()) && StringUtils.isNumeric(liveBean.getBg_num())) ?
                                Integer.valueOf(liveBean.getBg_num()).intValue() : 1;
                        Integer iconResId = CommonAppConfig.getInstance().voiceTypeIcons.get(bgNum);
                        playerView.setBackground(iconResId);
                    } else {
                        playerView.setBackground(CommonAppConfig.getInstance().voiceTypeIcons.get(1).intValue());
                    }
                }
                break;
            }
            case MULTI:
                if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomType() != LiveRoomType.MULTI) {
                    switchToMultiMode(reInflateAdapter);
                }
                break;
            case OFFICE_GAME: {
                if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomType() != LiveRoomType.OFFICE_GAME) {
                    switchToOfficeGameMode(reInflateAdapter);
                }
                if (playerView != null && liveBean != null) {
                    playerView.setBackupUrl(liveBean.getBg_video());
                }
                if (liveRoomViewHolder != null && liveBean != null) {
                    liveRoomViewHolder.setGameId(liveBean.getGameId());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The flag is set before navigating away so that onResume shows the recharge wheel again on
     * return.
     */
    private void onRechargeWheelClick(View v) {
        showRechargeOnResume = true;
        RechargeNavigator.toRecharge(activityContext);
    }

    /**
     * Re-runs the entry sequence for a bean chosen during a room switch: anchor data is bound
     * first, so enterRoomAndConnect sends the new anchor's uid and stream.
     */
    private void checkLive(LiveBean liveBean) {
        Logger.logError(TAG, "checklive");
        bindRoomBean(liveBean);
        enterRoomAndConnect();
    }

    /**
     * Both exit buttons of the level-room dialog tear the room down and then use the base back
     * handling, skipping this class's onBackPressed so that dialog is not shown again.
     */
    private void onLevelRoomExit(View view) {
        endPlay();
        super.onBackPressed();
    }

    private void onLevelRoomExitAlt(View v) {
        endPlay();
        super.onBackPressed();
    }

    /**
     * Resets all per-room state before another room is entered or the screen ends. It cancels both
     * handlers' pending messages, disconnects chat, resets the player and releases the mic, PK,
     * score and room presenters. roomId becomes null and roomState becomes 1 only when a room
     * holder exists.
     */
    private void clearRoomData() {
        roomInfoCache = "";
        chatAssistantBean = null;
        firstEnter = true;
        CommonAppConfig.testBuild = false;
        if (guideHandler != null) {
            guideHandler.removeCallbacksAndMessages(null);
        }
        Logger.logError(TAG, "clearRoomData");
        // Runs before the handlers and the room id are cleared, and hides any balloon still on
        // screen.
        onBalloonStatus(false);
        guardLevel = 0;
        roomTipCache = "";
        roomNoticeCache = "";
        if (CommonAppConfig.getInstance().getUserInfo() != null)
            CommonAppConfig.getInstance().getUserInfo().setGuardLevel(0);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (micController != null) {
            micController.release();
        }
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.reset();
            roomState = 1;
        }
        roomId = null;
        if (liveChatView != null) {
            liveChatView.clearRoom();
        }
        if (imClient != null) {
            imClient.disconnect();
        }
        if (playerView != null) {
            playerView.stopPlayback();
        }
        if (micController != null) {
            micController.clearMic();
        }
        if (pkController != null) {
            pkController.release();
        }
        if (pkScorePresenter != null) {
            pkScorePresenter.release();
        }
        if (endView != null) {
            endView.removeFromParent();
        }
        if (micController != null) {
            micController.hideLinkMic();
        }
        if (roomPresenter != null) {
            roomPresenter.release();
        }
    }

    /**
     * Reports leaving a room without handling the reply. Callers pass the room id explicitly
     * because by the time they call, roomId may already be cleared.
     */
    private void reportLeaveRoom(String leaveRoomId) {
        LiveApi.leaveRoom(leaveRoomId, getStream(), CommonAppConfig.getInstance().getUserId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
            }
        });
    }

    /**
     * Creates the gift and chat panel on first use, attached to the window's content view. Room
     * info is only set when a room id is known; parseRoomInfo sets it again once the room is
     * entered.
     */
    private void ensureChatView() {
        if (liveChatView == null) {
            ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            liveChatView = new LiveGiftPanel(activityContext, rootView);
            if (!TextUtils.isEmpty(roomId)) {
                liveChatView.setLiveInfo(anchorUid, streamName, roomId, roomType);
            }
            liveChatView.loadGiftList(true);
            liveChatView.addToParent();
            liveChatView.subscribeActivityLifeCycle();
            liveChatView.setPanelListener(new PanelVisibilityListener() {
                @Override
                public void hide() {
                    // Hiding the panel ends call mode, so resetMicState does not hide a panel that
                    // is already gone.
                    inCallMode = false;
                    if (isPendingDialog) {
                        isPendingDialog = false;
                        if (pendingEgg) {
                            pendingEgg = false;
                            showGameEgg();
                        }
                        if (pendingGiftPackage) {
                            pendingGiftPackage = false;
                            openGiftPackage();
                        }
                    }
                }

                @Override
                public void show() {
                }
            });
        }
    }

    /**
     * Applies the enterRoom reply: room limits, room id, room type, guard level, linked-mic user,
     * mute time, PK state and game entries. All parsing sits inside one try block. Whatever the
     * outcome, enterRoom is called afterwards with the PK flag and the counters read so far, so
     * the follow-up request is never skipped.
     */
    private void parseRoomInfo(String data) {
        String nums = "";
        String isAttentionStr = "";
        String identityicon = "";
        boolean hasPk = false;
        // Shows a disconnect toast only when the dropped room is the one being watched, because
        // the unread manager may report other rooms.
        UnreadMessageManager.getInstance().setStringListener(new UnreadMessageManager.StringListener() {
            @Override
            public void onDisconnected(String disconnectedRoomId) {
                if (liveBean != null && liveBean.getRoomid() != null && liveBean.getRoomid().equals(disconnectedRoomId)) {
                    ToastUtil.showStringResToast(R.string.im_disconnected);
                }
            }

            @Override
            public void onConnected(String connectedRoomId) {
            }
        });
        try {
            JSONObject roomInfo = JSON.parseObject(data);
            danmuPrice = roomInfo.getString("barrage_fee");
            userType = roomInfo.getIntValue("usertype");
            chatLevelLimit = roomInfo.getIntValue("speak_limit");
            barrageLimit = roomInfo.getIntValue("barrage_limit");
            roomId = roomInfo.getString("roomid");
            nums = roomInfo.getString("nums");
            isAttentionStr = roomInfo.getString("isattention");
            identityicon = roomInfo.getString("identityicon");
            String roomType = roomInfo.getString("type");
            // A lucky jackpot in the reply is stored as the coin balance in the shared config.
            if (roomInfo.containsKey("lucky_jackpot")) {
                Long jackPot = roomInfo.getLong("lucky_jackpot");
                CommonAppConfig.getInstance().setCoinBalance(jackPot);
            }
            if (liveChatView != null) {
                liveChatView.setLiveInfo(anchorUid, streamName, roomId, this.roomType);
            }
            // peopleNumber sets micCount and is copied onto the bean, so switchToMultiMode and the
            // multi branch below size the seat grid from it.
            if (roomInfo.containsKey("peopleNumber"))
                micCount = roomInfo.getInteger("peopleNumber");
            if (liveBean != null && roomInfo.containsKey("peopleNumber")) {
                liveBean.setPeopleNumber(roomInfo.getIntValue("peopleNumber"));
            }
            String lang = roomInfo.getString("anchor_country");
            String currentAnchorLanguageCfg = CommonAppConfig.getInstance().lastTag;
            // When the anchor country differs from the last one stored, the value is saved and the
            // gift panel is marked to reload its data.
            if (lang != null && !lang.equals(currentAnchorLanguageCfg)) {
                CommonAppConfig.getInstance().lastTag = lang;
                if (liveChatView != null) {
                    liveChatView.loadGiftList(true);
                }
            }

            // Maps the server type code: "1" party, "2" radio station, "4" multi, "100" office
            // game, anything else normal. The player and layout are only rebuilt when the mapped
            // type differs from currentLiveType; the rebuild re-inflates the adapter.
            if (!TextUtils.isEmpty(roomType)) {
                LiveRoomType type;
                if ("1".equals(roomType)) {
                    type = LiveRoomType.PARTY;
                } else if ("2".equals(roomType)) {
                    type = LiveRoomType.RADIO_STATION;
                    // A radio reply without bg_num makes getInteger return null, and unboxing it
                    // throws. That lands in the outer catch, so only the remaining fields are
                    // skipped; enterRoom is still called.
                    int bgNum = roomInfo.getInteger("bg_num");
                    if (playerView != null) {
                        playerView.setBackground(CommonAppConfig.getInstance().voiceTypeIcons.get(bgNum).intValue());
                    }
                } else if ("4".equals(roomType)) {
                    type = LiveRoomType.MULTI;
                    if (playerView != null && liveBean != null) {
                        playerView.setVolume(liveBean.getPeopleNumber());
                    }
                } else if ("100".equals(roomType)) {
                    type = LiveRoomType.OFFICE_GAME;
                } else {
                    type = LiveRoomType.NORMAL;
                }
                if (this.roomType != type) {
                    this.roomType = type;
                    if (playerView instanceof ZegoLivePlayViewHolder) {
                        ((ZegoLivePlayViewHolder) playerView).setRoomType(type);
                    }
                    refreshUiForType(true);
                }
            }
            onBalloonStatus("open".equals(roomInfo.getString("balloon")));

            if (liveRoomViewHolder != null) {
                liveRoomViewHolder.setSubtitle(roomId);
            }
            // The guard level is copied to the shared user info as well, so other screens reading
            // the user see the same level.
            JSONObject guardInfo = JSON.parseObject(roomInfo.getString("guard"));
            if (guardInfo != null && !TextUtils.isEmpty(guardInfo.getString("guard_level"))) {
                guardLevel = guardInfo.getInteger("guard_level");
                if (CommonAppConfig.getInstance().getUserInfo() != null) {
                    CommonAppConfig.getInstance().getUserInfo().setGuardLevel(guardLevel);
                }
            }
            JSONObject headFrameInfo = JSON.parseObject(roomInfo.getString("header_frame"));
            if (headFrameInfo != null) {
                String frameThumb = headFrameInfo.getString("thumb");
                // mLiveBean is not null-checked here; a null bean throws into the outer catch.
                liveBean.setFrameThumb(frameThumb);
            }
            if (liveRoomViewHolder != null && !TextUtils.isEmpty(roomInfo.getString("identityicon"))) {
                liveRoomViewHolder.setHostTitle(roomInfo.getString("identityicon"));
            }

            JSONObject micInfo = JSON.parseObject(roomInfo.getString("micinfo"));
            String notice = roomInfo.getString("notice");
            if (!TextUtils.isEmpty(notice)) {
                onSystemNotice(notice);
            }
            // The linked-mic user is only shown when micuid is non-empty, not "0", and has a
            // stream. An empty micinfo object therefore shows nothing.
            String micuid = micInfo.getString("micuid");
            String stream = micInfo.getString("stream");
            String micUserType = micInfo.getString("type");
            String userface = micInfo.getString("avatar");
            String userName = micInfo.getString("uname");
            String micStreamKey = roomInfo.getString("self_mic_stream");
            int micGuardLevel = 0;
            int currentUserRank = 0;
            if (micInfo.containsKey("guard_level") && !TextUtils.isEmpty(micInfo.getString("guard_level"))) {
                micGuardLevel = micInfo.getInteger("guard_level");
            }
            if (micInfo.containsKey("noble")) {
                JSONObject noble = micInfo.getJSONObject("noble");
                if (noble.containsKey("noble_level") && !TextUtils.isEmpty(noble.getString("noble_level"))) {
                    currentUserRank = noble.getInteger("noble_level");
                }
            }
            if (micController != null) {
                micController.setSelfMicStream(micStreamKey);
            }
            Logger.logDebug("micuid = " + micuid + " stream = " + stream + " type = " + micUserType + " avatart = " + userface);
            if (!TextUtils.isEmpty(micuid) && !"0".equals(micuid) && !TextUtils.isEmpty(stream)) {
                if (micController != null) {
                    micController.showLinkMic(micuid, stream, micUserType, userface, false, micGuardLevel, userName,
                            currentUserRank);
                }
            }
            // The mute time arrives in seconds and becomes milliseconds by appending "000"; for
            // example, "60" becomes "60000". onPermanentShutUp and onShutUp overwrite the same
            // field later.
            mutedUntil = roomInfo.getString("is_shutup") + "000";
            JSONObject pkInfo = JSON.parseObject(roomInfo.getString("pkinfo"));

            // PK data is ignored in game mode. A PK partner needs a pkuid that is non-empty and
            // not "0"; pull_url falls back to the partner's stream when missing.
            if (pkInfo != null && !isGameMode()) {
                String pkUid = pkInfo.getString("pkuid");
                if (!TextUtils.isEmpty(pkUid) && !"0".equals(pkUid)) {
                    String pkStream = pkInfo.getString("pkstream");
                    String pkAvatar = pkInfo.getString("avatar");
                    String pkPullUrl = pkInfo.containsKey("pull_url") ? pkInfo.getString("pull_url") : pkStream;
                    // The partner's stream, uid, avatar and name are kept so that showChargeDialog
                    // can open the PK gift panel for the partner later.
                    extraData = pkInfo.getString("pkstream");
                    pendingInput = pkInfo.getString("pkuid");
                    this.pkAvatar = pkAvatar;
                    pkNickName = pkInfo.getString("nick_name");
                    if (!TextUtils.isEmpty(pkStream)) {
                        if (pkController != null) {
                            pkController.showPk(pkUid, pkStream, pkAvatar, pkPullUrl);
                        }
                    }
                    hasPk = true;
                }

                // PK 进行中时恢复比分、惩罚时间和贡献榜
                if (pkInfo.getIntValue("ifpk") == 1 && pkScorePresenter != null) {
                    if (pkInfo.containsKey("pkgoodnum") && imClient != null) {
                        String pkGoodnum = pkInfo.getString("pkgoodnum");
                        imClient.setNobleLevel(pkGoodnum);
                        imClient.setStreamUrl(pkGoodnum);
                    }

                    // Restores the PK: the two gift totals and the remaining time, then the
                    // partner's name and win counts. Win counts that do not parse go through
                    // SafeIntParser.
                    pkScorePresenter.startPk(pkUid, pkInfo.getLongValue("pk_gift_live_total"), pkInfo.getLongValue("pk_gift_pk_total"), pkInfo.getIntValue("pk_time"));
                    pkScorePresenter.setPkInfo(pkInfo.getString("nick_name"), pkUid, SafeIntParser.parseIntSafe(pkInfo.getString("win_num")), SafeIntParser.parseIntSafe(pkInfo.getString("pk_win_num")));

                    // During the punishment phase the result and punishment time are shown.
                    // Otherwise the countdown is set, and in the last 30 seconds or less the
                    // progress bar is also pushed; for example, pk_time 25 pushes it, 40 does not.
                    if (pkInfo.getIntValue("is_punishment") == 1) {
                        pkScorePresenter.showPunishment(pkInfo.getInteger("is_win"), true, pkInfo.getIntValue("pk_time"), SafeIntParser.parseIntSafe(pkInfo.getString("win_num")), SafeIntParser.parseIntSafe(pkInfo.getString("pk_win_num")));
                        onTimeUpdated(pkInfo.getLongValue("pk_gift_live_total"), pkInfo.getLongValue("pk_gift_pk_total"));
                    } else {
                        pkScorePresenter.setPkTime(pkInfo.getIntValue("pk_time"));
                        if (pkInfo.getIntValue("pk_time") <= 30) {
                            onTimeUpdated(pkInfo.getLongValue("pk_gift_live_total"), pkInfo.getLongValue("pk_gift_pk_total"));
                        }
                    }

                    JSONArray rankArray = pkInfo.getJSONArray("ranking");
                    JSONArray PKRankArray = pkInfo.getJSONArray("PKranking");

                    // A missing or malformed ranking only skips the contribution lists, because
                    // this inner catch keeps the rest of the parse going.
                    try {
                        List<LiveUserGiftBean> rankList = new ArrayList<>();
                        for (int i = 0; i < rankArray.size(); i++) {
                            rankList.add(JSON.parseObject(rankArray.get(i).toString(), LiveUserGiftBean.class));
                        }
                        List<LiveUserGiftBean> PKRankList = new ArrayList<>();
                        for (int i = 0; i < PKRankArray.size(); i++) {
                            PKRankList.add(JSON.parseObject(PKRankArray.get(i).toString(), LiveUserGiftBean.class));
                        }
                        pkScorePresenter.setRankings(rankList, PKRankList);
                    } catch (Exception e) {
                        Logger.logError(TAG, e.toString());
                    }
                }
            }

            // A game list holding a single empty string counts as no games. The office-game type
            // and a missing key both clear emojiList and hide the entry.
            if (liveRoomViewHolder != null) {
                if (roomInfo.containsKey("game_list") && this.roomType != LiveRoomType.OFFICE_GAME) {
                    List<String> list = JSON.parseArray(roomInfo.getString("game_list"), String.class);
                    if (list != null && list.size() > 0) {
                        if (list.size() == 1 && TextUtils.isEmpty(list.get(0))) {
                            liveRoomViewHolder.hideGameEntry();
                        } else {
                            liveRoomViewHolder.showGameEntry();
                            emojiList.clear();
                            emojiList.addAll(list);
                        }
                    } else {
                        liveRoomViewHolder.hideGameEntry();
                    }
                } else {
                    emojiList.clear();
                    liveRoomViewHolder.hideGameEntry();
                }
            }

            if (liveRoomViewHolder != null) {
                liveRoomViewHolder.setMicEnabled(hasPk);
            }
            // Background options from the reply are applied only when a player exists; background
            // images are only passed to the player class that accepts them.
            if (playerView != null) {
                if (roomInfo.containsKey("office_room")) {
                    playerView.showError(roomInfo.getString("office_room"));
                }
                if (roomInfo.containsKey("bg_img") && playerView instanceof ZegoLivePlayViewHolder) {
                    ((ZegoLivePlayViewHolder) playerView).startImageCarousel(JSON.parseArray(roomInfo.getString("bg_img"), String.class));
                }
                if (roomInfo.containsKey("bg_video")) {
                    playerView.setBackupUrl(roomInfo.getString("bg_video"));
                }
            }
            if (roomInfo.containsKey("game_id")) {
                int gameId = roomInfo.getIntValue("game_id");
                if (liveRoomViewHolder != null) {
                    liveRoomViewHolder.setGameId(gameId);
                }
            }
            if (roomInfo.containsKey("is_first_share") && roomInfo.getIntValue("is_first_share") == 1) {
                if (liveRoomViewHolder != null) {
                    liveRoomViewHolder.startEffects();
                }
            }
        } catch (JSONException e) {
            JsonLog.logException("LiveAudienceA.enterRoom:", e);
        } catch (Exception e) {
            Logger.logDebug("进入房间失败:" + e.getMessage());
        }
        // Runs even after a parse failure, with whatever values were read before it.
        enterRoom(hasPk, nums, isAttentionStr, identityicon);
    }

    /**
     * Shows the room for a selected list page or a jump. It maps the bean type onto
     * currentLiveType, clears the old room unless this is the first page, rebuilds the layout,
     * moves the shared room view into the page and, on a switch, starts entering the new room.
     */
    private void applyRoomBean(LiveBean bean, ViewGroup parent, boolean first) {
        isFirstPage = first;
        if (roomType.getValue() != bean.getType()) {
            if (bean.getType() == LiveRoomType.PARTY.getValue()) {
                roomType = LiveRoomType.PARTY;
            } else if (bean.getType() == LiveRoomType.RADIO_STATION.getValue()) {
                roomType = LiveRoomType.RADIO_STATION;
            } else if (bean.getType() == LiveRoomType.MULTI.getValue()) {
                roomType = LiveRoomType.MULTI;
            } else if (bean.getType() == LiveRoomType.OFFICE_GAME.getValue()) {
                roomType = LiveRoomType.OFFICE_GAME;
            } else {
                roomType = LiveRoomType.NORMAL;
            }
        }
        // The old id is kept before clearRoomData sets roomId to null, so reportLeaveRoom below
        // can still name the room being left.
        String originalRoomId = roomId;
        if (!first) {
            clearRoomData();
        }
        if (playerView instanceof ZegoLivePlayViewHolder) {
            ((ZegoLivePlayViewHolder) playerView).setRoomType(roomType);
        }
        refreshUiForType(false);
        // Multi rooms show no cover. Beans whose type is 3 hide the cover instead of showing the
        // anchor avatar.
        if (playerView != null && roomType != LiveRoomType.MULTI) {
            if (bean.getType() != 3) {
                if (liveRoomViewHolder != null) {
                    liveRoomViewHolder.setPriceLabels(bean.getAvatar(), null);
                }
                playerView.setTitle(bean.getAvatar());
            } else {
                ((ZegoLivePlayViewHolder) playerView).clearCover();
            }
        }
        if (isGameMode() && scrollAdapter != null) {
            scrollAdapter.playCurrentItem();
        }
        // The shared room view is only re-parented when it sits under a different page. Removing
        // it from the old parent first avoids adding a view that already has a parent, which
        // Android rejects.
        if (audienceView != null && parent != null) {
            ViewParent oldParent = audienceView.getParent();
            if (oldParent != null) {
                ViewGroup oldGroup = (ViewGroup) oldParent;
                if (oldGroup != parent) {
                    oldGroup.removeView(audienceView);
                    parent.addView(audienceView);
                }
            } else {
                parent.addView(audienceView);
            }
        }
        // On a switch, tagged requests still running for the old room are cancelled, so a late
        // reply cannot be applied to the new one. Then changeRoom and checkLive enter the new
        // room.
        if (!first) {
            reportLeaveRoom(originalRoomId);
            LiveApi.cancel("enterRoom");
            LiveApi.cancel("enterRoomAfter");
            LiveApi.cancel("getChatAssistantInfo");
            changeRoom(bean, false);
            checkLive(bean);
        }
        // Any open turntable is closed and its spin flag reset. The small icon is hidden and moved
        // back to its starting position until the new room sends turntable data.
        if (turntableFragment != null) {
            if (turntableFragment.isShow()) {
                turntableFragment.dismiss();
            }
            turntableFragment.setSpinning(false);
        }
        smallTurntableView.setVisibility(View.INVISIBLE);
        layoutTurntableView();
    }

    /**
     * Applies the enterRoomAfter reply. The counters from the first reply are merged into it and
     * bound to the room holder, and the heartbeat starts at 60000 ms. It then sets up countdowns,
     * first recharge, the turntable, widgets, red packets, wishes, fast replies, hot gifts and
     * radio guests. Only JSON errors are caught, so the first one ends the remaining steps.
     */
    private void applyRoomDetails(String info, boolean atten, String nums, String isAttention, String identityIcon) {
        try {
            JSONObject roomDetails = JSON.parseObject(info);
            roomDetails.put("nums", nums);
            roomDetails.put("identityicon", identityIcon);
            roomDetails.put("isattention", isAttention);
            if (liveRoomViewHolder != null) {
                liveBean.setJsonObject(roomDetails);
                liveRoomViewHolder.setLiveInfo(roomDetails, liveBean, anchorUid, roomId);
                liveRoomViewHolder.startHeartbeat(60000);
            }

            if (roomDetails.containsKey("noble")) {
                JSONObject noble = JSON.parseObject(roomDetails.getString("noble"));
                if (noble.containsKey("freeTimes"))
                    freeDanmuCount = noble.getIntValue("freeTimes");
            }

            // The first-use guide flag is read from preferences, defaulting to false. Showing it
            // sets isPendingDialog, which holds back the gift package and egg.
            needShowGuide = PreferenceHelper.getInstance().getBooleanWithDefault("isNeedShowGuide", Boolean.FALSE);
            if (needShowGuide) {
                showFirstUseGuide();
            }
            // A countdown under 3600 seconds starts the one-second ticker, with any earlier ticker
            // removed first. A larger value only sets the flash-sale preference.
            if (roomDetails.containsKey("chargeBagCountDown")) {
                countdownSeconds = roomDetails.getIntValue("chargeBagCountDown");
                if (countdownSeconds < 3600) {
                    guideHandler.removeMessages(MSG_COUNTDOWN);
                    guideHandler.sendEmptyMessage(MSG_COUNTDOWN);
                } else {
                    PreferenceHelper.getInstance().putBoolean("sp_open_flash_sale", true);
                }
            }

            if (roomDetails.containsKey("freeGift") && roomDetails.getJSONObject("freeGift") != null) {
                int freeGiftTime = roomDetails.getJSONObject("freeGift").getIntValue("countdown");
                if (liveRoomViewHolder != null) {
                    liveRoomViewHolder.setFreeGiftCountdown(freeGiftTime);
                }
            }

            // An is_first_recharge of "1" means the user has not recharged yet. It marks the
            // user's first-payment preference false and may record pendingFirstCharge. Any other
            // value marks it true and shows the quick-gift icon when one is available.
            if (roomDetails.containsKey("is_first_recharge")) {
                String first_charge = roomDetails.getString("is_first_recharge");
                if (roomDetails.containsKey("quick_gift")) {
                    String quickJson = roomDetails.getString("quick_gift");
                    quickGift = JSON.parseObject(quickJson, QuickGift.class);
                    Logger.logDebug("quick--> " + quickJson);
                    if (quickGift != null && quickGift.getGiftIcon() != null) {
                        // Without a logged-in user id, the preference keys fall back to "default",
                        // so they are shared by every signed-out session.
                        UserBean user = CommonAppConfig.getInstance().getUserInfo();
                        String userId;
                        if (null != user && null != user.getId()) {
                            userId = user.getId();
                        } else {
                            userId = "default";
                        }
                        PreferenceHelper.getInstance().putString(userId + "_first_gift_url", quickGift.getGiftIcon());
                    }
                }
                if ("1".equals(first_charge)) {
                    firstRechargeDone = false;
                    String userId;
                    UserBean user = CommonAppConfig.getInstance().getUserInfo();
                    if (null != user && null != user.getId()) {
                        userId = user.getId();
                    } else {
                        userId = "default";
                    }
                    PreferenceHelper.getInstance().putBoolean(userId + "_is_first_payed", false);

                    UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
                    if (null != userBean && null != userBean.getId()) {
                        // The stored value is compared with "<user id>_<today as yyyyMMdd>".
                        // pendingFirstCharge is only recorded when they differ and the first-use
                        // guide is showing.
                        String firstRechargeDate = PreferenceHelper.getInstance().getStringWithDefault("first_recharge_date", "1_19700101");
                        String currentDate = userBean.getId() + "_" + new SimpleDateFormat("yyyyMMdd").format(new Date());
                        if (!firstRechargeDate.equals(currentDate)) {
                            if (isPendingDialog) {
                                pendingFirstCharge = true;
                            } else
                                pendingFirstCharge = false;
                        }
                    }
                } else {
                    String userId;
                    UserBean user = CommonAppConfig.getInstance().getUserInfo();
                    if (null != user && null != user.getId()) {
                        userId = user.getId();
                    } else {
                        userId = "default";
                    }
                    PreferenceHelper.getInstance().putBoolean(userId + "_is_first_payed", true);
                    if (quickGift != null && !TextUtils.isEmpty(quickGift.getGiftIcon())) {
                        firstRechargeDone = true;
                        if (liveRoomViewHolder != null) {
                            liveRoomViewHolder.setQuickGiftIcon(quickGift.getGiftIcon());
                        }
                    } else {
                        if (liveRoomViewHolder != null) {
                            liveRoomViewHolder.setQuickGiftIcon(null);
                        }
                        Logger.logDebug("quick--> null");
                    }
                }
            }
            // The draw field is Base64-decoded JSON. It is replayed through onLiveStatusChanged
            // with fromEnter true, so the wheel shows its current state without spinning.
            String originalData = roomDetails.getString("draw");
            if (!TextUtils.isEmpty(originalData)) {
                String drawJson = new String(Base64Utils.decode(originalData));
                Logger.logError(TAG, "收到转盘进房消息 ：" + drawJson);
                JSONObject drawInfo = JSON.parseObject(drawJson);
                // Every field is parsed with Integer.valueOf, so a missing or non-numeric value
                // throws. That is not a JSONException, so it is not caught here.
                onLiveStatusChanged(Integer.valueOf(drawInfo.getString("type")), drawInfo.getString("title"), drawInfo.getString("content"),
                        Integer.valueOf(drawInfo.getString("close")), Integer.valueOf(drawInfo.getString("start")),
                        Integer.valueOf(drawInfo.getString("arc4random")), true);
            }
            if (roomDetails.containsKey("freeGift") && roomDetails.getJSONObject("freeGift") != null) {
                int freeGiftTime = roomDetails.getJSONObject("freeGift").getIntValue("countdown");
                if (liveRoomViewHolder != null) {
                    liveRoomViewHolder.setFreeGiftCountdown(freeGiftTime);
                }
            }

            // Widgets show only when is_show_widget is "1". The PK flag from parseRoomInfo reaches
            // showWidgets as atten.
            if (roomDetails.containsKey("is_show_widget") && "1".equals(roomDetails.getString("is_show_widget")) && liveRoomViewHolder != null
                    && roomDetails.containsKey("widget")) {
                Logger.logDebug("live-->" + roomDetails.getString("widget"));
                List<OperatorItem> widgetList = JSON.parseArray(roomDetails.getString("widget"), OperatorItem.class);
                if (widgetList != null && !widgetList.isEmpty()) {
                    liveRoomViewHolder.setOperators(widgetList, atten);
                }
            }
            if (liveRoomViewHolder != null && roomDetails.containsKey("red_info")) {
                List<RedBean> redList = JSON.parseArray(roomDetails.getString("red_info"), RedBean.class);
                if (null != redList && redList.size() > 0) {
                    // Only the first red packet in the list is handled on entry.
                    handleRedPack(1, redList.get(0));
                }
            }
            if (roomDetails.containsKey("wish")) {
                List<AnchorWishBean> hopeList = JSON.parseArray(roomDetails.getString("wish"), AnchorWishBean.class);
                if (liveRoomViewHolder != null) {
                    liveRoomViewHolder.setAnchorWishes(hopeList);
                }
            }
            if (roomDetails.containsKey("fast_reply")) {
                fastReplyList = (ArrayList<String>) JSON.parseArray(roomDetails.getString("fast_reply"), String.class);
                if (liveRoomViewHolder != null) {
                    liveRoomViewHolder.refreshFastReply();
                }
            }
            // The room counts as busy during PK or, with no PK, while a mic link is active. A null
            // score presenter always counts as not busy.
            boolean isBusy;
            if (pkScorePresenter != null) {
                isBusy = pkScorePresenter.isPking();
                if (!isBusy && micController != null) {
                    isBusy = micController.isLinking();
                }
            } else {
                isBusy = false;
            }
            // The hot-gift stream is only shown when the room is not busy, the mic is off and the
            // room is neither radio nor office game; onHotGiftReceived checks the same conditions.
            if (roomDetails.containsKey("top_gift_info") && !isBusy && !isMicOn()
                    && roomType != LiveRoomType.RADIO_STATION && roomType != LiveRoomType.OFFICE_GAME) {
                JSONObject hot_obj = roomDetails.getJSONObject("top_gift_info");
                if (hot_obj.containsKey("now_top_vj")) {
                    String nowTopVj = hot_obj.getString("now_top_vj");
                    if (!TextUtils.isEmpty(nowTopVj)) {
                        HotGiftBean hotGiftBean = JSON.parseObject(nowTopVj, HotGiftBean.class);
                        if (micController != null && null != hotGiftBean && !TextUtils.isEmpty(hotGiftBean.getStream())) {
                            micController.showHotGift(hotGiftBean);
                        }
                    }
                }
            }

            if (roomDetails.containsKey("radioGuestList")) {
                List<RadioStationGuestBean> list = JSON.parseArray(roomDetails.getJSONObject("radioGuestList").getString("list"),
                        RadioStationGuestBean.class);
                if (liveRoomViewHolder != null) {
                    liveRoomViewHolder.setRadioGuests(list);
                }
            }
            // The value is read before MSG_CHECK_TURNTABLE fires 15 seconds after entry. Until
            // then it stays 0, and checkTurntable does nothing.
            if (roomDetails.containsKey("turntable_switch")) {
                turntableSwitch = roomDetails.getIntValue("turntable_switch");
            }
            // Pending task guides run only after the room details are applied, so the panels they
            // open already have room data.
            checkPendingGuide();
        } catch (JSONException e) {
            Logger.logDebug("进入房间失败:" + e.getMessage());
        }
    }

    /**
     * Ends watching for good. The leave report is sent on every call, but the rest runs only once:
     * room data cleared, player released and detached, then releaseResources. playerView becomes
     * null afterwards, so later code must check it.
     */
    private void endPlay() {
        UnreadMessageManager.getInstance().setStringListener(null);
        Logger.logError(TAG, "endPlay mEnd = " + isEnded + " isUseScroll = " + isScrollEnabled());
        reportLeaveRoom(roomId);
        if (isEnded) {
            return;
        }
        isEnded = true;
        clearRoomData();
        if (playerView != null) {
            playerView.release();
            playerView.release();
            playerView.removeFromParent();
        }
        playerView = null;
        releaseResources();
    }

    /**
     * Connects chat and requests room entry. The chat client is created once and reused across
     * switches; each call only updates its room, anchor and type before reconnecting. The guide,
     * guard-reminder and turntable timers start here.
     */
    private void enterRoomAndConnect() {
        if (CommonAppConfig.getInstance().getUserInfo() != null)
            CommonAppConfig.getInstance().getUserInfo().setGuardLevel(0);

        if (imClient == null) {
            imClient = new LiveChatProxy(getApplication(), liveBean.getRoomid(), anchorUid, this, null, this, Boolean.FALSE);
        }
        imClient.setRoomId(liveBean.getRoomid());
        imClient.setUserName(anchorUid);
        imClient.setRoomType(roomType);
        Logger.logError(TAG, "imClient reconnect enter room");
        imClient.connect();
        if (pkScorePresenter != null) {
            pkScorePresenter.setImClient(imClient);
        }
        if (micController != null) {
            micController.setImClient(imClient);
        }
        if (guideHandler != null) {
            guideHandler.sendEmptyMessageDelayed(MSG_ENABLE_GUIDE, RESET_INTERVAL_MS);
            guideHandler.sendEmptyMessageDelayed(MSG_REMIND_GUARD, GUARD_INTERVAL_MS);
            guideHandler.sendEmptyMessageDelayed(MSG_CHECK_TURNTABLE, SHORT_DELAY_MS);
        }
        hideKeyboard();
        // A code of 0 with data leads to parseRoomInfo. Code 1005 shows the live-ended view. Codes
        // 1004, 1003, 1001 and 1011 toast the message and leave. Any other code is ignored.
        LiveApi.enterRoom(anchorUid, streamName, liveBean.getFromPush(), liveBean.getType(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                Logger.logError(TAG, "enterRoom room code = " + code);
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    parseRoomInfo(info[0]);
                } else if (code == 1005) {
                    handleRoomClosed(info);
                } else if (code == 1004 || code == 1003 || code == 1001 || code == 1011) {
                    ToastUtil.showToast(msg);
                    exitRoom();
                }
            }
        });
    }

    /**
     * Restores the full-screen video layout by undoing layoutVideoForGame: no top margin, no side
     * or bottom margins, and the placeholder hidden.
     */
    private void resetVideoLayout() {
        LinearLayout videoWrapper = findViewById(R.id.ll_video);
        if (videoWrapper != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoWrapper.getLayoutParams();
            params.topMargin = 0;
            videoWrapper.setLayoutParams(params);
        }
        FrameLayout playContainer = findViewById(R.id.play_container);
        if (playContainer != null) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) playContainer.getLayoutParams();
            linearLayoutParams.leftMargin = 0;
            linearLayoutParams.rightMargin = 0;
            linearLayoutParams.bottomMargin = 0;
            playContainer.setLayoutParams(linearLayoutParams);
        }
        findViewById(R.id.v_video_placeholder).setVisibility(View.GONE);
    }

    private void enterRoom(boolean atten, String nums, String isAttention, String identityIcon) {
        LiveApi.enterRoomAfter(anchorUid, streamName, liveBean.getFromPush(), liveBean.getType(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    applyRoomDetails(info[0], atten, nums, isAttention, identityIcon);
                } else if (code == 1005) {
                    handleRoomClosed(info);
                } else if (code == 1004 || code == 1003 || code == 1001 || code == 1011) {
                    ToastUtil.showToast(msg);
                    exitRoom();
                }
            }
        });
    }

    /**
     * All launch variants end in launchInternal. Left-out options default to 0 and OPEN_TYPE.NONE.
     */
    public static void launch(Context context, LiveBean liveBean, int liveType, int liveTypeVal, String liveKey, int livePosition, int liveSdk) {
        launchWithPosition(context, liveBean, liveType, liveTypeVal, liveKey, livePosition, liveSdk, OPEN_TYPE.NONE);
    }

    public static void launchWithSdk(Context context, LiveBean liveBean, int liveType, int liveTypeVal, String liveKey, int livePosition, int livePage, int liveSdk) {
        launchWithOpenType(context, liveBean, liveType, liveTypeVal, liveKey, livePosition, livePage, liveSdk, OPEN_TYPE.NONE);
    }

    public static void launchWithTask(Context context, LiveBean liveBean, int liveType, int liveTypeVal, String liveKey, int livePosition, int livePage, int liveSdk, int liveTask) {
        launchInternal(context, liveBean, liveType, liveTypeVal, liveKey, livePosition, livePage, liveSdk, OPEN_TYPE.NONE, liveTask);
    }

    public static void launchWithOpenType(Context context, LiveBean liveBean, int liveType, int liveTypeVal, String liveKey, int livePosition, int livePage, int liveSdk, OPEN_TYPE openType) {
        launchInternal(context, liveBean, liveType, liveTypeVal, liveKey, livePosition, livePage, liveSdk, openType, 0);
    }

    /**
     * Does nothing while anchor mode is set in LiveActivity, so a broadcaster cannot open the
     * viewer screen. The open type becomes a boolean extra that afterInit or onNewIntent reads.
     */
    public static void launchInternal(Context context, LiveBean liveBean, int liveType, int liveTypeVal, String liveKey, int livePosition, int livePage, int liveSdk, OPEN_TYPE openType, int liveTask) {
        if (LiveActivity.sAnchorMode) {
            Logger.logDebug("anchor-->:不跳转");
            return;
        }
        Logger.logDebug("game : 跳转直播间key值 " + liveKey);
        Intent liveIntent = new Intent(context, LiveAudienceActivity.class);
        liveIntent.putExtra("liveBean", liveBean);
        liveIntent.putExtra("liveType", liveType);
        liveIntent.putExtra("liveTypeVal", liveTypeVal);
        liveIntent.putExtra("liveKey", liveKey);
        liveIntent.putExtra("livePosition", livePosition);
        liveIntent.putExtra("livePage", livePage);
        liveIntent.putExtra("liveSdk", liveSdk);
        liveIntent.putExtra("liveTask", liveTask);
        if (null != openType) {
            switch (openType) {
                case GIFT_PACKAGE:
                    liveIntent.putExtra("livePackage", true);
                    break;
                case GAME_EGG:
                    liveIntent.putExtra("liveEgg", true);
                    break;
                default:
                    break;
            }
        }
        context.startActivity(liveIntent);
        Logger.logError(TAG, "liveBean = " + liveBean.toString());
    }

    public static void launchWithPosition(Context context, LiveBean liveBean, int liveType, int liveTypeVal, String liveKey, int livePosition, int liveSdk, OPEN_TYPE openType) {
        launchWithOpenType(context, liveBean, liveType, liveTypeVal, liveKey, livePosition, 0, liveSdk, openType);
    }

    /**
     * Copies the anchor uid and stream into the shared fields and the presenters. A null bean
     * changes nothing, so the previous anchor stays bound.
     */
    private void bindRoomBean(LiveBean liveBean) {
        if (liveBean != null) {
            anchorUid = liveBean.getUid();
            streamName = liveBean.getStream();
            liveRoomViewHolder.setAnchor(anchorUid, streamName);
            if (liveRoomViewHolder != null) {
                liveRoomViewHolder.setPriceLabels(liveBean.getAvatar(), liveBean.getFrameThumb());
                liveRoomViewHolder.setHostTitle(liveBean.getLevel_anchor_icon());
                liveRoomViewHolder.setAnnouncement(liveBean.getUserNiceName());
                liveRoomViewHolder.setNoticeText(liveBean.getLiangNameTip());
            }
            if (pkScorePresenter != null) {
                pkScorePresenter.setAnchorUid(anchorUid);
            }
            if (micController != null) {
                micController.setAnchorUid(anchorUid);
                micController.setAnchorStream(streamName);
                micController.setRoomType(roomType);
            }
        }
    }

    /**
     * Places the video under the status bar plus 55 dp and sets its height with integer maths:
     * screen width / 375 × 170 × 5 / 2. For example, 1080 px gives 1080/375 = 2, then 2×170×5/2 =
     * 850 px.
     */
    private void layoutVideoForGame() {
        LinearLayout video = findViewById(R.id.ll_video);
        if (video != null) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) video.getLayoutParams();
            params.topMargin = statusBarHeight + DensityUtils2.dp2px(55);
            params.height = DensityUtils2.getScreenWidth(activityContext) / 375 * 170 * 5 / 2;
            video.setLayoutParams(params);
        }
        FrameLayout container = findViewById(R.id.play_container);
        if (container != null) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            linearParams.bottomMargin = DensityUtils2.dp2px(2);
            container.setLayoutParams(linearParams);
        }
        findViewById(R.id.v_video_placeholder).setVisibility(View.INVISIBLE);
    }

    /**
     * Fetches the balloon gift and builds the dialog once. The dialog is shown at once only if the
     * animation has already ended; otherwise onAnimationEnd shows it. A failure message is stored
     * the same way and toasted after the animation.
     */
    private void loadBalloonInfo() {
        LiveApi.getBalloonGift(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        JSONObject giftInfo = JSON.parseObject(info[0]);
                        String giftName = giftInfo.getString("giftname");
                        String giftIcon = giftInfo.getString("gifticon");
                        if (balloonDialogFragment == null) {
                            balloonDialogFragment = new BalloonDialogFragment();
                            balloonDialogFragment.setGiftInfo(giftName, giftIcon);
                            balloonDialogFragment.setDismissListener(new AbsDialogFragment.DismissListener() {
                                @Override
                                public void onDismiss() {
                                    balloonDialogFragment = null;
                                }
                            });
                        }
                        if (balloonAnimationEnded && balloonDialogFragment != null && !balloonDialogFragment.isShow()
                                && activityContext instanceof LiveAudienceActivity) {
                            balloonDialogFragment.show(((LiveAudienceActivity) activityContext).getSupportFragmentManager(), "balloonDialogFragment");
                        }
                    } catch (Exception e) {
                        Logger.logError(TAG, e.toString());
                    }
                } else {
                    balloonErrorMessage = msg;
                    if (balloonAnimationEnded && !TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                        balloonErrorMessage = "";
                    }
                }
            }
        });
    }

    /**
     * Clears the launch flag so the egg is not shown twice. While the first-use guide is open, it
     * only records pendingEgg.
     */
    private void startEggFlow() {
        eggOpen = false;
        if (isPendingDialog) {
            pendingEgg = true;
            return;
        }
        showGameEgg();
    }

    /**
     * Builds the floating mini-player from the current bean and shows it with the pull URL, or an
     * empty string when that is null. Nothing is shown while the activity is in the background.
     */
    private void showFloatView() {
        dismissFloatView();
        if (!isBackground) {
            FloatView floatView = new FloatView(activityContext);
            LiveFloatView content = new LiveFloatView();
            ChatCacheHelper.Companion companion = ChatCacheHelper.Companion;
            content.setData(liveBean, companion.isFloating());
            floatView.setAdapter(content);
            floatView.setOnClickListener(view -> onFloatClick(view));
            companion.getInstance(activityContext).show(floatView, liveBean.getPullUrl() == null ? "" : liveBean.getPullUrl());
        }
    }

    /**
     * No floating window once the end view exists. From API 23 it also needs overlay permission,
     * otherwise it quietly does nothing.
     */
    private void requestOverlayAndShow() {
        if (endView == null) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(this)) {
                    showFloatView();
                }
            } else {
                showFloatView();
            }
        }
    }

    private void dismissFloatView() {
        ChatCacheHelper.Companion.getInstance(this).dismiss();
    }

    /**
     * Puts the small turntable icon 15 dp from the right edge, half its height below the screen's
     * middle. Its 34.5 × 43 dp box is passed to setTurntableArea, and the box is sent again after
     * every drag.
     */
    private void layoutTurntableView() {
        smallTurntableView.setTranslationX(ScreenUtil.getScreenWidth(activityContext) - DensityUtils2.getViewWidth(smallTurntableView) - DensityUtils2.dp2px(15));
        smallTurntableView.setTranslationY(ScreenUtil.getScreenHeight(activityContext) / 2f + DensityUtils2.getViewHeight(smallTurntableView) / 2f);

        if (recyclerView != null) {
            recyclerView.setTouchArea(
                    smallTurntableView.getTranslationX(),
                    smallTurntableView.getTranslationY(),
                    smallTurntableView.getTranslationX() + Utils.dip2px(activityContext, 34.5f),
                    smallTurntableView.getTranslationY() + Utils.dip2px(activityContext, 43.0f)
            );
        }
        smallTurntableView.setOnTouchListener(new View.OnTouchListener() {
            // Position of the press itself. Unlike touchDownX and touchDownY, it is not updated
            // during moves, so the release compares against where the finger went down.
            private float downX = 0f;
            private float downY = 0f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getRawX();
                float y = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = x;
                        touchDownY = y;
                        downX = event.getRawX();
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // 位移很小视为点击，否则吸附到屏幕左右边缘
                        if (Math.abs(event.getRawX() - downX) < 20 && Math.abs(event.getRawY() - downY) < 20) {
                            showTurntableDialog();
                            smallTurntableView.setVisibility(View.INVISIBLE);
                        } else if (smallTurntableView.getTranslationX() < ScreenUtil.getScreenWidth(activityContext) / 2f) {
                            smallTurntableView.setTranslationX(0);
                        } else {
                            smallTurntableView.setTranslationX(ScreenUtil.getScreenWidth(activityContext) - smallTurntableView.getWidth());
                        }
                        if (null != recyclerView) {
                            recyclerView.setTouchArea(
                                    smallTurntableView.getTranslationX(),
                                    smallTurntableView.getTranslationY(),
                                    smallTurntableView.getTranslationX() + Utils.dip2px(activityContext, 34.5f),
                                    smallTurntableView.getTranslationY() + Utils.dip2px(activityContext, 43.0f)
                            );
                        }
                        break;
                    // Each move is clamped to the screen: from 0 to width minus icon width
                    // horizontally, and from 50 dp to height minus icon height vertically.
                    case MotionEvent.ACTION_MOVE:
                        float deltaX = x - touchDownX;
                        float deltaY = y - touchDownY;
                        if (deltaX != 0) {
                            float translationX = smallTurntableView.getTranslationX() + deltaX;
                            if (translationX < 0)
                                translationX = 0;
                            float maxRight = ScreenUtil.getScreenWidth(activityContext) - smallTurntableView.getWidth();
                            if (translationX > maxRight) {
                                translationX = maxRight;
                            }
                            smallTurntableView.setTranslationX(translationX);
                        }
                        if (deltaY != 0) {
                            float translationY = smallTurntableView.getTranslationY() + deltaY;
                            if (translationY < DensityUtils2.dp2px(50)) {
                                translationY = DensityUtils2.dp2px(50);
                            }
                            float maxBottom = ScreenUtil.getScreenHeight(activityContext) - smallTurntableView.getHeight();
                            if (translationY > maxBottom) {
                                translationY = maxBottom;
                            }
                            smallTurntableView.setTranslationY(translationY);
                        }
                        break;
                    default:
                        break;
                }
                touchDownX = x;
                touchDownY = y;
                return true;
            }
        });
    }

    /**
     * Status 1 is a text wheel built from the comma-separated names and changes the existing bean
     * in place, so callers must create it first; empty content leaves the bean unchanged. Statuses
     * 2 and 3 replace the bean with factory icon and number wheels. Other values leave it as it
     * is.
     */
    private void setupTurntable(int status, String title, String content) {
        switch (status) {
            case 1:
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                List<String> nameList = Arrays.asList(content.split(","));
                turntableBean.setType(1);
                turntableBean.setClick(false);
                turntableBean.setTurntableType(TurntableView.TurntableType.TEXT);
                turntableBean.setNameList(nameList);
                turntableBean.setTitle(title);
                break;
            case 2:
                turntableBean = TurntableDataFactory.createIconTurntable(false);
                break;
            case 3:
                turntableBean = TurntableDataFactory.createNumberTurntable(false);
                break;
            default:
                break;
        }
    }

    private boolean isScrollEnabled() {
        return isScrollEnabled;
    }

    /**
     * Clears the launch flag, then opens the gift panel on its package tab. While the first-use
     * guide is showing, it only records pendingGiftPackage.
     */
    private void openGiftPackage() {
        packageOpen = false;
        if (isPendingDialog) {
            pendingGiftPackage = true;
            return;
        }
        ensureChatView();
        liveChatView.openPanel();
        liveChatView.showLuckPage();
    }

    /**
     * The first-entry event is sent once per install, as long as the "firstEnterLive" preference
     * is empty. The enter-room event is sent on every creation; onDestroy sends the matching exit
     * event.
     */
    private void trackEnterLive() {
        if (TextUtils.isEmpty(PreferenceHelper.getInstance().getString("firstEnterLive"))) {
            BuriedPointUtils.Companion.getInstance().sendFirstEnterLive(activityContext);
            PreferenceHelper.getInstance().putString("firstEnterLive", "have send");
        }
        BuriedPointUtils.Companion.getInstance().sendEnterOrExitRoom(activityContext, true);
    }

    /**
     * Offers the recharge turntable at most once per anchor per day. The first check of a new day
     * resets the day's anchor list to this anchor and always shows the offer. After that, unseen
     * anchors get it on a random roll of 30 or less, until the list holds more than five anchors.
     */
    private void checkTurntable() {
        if (turntableSwitch == 0) {
            return;
        }
        if (liveBean == null)
            return;
        boolean newDay = DateUtils.isOtherDay(PreferenceHelper.getInstance().getLong("day_recharge_turntable", 0L));
        String anchorId = liveBean.getUid();
        if (newDay) {
            PreferenceHelper.getInstance().removeKeys("day_recharge_turntable_room");
            PreferenceHelper.getInstance().putLong("day_recharge_turntable", System.currentTimeMillis());
            List<String> roomList = new ArrayList<>();
            roomList.add(anchorId);
            PreferenceHelper.putList(activityContext, "day_recharge_turntable_room", roomList);
            // Users whose first-recharge flag is not 0 get the first-charge dialog instead of the
            // turntable dialog.
            if (currentUser.getIs_first_recharge() != 0) {
                showFirstChargeDialog(1);
            } else {
                DialogUtils.showRechargeTurntableDialog(activityContext, view -> onRechargeClick(view));
            }
        } else {
            List<String> roomList = PreferenceHelper.getList(activityContext, "day_recharge_turntable_room", String.class);
            if (roomList.size() > 5)
                return;
            if (roomList.contains(anchorId)) {
                return;
            }
            if (RandomUtil.nextInt(100) <= 30) {
                roomList.add(anchorId);
                PreferenceHelper.putList(activityContext, "day_recharge_turntable_room", roomList);
                if (currentUser.getIs_first_recharge() != 0) {
                    showFirstChargeDialog(1);
                } else {
                    DialogUtils.showRechargeTurntableDialog(activityContext, view -> onNewbieRechargeClick(view));
                }
            }
        }
    }

    /**
     * Seat 0 requests an audio seat. Any other seat requests a radio seat for the current user.
     */
    private void onMicPermissionGranted(int site) {
        if (site == 0) {
            applyAudioMic();
        } else if (roomPresenter != null) {
            roomPresenter.requestMicEvent(roomId, CommonAppConfig.getInstance().getUserId());
        }
    }

    private void showRechargeWheel() {
        new RechargeWheelDialogFragment(v -> onRechargeWheelClick(v))
                .show(getSupportFragmentManager(), "RechargeWheelDialogFragment");
    }

    private void onCloseClick(View view) {
        startRoom();
    }

    /**
     * Shows the level-room dialog once per calendar day, and the first time ever when nothing is
     * stored. It returns true when shown, so exitRoom stops and lets the dialog's buttons finish
     * the exit.
     */
    private boolean checkLevelRoomDialog() {
        long lastDialogTime = PreferenceHelper.getInstance().getLong("day_first_level_room", 0L);
        if (lastDialogTime == 0L) {
            PreferenceHelper.getInstance().putLong("day_first_level_room", System.currentTimeMillis());
            new LevelRoomLiveDialogFragment(anchorUid, v -> onLevelRoomExit(v))
                    .show(getSupportFragmentManager(), "LevelRoomLiveDialogFragment");
            return true;
        }
        if (DateUtils.isOtherDay(lastDialogTime)) {
            PreferenceHelper.getInstance().putLong("day_first_level_room", System.currentTimeMillis());
            new LevelRoomLiveDialogFragment(anchorUid, v -> onLevelRoomExitAlt(v))
                    .show(getSupportFragmentManager(), "LevelRoomLiveDialogFragment");
            return true;
        }
        return false;
    }

    /**
     * Mutes or unmutes the game player by setting its volume to 0 or 60. It casts playerView to
     * the Zego holder, which afterInit always creates.
     */
    private void onMicToggleClick(View view) {
        micOn = !micOn;
        micButton.setImageResource(micOn ? R.mipmap.ic_mic_open : R.mipmap.ic_mic_close);
        if (!micOn) {
            ((ZegoLivePlayViewHolder) playerView).mediaPlayer.setPlayVolume(0);
        } else
            ((ZegoLivePlayViewHolder) playerView).mediaPlayer.setPlayVolume(60);
    }

    /**
     * Creates the interactive turntable fragment once. Closing it shows the small icon again.
     * Without a turntable bean, only the callback is set and nothing is shown.
     */
    private void showTurntableDialog() {
        if (turntableFragment == null) {
            turntableFragment = new LiveTurntableInteractiveFragment();
            turntableFragment.setLifeCycleListener(this);
        }
        turntableFragment.setCallback(new LiveTurntableInteractiveFragment.TurntableCallback() {
            @Override
            public void onDismissed(boolean isOpen) {
                smallTurntableView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEdit(TurntableBean bean) {
            }
        });

        if (null == turntableBean)
            return;

        Bundle bundle = new Bundle();
        bundle.putParcelable("turntableBean", turntableBean);
        bundle.putBoolean("isAnchor", false);
        turntableFragment.setArguments(bundle);
        // A fragment already on screen is re-bound to the new bean before show is called again.
        if (turntableFragment.isShow()) {
            turntableFragment.bindTurntable(turntableBean, false);
        }
        turntableFragment.show(getSupportFragmentManager(), "LiveTurntableInteractiveFragment");
    }

    /**
     * Empty results are ignored; otherwise the new coin count goes to the gift panel when it
     * exists.
     */
    public void updateLuckyCoin(String result) {
        Logger.logDebug("lucky coin-->更改礼物面板金币数量:" + result);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (liveChatView != null)
            liveChatView.onGiftIdSelected(result);
    }

    /**
     * Runs the launch task once room details arrive, but only for the first page, so scrolling to
     * other rooms does not repeat it.
     */
    public void checkPendingGuide() {
        int task = liveTask;
        if (task != 0 && isFirstPage) {
            handleGuideType(task);
        }
    }

    public void updateLuckyCoinIm(String result, double luckCoin) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        Logger.logDebug("lucky coin-->:im返回更新:" + result + "," + luckCoin);
        if (liveChatView != null)
            liveChatView.updateCoinIfNewer(result, luckCoin);
    }

    /**
     * Slides the room's float panel in, where the room's tasks show.
     */
    private void openTaskPanel() {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.showPanel();
        }
    }

    /**
     * Opens the card of the user with the given uid over the room.
     */
    public void showUserCard(String uid) {
        if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomView() != null) {
            liveRoomViewHolder.getRoomView().showUserDialog(uid);
        }
    }

    /**
     * Maps task codes to actions: 1 and 19 open the input dialog, 3 the task panel, 6 the anchor's
     * card, 12 the recharge page, 14 the gift panel. Other codes do nothing.
     */
    public void handleGuideType(int guideType) {
        switch (guideType) {
            case 1:
            case 19:
                showInputDialog(null, true);
                break;
            case 3:
                openTaskPanel();
                break;
            case 6:
                showUserCard(anchorUid);
                break;
            case 12:
                RechargeNavigator.openPage("", 3);
                break;
            case 14:
                openChatInput();
                break;
            default:
                break;
        }
    }

    public void refreshGiftPanel() {
        if (liveChatView != null) {
            liveChatView.loadGiftList(true);
        }
    }

    public void updateRadioGuests(List<RadioStationGuestBean> data, boolean n) {
        if (playerView != null) {
            playerView.updateGuests(data, n);
        }
    }

    @Override
    public void onShareSuccess() {
        super.onShareSuccess();
    }

    /**
     * Entry for room jumps from inside the screen. It always treats the jump as a switch, so the
     * old room is cleared and left.
     */
    public void changeRoomBean(LiveBean bean) {
        liveBean = bean;
        applyRoomBean(bean, floatContainer, false);
    }

    @Override
    public void onOnlineCount(int number) {
        if (micController != null) {
            micController.setOnlineCount(number);
        }
    }

    /**
     * In release builds the jump happens at once. Otherwise it only happens after confirmation,
     * and only while testBuild is set; with testBuild off, nothing happens.
     */
    public void confirmJumpToGlobalRoom(GlobalRoomInfo globalRoomInfo) {
        if (!CommonAppConfig.isRelease()) {
            if (CommonAppConfig.testBuild) {
                DialogUtils.showContentDialogWithButtons(activityContext, getString(R.string.enter_other_room_tip), getString(R.string.cancel),
                        getString(R.string.sure), true, new DialogUtils.OnConfirmListener() {
                            @Override
                            public void onConfirmClick(Dialog dialog, String content) {
                                jumpToGlobalRoom(globalRoomInfo);
                            }
                        });
            }
            return;
        }
        jumpToGlobalRoom(globalRoomInfo);
    }

    /**
     * The PK progress only moves once a PK is both running and started; earlier updates are
     * dropped.
     */
    @Override
    public void onTimeUpdated(long giftNum1, long giftNum2) {
        if (pkScorePresenter != null && pkScorePresenter.isPking() && pkScorePresenter.isPkStarted()) {
            if (playerView != null)
                playerView.updateProgress(giftNum1, giftNum2);
            if (pkScorePresenter != null)
                pkScorePresenter.updateProgress(giftNum1, giftNum2);
        }
    }

    /**
     * The mute value "-1" stands for permanent silence, apart from the millisecond timestamps
     * stored elsewhere.
     */
    @Override
    public void onNoticeChanged(String str) {
        mutedUntil = "-1";
    }

    /**
     * Hot-gift pushes are shown only when the mic is off, no PK is running and the room is neither
     * radio nor office game, matching the check made on entry.
     */
    @Override
    public void onHotGiftReceived(HotGiftBean data) {
        if (!isMicOn() && !pkScorePresenter.isPking()) {
            if (roomType != LiveRoomType.RADIO_STATION && roomType != LiveRoomType.OFFICE_GAME) {
                if (micController != null && null != data) {
                    micController.showHotGift(data);
                }
            }
        }
    }

    @Override
    public void onFollowChanged(String id, boolean open, int micType) {
        // Only a radio-type request in a radio room changes the local mic and shows a toast; other
        // combinations leave everything as is.
        if (roomType == LiveRoomType.RADIO_STATION && micType == LiveRoomType.RADIO_STATION.getValue()) {
            ToastUtil.showToast(StringResources.getString(open ? R.string.anchor_open_user_mic_title : R.string.anchor_off_user_mic_title));
            VoiceLinkMicManager.getInstance().setMicEnabled(open);
        } else {
            LiveRoomType multi = LiveRoomType.MULTI;
            if (roomType == multi) {
                multi.getValue();
            }
        }
    }

    /**
     * Android 13 and later asks for camera and record-audio permission; older versions ask for
     * storage, camera and record-audio. A grant continues in onMicPermissionGranted with the seat.
     */
    public void requestCameraMic(int site) {
        String[] perms = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        permissionHelper.requestPermissions(perms,
                () -> onMicPermissionGranted(site)
        );
    }

    /**
     * Sends a follow message with a random value and plays the follow animation; in game mode it
     * does neither.
     */
    public void sendFollowAction(int livePosition) {
        if (!isGameMode()) {
            ImMessageSender.sendStarMessage(imClient, RandomUtil.nextInt(6) + 1);
            if (liveRoomViewHolder != null) {
                liveRoomViewHolder.showFollowAnim();
            }
        }
    }

    public void hideTurntable() {
        if (turntableFragment != null) {
            if (turntableFragment.isShow()) {
                turntableFragment.dismiss();
            }
            smallTurntableView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the next page of the home list when the last room is selected. It raises pageNumber
     * before the request and lowers it again on error or a parse failure. For example, page 2
     * requests 3 and falls back to 2 if that fails.
     */
    public void loadMoreRooms() {
        Logger.logError(TAG, "loadMore+++");
        if (isScrollEnabled() && "liveHome".equals(liveKey)) {
            int page = pageNumber;
            if (page > 0 && !isLoadingMore) {
                isLoadingMore = true;
                LiveApi.getLiveList(pageNumber = page + 1, 0, new HttpCallback() {
                    @Override
                    public void onError() {
                        super.onError();
                        pageNumber--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isLoadingMore = false;
                    }

                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                            try {
                                JSONObject data = JSON.parseObject(info[0]);
                                String blacklist = data.getString("blacklist");
                                CommonAppConfig.getInstance().setBlockedIdsCsv(blacklist);
                                List<LiveBean> newData = JSON.parseArray(data.getString("list"), LiveBean.class);
                                if (liveBeanList != null && newData != null && newData.size() > 0) {
                                    // Rooms already in the list are dropped first, going by
                                    // LiveBean equality, and blocked anchors are removed. Only the
                                    // rest are added, and the adapter is told the data changed.
                                    newData.removeAll(liveBeanList);
                                    Iterator<LiveBean> it = newData.iterator();
                                    while (it.hasNext()) {
                                        LiveBean bean = it.next();
                                        if (CommonAppConfig.getInstance().isInBlockedIds(bean.getUid())) {
                                            it.remove();
                                        }
                                    }
                                    liveBeanList.addAll(newData);
                                    if (scrollAdapter != null) {
                                        scrollAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                pageNumber--;
                                Logger.logError(TAG, e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<JsonBean> wrapper) {
                        super.onError(wrapper);
                        pageNumber--;
                    }
                });
            }
        }
    }

    /**
     * Has no null check; after endPlay, playerView is null.
     */
    public void refreshPlayer() {
        playerView.stopPlayback();
    }

    public void requestMultiMic() {
        String[] perms = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        permissionHelper.requestPermissions(perms,
                () -> sendMultiMicApply()
        );
    }

    /**
     * Shows the seat invite. Confirming acts only when the request's type matches the current
     * room: radio goes to requestCameraMic(1), multi to requestMultiMic. Other mixes do nothing.
     */
    @Override
    public void onSeatChanged(int micType) {
        String text = micType == LiveRoomType.MULTI.getValue() ? "multi" : "mic";
        DialogUtils.showAnchorApplyDialog(activityContext, liveBean == null ? "" : liveBean.getAvatar(), text, new DialogUtils.OnApplyListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String n) {
                if (roomType == LiveRoomType.RADIO_STATION && micType == LiveRoomType.RADIO_STATION.getValue()) {
                    requestCameraMic(1);
                } else if (roomType == LiveRoomType.MULTI && micType == LiveRoomType.MULTI.getValue()) {
                    requestMultiMic();
                }
            }

            @Override
            public void onApply() {
            }
        });
    }

    /**
     * Asks for confirmation first, then permissions, then sends the seat request through
     * applyMicWithPermission.
     */
    public void applyMic(int site) {
        String[] perms = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        final String[] pp = perms;
        DialogUtils.showInputConfirmDialog(activityContext, StringResources.getString(R.string.apply_mic_title), (dialog, n) -> {
            applyMicWithPermission(pp, site, dialog, n);
        });
    }

    public void changeMicSite(int site) {
        String[] perms = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        final String[] pp = perms;
        DialogUtils.showInputConfirmDialog(activityContext, StringResources.getString(R.string.change_mic_site), (dialog, n) -> {
            applyMicWithPermissionChange(pp, site, dialog, n);
        });
    }

    /**
     * Multi rooms show the mic state on the player's seat grid; every other room shows it on the
     * room holder.
     */
    @Override
    public void onMicStateChanged(boolean statusType) {
        if (roomType == LiveRoomType.MULTI) {
            if (playerView instanceof ZegoLivePlayViewHolder) {
                ((ZegoLivePlayViewHolder) playerView).setAudioEnabled(statusType);
            }
        } else {
            if (liveRoomViewHolder != null) {
                liveRoomViewHolder.setMicState(statusType);
            }
        }
    }

    /**
     * Switches the screen to the live-ended view. It posts LiveEndEvent, clears the room, hides
     * the panel and balloon, locks the pager on the room page, and builds a fresh end view. That
     * view goes into the game container in game mode, otherwise onto the audience page.
     */
    @Override
    public void onLiveEnd() {
        super.onLiveEnd();
        EventBus.getDefault().post(new LiveEndEvent());
        clearRoomData();
        onBalloonStatus(false);
        if (liveChatView != null) {
            liveChatView.hideGiftView();
        }
        requestLeaveRoom();
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
        if (viewPager != null) {
            if (viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1, false);
            }
            viewPager.setCanScroll(false);
        }
        playerView.onStreamEnded();
        if (endView != null) {
            endView.removeFromParent();
        }
        if (isGameMode()) {
            endView = new LiveEndAudienceView(activityContext, (ViewGroup) findViewById(R.id.fl_end));
        } else {
            endView = new LiveEndAudienceView(activityContext, audiencePageView);
        }
        endView.subscribeActivityLifeCycle();
        endView.addToParent();
        endView.bindAnchor(liveBean, streamName);
        if (micController != null) {
            micController.hideLinkMic();
        }
        if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomView() != null) {
            liveRoomViewHolder.getRoomView().onLiveEnd();
        }
        if (liveRoomViewHolder != null)
            liveRoomViewHolder.onLiveEnd();
        if (turntableFragment != null) {
            if (turntableFragment.isShow()) {
                turntableFragment.dismiss();
            }
            smallTurntableView.setVisibility(View.INVISIBLE);
        }
        if (crazyGreedyDialog != null)
            crazyGreedyDialog.dismiss();
        if (gameListDialog != null)
            gameListDialog.dismiss();
    }

    /**
     * Opens the gift panel only once both the anchor uid and the stream are known. Before entry,
     * it does nothing.
     */
    public void openChatInput() {
        if (!TextUtils.isEmpty(anchorUid) && !TextUtils.isEmpty(streamName)) {
            ensureChatView();
            liveChatView.openPanel();
        }
    }

    @Override
    public void startRoom() {
        onBackPressed();
    }

    /**
     * Leaves the room unless the daily level-room dialog takes over first. That dialog is skipped
     * while the floating window is active.
     */
    public void exitRoom() {
        if (!ChatCacheHelper.Companion.isFloating() && checkLevelRoomDialog()) {
            return;
        }
        endPlay();
        super.onBackPressed();
    }

    /**
     * Like openChatInput, but it also preselects a gift; an empty gift id does nothing.
     */
    /**
     * Ruby recharge is offered when the app's diamond balance setting is on ("1").
     */
    public boolean isRubyRechargeEnabled() {
        return "1".equals(CommonAppConfig.getInstance().getDiamondBalance());
    }

    public void openChatInputWithGift(String giftId) {
        if (!TextUtils.isEmpty(anchorUid) && !TextUtils.isEmpty(streamName) && !TextUtils.isEmpty(giftId)) {
            ensureChatView();
            liveChatView.openPanel();
            liveChatView.jumpToGift(giftId);
        }
    }

    @Override
    public void onAnnounceReceived(String uid) {
        // Only the kick aimed at the current user opens the dialog; confirming it leaves the room.
        if (!TextUtils.isEmpty(uid) && uid.equals(CommonAppConfig.getInstance().getUserId())) {
            DialogUtils.showKickedDialog(this, new DialogUtils.OnApplyListener() {
                @Override
                public void onConfirmClick(Dialog dialog, String n) {
                    exitRoom();
                }

                @Override
                public void onApply() {
                }
            });
        }
    }

    @Override
    public void stopPk() {
        super.stopPk();
        // Radio rooms skip the mic controller's end-of-PK handling.
        if (micController != null && roomType != LiveRoomType.RADIO_STATION) {
            micController.onPkEnd();
        }
    }

    public void showGiftPanel() {
        if (!TextUtils.isEmpty(anchorUid) && !TextUtils.isEmpty(streamName)) {
            ensureChatView();
            liveChatView.openPanel();
            liveChatView.showLuckPage();
        }
    }

    /**
     * Returns false without showing anything while the keyboard is up. Otherwise it opens the
     * follow guide with the anchor's name, avatar, uid and frame, an empty frame when none is set.
     */
    public boolean showFollowGuide() {
        if (keyboardHelper != null && keyboardHelper.isShowing()) {
            return false;
        }
        LiveGuidenceFollowFragment liveGuidenceFollowFragment = new LiveGuidenceFollowFragment();
        liveGuidenceFollowFragment.setLifeCycleListener(this);
        Bundle ba = new Bundle();
        ba.putString("nickname", liveBean.getUserNiceName());
        ba.putString("avatar", liveBean.getAvatar());
        ba.putString("uid", liveBean.getUid());
        ba.putString("frame", TextUtils.isEmpty(liveBean.getFrameThumb()) ? "" : liveBean.getFrameThumb());
        liveGuidenceFollowFragment.setArguments(ba);
        try {
            liveGuidenceFollowFragment.show(((LiveAudienceActivity) activityContext).getSupportFragmentManager(), "LiveGiftDialogFragment");
        } catch (Exception e) {
            Logger.logError(TAG, e.toString());
        }
        return true;
    }

    public void bezierCurveAnimationFromCenterByView(View view) {
        onSendFreeGift(view);
    }

    /**
     * Opens the rule page with the stored lucky URL. Dismissing it opens the record page with the
     * same URL.
     */
    public void showLuckyRuleRecord() {
        LuckyPreRuleRecordFragment fragment = new LuckyPreRuleRecordFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("url", luckyUrl);
        fragment.setArguments(bundle1);
        fragment.setLifeCycleListener(this);
        fragment.show(((LiveAudienceActivity) activityContext).getSupportFragmentManager(), "LuckyPreRuleRecordFragment");
        fragment.setDismissListener(new AbsDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                showLuckyRecord(luckyUrl);
            }
        });
    }

    /**
     * Stores the URL for showLuckyRuleRecord. Closing the record page opens the gift panel when
     * the page asks for it.
     */
    public void showLuckyRecord(String url) {
        LiveLuckyRecordFragment fragment = new LiveLuckyRecordFragment();
        fragment.setLifeCycleListener(this);
        this.luckyUrl = url;
        fragment.show(((LiveAudienceActivity) activityContext).getSupportFragmentManager(), "LiveLuckyRecordFragment");
        fragment.setDismissListener(new AbsDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                if (fragment.isClosed()) {
                    openChatInput();
                }
            }
        });
    }

    /**
     * Adds grabbed red-packet coins to the gift panel. Empty results and a missing panel are
     * ignored.
     */
    public void updateRedPacketCoin(String result) {
        Logger.logDebug("gift-->抢红包收到的金币数:" + result);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (liveChatView != null)
            liveChatView.addIconCount(result);
    }

    @Override
    public void onPkUpdated(PkInfoBean pkInfo) {
        super.onPkUpdated(pkInfo);
        if (micController != null) {
            micController.onPkUpdate();
        }
    }

    /**
     * Scrolls the list back so the adapter's current room sits at the top edge.
     */
    public void scrollToCurrentRoom() {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(scrollAdapter.getCurrentPosition(), 0);
        }
    }

    /**
     * In scroll mode the room layout lives in audienceView rather than the window, so lookups are
     * sent there. The content id always goes to the window, because ensureChatView attaches the
     * panel there. afterInit calls super.findViewById for the list, which is part of the window
     * layout.
     */
    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        if (id == android.R.id.content) {
            return super.findViewById(id);
        }
        if (isScrollEnabled() && audienceView != null) {
            return audienceView.findViewById(id);
        }
        return super.findViewById(id);
    }

    @Override
    protected boolean handleBackPressed() {
        return super.handleBackPressed();
    }

    /**
     * Freezing stops the list's layout and scrolling while another view takes the gestures.
     */
    public void setRecyclerFrozen(boolean frozen) {
        if (recyclerView != null) {
            recyclerView.setLayoutFrozen(frozen);
        }
    }

    /**
     * Handles turntable pushes, in normal rooms only. With close 0, the wheel is set up. When
     * start is 1, it is shown and, unless this came from room entry, spun to the target. Otherwise
     * it is shown if the small icon is hidden, or re-bound if it is showing. Any non-zero close
     * hides it.
     */
    @Override
    public void onLiveStatusChanged(int type, String title, String content, int close, int start, int target, boolean fromEnter) {
        if (roomType != LiveRoomType.NORMAL) {
            return;
        }
        if (turntableBean == null) {
            turntableBean = new TurntableBean();
        }
        if (close == 0) {
            setupTurntable(type, title, content);
            if (start == 1) {
                if (turntableFragment == null) {
                    showTurntableDialog();
                } else if (smallTurntableView.getVisibility() == View.INVISIBLE) {
                    turntableFragment.show(getSupportFragmentManager(), "LiveTurntableInteractiveFragment");
                }
                if (!fromEnter) {
                    turntableFragment.setSpinning(true);
                    turntableFragment.spinTo(target);
                }
            } else if (smallTurntableView.getVisibility() == View.INVISIBLE) {
                showTurntableDialog();
            } else if (turntableFragment != null) {
                turntableFragment.bindTurntable(turntableBean, false);
            }
        } else {
            if (turntableFragment != null && turntableFragment.isShow()) {
                turntableFragment.dismiss();
            }
            smallTurntableView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the balloon once per opening. balloonShowing blocks a second start while the animation
     * runs. The start triggers the gift request, and the end removes the view and shows the dialog
     * or the stored error.
     */
    public void onBalloonStatus(boolean open) {
        if (open && !isEnded) {
            if (balloonShowing) {
                return;
            }
            if (activeFrame != null) {
                balloonShowing = true;
                activeFrame.removeAllViews();
                balloonView = new BalloonView(activityContext);
                balloonView.setOnAnimationListener(new BalloonView.OnAnimationListener() {
                    @Override
                    public void onAnimationStart() {
                        balloonAnimationEnded = false;
                        loadBalloonInfo();
                    }

                    @Override
                    public void onAnimationEnd() {
                        balloonAnimationEnded = true;
                        activeFrame.removeAllViews();
                        balloonView = null;
                        balloonShowing = false;
                        if (balloonDialogFragment != null && !balloonDialogFragment.isShow()
                                && activityContext instanceof LiveAudienceActivity) {
                            balloonDialogFragment.show(getSupportFragmentManager(), "balloonDialogFragment");
                        }
                        if (!TextUtils.isEmpty(balloonErrorMessage)) {
                            ToastUtil.showToast(balloonErrorMessage);
                            balloonErrorMessage = "";
                        }
                    }
                });
                activeFrame.addView(balloonView);
            }
        } else if (activeFrame != null) {
            balloonShowing = false;
            activeFrame.removeAllViews();
        }
    }

    /**
     * Decides whether leaving may turn the stream into a floating window; a false return means no
     * floating window is used. Office-game rooms never float. The first time overlay permission is
     * missing, it is requested and further checks stop until onActivityResult. After a denial, a
     * hint is shown instead.
     */
    public boolean checkFloatWindow() {
        if (roomType == LiveRoomType.OFFICE_GAME) {
            return false;
        }
        LiveEndAudienceView end = endView;
        if (end == null && overlayCheckEnabled) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    if (overlayDenied) {
                        DialogUtils.showPermissionHint(activityContext, StringResources.getString(R.string.floating_window_request_hint));
                    } else {
                        requestOverlayPermission();
                        overlayCheckEnabled = false;
                    }
                    return false;
                }
                // Floating only happens in the foreground. The method still returns true when
                // backgrounded, just without switching.
                if (!isBackground) {
                    playerView.showPreview();
                    requestOverlayAndShow();
                }
            } else if (!isBackground) {
                playerView.showPreview();
                requestOverlayAndShow();
            }
            return true;
        }
        if (end == null && !isBackground) {
            playerView.showPreview();
            requestOverlayAndShow();
        }
        return true;
    }

    /**
     * The audience room answers whether it may leave for another screen (the user card's home
     * page, report and impressions, the operator banner's page) through its floating-window check.
     */
    @Override
    public boolean isChatEnabled() {
        return checkFloatWindow();
    }

    /**
     * Only one buy-coin dialog exists at a time. Another call while it is showing does nothing,
     * and dismissing clears the field so the next call creates one.
     */
    public void showBuyCoinDialog(int dialogType, String text, String coin, String amount, int payType, int source) {
        if (buyCoinDialog == null) {
            buyCoinDialog = new LiveBuyCoinDialog();
            buyCoinDialog.setChannelVersion(payType);
            buyCoinDialog.setPriceValue(amount);
            buyCoinDialog.setPayMode(dialogType);
            buyCoinDialog.setPriceRate(coin);
            buyCoinDialog.setPayResultListener(result -> onBuyCoinResult(source, result));
            buyCoinDialog.setDismissListener(() -> clearBuyCoinDialog());
            buyCoinDialog.show(getSupportFragmentManager(), "showBuyCoinDialog");
        }
    }

    @Override
    public void onExtraInfo(String uid, float score, float ver, float tra, float lip, float nose0, float nose1, int i, int glass) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.showEffect(uid, score, ver, tra, lip, nose0, nose1, i, glass);
        }
    }

    /**
     * Switching is always allowed unless testBuild is set. Then an audience room view decides
     * through canLeaveRoom.
     */
    public boolean canSwitchRoom() {
        if (!CommonAppConfig.testBuild) {
            return true;
        }
        if (liveRoomViewHolder != null) {
            LiveRoomView roomView = liveRoomViewHolder.getRoomView();
            if (roomView instanceof LiveAudienceRoomView) {
                return ((LiveAudienceRoomView) roomView).canLeaveRoom();
            }
        }
        return true;
    }

    public void showGameEgg() {
        if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomView() != null) {
            liveRoomViewHolder.getRoomView().showCrazyEgg();
        }
    }

    /**
     * Shows the first-charge dialog for the given source. A successful payment refreshes the
     * first-charge display in the room and panel and sends the success result; a failure sends the
     * failure result.
     */
    public void showFirstChargeDialog(int source) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FirstChargeDialogFragment fragment = new FirstChargeDialogFragment();
        fragment.setPage(source);
        fragment.setCallback(new FirstChargeDialogFragment.OnDialogActionListener() {
            @Override
            public void onRuleClick() {
                new PayMethodDialog(activityContext).show();
            }

            @Override
            public void onPayError() {
                ImMessageSender.sendFirstChargeResult(false);
            }

            @Override
            public void onDismissRequest() {
                liveRoomViewHolder.refreshFirstCharge();
                if (liveChatView != null) {
                    liveChatView.hideFirstCharge();
                }
                ImMessageSender.sendFirstChargeResult(true);
            }
        });
        fragment.show(supportFragmentManager, "FirstChargeDialogFragment");
    }

    /**
     * Returns a new empty list when none has arrived. That list is not stored, so adding to it
     * does not change this field.
     */
    public ArrayList<String> getFastReplyList() {
        return fastReplyList == null ? new ArrayList<>() : fastReplyList;
    }

    /**
     * Opens the system overlay settings for this app. The result comes back in onActivityResult
     * under request code 10002.
     */
    @RequiresApi(23)
    public void requestOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(Uri.parse("package:" + activityContext.getPackageName()));
            startActivityForResult(intent, 10002);
        }
    }

    /**
     * The last step of the room view's quick-message guide (a minute after its step 6 showed the
     * quick replies again): the quick replies go away. The room view's guide passes false, as its
     * first step did to the guide message.
     */
    public void hideQuickMsgGuide(boolean flag) {
        View replies = findViewById(R.id.rv_fast_msg);
        if (replies != null) {
            replies.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a local guidance chat entry of type 9, guidance kind 1, to the room's chat.
     */
    public void sendGuideMessage() {
        if (liveRoomViewHolder != null) {
            AccostBean.LiveChatBean liveChatBean = new AccostBean.LiveChatBean();
            liveChatBean.setType(9);
            liveChatBean.setGuidenceType(1);
            liveRoomViewHolder.addChatMessage(liveChatBean);
        }
    }

    /**
     * Creates a new game dialog on every call. Tapping a user opens their card, and a win in the
     * game is shown in the room through showWinMessage.
     */
    public void showCrazyGreedyGame(int gameId) {
        crazyGreedyDialog = new GameContainDialogFragment(roomId, gameId, new TextCallback() {
            @Override
            public void onTextReceived(String uid) {
                showUserCard(uid);
            }

            @Override
            public void onUserAction(Long coin, String content) {
                showWinMessage(coin, content);
            }
        });
        crazyGreedyDialog.show(getSupportFragmentManager(), "CrazyGreedyDialogFragment");
    }

    /**
     * Radio rooms ignore pushed type changes. For other rooms the type changes at once, and the
     * layout is rebuilt 2000 ms later on mainHandler, which clearRoomData cancels.
     */
    @Override
    public void onRoomTypeChanged(LiveRoomType liveType) {
        if (roomType == LiveRoomType.RADIO_STATION) {
            return;
        }
        roomType = liveType;
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.showPartyToggle(liveType);
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshUiForType(true);
            }
        }, 2000L);
    }

    /**
     * Cancels both handlers, releases chat, the room helper and the gift panel, and cancels the
     * tagged HTTP requests. It posts LiveReleaseEvent before handing off to the parent class, then
     * releases the scroll adapter.
     */
    @Override
    protected void releaseResources() {
        Logger.logError(TAG, "release");
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (guideHandler != null) {
            guideHandler.removeCallbacksAndMessages(null);
        }
        if (imClient != null) {
            imClient.release();
        }
        if (roomHelper != null) {
            roomHelper.release();
        }
        roomHelper = null;
        if (liveChatView != null) {
            liveChatView.release();
            liveChatView.onDestroy();
            liveChatView.removeFromParent();
            liveChatView = null;
        }
        LiveApi.cancel("enterRoom");
        LiveApi.cancel("enterRoomAfter");
        LiveApi.cancel("roomCharge");
        LiveApi.cancel("getHot");
        CommonHttpUtil.cancel("getBalance");
        LiveApi.cancel("getChatAssistantInfo");
        EventBus.getDefault().post(new LiveReleaseEvent());
        super.releaseResources();
        if (scrollAdapter != null) {
            scrollAdapter.release();
        }
        scrollAdapter = null;
    }

    /**
     * Noble guidance prompt, only while guardOpenState is 0. Repeat calls during the 60-second
     * cooldown are dropped. A non-repeat call always posts and restarts the cooldown.
     */
    public void sendGuidanceThree(boolean repeat) {
        if (guardOpenState == 0 && liveRoomViewHolder != null) {
            if (repeat && nobleGuideCooldown) {
                return;
            }
            AccostBean.LiveChatBean liveChatBean = new AccostBean.LiveChatBean();
            liveChatBean.setType(9);
            liveChatBean.setGuidenceType(3);
            liveChatBean.setAvatar(liveBean.getAvatar());
            liveRoomViewHolder.addChatMessage(liveChatBean);
            nobleGuideCooldown = true;
            guideHandler.removeMessages(MSG_RESET_NOBLE);
            guideHandler.sendEmptyMessageDelayed(MSG_RESET_NOBLE, 60000L);
        }
    }

    /**
     * Switches the user's own mic on a radio-station seat: the voice link's mic state is a toggle,
     * and the seat's mic state goes to the server, which tells the room.
     */
    public void switchMic() {
        VoiceLinkMicManager.getInstance().restoreMicState();
        if (roomPresenter != null && liveRoomViewHolder != null) {
            for (RadioStationGuestBean guest : liveRoomViewHolder.getRadioGuests()) {
                if (CommonAppConfig.getInstance().getUserId().equals(guest.getUid())) {
                    roomPresenter.muteMic(guest.getUserVoice() ? "1" : "0");
                }
            }
        }
    }

    /**
     * Opens a game of the "more" menu that has its own page.
     */
    public void openGameUrl(String url) {
        WebViewActivity.open(this, url);
    }

    /**
     * Creates the game list dialog once around emojiList. Later calls reuse it and see the list as
     * parseRoomInfo last updated it.
     */
    public void showGameList() {
        if (emojiList == null) {
            return;
        }
        if (gameListDialog == null) {
            gameListDialog = new LiveGameListDialog(emojiList);
        }
        gameListDialog.show(getSupportFragmentManager(), "gameListDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checking starts again after the settings screen. overlayDenied records whether
        // permission is still missing, so checkFloatWindow shows a hint next time instead of
        // asking again.
        if (requestCode == 10002) {
            overlayCheckEnabled = true;
            overlayDenied = !OverlayUtil.canDrawOverlays(this);
        }
    }

    /**
     * Unless the room has ended, canGoBack can block leaving. Only radio and multi rooms with
     * testBuild set ask for confirmation and leave their seat; every other case goes straight to
     * exitRoom.
     */
    @Override
    public void onBackPressed() {
        if (!isEnded && !handleBackPressed()) {
            return;
        }
        if (roomType != LiveRoomType.RADIO_STATION && roomType != LiveRoomType.MULTI || !CommonAppConfig.testBuild) {
            exitRoom();
            return;
        }
        DialogUtils.showCancelableMessageDialog(activityContext, StringResources.getString(R.string.voice_live_end), false, (dialog, n) -> {
            leaveRoomConfirmed(dialog, n);
        });
    }

    /**
     * Hides the balloon, releases the room holder and removes its listeners, then sends the
     * exit-room event that matches trackEnterLive.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        onBalloonStatus(false);
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.destroy();
        }
        BuriedPointUtils.Companion.getInstance().sendEnterOrExitRoom(activityContext, false);
        Logger.logDebug("LiveAudienceActivity-------onDestroy------->");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndWatchLiveEvent(EndWatchLiveEvent event) {
        Logger.logError(TAG, "onEndWatchLiveEvent");
        exitRoom();
    }

    /**
     * Applies the first recharge once: it stores the payment flag and swaps in the quick-gift
     * icon. Radio rooms also send the first-pay event on every call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstRecharge(FirstRechargeEvent event) {
        Logger.logDebug("quick--> 充值回调事件:已充值:" + firstRechargeDone);
        if (!firstRechargeDone && liveRoomViewHolder != null && quickGift != null) {
            Logger.logDebug("quick--> 更改充值状态:" + quickGift.getGiftIcon());
            firstRechargeDone = true;
            String userId;
            UserBean user = CommonAppConfig.getInstance().getUserInfo();
            if (null != user && null != user.getId()) {
                userId = user.getId();
            } else {
                userId = "default";
            }
            PreferenceHelper.getInstance().putBoolean(userId + "_is_first_payed", true);
            liveRoomViewHolder.setQuickGiftIcon(quickGift.getGiftIcon());
        }
        if (roomType == LiveRoomType.RADIO_STATION) {
            BuriedPointUtils.Companion.getInstance().sendFirstPay();
        }
    }

    /**
     * A room change from elsewhere in the app is applied as a switch, with the page container last
     * selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomChangeEvent(LiveRoomChangeEvent event) {
        liveBean = event.getLiveBean();
        applyRoomBean(event.getLiveBean(), floatContainer, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalidEvent(LoginInvalidEvent event) {
        startRoom();
    }

    /**
     * A new launch into the running screen. Extras are read again, a bean for the same room id is
     * ignored, and any other bean is entered as a switch. An empty list key turns scrolling off,
     * but nothing turns it back on here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.logError(TAG, "anchor-->:newIntent");
        liveKey = intent.getStringExtra("liveKey");
        pageNumber = intent.getIntExtra("livePage", 0);
        if (TextUtils.isEmpty(liveKey)) {
            Logger.logDebug("game :newIntent key为空，不能滑动");
            isScrollEnabled = false;
        }
        LiveBean old = liveBean;
        livePosition = intent.getIntExtra("livePosition", 0);
        liveBean = (LiveBean) intent.getParcelableExtra("liveBean");
        liveTask = intent.getIntExtra("liveTask", 0);
        if (liveBean != null) {
            if (old != null && !TextUtils.isEmpty(old.getRoomid()) && !TextUtils.isEmpty(liveBean.getRoomid())
                    && old.getRoomid().equals(liveBean.getRoomid())) {
                Logger.logError(TAG, "跳转的直播间是当前存在的直播间，不做处理");
                return;
            }
            Logger.logDebug("anchor-->:跳转页面:" + liveBean.getRoomid() + "," + liveBean.getUserNiceName());
            applyRoomBean(liveBean, floatContainer, false);
        }
        // The package tab takes priority over the egg when both extras are set.
        if (intent.getBooleanExtra("livePackage", false)) {
            openGiftPackage();
        } else if (intent.getBooleanExtra("liveEgg", false)) {
            startEggFlow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disconnects chat and drops the disconnect listener only when the screen is really
        // closing, so a plain pause keeps the room connected.
        if (isFinishing() || isDestroyed()) {
            UnreadMessageManager.getInstance().setStringListener(null);
            if (imClient != null) {
                imClient.disconnect();
            }
        }
    }

    /**
     * Back in the foreground: removes the floating window, resumes playback and puts the
     * quick-gift icon back after a recharge. It also reopens the recharge wheel if the user left
     * through it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isBackground = false;
        if (firstRechargeDone && liveRoomViewHolder != null && quickGift != null) {
            liveRoomViewHolder.setQuickGiftIcon(quickGift.getGiftIcon());
        }
        dismissFloatView();
        if (playerView != null) {
            ((ZegoLivePlayViewHolder) playerView).startPlayback2();
        }
        Logger.logDebug("chat--> LiveAudienceActivity onResume");
        if (liveBean != null && showRechargeOnResume) {
            showRechargeOnResume = false;
            showRechargeWheel();
        }
        if (remindGuardOnResume) {
            remindGuardOnResume = false;
            remindGuard();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.logDebug("chat--> LiveAudienceActivity onStart");
        dismissFloatView();
    }

    /**
     * The background flag stops showFloatView and checkFloatWindow from opening the floating
     * window while the screen is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isBackground = true;
    }

    /**
     * Follow guidance prompt. It posts at most once per 60 seconds, with no repeat flag.
     */
    public void sendGuidanceFour() {
        if (liveRoomViewHolder != null && !followGuideCooldown) {
            AccostBean.LiveChatBean liveChatBean = new AccostBean.LiveChatBean();
            liveChatBean.setType(9);
            liveChatBean.setGuidenceType(4);
            liveRoomViewHolder.addChatMessage(liveChatBean);
            followGuideCooldown = true;
            guideHandler.removeMessages(MSG_RESET_FOLLOW);
            guideHandler.sendEmptyMessageDelayed(MSG_RESET_FOLLOW, 60000L);
        }
    }

    public void showGuardTip() {
        OpenGuardTipDialogFragment tips = new OpenGuardTipDialogFragment();
        tips.setCancelListener(new OpenGuardTipDialogFragment.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                openChatInput();
            }
        });
        tips.show(getSupportFragmentManager(), "openGuardTipDialogFragment");
    }

    /**
     * Stores the current PK or link partner for showChargeDialog. These are the same fields
     * parseRoomInfo fills on entry.
     */
    @Override
    public void onNoticeReceived(String pkStream, String pkUid, String avatar, String nickName) {
        pendingInput = pkUid;
        extraData = pkStream;
        pkNickName = nickName;
        pkAvatar = avatar;
    }

    /**
     * Reads the launch extras before the layout is chosen. getLayoutId depends on isScrollEnabled,
     * which depends on liveKey, so the key has to be known first.
     */
    @Override
    protected void beforeCreate() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("liveKey"))
                liveKey = intent.getStringExtra("liveKey");
            pageNumber = intent.getIntExtra("livePage", 0);
            livePosition = intent.getIntExtra("livePosition", 0);
            liveBean = (LiveBean) intent.getParcelableExtra("liveBean");
            liveTask = intent.getIntExtra("liveTask", 0);
            packageOpen = intent.getBooleanExtra("livePackage", false);
            eggOpen = intent.getBooleanExtra("liveEgg", false);
        }
        if (TextUtils.isEmpty(liveKey)) {
            Logger.logDebug("game :不可滑动,key为空");
            isScrollEnabled = false;
        }
    }

    /**
     * Guard guidance prompt: repeat calls during the 60-second cooldown are dropped, and each post
     * restarts the cooldown.
     */
    public void sendGuidanceTwo(boolean repeat) {
        if (liveRoomViewHolder != null) {
            if (repeat && guardGuideCooldown) {
                return;
            }
            AccostBean.LiveChatBean liveChatBean = new AccostBean.LiveChatBean();
            liveChatBean.setType(9);
            liveChatBean.setGuidenceType(2);
            liveRoomViewHolder.addChatMessage(liveChatBean);
            guardGuideCooldown = true;
            guideHandler.removeMessages(MSG_RESET_GUARD);
            guideHandler.sendEmptyMessageDelayed(MSG_RESET_GUARD, 60000L);
        }
    }

    /**
     * Shows the guard reminder at most once per day, and only to users without a guard level while
     * the room is live and not an office game; while another screen covers the room it waits for
     * the room's return.
     */
    public void remindGuard() {
        if (getSupportFragmentManager().isStateSaved()) {
            remindGuardOnResume = true;
            return;
        }
        if (!isEnded && liveBean != null && roomType != LiveRoomType.OFFICE_GAME && guardLevel <= 0
                && DateUtils.isOtherDay(PreferenceHelper.getInstance().getLong("day_remind_guard", 0L))) {
            new RemindGuardDialogFragment(liveBean.getAvatar()).show(getSupportFragmentManager(), "RemindGuardDialogFragment");
            PreferenceHelper.getInstance().putLong("day_remind_guard", System.currentTimeMillis());
        }
    }

    /**
     * Scroll mode uses the layout that holds the room list; a single room uses the room layout
     * directly.
     */
    @Override
    protected int getLayoutId2() {
        if (isScrollEnabled()) {
            return R.layout.activity_live_audience_2;
        }
        return R.layout.activity_live_audience;
    }

    /**
     * Reuses one hot-gift dialog and points it at the current anchor. Dismissing it clears the
     * field, so the next call builds a new one.
     */
    public void showHotGift() {
        if (hotGiftDialog == null) {
            hotGiftDialog = new HotGiftDialog();
        }
        hotGiftDialog.setLiveUid(anchorUid);
        hotGiftDialog.setLifeCycleListener((LiveActivity) activityContext);
        hotGiftDialog.show(((LiveActivity) activityContext).getSupportFragmentManager(), "HotGiftDialog");
        hotGiftDialog.setDismissListener(() -> clearHotGiftDialog());
    }

    /**
     * In call mode the panel is closed; its hide listener then clears inCallMode.
     */
    public void resetMicState() {
        if (inCallMode) {
            liveChatView.hideGiftView();
        }
    }

    /**
     * Passes the turntable state on to the room holder, when one exists.
     */
    public void setTurntableState(int state) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.showGuardDialog(state);
        }
    }

    @Override
    public void onChatReceived(AccostBean.LiveChatBean data) {
        super.onChatReceived(data);
        // The current user's own messages are skipped, so they never trigger prompts.
        if (CommonAppConfig.getInstance().getUserInfo().getId().equals(data.getId())) {
            return;
        }
        // Message type 4 runs onLeaveRoom before the guidance checks. While guides are on, types
        // 7, 8 and 2 post the noble, guard and follow prompts.
        if (data.getType() == 4) {
            onLeaveRoom();
        }
        if (guidesEnabled) {
            if (data.getType() == 7) {
                sendGuidanceThree(true);
            } else if (data.getType() == 8) {
                sendGuidanceTwo(true);
            } else if (data.getType() == 2) {
                sendGuidanceFour();
            }
        }
    }

    @Override
    public void onLinkMicChanged(String userId, String linkState) {
        if (micController != null) {
            micController.onUserLeaveMic(userId, linkState);
        }
        // When the current user leaves a seat, a system message names them, or uses the
        // hidden-name string if their noble setting hides them in live rooms.
        if (userId.equals(currentUser.getId())) {
            String currentUserName = currentUser.getUserNiceName();
            String shownName = currentUser.getNoble() != null && currentUser.getNoble().getLive_invisible() ? StringResources.getString(R.string.shen_mi_ren) : currentUserName;
            ((LiveActivity) activityContext).sendSystemMessage(StringResources.getFormattedString(R.string.end_call_msg, shownName));
        }
    }

    /**
     * Opens the gift panel as the first-use guide and sets isPendingDialog. Hiding the panel
     * clears that flag and opens any held-back gift package or egg.
     */
    public void showFirstUseGuide() {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.setGuideVisible(false);
        }
        isPendingDialog = true;
        ensureChatView();
        liveChatView.openPanel();
    }

    /**
     * Opens the PK gift panel for the stored partner and enters call mode, which resetMicState and
     * the panel's hide listener clear.
     */
    public void showChargeDialog() {
        ensureChatView();
        liveChatView.openPanel();
        inCallMode = true;
        liveChatView.setPkInfo(true, pendingInput, extraData, pkAvatar, pkNickName);
    }

    @Override
    public void onNobleNotice(String uid, int time) {
        if (!TextUtils.isEmpty(uid) && uid.equals(CommonAppConfig.getInstance().getUserId())) {
            // A non-zero time in seconds becomes a millisecond string and is shown as HH:mm:ss;
            // for example, 60 becomes "60000". A time of 0 stores "0000" and shows the plain muted
            // toast.
            if (time != 0) {
                mutedUntil = time + "000";
                String until = new SimpleDateFormat("HH:mm:ss").format(new Date(Long.parseLong(mutedUntil)));
                ToastUtil.showToast(String.format(StringResources.getString(R.string.live_you_are_shut), until));
            } else {
                mutedUntil = "0000";
                ToastUtil.showToast(StringResources.getString(R.string.live_shut));
            }
        }
    }

    @Override
    public void onVipNotice(String uid, int micType) {
        ToastUtil.showToast(StringResources.getString(R.string.hang_up_title));
        // Only a radio hang-up in a radio room ends the local voice link; the toast shows for
        // every hang-up.
        if (roomType == LiveRoomType.RADIO_STATION && micType == LiveRoomType.RADIO_STATION.getValue()) {
            VoiceLinkMicManager.getInstance().stopPublishing();
        } else {
            LiveRoomType multi = LiveRoomType.MULTI;
            if (roomType == multi) {
                multi.getValue();
            }
        }
    }

    /**
     * Builds the screen. It leaves any room the engine is still in, sets up the list and shared
     * room view in scroll mode, then the player, the two-page pager and the presenters. Finally it
     * enters the launch room and plays any launch package or egg.
     */
    @Override
    @SuppressLint("InflateParams")
    protected void afterInit() {
        Logger.logError(TAG, "main");
        // A room still joined on the shared engine is left first, and the stored address is
        // cleared, so the new room starts fresh.
        if (ZegoExpressEngine.getEngine() != null) {
            ZegoExpressEngine.getEngine().logoutRoom();
            CommonAppConfig.getInstance().setAddress("");
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Volume keys control stream 3, which is AudioManager.STREAM_MUSIC.
        setVolumeControlStream(3);
        if (isScrollEnabled()) {
            // Found through the parent class because this view is in the window layout, not in
            // audienceView.
            recyclerView = (LiveAudienceRecyclerView) super.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    // Vertical swiping between rooms is blocked when the flag is off, during a PK
                    // with a mic link, and while testBuild is set.
                    return LiveAudienceActivity.this.canScrollVertically && !isPkAndMic() && !CommonAppConfig.testBuild;
                }
            });
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // When a swipe settles, the pager goes back to the room page, so a new room
                    // never opens on the exit page.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewPager.setCurrentItem(1);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            audienceView = LayoutInflater.from(activityContext).inflate(R.layout.activity_live_audience, null, false);
        }
        super.afterInit();
        smallTurntableView = findViewById(R.id.iv_small_turntable);
        layoutTurntableView();
        closeButton = findViewById(R.id.iv_audience_close);
        micButton = findViewById(R.id.iv_mic);
        closeButton.setOnClickListener(v -> onCloseClick(v));
        micButton.setOnClickListener(v -> onMicToggleClick(v));
        activeFrame = findViewById(R.id.active_fl);
        if (liveBean != null) {
            // Server type codes map as in parseRoomInfo: 0 normal, 1 party, 2 radio, 4 multi, 100
            // office game. Other codes keep the type already set.
            switch (liveBean.getType()) {
                case 0:
                    roomType = LiveRoomType.NORMAL;
                    break;
                case 1:
                    roomType = LiveRoomType.PARTY;
                    break;
                case 2:
                    roomType = LiveRoomType.RADIO_STATION;
                    break;
                case 4:
                    roomType = LiveRoomType.MULTI;
                    break;
                case 100:
                    roomType = LiveRoomType.OFFICE_GAME;
                    break;
                default:
                    break;
            }
        }
        if (roomType == LiveRoomType.OFFICE_GAME) {
            micButton.setVisibility(View.VISIBLE);
        } else
            micButton.setVisibility(View.GONE);
        // The player is attached to the play container of the current layout. In scroll mode that
        // container is found inside audienceView.
        playerView = new ZegoLivePlayViewHolder(activityContext, (ViewGroup) findViewById(R.id.play_container), true);
        playerView.addToParent();
        playerView.subscribeActivityLifeCycle();
        ((ZegoLivePlayViewHolder) playerView).setRoomType(roomType);
        if (liveBean != null && !TextUtils.isEmpty(liveBean.getAvatar()) && roomType != LiveRoomType.MULTI) {
            playerView.setTitle(liveBean.getAvatar());
        }
        if (liveBean != null && !TextUtils.isEmpty(liveBean.getBg_video()) && roomType == LiveRoomType.OFFICE_GAME) {
            playerView.setBackupUrl(liveBean.getBg_video());
        }
        playerView.setPlayer(() -> stopScrollAdapter());
        viewPager = findViewById(R.id.viewPager);
        // The room page is inflated once. Its container holds the room holder, and the pager and
        // end view reuse it.
        audiencePageView = (ViewGroup) LayoutInflater.from(activityContext).inflate(R.layout.view_audience_page, viewPager, false);
        roomContainer = audiencePageView.findViewById(R.id.container);
        ViewGroup container = roomContainer;
        // Assumes a non-null launch bean: setPeopleNumber reads it without a check.
        if (liveRoomViewHolder == null) {
            liveRoomViewHolder = new LiveRoomPresenter(activityContext, container, roomType, false);
            liveRoomViewHolder.setMultiGuestCount(liveBean.getPeopleNumber());
            switchModeByType();
        }
        // First entry asks for resetPlay. Later switches through applyRoomBean pass false because
        // clearRoomData already reset the player.
        changeRoom(liveBean, true);
        if (liveRoomViewHolder != null && liveBean != null && roomType.equals(LiveRoomType.OFFICE_GAME)) {
            liveRoomViewHolder.setSubtitle(liveBean.getRoomid());
            liveRoomViewHolder.showGameEntry();
            liveRoomViewHolder.setGameId(liveBean.getGameId());
        }
        // Page 0 is an exit page with a close button and page 1 is the room. destroyItem removes
        // nothing, so both views stay attached after their first creation.
        viewPager.setAdapter(new PagerAdapter() {
            private void onExitClick(View v) {
                onBackPressed();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                if (position == 0) {
                    View view = LayoutInflater.from(activityContext).inflate(R.layout.view_audience_exit, null, false);
                    view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    view.findViewById(R.id.btn_close_audience).setOnClickListener(v -> onExitClick(v));
                    container.addView(view);
                    return view;
                }
                container.addView(audiencePageView);
                return audiencePageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // Opens on the room page; swiping right reveals the exit page.
        viewPager.setCurrentItem(1);
        // The mic controller needs the room view's mic layout, and the score presenter the
        // holder's PK container, so both are built after the room holder.
        micController = new MicPresenter(activityContext, playerView, false, liveRoomViewHolder.getRoomView().getMicLayout());
        pkController = new PkPresenter(activityContext, playerView, false, null);
        pkScorePresenter = new PkScorePresenter(activityContext, liveRoomViewHolder.getRoomContainer(), false, null);
        // Fills the list from the room cache under liveKey. A missing cache still gives an empty
        // list for the adapter, and selecting a page moves the room view and runs applyRoomBean.
        if (isScrollEnabled()) {
            List<LiveBean> beanList = LiveBeanCache.getInstance().getLiveList(liveKey);
            liveBeanList = new ArrayList<>();
            if (beanList != null) {
                liveBeanList.addAll(beanList);
            }
            scrollAdapter = new LiveRoomScrollAdapter(activityContext, liveBeanList, livePosition);
            scrollAdapter.setPageListener(new LiveRoomScrollAdapter.PageListener() {
                @Override
                public void onUidSelected(String uid) {
                    Logger.logError(TAG, "onPageOutWindow----->");
                }

                @Override
                public void onPageSelected(LiveBean bean, ViewGroup parent, boolean first) {
                    Logger.logError(TAG, "onPageSelected----->" + bean + " first = " + first);
                    // 滑到列表最后一个直播间时加载下一页
                    if (bean != null && bean.getUid() != null && liveBeanList != null && liveBeanList.size() > 0
                            && liveBeanList.get(liveBeanList.size() - 1) != null
                            && liveBeanList.get(liveBeanList.size() - 1).getUid() != null
                            && bean.getUid().equals(liveBeanList.get(liveBeanList.size() - 1).getUid())) {
                        loadMoreRooms();
                    }
                    floatContainer = parent;
                    liveBean = bean;
                    applyRoomBean(bean, parent, first);
                }
            });
            recyclerView.setAdapter(scrollAdapter);
        }
        // Enters the launch room after every presenter exists, so bindRoomBean and
        // enterRoomAndConnect can reach them.
        if (liveBean != null) {
            bindRoomBean(liveBean);
            enterRoomAndConnect();
        }
        if (packageOpen) {
            openGiftPackage();
        }
        if (eggOpen) {
            startEggFlow();
        }
        trackEnterLive();
    }

    /**
     * Handles the closed-room reply from either entry request. It matches onLiveEnd, but also
     * stops the scroll adapter and takes the anchor frame from the reply's header_frame before
     * filling the end view.
     */
    public void handleRoomClosed(String[] data) {
        super.onLiveEnd();
        EventBus.getDefault().post(new LiveEndEvent());
        clearRoomData();
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
        if (viewPager != null) {
            if (viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1, false);
            }
            viewPager.setCanScroll(false);
        }
        if (endView != null) {
            endView.removeFromParent();
        }
        if (isGameMode()) {
            endView = new LiveEndAudienceView(activityContext, (ViewGroup) findViewById(R.id.fl_end));
        } else {
            endView = new LiveEndAudienceView(activityContext, audiencePageView);
        }
        endView.subscribeActivityLifeCycle();
        if (scrollAdapter != null) {
            scrollAdapter.playCurrentItem();
        }
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.onLiveEnd();
        }
        if (data != null && data.length > 0 && data[0] != null) {
            JSONObject headFrameInfo = JSON.parseObject(JSON.parseObject(data[0]).getString("header_frame"));
            if (headFrameInfo != null) {
                String frameThumb = headFrameInfo.getString("thumb");
                liveBean.setFrameThumb(frameThumb);
            }
        }
        endView.addToParent();
        endView.bindAnchor(liveBean, streamName);
    }

    @Override
    public void onItemSelected(int adminLevel) {
        if (micController != null) {
            micController.setAdminLevel(adminLevel);
        }
    }

    /**
     * The room turned into a voice room (party or radio): the player keeps the sound on.
     */
    public void enterVoiceMode() {
        if (playerView instanceof ZegoLivePlayViewHolder) {
            ((ZegoLivePlayViewHolder) playerView).setAudioEnabled(true);
        }
    }

    public void applyAudioMic() {
        if (roomPresenter != null && !TextUtils.isEmpty(roomId)) {
            roomPresenter.requestMicOp(roomId);
        }
    }

    /**
     * Leaves the radio or multi seat for the current room; other room types and a missing room id
     * send nothing.
     */
    public void requestLeaveRoom() {
        if (roomPresenter != null && !TextUtils.isEmpty(roomId)) {
            if (roomType == LiveRoomType.RADIO_STATION) {
                roomPresenter.hangUpSeat(0, CommonAppConfig.getInstance().getUserId());
            } else if (roomType == LiveRoomType.MULTI) {
                roomPresenter.requestMicApply(roomId);
            }
        }
    }

    /**
     * Answers a mic invitation. Refusing sends a refusal through chat when the user has a
     * nickname. Accepting stores the inviter and requests permissions, then starts the link with
     * the user's guard level.
     */
    @Override
    public void onMessageReceived(String inviterId, String avatar, String extra) {
        DialogUtils.showAnchorApplyDialog(this, avatar, inviterId, new DialogUtils.OnApplyListener() {
            private void startLinkMicAfterPermission() {
                isBackground = false;
                startLinkMic(guardLevel);
            }

            @Override
            public void onApply() {
                if (CommonAppConfig.getInstance().getUserInfo() != null && CommonAppConfig.getInstance().getUserInfo().getUserNiceName() != null) {
                    LinkMicMessages.sendMicRefuse(imClient, CommonAppConfig.getInstance().getUserInfo().getUserNiceName(),
                            getAnchorUid());
                }
            }

            @Override
            public void onConfirmClick(Dialog dialog, String n) {
                inviteUid = inviterId;
                // While permissions are being asked for, the background flag keeps
                // checkFloatWindow and showFloatView from switching to the floating window. It is
                // reset just before the link starts.
                isBackground = true;
                String[] perms = Build.VERSION.SDK_INT >= 33
                        ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                permissionHelper.requestPermissions(perms, () -> startLinkMicAfterPermission());
            }
        });
    }

    /**
     * The user took the anchor's mic invitation: the mic presenter publishes this user's link
     * stream with the guard level. The invitation's first value (kept in inviteUid) is the link
     * type it asks for.
     */
    private void startLinkMic(int guardLevel) {
        if (micController != null) {
            micController.updateRank(inviteUid, getStream(), guardLevel);
        }
    }

    private void resetEnterState(boolean reset) {
    }

    public void onRoomUpdate() {
    }

    public void setRoomNotice(String notice) {
    }

    /**
     * Extra action for a launch: GIFT_PACKAGE opens the gift package tab and GAME_EGG shows the
     * game egg once the room is shown. NONE adds no extra.
     */
    public enum OPEN_TYPE {
        NONE,
        GIFT_PACKAGE,
        GAME_EGG
    }
}
