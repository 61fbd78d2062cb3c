/*
 * Hosts the behaviour shared by every live-room screen, both anchor and audience subclasses. Room
 * events arrive through the LiveRoomListener callbacks and are passed on to the LiveRoomPresenter
 * view holder and to the mic and PK presenters. Outgoing chat, notice, gift and poke traffic goes
 * through ImMessageSender, LiveApi and the LiveChatProxy client. Each dialog fragment lives in its
 * own field, and its dismiss listener sets that field back to null. afterInit must run first,
 * because it registers EventBus and creates dialogSet, permissionHelper, roomPresenter and the
 * keyboard helper, and onDestroy/releaseResources undo that work. Red packs cycle through
 * requestRedPackList or handleRedPack, the open dialog, a delayed handler message, and back to
 * handleRedPack.
 */
package com.nornelio.live.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.login.share.mob.MobCallback;
import cn.login.share.mob.MobShareUtil;
import cn.login.share.mob.ShareData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.bean.FrameAvBean;
import com.nornelio.common.bean.GuardBean;
import com.nornelio.common.bean.LiveGiftBean;
import com.nornelio.common.bean.PkInfoBean;
import com.nornelio.common.bean.TopGuardBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.ChatCacheHelper;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.dialog.ImmersiveCapable;
import com.nornelio.common.event.GuardEvent;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.Base64Utils;
import com.nornelio.common.utils.DeviceUtil;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.ItemSelectListener;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.KeyboardHelper;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.MediaPickHelper;
import com.nornelio.common.utils.MissionTaskManager;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ProcessFragmentHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.SensitiveWordFilter;
import com.nornelio.common.utils.StatusBarUtil;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.bean.AnchorWishBean;
import com.nornelio.live.bean.GlobalGiftBean;
import com.nornelio.live.bean.GlobalNobleBean;
import com.nornelio.live.bean.GlobalRedPack;
import com.nornelio.live.bean.HotGiftBean;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.bean.LiveDanMuBean;
import com.nornelio.live.bean.LiveEnterRoomBean;
import com.nornelio.live.bean.LiveHourListBean;
import com.nornelio.live.bean.LiveReceiveGiftBean;
import com.nornelio.live.bean.LiveUserGiftBean;
import com.nornelio.live.bean.PokeInfo;
import com.nornelio.live.bean.RadioStationGuestBean;
import com.nornelio.live.bean.RedBean;
import com.nornelio.live.bean.RefreshDanmuFreeCountEvent;
import com.nornelio.live.dialog.AnchorWishGiftDialog;
import com.nornelio.live.dialog.AnimationSettingDialogFragment;
import com.nornelio.live.dialog.EditAnnouncementDialog;
import com.nornelio.live.dialog.LiveAnchorWishDialog;
import com.nornelio.live.dialog.LiveChatRoomDialogFragment;
import com.nornelio.live.dialog.LiveInputDialogFragment;
import com.nornelio.live.dialog.LiveMoreDialogFragment;
import com.nornelio.live.dialog.LiveMoreGameDialogFragment;
import com.nornelio.live.dialog.LivePokeAnimDialogFragment;
import com.nornelio.live.dialog.LivePokeGiftDialogFragment;
import com.nornelio.live.dialog.LiveRedOpenDialogFragment;
import com.nornelio.live.dialog.LiveRedSendDialogFragment;
import com.nornelio.live.dialog.LiveShareDialogFragment;
import com.nornelio.live.dialog.LuckGiftJackpotDialogFragment;
import com.nornelio.live.dialog.LuckGiftReceiveResultDialogFragment;
import com.nornelio.live.presenter.MicActionPresenter;
import com.nornelio.live.presenter.MicPresenter;
import com.nornelio.live.presenter.PkPresenter;
import com.nornelio.live.presenter.PkScorePresenter;
import com.nornelio.live.presenter.LiveRoomPresenter;
import com.nornelio.live.views.LiveAdminView;
import com.nornelio.live.views.LiveEndView;
import com.nornelio.live.views.LiveWebView;

import app.live.im.ImMessageSender;
import app.live.im.LiveChatProxy;
import app.live.im.LiveRoomListener;
import app.live.im.UnreadMessageManager;
import app.voice.SessionLogBuffer;
import app.livechat.GiftTracker;
import app.livechat.SafeIntParser;

import picker.ActivityLifecycleListener;
import picker.LifecycleListener;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import event.CoinChangeEvent;
import event.FollowEvent;
import events.LevelInfo;
import event.MsgEvent;
import events.ShareEvent;

import api.LiveApi;

import chat.StartChatEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract base for a live room; subclasses supply startRoom, and several methods branch on
 * whether this is a LiveAudienceActivity or a LiveAnchorActivity.
 */
public abstract class LiveActivity extends AbsActivity
        implements LiveRoomListener, LiveShareDialogFragment.ShareCallback, LifecycleListener, ItemSelectListener, AbsDialogFragment.LifeCycleListener, ImmersiveCapable {

    // ----- 配置 Handler -------
    protected Handler redPackHandler;
    /**
     * Message code that onRedPackDismiss both removes and posts, and that the handler checks, so
     * at most one delayed red-pack reopen is queued at a time.
     */
    private final int redPackMsgWhat = 17;

    // ---- 配置状态/类型 ------
    protected LiveRoomType roomType = LiveRoomType.NORMAL; // default normal type

    // ----- 成员变量 ------
    protected LiveBean liveBean;                // 当前直播间
    protected String extraData = "";
    protected String pendingInput = "";
    /**
     * Stream id sent with red-pack list requests, gift and danmu requests and the red-pack
     * dialogs.
     */
    protected String streamName;                 // 流名
    /**
     * Compared against incoming event uids (follow, guard, gifts, pokes) to keep only events for
     * this room's anchor; onGuardEvent calls equals on it, so it must be set before guard events
     * arrive.
     */
    protected String anchorUid;                 // 主播id
    /** The id of the room joined (chat and RTC), null outside a room. */
    protected String roomId;
    /**
     * cancelRequest, sendTypedRequest and sendUserRequest do nothing while this is empty.
     */
    protected String micTargetId;
    protected String coinName;
    public String shareUrl;
    /**
     * Becomes "2" once a red pack of type "2" is handled; after that handleRedPack stops starting
     * the countdown for later red packs.
     */
    protected String currentRedType = "";
    public String announcement;
    protected String danmuPrice;
    /**
     * Sent as the follow flag on pokes; the value 1 lets sendPokeMessage skip the follow request,
     * and it is updated from follow events and attention responses.
     */
    public int followStatus;
    /**
     * Passed as the admin level on every ImMessageSender call; onGiftPlayed switches it between 40
     * and 30.
     */
    protected int adminLevel;
    protected int guardLevel;
    /**
     * Unread count from MsgEvent, handed to the more dialog when it opens.
     */
    private int msgCount;
    /**
     * Mic request state used by handleMicApply: 1 means no request is pending and the next tap
     * applies; 2 means a request is pending and the next tap cancels it.
     */
    protected int micState = 1;
    /**
     * Records whether the pending request was "video" or "mic", so the cancel call and rank
     * updates use the same type.
     */
    protected String micType = "video";
    /**
     * Minimum user level for public chat; only checked when not in anchor mode, and users below it
     * are rejected silently.
     */
    protected int chatLevelLimit;
    protected int giftLevelLimit;
    /**
     * Null means not muted; otherwise sendChatMessage reads it as "-1", "0000" or a millisecond
     * time until which chat is blocked.
     */
    protected String mutedUntil;
    private final String logTag = LiveActivity.class.getSimpleName();

    public boolean privateRoom;
    /**
     * Free danmu count, refreshed from events and from danmu responses and passed to the input
     * dialog.
     */
    protected int freeDanmuCount = 0;
    /**
     * True from onShareSelected until the share callback reports finish, error or cancel.
     */
    public boolean sharing;
    private List<String> wordList = new ArrayList<>();
    protected boolean fullscreen;
    /*** 存储所有Dialog* */
    private HashSet<DialogFragment> dialogSet;

    // ----- 核心 UI/控制器 ------
    protected KeyboardHelper keyboardHelper;
    protected ViewGroup pageContainer;
    /**
     * While true, keyboard height changes go only to chatRoomDialog and not to the room view
     * holder.
     */
    private boolean chatRoomOpened;
    private MobShareUtil shareUtil;
    private MediaPickHelper lifecycleHelper;

    // ---- Presenter 模块 ----
    protected MicPresenter micController;
    protected PkPresenter pkController;
    protected PkScorePresenter pkScorePresenter;
    protected MicActionPresenter roomPresenter;
    protected LiveRoomPresenter liveRoomViewHolder;

    // ---- 面板/布局型组件 ----
    protected LiveWebView leftPanel;
    protected LiveWebView rightPanel;
    protected ViewGroup contentContainer;
    protected LiveEndView sideView;
    protected LiveAdminView overlayView;

    // ---- 业务特定/特定模式的组件 ----
    protected LiveChatProxy imClient;

    /**
     * Private-chat dialog obtained by route; cleared by its dismiss listener so the next request
     * builds a new one.
     */
    private AbsDialogFragment chatDialog;

    protected ProcessFragmentHelper permissionHelper;
    LiveRedSendDialogFragment redSendDialog;
    LiveShareDialogFragment shareDialog;
    private LivePokeAnimDialogFragment pokeAnimDialog;
    private LivePokeGiftDialogFragment pokeGiftDialog;
    private LiveRedOpenDialogFragment redOpenDialog;
    private Dialog loadingDialog;
    private LiveAnchorWishDialog anchorWishDialog;
    private LiveChatRoomDialogFragment chatRoomDialog;
    private LiveInputDialogFragment inputDialog;
    private AnchorWishGiftDialog wishGiftDialog;
    private EditAnnouncementDialog announcementDialog;
    private AnimationSettingDialogFragment animSettingDialog;
    private LuckGiftJackpotDialogFragment jackpotDialog;
    private LuckGiftReceiveResultDialogFragment luckResultDialog;

    // ---- 状态标志/状态控制 ----
    public int micCount = 4;
    /**
     * Gates toggleLiveMode: startRoom is called only while this is true.
     */
    public boolean chatEnabled = true;
    protected boolean liveStarted;
    /**
     * Static, so it holds whichever live activity ran afterInit last; it lifts the chat and gift
     * level limits and marks outgoing IM messages as anchor.
     */
    protected static boolean sAnchorMode;
    protected String roomMode = "1";
    protected List<String> emojiList = new ArrayList<>();

    /**
     * Snapshot of the user taken in afterInit; the poke and win methods compare ids against it and
     * bail out when it is null.
     */
    protected UserBean currentUser;

    /**
     * Creates the main-thread handler that receives the delayed red-pack message posted by
     * onRedPackDismiss.
     */
    public LiveActivity() {
        redPackHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message message) {
                super.handleMessage(message);
                if (message.what == redPackMsgWhat) {
                    Object obj = message.obj;
                    if (obj != null && obj instanceof RedBean) {
                        RedBean redBean = (RedBean) obj;
                        if (redBean == null) {
                            currentRedType = "";
                        }
                        // Method 0 with a bean restarts the countdown and reopens the open dialog
                        // if none is showing, as traced in handleRedPack.
                        handleRedPack(0, redBean);
                    }
                }
            }
        };
    }

    /**
     * Radio-station rooms in test builds only show a toast; otherwise the shared chat cache is
     * told to show its window, and the subclass room starts if chat is enabled.
     */
    public void toggleLiveMode() {
        if (roomType == LiveRoomType.RADIO_STATION && CommonAppConfig.testBuild) {
            ToastUtil.showToast(StringResources.getString(R.string.show_window_guest_title));
        } else {
            ChatCacheHelper.instance.setShowWindow(true);
            if (isChatEnabled()) {
                startRoom();
            }
        }
    }

    /**
     * The level-up dialog appears only when the event's uid matches the logged-in user's id; an
     * empty uid is ignored.
     */
    @Override
    public void onMessageUpdated(final LevelInfo levelInfo) {
        if (!TextUtils.isEmpty(levelInfo.getUid()) && levelInfo.getUid().equals(CommonAppConfig.getInstance().getUserId())) {
            DialogUtils.showLevelUpDialog(levelInfo, activityContext, R.layout.dialog_leve_up);
        }
    }

    public abstract void startRoom();

    /**
     * A resumed stream (the PK's last message, after its punishment) resets the PK score display so
     * stale PK numbers are not shown, and the PK presenter, so that a new PK or link can start.
     */
    @Override
    public void onLiveResumed() {
        if (pkScorePresenter != null) {
            pkScorePresenter.resetPk();
        }
        if (pkController != null) {
            pkController.endPk();
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread and shows the
     * dialog from there.
     */
    @Subscribe
    public void startChat(StartChatEvent e) {
        showChatDialog(e.getUid(), e.getConversationType());
    }

    /**
     * Shows at most one private-chat dialog; the uid and conversation type travel as fragment
     * arguments.
     */
    public void showChatDialog(String uid, String type) {
        if (chatDialog != null && chatDialog.isShow()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("conversationType", type);

        // The cast assumes the route resolves to an AbsDialogFragment; the dismiss listener set
        // below is what allows a later call to open it again.
        chatDialog = (AbsDialogFragment) ARouter.getInstance().build("/main/dialog/LiveChatDialogFragment").navigation();
        chatDialog.setArguments(bundle);
        chatDialog.setDismissListener(this::clearChatDialog);
        chatDialog.show(getSupportFragmentManager(), "LiveChatDialogFragment");
    }

    private void clearChatDialog() {
        chatDialog = null;
    }

    /**
     * When giftId equals the current user's id and nobleLevel is 1, adminLevel becomes 40 (the
     * ternary can only give 40 inside this branch) and the confirm-manager dialog opens. Every
     * other case sets 30 and shows the have_cancle_manager toast.
     */
    @Override
    public void onGiftPlayed(String giftId, int nobleLevel) {
        if (!TextUtils.isEmpty(giftId) && giftId.equals(CommonAppConfig.getInstance().getUserId()) && nobleLevel == 1) {
            adminLevel = (nobleLevel == 1) ? 40 : 30;
            DialogUtils.showConfirmManagerDialog(this);
        } else {
            adminLevel = 30;
            ToastUtil.showToast(activityContext.getString(R.string.have_cancle_manager));
        }
    }


    /**
     * Keeps the room's guard level and the global user info in step, so later messages carry the
     * new level.
     */
    public void setGuardLevel2(int level) {
        this.guardLevel = level;
        if (CommonAppConfig.getInstance().getUserInfo() != null) {
            CommonAppConfig.getInstance().getUserInfo().setGuardLevel(level);
        }
    }


    /**
     * cancel true selects the cancel-admin template; the formatted text, with userName inserted, is
     * sent as a mention message.
     */
    public void showAdminDialog(String userName, Boolean cancel) {
        String adminMessageTemplate = String.format(StringResources.getString(cancel ? R.string.setting_admin_title_cancle : R.string.setting_admin_title), userName);
        ImMessageSender.sendMentionMessage(imClient, adminMessageTemplate, false, adminLevel, userName);
    }

    /**
     * Formats the remove-from-room notice with the target name and sends it as a reply message.
     */
    public void showRemoveRoomDialog(String userName) {
        String removeRoomMessage = String.format(StringResources.getString(R.string.live_removeroom), userName);
        ImMessageSender.sendReplyMessage(imClient, removeRoomMessage, false, adminLevel, userName);
    }

    /**
     * Hides the first showing panel, checked in the order overlay, left web panel, right web
     * panel, so one back press closes one panel. It returns false when a panel was hidden and true
     * when the caller may go on with normal back handling.
     */
    protected boolean handleBackPressed() {
        if (overlayView != null && overlayView.isShowed()) {
            overlayView.hide();
            return false;
        }
        if (leftPanel != null && leftPanel.isShowed()) {
            leftPanel.hide();
            return false;
        }
        if (rightPanel != null && rightPanel.isShowed()) {
            rightPanel.hide();
            return false;
        }
        return true;
    }


    /**
     * Sends message as a type-one system message at the current admin level.
     */
    public void sendSystemMessage(String message) {
        ImMessageSender.sendTypeOneMessage(imClient, message, false, adminLevel);
    }

    /**
     * Requires imClient; micController is used without a check, so it must already exist.
     */
    public void sendInteractionMessage(String type, String uid) {
        if (imClient != null) {
            micController.sendInteraction(imClient.getSessionId(), type, uid);
        }
    }

    /**
     * Used as the input dialog's dismiss callback; moves the room layout back to zero keyboard
     * offset and releases and drops the keyboard helper. It then detaches the dialog's lifecycle
     * listener so dialogSet is not updated by it again, and reapplies full screen.
     */
    public void resetInputState() {
        if (keyboardHelper != null) {
            if (liveRoomViewHolder != null) {
                liveRoomViewHolder.onKeyBoardChanged(0, 0);
            }
            keyboardHelper.release();
            keyboardHelper = null;
        }
        if (inputDialog != null) {
            if (inputDialog.isShow()) {
                inputDialog.dismiss();
            }
            inputDialog.setLifeCycleListener(null);
            inputDialog = null;
        }
        setFullScreen();
    }

    /**
     * Every field is stored as a string; for example type 1, close 0 gives
     * {"type":"1","close":"0",...}. The JSON is Base64-encoded and sent with the IM session id, or
     * a disconnected toast is shown instead.
     */
    public void sendBroadcastMessage(int type, String title, String content, int close, int start, int arc4random) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", String.valueOf(type));
        jsonObject.put("title", title);
        jsonObject.put("content", content);
        jsonObject.put("close", String.valueOf(close));
        jsonObject.put("start", String.valueOf(start));
        jsonObject.put("arc4random", String.valueOf(arc4random));
        if (isImConnected()) {
            LiveApi.sendNotice(imClient.getSessionId(), Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT));
        } else {
            ToastUtil.showResToast(R.string.im_disconnected);
        }
    }

    /**
     * Null-safe: false until the mic presenter exists.
     */
    public boolean isMicOn() {
        return micController != null && micController.isLinking();
    }

    /**
     * nobleLevel 0 announces the super lucky bag text; any other value announces the red-pack
     * text.
     */
    public void showLuckyBagTip(int nobleLevel) {
        if (nobleLevel == 0) {
            ImMessageSender.sendGuardChatMessage(imClient, activityContext.getString(R.string.send_super_lucky_bag), false, adminLevel, guardLevel);
        } else {
            ImMessageSender.sendGuardChatMessage(imClient, activityContext.getString(R.string.send_red_pack), false, adminLevel, guardLevel);
        }
    }

    /**
     * Null-safe: false until the PK presenter exists.
     */
    public boolean isPkRunning() {
        return pkController != null && pkController.isPking();
    }

    /**
     * True only when a mic link is active and the mic presenter also reports PK.
     */
    public boolean isPkAndMic() {
        return micController != null && micController.isLinking() && micController.isPk();
    }


    /**
     * Runs when the poke animation dismisses; it clears pokeAnimDialog so another animation can
     * show. Only a non-VJ viewer gets the gift dialog, and only if none is already open.
     */
    private void showPokeGiftDialog(boolean isVj, PokeInfo pokeInfo) {
        pokeAnimDialog = null;
        if (!isVj && pokeGiftDialog == null) {
            pokeGiftDialog = new LivePokeGiftDialogFragment();
            pokeGiftDialog.setPokeInfo(pokeInfo);
            pokeGiftDialog.show(getSupportFragmentManager(), "livePokeGiftDialogFragment");
            pokeGiftDialog.setDismissListener(this::clearPokeGiftDialog);
        }
    }

    private void clearPokeGiftDialog() {
        pokeGiftDialog = null;
    }

    /**
     * Refuses to show while the app is in the background, the activity is finishing or destroyed,
     * an open dialog is already up, or the bean is null. A null bean therefore lets
     * requestRedPackList(2) pass its result straight in.
     */
    private void showRedOpenDialog(RedBean redBean) {
        if (!CommonAppConfig.getInstance().isInForeground()
                || isFinishing()
                || isDestroyed()) {
            return;
        }
        if (isRedOpenShowing()) {
            return;
        }

        if (redBean == null) {
            return;
        }
        redOpenDialog = new LiveRedOpenDialogFragment();
        redOpenDialog.setLifeCycleListener(this);
        redOpenDialog.setStream(streamName);
        if (liveBean != null) {
            redOpenDialog.setLiveUid(liveBean.getUid());
        }
        redOpenDialog.setIsAttention(followStatus);
        redOpenDialog.setRedBean(redBean);
        // The result listener is how a user close schedules the next reopen through
        // onRedPackDismiss.
        redOpenDialog.setResultListener(this::onRedPackDismiss);
        redOpenDialog.setDismissListener(this::clearRedOpenDialog);
        redOpenDialog.show(getSupportFragmentManager(), "LiveRedPackListDialogFragment");
    }
    /**
     * Only the "dialog_dismiss_click" result reacts. Pending messages are removed before posting,
     * so after 1000 ms exactly one handleRedPack(0, bean) call reopens the dialog for the same
     * bean.
     */
    private void onRedPackDismiss(String m, RedBean bean) {
        if ("dialog_dismiss_click".equals(m)) {
            Message msg = new Message();
            msg.what = redPackMsgWhat;
            msg.obj = bean;
            redPackHandler.removeMessages(redPackMsgWhat);
            redPackHandler.sendMessageDelayed(msg, 1000);
        }
    }

    private void clearRedOpenDialog() {
        redOpenDialog = null;
    }


    /**
     * Needs a known anchor and shows only one wish dialog at a time; the anchor nickname falls
     * back to an empty string when liveBean is missing.
     */
    public void showAnchorWishDialog(List<AnchorWishBean> wishList) {
        if (TextUtils.isEmpty(anchorUid)) {
            return;
        }

        if (anchorWishDialog == null) {
            anchorWishDialog = new LiveAnchorWishDialog();
            anchorWishDialog.setLifeCycleListener(this);
            anchorWishDialog.setAnchorInfo(anchorUid, liveBean != null ? liveBean.getUserNiceName() : "");
            anchorWishDialog.setWishList(wishList);
            anchorWishDialog.show(getSupportFragmentManager(), "liveAnchorWishDialog");
            anchorWishDialog.setDismissListener(this::clearAnchorWishDialog);
            // Wish edits made in the dialog are pushed to the room view so the on-screen wish list
            // stays current.
            anchorWishDialog.setWishListener(this::updateWishList);
        }
    }

    private void clearAnchorWishDialog() {
        anchorWishDialog = null;
    }

    /**
     * Receives edits from the anchor wish dialog and passes them to the room view.
     */
    private void updateWishList(List<AnchorWishBean> changedWishList) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.setAnchorWishes(changedWishList);
        }
    }
    /**
     * Listener of the wish-gift dialog: a selection opens the anchor wish dialog with those
     * wishes.
     */
    private void onWishGiftSelected(List<AnchorWishBean> wishes) {
        showAnchorWishDialog(wishes);
    }
    /**
     * Connection state is read from UnreadMessageManager: when it reports not enabled,
     * refreshUnread is called first, and the result is true only if it is then enabled and
     * hasUnread.
     */
    public boolean isImConnected() {
        if (!UnreadMessageManager.getInstance().isUnreadEnabled() && !UnreadMessageManager.getInstance().isUnreadEnabled()) {
            UnreadMessageManager.getInstance().refreshUnread();
        }
        return UnreadMessageManager.getInstance().isUnreadEnabled() && UnreadMessageManager.getInstance().hasUnread();
    }

    /**
     * JSON keys are filled as top from height, left from width, centerY from x and centerX from y;
     * onSystemNotice reads the same keys back on the receiving side. The payload is Base64-encoded
     * and sent with mode 2 for radio-station rooms and 0 for others.
     */
    public void sendFloatingContent(String gameName, float height, float width, float x, float y, float rotation, float scale, int linkMode, int liveMode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", gameName);
        jsonObject.put("top", height);
        jsonObject.put("left", width);
        jsonObject.put("angle", rotation);
        jsonObject.put("scale", scale);
        jsonObject.put("close", linkMode);
        jsonObject.put("type", liveMode);
        jsonObject.put("centerY", x);
        jsonObject.put("centerX", y);
        if (isImConnected()) {
            int roomMode = roomType == LiveRoomType.RADIO_STATION ? 2 : 0;
            LiveApi.sendFloatContent(imClient.getSessionId(), Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT), roomMode);
        } else {
            ToastUtil.showResToast(R.string.im_disconnected);
        }
    }

    // 申请上麦或下麦
    private void handleMicApply() {
        if (roomType == LiveRoomType.RADIO_STATION) {
            if (activityContext instanceof LiveAudienceActivity) {
                if (CommonAppConfig.testBuild) {
                    ToastUtil.showToast(StringResources.getString(R.string.in_mic_title));
                } else {
                    DialogUtils.showConfirmMessageDialog(activityContext, StringResources.getString(R.string.apply_mic_title), this::onMicConfirm);
                }
            }
        } else {
            if (micState == 1) {
                if (roomType != LiveRoomType.RADIO_STATION) {
                    DialogUtils.showApplyMicDialog(this, new DialogUtils.OnApplyListener() {
                        @Override
                        public void onConfirmClick(Dialog dialog, String content) {
                            if (imClient != null) {
                                // The presenter's onCancel callback puts the state back to 1,
                                // cancels with the recorded type and refreshes the ticket count.
                                micController.applyMic(imClient.getSessionId(), "video", new MicPresenter.MicCallback() {
                                    @Override
                                    public void onCancel() {
                                        micState = 1;
                                        micController.cancelMic(imClient.getSessionId(), micType);
                                        liveRoomViewHolder.setTicketCount(micState);
                                    }
                                });
                                // State flips to 2 as soon as the request is sent, not when a
                                // reply arrives, so a second tap cancels even before the server
                                // answers.
                                micState = 2;
                                micType = "video";
                                liveRoomViewHolder.setTicketCount(micState);
                            }
                        }

                        @Override
                        public void onApply() {
                            micController.applyMic(imClient.getSessionId(), "mic", new MicPresenter.MicCallback() {
                                @Override
                                public void onCancel() {
                                    micState = 1;
                                    micController.cancelMic(imClient.getSessionId(), micType);
                                    liveRoomViewHolder.setTicketCount(micState);
                                }
                            });
                            micState = 2;
                            micType = "mic";
                            liveRoomViewHolder.setTicketCount(micState);
                        }
                    }, 0);
                } else if (imClient != null) {
                    micController.applyMic(imClient.getSessionId(), "mic", new MicPresenter.MicCallback() {
                        @Override
                        public void onCancel() {
                            micState = 1;
                            micController.cancelMic(imClient.getSessionId(), micType);
                            liveRoomViewHolder.setTicketCount(micState);
                        }
                    });
                    micState = 2;
                    micType = "mic";
                    liveRoomViewHolder.setTicketCount(micState);
                }
            } else if (micState == 2) {
                micState = 1;
                micController.cancelMic(imClient.getSessionId(), micType);
                liveRoomViewHolder.setTicketCount(micState);
            }
        }
    }
    /**
     * Confirm action of the radio-station mic dialog; it only does something in an audience
     * activity.
     */
    private void onMicConfirm(Dialog dialog, String content) {
        if (activityContext instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) activityContext).applyAudioMic();
        }
    }

    @Override
    public void onDanmuReceived(LiveDanMuBean danMuBean) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.showDanMu(danMuBean);
        }
    }

    @Override
    public void onEnterRoom(LiveEnterRoomBean enterRoomBean) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.showEnterRoom(enterRoomBean);
        }
    }

    /**
     * Adds shown fragments to dialogSet so dismissAllFragments can close them.
     */
    @Override
    public void onDialogFragmentShow(AbsDialogFragment fragment) {
        if (dialogSet != null && fragment != null) {
            dialogSet.add(fragment);
        }
    }

    /**
     * Removes hidden fragments so dismissAllFragments skips dialogs that are already closed.
     */
    @Override
    public void onDialogFragmentHide(AbsDialogFragment fragment) {
        if (dialogSet != null && fragment != null) {
            dialogSet.remove(fragment);
        }
    }

    public void setFollowStatus(int status) {
        followStatus = status;
    }

    public void setMicState(int state) {
        micState = state;
    }

    /**
     * Returns silently without a live bean; otherwise the room title is the share title.
     */
    public void shareLive(String plat, MobCallback callback) {
        if (liveBean == null) {
            return;
        }
        String title = liveBean.getTitle();
        shareToPlatform(plat, title, callback);
    }

    /**
     * Keeps the chat-room dialog so keyboard changes can be routed to it while it is open.
     */
    public void setChatRoomOpened(LiveChatRoomDialogFragment liveChatRoomDialogFragment, boolean opened) {
        this.chatRoomOpened = opened;
        this.chatRoomDialog = liveChatRoomDialogFragment;
    }

    public List<String> getWordList() {
        return wordList;
    }

    public void setWordList(List<String> w) {
        wordList = w;
    }


    /**
     * Shows or hides the red-pack countdown on the room view for the given duration.
     */
    public void setRedPackState(boolean isShow, long countdownDuration) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.setCountdown(isShow, countdownDuration);
        }
    }


    /**
     * Checks run in order: IM connection (toast when down), chat level limit for non-anchors
     * (silent), then mute state. mutedUntil null or containing "-1" sends; "0000" shows the
     * live_shut toast. Any other value is parsed as milliseconds: a later time shows the shut
     * toast with HH:mm:ss, and an earlier time clears mutedUntil and sends. Each send also
     * completes the public chat task.
     */
    public void sendChatMessage(String pkStatus) {
        if (!isImConnected()) {
            ToastUtil.showResToast(R.string.im_disconnected);
            return;
        }
        if (!sAnchorMode) {
            UserBean u = CommonAppConfig.getInstance().getUserInfo();
            if (u != null && u.getLevel() < chatLevelLimit) {
                return;
            }
        }
        if (mutedUntil == null) {
            ImMessageSender.sendUserInfoMessage(imClient, pkStatus, sAnchorMode, adminLevel, guardLevel);
            MissionTaskManager.completePublicChatTask();
        } else {
            if (mutedUntil.contains("-1")) {
                ImMessageSender.sendUserInfoMessage(imClient, pkStatus, sAnchorMode, adminLevel, guardLevel);
                MissionTaskManager.completePublicChatTask();
            } else if (mutedUntil.equals("0000")) {
                ToastUtil.showToast(StringResources.getString(R.string.live_shut));
            } else {
                long shutTime = StringUtils.toLong(mutedUntil);
                if (shutTime > DeviceUtil.getCurrentTimeMillis()) {
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                    String shutEndTime = timeFormat.format(new Date(shutTime));
                    ToastUtil.showToast(String.format(StringResources.getString(R.string.live_you_are_shut), shutEndTime));
                } else {
                    mutedUntil = null;
                    ImMessageSender.sendUserInfoMessage(imClient, pkStatus, sAnchorMode, adminLevel, guardLevel);
                    MissionTaskManager.completePublicChatTask();
                }
            }
        }
    }

    /**
     * True only while a red-pack open dialog exists and reports itself shown.
     */
    private boolean isRedOpenShowing() {
        return redOpenDialog != null && redOpenDialog.isShow();
    }

    /**
     * method 0 asks for "desc", 2 for "asc", and any other value sends an empty type. Nothing is
     * requested while the open dialog is showing, so the loading dialog from showLoadingDialog2 is
     * then left up.
     */
    public void requestRedPackList(final int method) {
        Logger.logError("LiveRed", "getList   method(type)=" + method);
        if (isRedOpenShowing()) {
            return;
        }
        String type = "";
        if (method == 0) {
            type = "desc";
        } else if (method == 2) {
            type = "asc";
        }

        LiveApi.getRedPackList(streamName, type, new HttpCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the loading dialog from showLoadingDialog2 whether the request succeeded
                // or failed, unless the activity is going away.
                if (!isFinishing() && !isDestroyed() && isLoadingShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                RedBean redBean = null;
                if (code == 0 && info != null && info.length > 0) {
                    try {
                        // Arrays.toString wraps the elements as "[a, b]", which parses as a JSON
                        // array when each element is a JSON object string; only the first red pack
                        // is used.
                        List<RedBean> list = JSON.parseArray(Arrays.toString(info), RedBean.class);
                        if (list != null && list.size() > 0) {
                            redBean = list.get(0);
                        }
                    } catch (JSONException e) {
                        JsonLog.logException("LiveRedPackListDF:", e);
                    }
                }
                // Only method 2 opens the dialog, and a null bean is rejected inside
                // showRedOpenDialog; the countdown is turned off when no red pack came back.
                if (method == 2) {
                    showRedOpenDialog(redBean);
                }
                if (redBean == null) {
                    if (liveRoomViewHolder != null) {
                        liveRoomViewHolder.setCountdown(false, 0);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (liveRoomViewHolder != null) {
                    liveRoomViewHolder.setCountdown(false, 0);
                }

                // On a failed request the countdown is hidden, and method 2 goes through the same
                // null-bean path as an empty reply.
                if (method == 2) {
                    showRedOpenDialog(null);
                }
            }
        });
    }

    /**
     * Opens the animation settings once; the dismiss listener clears the field so it can be opened
     * again.
     */
    public void showAnimationSetting() {
        if (animSettingDialog == null) {
            animSettingDialog = new AnimationSettingDialogFragment();
            animSettingDialog.setDismissListener(this::clearAnimationDialog);
            animSettingDialog.show(getSupportFragmentManager(), "animationSettingDialogFragment");
        }
    }

    private void clearAnimationDialog() {
        animSettingDialog = null;
    }

    @Override
    public void onItemChanged(int index) {
        if (inputDialog != null && inputDialog.isShow()) {
        }
    }

    /**
     * Opens at most one jackpot dialog, and only when getDiamondBalance() equals "1".
     */
    public void showJackpotDialog() {
        if (jackpotDialog != null) return;
        if (CommonAppConfig.getInstance().getDiamondBalance().equals("1")) {
            jackpotDialog = new LuckGiftJackpotDialogFragment();
            jackpotDialog.setLifeCycleListener(this);
            jackpotDialog.setDismissListener(this::clearJackpotDialog);
            jackpotDialog.show(getSupportFragmentManager(), "LuckGiftJackpotDialogFragment");
        }
    }

    private void clearJackpotDialog() {
        jackpotDialog = null;
    }

    /**
     * The content count and gift name become localized text, sent as a gift message with icon,
     * name and the giftCount value.
     */
    public void showGiftMessage(String content, boolean isDan, String imageUrl, String giftName, String giftCount, boolean isUserGift) {
        Logger.logDebug("count = " + content + " ishaohua = " + isDan + "giftName = " + giftName);
        String message = getGiftMessage(content, isDan, giftName);
        ImMessageSender.sendGiftMessage(imClient, message, false, adminLevel, imageUrl, giftName, giftCount, isUserGift, guardLevel);
    }

    /**
     * Same text as showGiftMessage, but sent as a gift-icon message without a count.
     */
    public void showGuestGiftMessage(String content, boolean isDan, String imageUrl, String giftName, boolean isUserGift) {
        Logger.logDebug("count = " + content + " ishaohua = " + isDan + "giftName = " + giftName);
        String message = getGiftMessage(content, isDan, giftName);
        ImMessageSender.sendGiftIconMessage(imClient, message, false, adminLevel, imageUrl, giftName, isUserGift, guardLevel);

    }

    /**
     * isDan selects gift_send_msg_2, formatted with the gift name only; otherwise gift_send_msg
     * gets the name and the content. For example giftName "Rose" and content "5" fill the two
     * placeholders in that order.
     */
    @NonNull
    private String getGiftMessage(String content, boolean isDan, String giftName) {
        String message;
        if (isDan) {
            message = String.format(getResources().getString(R.string.gift_send_msg_2), giftName);
        } else {
            message = String.format(getResources().getString(R.string.gift_send_msg), giftName, content);
        }
        return message;
    }

    /**
     * Builds a GuardBean carrying only the user's avatar (empty when there is no user) and turns
     * it into a fastjson object for the IM client. Any failure, including a missing client, is
     * only logged.
     */
    public void sendFreeGiftMessage() {
        try {
            GuardBean guardChatListBean = new GuardBean();
            guardChatListBean.setAvatar(CommonAppConfig.getInstance().getUserInfo() != null
                    ? CommonAppConfig.getInstance().getUserInfo().getAvatar() : "");

            String giftJsonData = JSON.toJSONString(guardChatListBean);
            JSONObject giftJsonObject = JSON.parseObject(giftJsonData);
            imClient.sendJsonMessage(giftJsonObject);

        } catch (Exception e) {
            Logger.logDebug("gift-->发送免费礼物消息转换失败:" + e.getMessage());
        }
    }

    /**
     * Sends the guard chat vote message, then the free-gift JSON message.
     */
    public void showGuardChat(String content) {
        ImMessageSender.sendVoteMessage(imClient, getResources().getString(R.string.guard_chat_title), false, adminLevel, guardLevel, content);
        sendFreeGiftMessage();
    }

    /**
     * Formats the block notice with the target name and sends it as a direct message.
     */
    public void showBlockDialog(String userName) {
        String blockTemplate = String.format(StringResources.getString(R.string.live_block), userName);
        ImMessageSender.sendDirectMessage(imClient, blockTemplate, false, adminLevel, userName);
    }

    /**
     * Formats the forbidden-words notice with the target name and sends it as a targeted message.
     */
    public void showForbiddenWords(String userName) {
        String forbiddenMessage = String.format(StringResources.getString(R.string.live_forbiddenwords), userName);
        ImMessageSender.sendTargetedMessage(imClient, forbiddenMessage, false, adminLevel, userName);
    }

    /**
     * coin must not be null, since the comparison unboxes it, and values of 0 or less are ignored.
     * 1500, for example, goes out to the room as a guard message, while 500 is only shown locally
     * as a type-13 chat line built from currentUser, which must then be set.
     */
    public void showWinMessage(Long coin, String label) {
        if (coin <= 0) {
            return;
        }
        String message = String.format(StringResources.getString(R.string.win_ruby), coin, label);
        if (coin >= 1000) {
            ImMessageSender.sendGuardMessage(imClient, message, false, adminLevel, 0, true, guardLevel);
        } else {
            AccostBean.LiveChatBean bean = new AccostBean.LiveChatBean();
            bean.setType(13);
            FrameAvBean frameAvBean = currentUser.getHeader_frame();
            bean.setId(currentUser.getId());
            bean.setUserNiceName(currentUser.getUserNiceName());
            bean.setAvatar(currentUser.getAvatar());
            bean.setLevel(currentUser.getLevel());
            if (frameAvBean != null) {
                bean.setHeader_frame(frameAvBean.getThumb());
            }
            bean.setContent(message);
            onChatReceived(bean);
        }
    }

    /**
     * Parses the gold string and reports it as a crazy-egg game win.
     */
    public void showGameWin(String gold) {
        Long coin = StringUtils.toLong(gold);
        showWinMessage(coin, activityContext.getString(R.string.game_crazy_egg));
    }

    /**
     * Refreshes the room for the current mic target through the room presenter.
     */
    public void cancelRequest() {
        if (roomPresenter != null && !TextUtils.isEmpty(micTargetId)) {
            roomPresenter.refreshRoom(micTargetId);
        }
    }

    public String getStream() {
        return streamName;
    }

    public String getAnchorUid() {
        return anchorUid;
    }

    /**
     * Agrees to the mic target's request with the given type and flag 1.
     */
    public void sendTypedRequest(String type) {
        if (roomPresenter != null && !TextUtils.isEmpty(micTargetId)) {
            roomPresenter.agreeMic(micTargetId, type, 1);
        }
    }

    /**
     * Agrees to the mic target's request with the current user's id and flag 0.
     */
    public void sendUserRequest() {
        if (roomPresenter != null && !TextUtils.isEmpty(micTargetId)) {
            roomPresenter.agreeMic(micTargetId, CommonAppConfig.getInstance().getUserId(), 0);
        }
    }

    /**
     * Only an audience activity updates its red-packet coin display; other subclasses ignore the
     * call.
     */
    public void sendAudienceMessage(String msg) {
        if (activityContext instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) activityContext).updateRedPacketCoin(msg);
        }
    }

    /**
     * Live types 3 and 100 count as game mode, which makes showMoreDialog use the game variant.
     */
    public boolean isGameMode() {
        return liveBean != null && (liveBean.getType() == 3 || liveBean.getType() == (100));
    }


    public boolean isChatEnabled() {
        return chatEnabled;
    }

    /**
     * Sends one of giftId to the field anchor and stream; the stream argument is only compared
     * with stream2. On code 0 with data, the user's level and coin are updated. When "isapp" is
     * "1" and the two streams match, the raw result is sent into IM through onGiftSent, and then
     * the callback runs. Code 1001 offers recharge, and other codes toast the server message.
     */
    public void sendGiftToServer(int giftId, String stream, final String stream2, boolean sendNum2, FinishCallback callback) {
        LiveApi.sendGift(anchorUid, streamName, giftId, "1"
                , roomType.getValue(), 0, 0, sendNum2, 0, 0, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0) {
                            if (info != null && info.length > 0 && info[0] != null) {
                                try {
                                    JSONObject obj = JSON.parseObject(info[0]);
                                    String coin = obj.getString("coin");
                                    UserBean u = CommonAppConfig.getInstance().getUserInfo();
                                    if (u != null) {
                                        u.setLevel(obj.getIntValue("level"));
                                        u.setCoin(coin);
                                    }
                                    if ("1".equals(obj.getString("isapp"))) {
                                        if (stream2 != null && stream2.equals(stream)) {
                                            ((LiveActivity)activityContext).onGiftSent(info[0]);
                                        }
                                    }
                                    // The callback runs only after a successful, parseable reply,
                                    // so a poke back waiting on it is not sent when the gift
                                    // fails.
                                    if (callback != null) {
                                        callback.onFinish();
                                    }
                                } catch (JSONException e) {
                                    JsonLog.logException("LiveGiftListDF:", e);
                                }
                            }
                        } else if (code == 1001) {
                            DialogUtils.showConfirmMessageDialog(activityContext, activityContext.getString(R.string.coin_need_to_pay), this::openRecharge);
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    }

                    private void openRecharge(Dialog dialog, String content) {
                        RechargeNavigator.openRecharge(activityContext);
                    }
                });
    }
    /**
     * Asks for camera and microphone together; permissionHelper comes from afterInit, and granting
     * runs handleMicApply through retryMicApply.
     */
    public void checkCameraPermission() {
        permissionHelper.requestPermissions(
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                this::retryMicApply
        );
    }
    /**
     * Permission callback target that runs the mic apply or cancel flow.
     */
    private void retryMicApply() {
        // 权限通过后执行申请
        handleMicApply();
    }

    /**
     * Creates a keyboard helper without a container if none exists, then always builds a fresh
     * input dialog and replaces the field. isNeedFocus true casts the context to
     * LiveAudienceActivity, so only audience screens may pass it.
     */
    public void showInputDialog(String sb, boolean isNeedFocus) {
        if (keyboardHelper == null) {
            keyboardHelper = new KeyboardHelper(activityContext, null, this, this);
            keyboardHelper.start();
        }
        inputDialog = new LiveInputDialogFragment();
        // Dismissal goes back through resetInputState, which undoes the keyboard offset and drops
        // this dialog.
        inputDialog.setDismissListener(this::resetInputState);
        inputDialog.setLifeCycleListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("danmuPrice", danmuPrice);
        bundle.putString("coinName", coinName);
        bundle.putString("atName", sb);
        bundle.putInt("liveInputNobleFreeCount", freeDanmuCount);
        if (isNeedFocus) {
            bundle.putStringArrayList("fastMsg", ((LiveAudienceActivity) activityContext).getFastReplyList());
        }
        inputDialog.setArguments(bundle);
        inputDialog.show(getSupportFragmentManager(), "LiveInputDialogFragment");
    }

    /**
     * Completion hook run by sendGiftToServer after a successful gift.
     */
    public interface FinishCallback {
        void onFinish();
    }

    /**
     * Also passes results to CommonAppConfig so it can handle its own requests.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommonAppConfig.getInstance().onActivityResult(activityContext, requestCode, resultCode, data);
    }

    /**
     * Builds a fresh dialog each time, seeded with the mic state, unread count, room type and
     * games. Its listener routes to the messages panel, sharing, the camera/mic permission plus mic
     * apply flow, animation settings and tasks; the task route reads liveBean without a null check.
     */
    public void showMoreDialog() {
        LiveMoreDialogFragment moreDialogFragment = isGameMode() ? new LiveMoreGameDialogFragment() : new LiveMoreDialogFragment();
        moreDialogFragment.setLinkMicState(micState);
        moreDialogFragment.setUnreadCount(msgCount);
        moreDialogFragment.setRoomType(roomType);
        moreDialogFragment.setGames(emojiList);
        moreDialogFragment.setLifeCycleListener(this);
        moreDialogFragment.setListener(new LiveMoreDialogFragment.LiveMoreListener() {
            @Override
            public void onMessageClick() {
                openPanel();
            }

            @Override
            public void onShareClick() {
                showShareDialog();
            }

            @Override
            public void onPhoneClick() {
                checkCameraPermission();
            }

            @Override
            public void onAnimationSettingClick() {
                showAnimationSetting();
            }

            @Override
            public void onTaskClick() {
                RechargeNavigator.openTask(LiveActivity.this, liveBean.getType());
            }
        });
        moreDialogFragment.show(getSupportFragmentManager(), "LiveMoreDialogFragment");
    }

    /**
     * Unread count for the more dialog, also set by MsgEvent.
     */
    public void setMsgCount(int count) {
        this.msgCount = count;
    }

    /**
     * Shows the room's message sheet (the room's message button, the more dialog's item).
     */
    public void openPanel() {
        RechargeNavigator.openMessages(this);
    }

    /**
     * The value of gifts just sent (price times count) goes to the room's operator banner.
     */
    public void changeScore(int score) {
        if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomView() != null) {
            liveRoomViewHolder.getRoomView().updateOperatorBanner(score);
        }
    }

    /**
     * Receives the level worked out in onScoreChanged; it does nothing here and can be overridden.
     */
    public void setSpeakLevel(int speakLevel) {
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * Each new touch reapplies full screen before normal dispatch, so system bars that appeared
     * are hidden again.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setFullScreen();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Reacts only to follow changes for this anchor, and only while the room view exists;
     * followStatus is not updated otherwise. Any non-zero state posts the attention tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        if (!TextUtils.isEmpty(anchorUid) && anchorUid.equals(e.getToUid())) {
            if (liveRoomViewHolder != null) {
                liveRoomViewHolder.setAttentionStatus(e.getIsAttention());
                followStatus = e.getIsAttention();
                if (e.getIsAttention() != 0) {
                    ((LiveActivity) activityContext).showAttentionTip();
                }
            }
        }
    }

    /**
     * For this anchor's guard event, the new level is stored locally and globally, and a non-empty
     * votes value becomes the session tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuardEvent(GuardEvent event) {
        if (anchorUid.equals(event.getLiveUid())) {
            setGuardLevel2(event.getGuardLevel());
            if (!TextUtils.isEmpty(event.getVotes())) {
                if (liveRoomViewHolder != null) {
                    liveRoomViewHolder.setSessionTag(event.getVotes());
                }
            }
        }
    }

    /**
     * Keeps the unread count for the next more dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent e) {
        msgCount = e.getCount();
    }

    /**
     * Only an audience activity refreshes its coin, and only when the event reports both success
     * and refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinChangeEvent(CoinChangeEvent e) {
        if (e.isSuccess() && e.isRefresh() && this instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) this).refreshGiftPanel();
        }
    }

    /**
     * Keeps the free danmu count that the next input dialog will show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshDanmuFreeCount(RefreshDanmuFreeCountEvent event) {
        freeDanmuCount = event.getCount();
    }


    /**
     * Posts the localized attention message as a type-seven IM message.
     */
    public void showAttentionTip() {
        String attentMessage = getResources().getString(R.string.attention_anchor);
        ImMessageSender.sendTypeSevenMessage(imClient, attentMessage, false, adminLevel);
    }

    /**
     * Non-anchors below giftLevelLimit are rejected silently, and the text passes through the
     * sensitive-word filter before the danmu request.
     */
    public void sendGiftRequest(String content, int type) {
        UserBean u;
        if (!sAnchorMode) {
            u = CommonAppConfig.getInstance().getUserInfo();
            if (u != null && u.getLevel() < giftLevelLimit) {
                return;
            }
        }
        String sanitizedContent = SensitiveWordFilter.getInstance().filter(content);
        LiveApi.sendDanmu(sanitizedContent, anchorUid, streamName, type, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        // Type 3 replies may carry "freeTimes", which updates the stored count and
                        // an open input dialog.
                        if (type == 3) {
                            if (obj.containsKey("freeTimes")) {
                                freeDanmuCount = obj.getIntValue("freeTimes");
                                if (inputDialog != null) {
                                    inputDialog.setFreeCount(freeDanmuCount);
                                }

                            }
                        }
                        UserBean u = CommonAppConfig.getInstance().getUserInfo();
                        if (u != null) {
                            u.setLevel(obj.getIntValue("level"));
                            String coin = obj.getString("coin");
                            u.setCoin(coin);
                            // Audience screens also refresh their lucky-coin display with the new
                            // coin value.
                            if (LiveActivity.this instanceof LiveAudienceActivity) {
                                ((LiveAudienceActivity) activityContext).updateLuckyCoin(coin);
                            }
                        }

                    } catch (JSONException e) {
                        JsonLog.logException("LiveA:", e);
                    }
                } else if (code == 1001) {
                    DialogUtils.showConfirmMessageDialog(LiveActivity.this,
                            activityContext.getString(R.string.coin_need_to_pay), this::openRecharge);
                } else if (code != 0) {
                    ToastUtil.showToast(msg);
                }
            }

            private void openRecharge(Dialog dialog, String content) {
                if (inputDialog != null) {
                    inputDialog.dismiss();
                }
                RechargeNavigator.openRecharge(LiveActivity.this);
            }
        });
    }

    /**
     * 弹出礼物动画
     */
    @Override
    public void onGiftReceived(LiveReceiveGiftBean giftBean) {
        Logger.logDebug("live gift 11-->" + giftBean.getLiveUid() + "," + anchorUid);
        // A gift is drawn when it has no live uid, belongs to this anchor or is a PK gift, so PK
        // gifts from the other side also appear.
        if (liveRoomViewHolder != null && (giftBean.getLiveUid() == null || giftBean.getLiveUid().equals(anchorUid)
                || giftBean.getPkGift())) {
            liveRoomViewHolder.showReceiveGift(giftBean);
        }
        // In anchor mode the gift id is also added to SessionLogBuffer.
        if (sAnchorMode) {
            SessionLogBuffer.getInstance().addSecondary(giftBean.getGiftId());
        }
        // 只有观众端才需要
        if ((activityContext instanceof LiveAudienceActivity) && giftBean.getUid() != null) {
            UserBean user = CommonAppConfig.getInstance().getUserInfo();
            // 是否是自身送的礼物
            if (user != null) {
                // Only gifts sent by the current user with a non-empty total coin other than "0"
                // update the audience's lucky-coin display.
                if (giftBean.getUid().equals(user.getId()) && !TextUtils.isEmpty(giftBean.getTotalCoin()) && !giftBean.getTotalCoin().equals("0")) {
                    ((LiveAudienceActivity) activityContext).updateLuckyCoinIm(giftBean.getCoin(), giftBean.getTime());
                }
            }

        }
    }

    @Override
    public void onGiftEffect(String giftId, int ext) {
    }

    /**
     * Also used locally by showWinMessage to show a chat line without sending it.
     */
    @Override
    public void onChatReceived(AccostBean.LiveChatBean chatBean) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.addChatMessage(chatBean);
        }
    }

    /**
     * While the chat room dialog is open, it gets a keyboard-changed signal and the room layout is
     * left alone.
     */
    @Override
    public void onKeyboardHeightChanged(int visibleHeight, int keyboardHeight) {
        Logger.logError(logTag, "onKeyBoardHeightChanged  mChatRoomOpened = " + chatRoomOpened + " ,visibleHeight= " + visibleHeight + " ,keyboardHeight = " + keyboardHeight);

        if (chatRoomOpened) {
            if (chatRoomDialog != null) {
                chatRoomDialog.onKeyBoardChanged();
            }
            return;
        }
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.onKeyBoardChanged(visibleHeight, keyboardHeight);
        }
    }

    /**
     * Presenters pause before the activity's own pause handling.
     */
    @Override
    protected void onPause() {
        if (micController != null) {
            micController.pause();
        }

        if (pkController != null) {
            pkController.pause();
        }
        Logger.logDebug("LiveActivity2--------release pause------>:" + System.currentTimeMillis() / 1000);
        super.onPause();
    }

    /**
     * Presenters resume after the activity resumes, and the unread counter is cleared each time
     * the room returns to the foreground.
     */
    @Override
    protected void onResume() {
        Logger.logDebug("LiveActivity2--------release resume------>:" + System.currentTimeMillis() / 1000);
        super.onResume();
        if (micController != null) {
            micController.resume();
        }

        if (pkController != null) {
            pkController.resume();
        }
        UnreadMessageManager.getInstance().clearUnread();
    }

    @Override
    protected boolean isFullScreenMode() {
        return true;
    }

    /**
     * Lifecycle listeners are notified and dropped first, then the red-pack dialogs close and
     * pending handler messages are removed. After that releaseResources runs, references are
     * nulled, and the tagged attention and danmu requests are cancelled after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (lifecycleListeners != null) {
            for (ActivityLifecycleListener la : lifecycleListeners) {
                la.onDestroy();
            }
            lifecycleListeners.clear();
            lifecycleListeners = null;
        }

        // The result listener is removed before dismissing, so this dismissal cannot reach
        // onRedPackDismiss and queue a reopen.
        if (redOpenDialog != null) {
            redOpenDialog.setResultListener(null);
            redOpenDialog.dismissAllowingStateLoss();
            redOpenDialog = null;
        }

        if (redSendDialog != null) {
            redSendDialog.dismissAllowingStateLoss();
            redSendDialog = null;
        }

        // Removes any pending delayed reopen so handleRedPack is not called for a destroyed room.
        redPackHandler.removeCallbacksAndMessages(null);

        releaseResources();
        keyboardHelper = null;
        micController = null;
        pkController = null;
        pkScorePresenter = null;
        liveRoomViewHolder = null;
        leftPanel = null;
        shareUtil = null;
        lifecycleHelper = null;
        Logger.logDebug("LiveActivity2----onDestory----release------>:" + System.currentTimeMillis() / 1000);
        super.onDestroy();
        CommonHttpUtil.cancel("setAttention");
        CommonHttpUtil.cancel("sendDanmu");
    }

    /**
     * Undoes afterInit: unregisters from EventBus, cancels tagged requests, and releases helpers
     * and presenters. permissionHelper is used without a check, so afterInit must have run;
     * roomPresenter is nulled here and the rest are nulled by onDestroy.
     */
    protected void releaseResources() {
        EventBus.getDefault().unregister(this);
        LiveApi.cancel("sendDanmu");
        CommonHttpUtil.cancel("taskFinish");
        LiveApi.cancel("getRedPackList");
        permissionHelper.dismissProcess();
        if (keyboardHelper != null) {
            keyboardHelper.release();
        }
        if (micController != null) {
            micController.release();
        }
        if (pkController != null) {
            pkController.release();
        }
        if (pkScorePresenter != null) {
            pkScorePresenter.release();
        }
        if (roomPresenter != null) {
            roomPresenter.release();
            roomPresenter = null;
        }
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.destroy();
        }

        if (leftPanel != null) {
            leftPanel.onDestroy();
        }
        if (shareUtil != null) {
            shareUtil.release();
        }
        if (lifecycleHelper != null) {
            lifecycleHelper.dismissProcess();
        }
    }

    @Override
    public void onRoomInitialized() {
    }

    /**
     * Must run before the room is used: it sets keep-screen-on, decides anchor mode from the
     * subclass, and registers for EventBus. It also creates the helpers and dialogSet, takes the
     * currentUser snapshot, starts GiftTracker and attaches the keyboard helper to the page
     * container.
     */
    @Override
    protected void afterInit() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        coinName = CommonAppConfig.getInstance().getCoinName();
        sAnchorMode = this instanceof LiveAnchorActivity;
        // Global devBuild mirrors the anchor flag of the activity just set up.
        CommonAppConfig.devBuild = sAnchorMode;
        pageContainer = findViewById(R.id.page_container);
        EventBus.getDefault().register(this);
        lifecycleHelper = new MediaPickHelper(this);
        dialogSet = new HashSet<>();
        permissionHelper = new ProcessFragmentHelper(this);
        currentUser = CommonAppConfig.getInstance().getUserInfo();
        GiftTracker.getInstance().start();
        roomPresenter = new MicActionPresenter(activityContext);
        if (keyboardHelper == null) {
            keyboardHelper = new KeyboardHelper(activityContext, pageContainer, this, this);
            keyboardHelper.start();
        }
    }

    /**
     * Adds two guide-system chat lines of type 1: a welcome line, and a rule line ending with the
     * stored "line" preference or its default. Nothing is added while the room view is missing.
     */
    protected void showWelcomeMessages() {
        AccostBean.LiveChatBean welcomeBean = new AccostBean.LiveChatBean();
        welcomeBean.setType(1);
        welcomeBean.setGuideSystem(true);
        welcomeBean.setContent(getString(R.string.live_system_welcome));
        AccostBean.LiveChatBean ruleBean = new AccostBean.LiveChatBean();
        ruleBean.setType(1);
        ruleBean.setGuideSystem(true);
        String lineId = PreferenceHelper.getInstance().getStringWithDefault("line", "@sampleaccount.");
        ruleBean.setContent(MessageFormat.format("{0}{1}", getString(R.string.live_system_rule), lineId));
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.addChatMessage(welcomeBean);
            liveRoomViewHolder.addChatMessage(ruleBean);
        }
    }

    /**
     * Posts msg into the room as a system line (the user card's "followed the host" notice).
     */
    public void onStubAction(String msg) {
        sendSystemMessage(msg);
    }

    @Override
    public void onLiveStopped() {

    }

    /**
     * The live was closed: the room view drops the room's state. The audience adds its end view.
     */
    public void onLiveEnd() {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.onLiveEnd();
        }
    }

    /**
     * The "close" message of a live: the live ended.
     */
    @Override
    public void onReconnecting() {
        onLiveEnd();
    }

    /**
     * The anchor declined this user's link request.
     */
    @Override
    public void onLiveEnded() {
        ToastUtil.showToast(getString(R.string.link_mic_refuse));
    }

    /**
     * A free gift arrived: a viewer's gift panel reloads its gifts.
     */
    @Override
    public void onLoadFinished() {
        if (this instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) this).refreshGiftPanel();
        }
    }

    /**
     * A user published a link stream ("pub"): the mic presenter shows that guest's video.
     */
    @Override
    public void onLiveRoomNotice(String uid, String userName, String stream, String type, String avatar,
                                 int guardLevel, int nobleLevel) {
        if (micController != null) {
            micController.showLinkMic(uid, stream, type, avatar, false, guardLevel, userName, nobleLevel);
        }
    }

    /**
     * A seat of the user was hung up ("hangUpMic"); only viewers hold seats, so the anchor does
     * nothing here.
     */
    @Override
    public void onVipNotice(String uid, int micType) {
    }

    /**
     * The user's admin level changed; nothing to do in the base, the audience passes it to its
     * mic presenter.
     */
    @Override
    public void onItemSelected(int adminLevel) {
    }

    /**
     * A user's mic was muted ("mute"); the mic presenter takes the flag.
     */
    @Override
    public void onOnlineCount(int count) {
        if (micController != null) {
            micController.setOnlineCount(count);
        }
    }

    @Override
    public void onRoomTypeChanged(LiveRoomType type) {
    }

    @Override
    public void onSeatChanged(int pkInfo) {
    }

    @Override
    public void onMicCountChanged(int count) {
    }

    public void onSendFreeGift(View view) {
    }

    /**
     * Leaving the room clears the top-guard display.
     */
    @Override
    public void onLeaveRoom() {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.clearTopGuard();
        }
    }

    /**
     * Room callback that closes every tracked dialog fragment.
     */
    @Override
    public void onCloseAllDialogs() {
        dismissAllFragments();
    }

    /**
     * Public entry to close every tracked dialog fragment.
     */
    public void closeAllDialogs() {
        dismissAllFragments();
    }

    /**
     * Shows a single reused loading dialog, then asks for the red-pack list in "asc" order; that
     * request's onFinish closes the loader and its result opens the dialog.
     */
    public void showLoadingDialog2() {
        if (!isLoadingShowing()) {
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createLoadingDialog(this);
            }
            loadingDialog.show();
        }
        requestRedPackList(2);
    }

    private boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * Starts PK video and score with the opponent's data; win counts are parsed with
     * SafeIntParser. The score presenter reads pkController's state, so both presenters are
     * expected together. A non-empty pkgoodnum is set on the IM client as both noble level and
     * stream url.
     */
    @Override
    public void onPkUpdated(PkInfoBean pkBean) {
        if (this.pkController != null) {
            this.pkController.startPk(pkBean.getPkuid(), pkBean.getStream(), pkBean.getPkavatar(), pkBean.getPull_url());
        }
        if (pkScorePresenter != null) {
            pkScorePresenter.startPk(pkBean.getPkuid(), pkBean.getPktime(),pkController.getPkState());
            pkScorePresenter.setPkInfo(pkBean.getPkuname(), pkBean.getPkuid(), SafeIntParser.parseIntSafe(pkBean.getWin_num()), SafeIntParser.parseIntSafe(pkBean.getPk_win_num()));
        }
        if (!TextUtils.isEmpty(pkBean.getPkgoodnum())) {
            this.imClient.setNobleLevel(pkBean.getPkgoodnum());
            this.imClient.setStreamUrl(pkBean.getPkgoodnum());
        }

        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.setMicEnabled(true);
        }
    }

    /**
     * In radio-station rooms the score maps to a speak level: under 1 gives 0, under 5 gives 1,
     * and so on up to 20 or more giving 5; for example 12 gives 3. Any
     * room then switches the view's fullscreen mode on when the score is above 10.
     */
    public void onScoreChanged(float score) {
        if (roomType == LiveRoomType.RADIO_STATION) {
            int level = 0;
            if (score < 1) {
                level = 0;
            }else if (score < 5) {
                level = 1;
            } else if (score < 10) {
                level = 2;
            } else if (score < 15) {
                level = 3;
            } else if (score < 20) {
                level = 4;
            } else {
                level = 5;
            }
            setSpeakLevel(level);
        }

        if (liveRoomViewHolder != null) {
            boolean isHalf = score > 10;
            liveRoomViewHolder.setFullscreenMode(isHalf);
        }
    }

    /**
     * Ends PK on the presenter and disables the mic control in the room view.
     */
    public void stopPk() {
        if (pkController != null) {
            pkController.endPk();
        }
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.setMicEnabled(false);
        }
    }
    private void clearLuckResultDialog() {
        luckResultDialog = null;
    }
    /**
     * Shows one luck-result dialog at a time, with the type passed as a fragment argument.
     */
    public void showLuckResultDialog(int type) {
        if (luckResultDialog == null) {
            luckResultDialog = new LuckGiftReceiveResultDialogFragment();
            luckResultDialog.setLifeCycleListener(this);
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            luckResultDialog.setArguments(bundle);
            luckResultDialog.setDismissListener(LiveActivity.this::clearLuckResultDialog);
            luckResultDialog.show(getSupportFragmentManager(), "LuckGiftReceiveResultDialogFragment");
        }
    }

    /**
     * Ignored in radio-station rooms; otherwise the rank is sent with the current mic type and
     * stream.
     */
    @Override
    public void onRankChanged(int rank) {
        if (roomType == LiveRoomType.RADIO_STATION) {
            return;
        }
        if (micController != null) {
            micController.updateRank(micType, getStream(), rank);
        }
    }

    /**
     * Ignored in radio-station rooms; otherwise the mic presenter handles the request.
     */
    @Override
    public void onMicRequest(String uid, String stream, String userName, String avatar, String content, int type, int index) {
        if (roomType == LiveRoomType.RADIO_STATION) {
            return;
        }
        if (micController != null) {
            micController.handleMicRequest(uid, stream, userName, avatar, content, type, index);
        }
    }

    /**
     * Guests are applied only when the room type and roomTypeValue agree: radio station with the
     * radio value, or multi with the multi value. A MULTI room that gets the radio value, for
     * example, returns without change.
     */
    @Override
    public void onRadioGuestsUpdated(List<RadioStationGuestBean> list, int roomTypeValue) {
        if (liveRoomViewHolder != null) {
            if (roomType != LiveRoomType.RADIO_STATION || roomTypeValue != LiveRoomType.RADIO_STATION.getValue()) {
                if (roomType != LiveRoomType.MULTI || roomTypeValue != LiveRoomType.MULTI.getValue()) {
                    return;
                }
            }
            liveRoomViewHolder.setRadioGuests(list);
        }
    }

    /**
     * The times go to onTimeUpdated and then, with both sides' user lists, to the PK score
     * presenter.
     */
    @Override
    public void onGiftRankUpdated(long txtTime, long areTime, List<LiveUserGiftBean> pkRightUserList, List<LiveUserGiftBean> pkLeftUserList) {
        onTimeUpdated(txtTime, areTime);
        if (pkScorePresenter != null) {
            pkScorePresenter.updateTime(txtTime, areTime);
            pkScorePresenter.updateUserList(pkRightUserList, pkLeftUserList);
        }
    }

    /**
     * Sends a successful gift reply into IM as a JSON message; parse or send failures are only
     * logged.
     */
    public void onGiftSent(String result) {
        if (!TextUtils.isEmpty(result) && imClient != null) {
            try {
                JSONObject giftJsonObject = JSON.parseObject(result);
                imClient.handleJsonMessage(giftJsonObject);
            } catch (Exception e) {
                Logger.logDebug("gift-->发送礼物消息转换失败:" + e.getMessage());
            }
        }
    }


    @Override
    public void onLevelChanged(int level) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.setRoomLevel(level);
        }
    }

    /**
     * Asks the server to change the mic seat of a multi room; unlike the other mic requests it
     * does not go through roomPresenter.
     */
    public void requestMicChange(String reqNo) {
        LiveApi.requestMicChange(reqNo, new MicActionPresenter.MicChangeEventCallback());
    }

    /**
     * The updated user goes to both the room view and the mic presenter.
     */
    @Override
    public void onUserInfoUpdated(UserBean bean) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.setUserId(bean);
        }
        if (micController != null) {
            micController.updateUser(bean);
        }
    }

    /**
     * The field is not cleared on dismiss, so the isShow check is what prevents a second copy.
     */
    public void showRedSendDialog() {
        if (redSendDialog != null && redSendDialog.isShow()) {
            return;
        }
        redSendDialog = new LiveRedSendDialogFragment();
        redSendDialog.setLifeCycleListener(this);
        redSendDialog.setStream(streamName);
        redSendDialog.show(getSupportFragmentManager(), "LiveRedPackSendDialogFragment");
    }

    /**
     * Handled only while the room view exists; method 0 lets the open dialog appear.
     */
    @Override
    public void onChatRedPack(AccostBean.LiveChatBean chatBeanRed, RedBean redBean) {
        if (liveRoomViewHolder != null) {
            handleRedPack(0, redBean);
        }
    }

    /**
     * Pushes the updated wish list to the room view.
     */
    @Override
    public void onWishListUpdated(List<AnchorWishBean> list) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.setAnchorWishes(list);
        }
    }


    /**
     * Dismisses the wish, wish-gift, red-pack and chat-room dialogs; fields with dismiss listeners
     * are cleared through them.
     */
    public void dismissAllOnExit() {
        if (anchorWishDialog != null) {
            anchorWishDialog.dismiss();
        }
        if (wishGiftDialog != null) {
            wishGiftDialog.dismiss();
        }
        if (redOpenDialog != null) {
            redOpenDialog.dismiss();
        }
        if (chatRoomDialog != null) {
            chatRoomDialog.dismiss();
        }
    }

    /**
     * Skips creation while one is showing; this activity receives the chosen platform in
     * onShareSelected.
     */
    public void showShareDialog() {
        if (shareDialog != null && shareDialog.isShow()) {
            return;
        }
        shareDialog = new LiveShareDialogFragment();
        shareDialog.setLifeCycleListener(this);
        shareDialog.setShareCallback(this);
        shareDialog.show(getSupportFragmentManager(), "LiveShareDialogFragment");
    }

    /**
     * 点击分享按钮开始分享
     */
    @Override
    public void onShareSelected(String shareType) {
        sharing = true;
        shareLive(shareType, new MobCallback() {
            @Override
            public void onFinish() {
                sharing = false;
                // 分享完成
                if (liveBean != null) {
                    Logger.logError("MISSION", "分享完成:" + liveBean.getGoodNum());
                }
            }

            @Override
            public void onSuccess(Object s) {
                if (liveRoomViewHolder != null) {
                    liveRoomViewHolder.startEffects();
                }
            }

            @Override
            public void onError() {
                sharing = false;
                if (liveBean != null) {
                    Logger.logError("MISSION", "分享错误:" + liveBean.getGoodNum());
                }
            }

            @Override
            public void onCancel() {
                sharing = false;
                if (liveBean != null) {
                    Logger.logError("MISSION", "分享取消:" + liveBean.getGoodNum());
                }
            }

            // Stored so later shareToPlatform calls use the fetched url instead of an empty one.
            @Override
            public void onGetShareUrlSuccess(String url) {
                shareUrl = url;
            }
        });
    }

    /**
     * Does nothing until app config is loaded; the share helper is created once and reused. The
     * url is empty until one has been fetched, and the live bean supplies avatar, uid and nickname
     * when present.
     */
    public void shareToPlatform(final String share_media, String title, MobCallback callback) {
        if (CommonAppConfig.getInstance().getConfig() == null) {
            return;
        }
        if (shareUtil == null) {
            shareUtil = new MobShareUtil();
        }
        ShareData data = new ShareData();
        data.setTitle(title);
        data.setWebUrl(TextUtils.isEmpty(shareUrl) ? "" : shareUrl);
        if (liveBean != null) {
            data.setAvatar(liveBean.getAvatar());
            data.setId(liveBean.getUid());
            data.setLiveName(liveBean.getUserNiceName());
        }
        data.setType(1);
        shareUtil.execute(this, share_media, data, callback);
    }

    /**
     * Bridges the share EventBus event to onShareSuccess on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent e) {
        ((LiveActivity) activityContext).onShareSuccess();
    }

    /**
     * 分享成功的回调
     */
    public void onShareSuccess() {
        if (liveBean != null) {
            Logger.logError("MISSION", "分享成功:" + liveBean.getGoodNum());
            MissionTaskManager.completeShareRoomTask(liveBean.getGoodNum(), new MissionTaskManager.RewardCallback() {
                @Override
                public void onReward(String coin, String experience) {
                    String message;
                    if (!TextUtils.isEmpty(coin) && Integer.parseInt(coin) > 0) {
                        message = String.format(StringResources.getString(R.string.share_anchor_coin), coin);
                    } else if (!TextUtils.isEmpty(experience)) {
                        message = String.format(StringResources.getString(R.string.share_anchor_exp), experience);
                    } else {
                        message = StringResources.getString(R.string.share_anchor);
                    }
                    ImMessageSender.sendTypeEightMessage(imClient, message, false, adminLevel);
                }
            });
        }
    }

    /**
     * The state goes to the score presenter. Anchors also get a dialog with the remaining PK count
     * when it is 0, 1 or 2; -1 and 3 show nothing.
     */
    @Override
    public void onRoomStateChanged(int score_left, boolean pkInfo, int activityMode, int rightChallenge, int micStatus, int pkCount) {
        if (pkScorePresenter != null) {
            pkScorePresenter.updateState(score_left, pkInfo, activityMode, rightChallenge, micStatus);
        }
        if (sAnchorMode && pkCount > -1 && pkCount < 3) {
            DialogUtils.showConfirmMessageDialog(activityContext,
                    StringResources.getFormattedString(R.string.pk_times_msg, pkCount), null);
        }
    }

    @Override
    protected void onStop() {
        Logger.logDebug("LiveActivity2--------release stop------>:" + System.currentTimeMillis() / 1000);
        super.onStop();
    }

    @Override
    public void onMicStateChanged(boolean isMicOn) {
    }

    @Override
    public void onCameraStateChanged(boolean isCameraOn) {
    }

    @Override
    public void onUserAction(String uid, int type) {
    }

    /**
     * Receives floating-content fields decoded in onSystemNotice; it does nothing here and can be
     * overridden.
     */
    void onExtraInfo(String content, float top, float left, float centerY, float centerX, float angle, float scale, int close, int type) {
    }

    /**
     * Requires user, VJ and IM client. A follower (status 1) sends the poke back at once through
     * handleRoomJson. Everyone else first follows the VJ through User.setAttent and sends the
     * follow-variant text after success, updating followStatus when the VJ is this anchor and the
     * view exists.
     */
    public void sendPokeMessage(PokeInfo pokeInfo) {
        if (pokeInfo == null || pokeInfo.getUserInfo() == null || pokeInfo.getVjInfo() == null
                || imClient == null) {
            return;
        }
        pokeInfo.setFollow(String.valueOf(followStatus));
        if (followStatus == 1) {//已关注，发送信令
            pokeInfo.setMsg(String.format(getString(R.string.live_anchor_poke_back), pokeInfo.getUserInfo().getUserNiceName()));
            // 发送信令
            imClient.handleRoomJson(JSON.parseObject(JSON.toJSONString(pokeInfo)));
        } else {//未关注先去关注，然后在发信令
            if (pokeInfo.getVjInfo() == null || pokeInfo.getVjInfo().getId() == null) {
                return;
            }
            final String id = pokeInfo.getVjInfo().getId();
            PostRequest request = HttpClient.getInstance().get("User.setAttent", "setAttention")
                    .params("uid", CommonAppConfig.getInstance().getUserId())
                    .params("token", CommonAppConfig.getInstance().getToken())
                    .params("touid", id);
            request.execute(new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                        try {
                            JSONObject obj = JSON.parseObject(info[0]);
                            int isAttent = obj.getIntValue("isattent");
                            if (!TextUtils.isEmpty(anchorUid) && anchorUid.equals(id)) {
                                if (liveRoomViewHolder != null) {
                                    liveRoomViewHolder.setAttentionStatus(isAttent);
                                    followStatus = isAttent;
                                }
                            }
                            pokeInfo.setMsg(String.format(getString(R.string.live_anchor_poke_back_follow), pokeInfo.getUserInfo().getUserNiceName()));
                            // 发送信令
                            imClient.handleRoomJson(JSON.parseObject(JSON.toJSONString(pokeInfo)));
                        } catch (JSONException e) {
                            JsonLog.logException("CommonHttpUtil.setAttent:", e);
                        }
                    } else {
                        // Failed follow requests show the server message when one exists, and the
                        // poke is not sent.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Does nothing in the background or while closing. A bean starts the countdown for max(second,
     * red_time), for example max(20, 45) = 45, unless type "2" was seen; a null bean hides it.
     * Method 0 with a bean opens the dialog when none is showing.
     */
    public void handleRedPack(int m, RedBean r) {
        if (!CommonAppConfig.getInstance().isInForeground()
                || isFinishing()
                || isDestroyed()) {
            return;
        }
        Logger.logError("LiveRed", "getList   method(type,redBean)=" + m + "  redBean" + (r != null ? new Gson().toJson(r) : "null"));

        if (liveRoomViewHolder != null) {
            Logger.logError("LiveRed", "mLiveRoomViewHolder != null");
            if (r != null) {
                Logger.logError("LiveRed", "redBean != null");
                if (!"2".equals(currentRedType)) {
                    Logger.logError("LiveRed", "currentRedType != 2");

                    liveRoomViewHolder.setCountdown(true, Math.max(r.getSecond(), r.getRed_time()));
                }
            } else {
                Logger.logError("LiveRed", "redBean == null");
                liveRoomViewHolder.setCountdown(false, 0);
            }
        }

        if (r != null) {
            if ("2".equals(r.getType())) {
                currentRedType = r.getType();
            }
        }

        if (isRedOpenShowing()) {

            return;
        }
        if (m == 0 && r != null) {
            showRedOpenDialog(r);
            return;
        }
    }

    /**
     * Radio-station notices are plain text stored as the announcement and title. Other rooms
     * decode Base64 JSON from sendFloatingContent; missing angle, scale or center keys fall back
     * to -1, -1, 0, 1, and missing required keys are logged.
     */
    @Override
    public void onSystemNotice(String content) {
        if (roomType == LiveRoomType.RADIO_STATION) {
            announcement = content;
            if (liveRoomViewHolder != null) {
                liveRoomViewHolder.setTitle(content);
            }
        } else {
            try {
                byte[] decode = Base64Utils.decode(content);
                String contentDecode = new String(decode);
                JSONObject jsonObject = JSON.parseObject(contentDecode);
                String gameName = jsonObject.getString("content");
                float left = jsonObject.getFloat("left");
                float top = jsonObject.getFloat("top");
                int micPosition = jsonObject.getInteger("close");
                int isLiving = jsonObject.getInteger("type");

                try {
                    float rotation = jsonObject.getFloat("angle");
                    float scale = jsonObject.getFloat("scale");
                    float centerX = jsonObject.getFloat("centerX");
                    float centerY = jsonObject.getFloat("centerY");
                    onExtraInfo(gameName, top, left, centerY, centerX, rotation, scale, micPosition, isLiving);
                } catch (Exception e) {
                    onExtraInfo(gameName, top, left, -1f, -1f, 0, 1, micPosition, isLiving);
                }
            } catch (Exception e) {
                Logger.logError(logTag, e.toString());
            }
        }
    }

    /**
     * msg must be numeric, since parseInt is not guarded; positive values become the session tag.
     */
    @Override
    public void onBanned(String msg) {
        if (!TextUtils.isEmpty(msg) && Integer.parseInt(msg) > 0) {
            if (liveRoomViewHolder != null) {
                liveRoomViewHolder.setSessionTag(msg);
            }
        }
    }

    /**
     * Shows the guard effect in the room view.
     */
    @Override
    public void onGuardReceived(GuardBean guardBean) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.showGuard(guardBean);
        }
    }

    /**
     * Shows the noble entrance in the room view.
     */
    @Override
    public void onNobleReceived(GlobalNobleBean guardChatListBean) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.showNobleEnter(guardChatListBean);
        }
    }

    /**
     * Passes the user gift list and its index value to the room view.
     */
    @Override
    public void onUserGiftsUpdated(List<LiveUserGiftBean> listBeanList, int i) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.setUserGifts(listBeanList, i);
        }
    }

    /**
     * Shows the hourly ranking in the room view.
     */
    @Override
    public void onHourListUpdated(LiveHourListBean hourRankListBean) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.setHourRank(hourRankListBean);
        }
    }
  @Override
public void onGlobalRedPack(GlobalRedPack redBeanGlobal, RedBean redBean) {
    // Shows the global red-pack banner in the room view; the red bean argument is not used.
    if (liveRoomViewHolder != null) {
        liveRoomViewHolder.showRedPack(redBeanGlobal);
    }
}


    @Override
    public void onHotGiftReceived(HotGiftBean bean) {
    }

    /**
     * Always displays the global gift. When the current user sent it and its mark is not "8", a
     * gift message is also sent, with the room id passed in the giftCount position.
     */
    @Override
    public void onGlobalGiftReceived(GlobalGiftBean bean) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.showGlobalGift(bean);
        }

        if (currentUser == null) {
            return;
        }
        if (bean != null && bean.getUid().equals(currentUser.getId())) {
            if (!bean.getMark().equals("8")) {
                showGiftMessage(String.valueOf(bean.getGiftCount()), false, bean.getGiftIcon(), bean.getGiftName(), bean.getRoomInfo().getRoomId(), true);
            }
        }
    }

    @Override
    public void onFollowChanged(String uid, boolean isFollow, int attention) {
    }

    /**
     * Shows the top guard in the room view.
     */
    @Override
    public void onTopGuardReceived(TopGuardBean topGuardBean) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.setTopGuard(topGuardBean);
        }
    }

    /**
     * Opens one editor, preloaded with the current announcement and the given anchor uid.
     */
    public void showAnnouncementDialog(String anchorUid) {
        if (announcementDialog == null) {
            announcementDialog = new EditAnnouncementDialog();
            announcementDialog.setAnnouncement(announcement, anchorUid);
            announcementDialog.setDismissListener(this::clearAnnouncementDialog);
            announcementDialog.setLifeCycleListener(this);
            announcementDialog.show(getSupportFragmentManager(), "editAnnouncementDialog");
        }
    }

    private void clearAnnouncementDialog() {
        announcementDialog = null;
    }

    /**
     * Acts when the current user is the VJ, or is the sender poking this anchor. The animation
     * shows in both cases; a sender also gets a type-12 chat line with the VJ's details, and a
     * level parse failure there is only logged.
     */
    @Override
    public void onPokeSent(PokeInfo pokeInfo) {
        if (pokeInfo == null || pokeInfo.getUserInfo() == null || pokeInfo.getUserInfo().getId() == null || currentUser == null) {
            return;
        }
        boolean isVj = false;
        //震一震标识
        boolean isPokeIdentity = false;
        if (pokeInfo.getVjInfo() != null && pokeInfo.getVjInfo().getId().equals(currentUser.getId())) {
            isPokeIdentity = true;
            isVj = true;
        } else if ((pokeInfo.getUserInfo().getId().equals(currentUser.getId()) && pokeInfo.getVjInfo() != null
                && pokeInfo.getVjInfo().getId().equals(anchorUid))) {
            isPokeIdentity = true;
        }
        if (isPokeIdentity) {
            pokeInfo.setFollow(String.valueOf(followStatus));
            showPokeAnimDialog(pokeInfo, isVj);

            if (!isVj) {
                try {
                    if (liveRoomViewHolder != null) {
                        AccostBean.LiveChatBean liveChatBean = new AccostBean.LiveChatBean();
                        liveChatBean.setType(12);
                        liveChatBean.setAvatar(pokeInfo.getVjInfo().getAvatar());
                        liveChatBean.setUserNiceName(pokeInfo.getVjInfo().getUserNiceName());
                        liveChatBean.setLevel(Integer.parseInt(pokeInfo.getVjInfo().getLevel()));
                        liveChatBean.setContent(StringResources.getString(R.string.live_anchor_poke_vj));
                        liveRoomViewHolder.addChatMessage(liveChatBean);
                    }
                } catch (Exception e) {
                    Logger.logDebug("poke :显示戳一戳IM消息异常 " + e.getMessage());
                }

            }
        }
    }

    /**
     * The VJ side shows a type-12 line whose text depends on follow "1". The sender side sends a
     * profile message flagged with whether the VJ is this anchor.
     */
    @Override
    public void onPokeReceived(PokeInfo pokeInfo) {
        if (currentUser == null || currentUser.getId() == null || pokeInfo == null) {
            return;
        }
        boolean isShowMsg = false;
        if (pokeInfo.getVjInfo() != null && currentUser.getId().equals(pokeInfo.getVjInfo().getId())) {
            isShowMsg = true;
        } else if (pokeInfo.getUserInfo() != null && currentUser.getId().equals(pokeInfo.getUserInfo().getId())) {
            ImMessageSender.sendUserProfileMessage(imClient, getString(R.string.live_anchor_poke_good), sAnchorMode, adminLevel, guardLevel,
                    pokeInfo.getVjInfo() != null && pokeInfo.getVjInfo().getId() != null && pokeInfo.getVjInfo().getId().equals(anchorUid));
        }
        if (isShowMsg && liveRoomViewHolder != null && pokeInfo.getUserInfo() != null) {
            AccostBean.LiveChatBean liveChatBean = new AccostBean.LiveChatBean();
            liveChatBean.setAvatar(pokeInfo.getUserInfo().getAvatar());
            liveChatBean.setType(12);
            liveChatBean.setUserNiceName(pokeInfo.getUserInfo().getUserNiceName());
            liveChatBean.setContent(String.format("1".equals(pokeInfo.getFollow()) ? getString(R.string.live_anchor_poke_back) : getString(R.string.live_anchor_poke_back_follow), " "));
            liveChatBean.setLevel(Integer.parseInt(pokeInfo.getUserInfo().getLevel()));
            liveRoomViewHolder.addChatMessage(liveChatBean);
        }
    }

    /**
     * Without a gift the poke back goes out at once. With a gift it is sent first (marks 3 and 4
     * are not paid), and the poke back follows only after success; the VJ's room id is compared
     * with streamName to decide whether the reply goes into IM.
     */
    public void onPokeGift(PokeInfo pokeInfo, LiveGiftBean gift) {
        if (gift == null) {
            sendPokeBack(pokeInfo);
        } else {
            if (pokeInfo != null && pokeInfo.getVjInfo() != null) {
                boolean isPay = gift.getMark() != 3 && gift.getMark() != 4;
                sendGiftToServer(gift.getId(), streamName, pokeInfo.getVjInfo().getRoomId(), isPay, () -> sendPokeBack(pokeInfo));
            }
        }
    }

    /**
     * Single route from the poke flows to sendPokeMessage.
     */
    private void sendPokeBack(PokeInfo pokeInfo) {
        sendPokeMessage(pokeInfo);
    }

    /**
     * Sends the poke as link-mic JSON once user, VJ and IM client are present.
     */
    public void sendPokeInfo(PokeInfo pokeInfo) {
        if (pokeInfo == null || pokeInfo.getUserInfo() == null || pokeInfo.getVjInfo() == null
                || imClient == null) {
            return;
        }
        imClient.handleLinkMicJson(JSON.parseObject(JSON.toJSONString(pokeInfo)));
    }

    /**
     * 弹出震一震动画
     */
    private void showPokeAnimDialog(PokeInfo pokeInfo, boolean isVj) {
        if (pokeAnimDialog != null) {
            return;
        }
        if (pokeInfo == null || pokeInfo.getUserInfo() == null || pokeInfo.getVjInfo() == null) {
            return;
        }
        if (!isVj) {//观众自己震对方后，只显示自己的动画
            if (currentUser == null || currentUser.getId() == null ||
                    !currentUser.getId().equals(pokeInfo.getUserInfo().getId())) {
                return;
            }
        }
        pokeAnimDialog = new LivePokeAnimDialogFragment();
        pokeAnimDialog.setPokeInfo(pokeInfo);
        pokeAnimDialog.show(getSupportFragmentManager(), "livePokeAnimFragment");
        pokeAnimDialog.setDismissListener(() -> showPokeGiftDialog(isVj, pokeInfo));
    }

    /**
     * Dismisses whichever poke dialogs exist; their fields are cleared by dismiss listeners where
     * set.
     */
    public void dismissPokeDialogs() {
        if (pokeAnimDialog != null) {
            pokeAnimDialog.dismiss();
        }
        if (pokeGiftDialog != null) {
            pokeGiftDialog.dismiss();
        }
    }

    /**
     * Uses dismissAllowingStateLoss so it can run after the activity state is saved.
     */
    public void dismissAllFragments() {
        if (dialogSet != null) {
            for (DialogFragment dialog : dialogSet) {
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }

            }
        }
    }

    /**
     * Ignored in radio-station rooms; otherwise the mic presenter is reset.
     */
    @Override
    public void onRoomReset() {
        if (roomType == LiveRoomType.RADIO_STATION) {
            return;
        }
        if (micController != null) {
            micController.reset();
        }
    }

    /**
     * Passes the notice text to the room view.
     */
    public void setRoomNotice(String notice) {
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.setNotice(notice);
        }
    }

    @Override
    public void onGuestResume() {
    }

    /**
     * Adds the status-bar height when it is known; for example 40 with a 24 px bar gives a top
     * margin of 64. liveRoomViewHolder must already exist.
     */
    public void setTopOffset(int value) {
        int statusOffset = StatusBarUtil.getStatusBarHeight(this);
        if (statusOffset > 0) {
            value += statusOffset;
        }
        liveRoomViewHolder.setTopMargin(value);
    }

    /**
     * Needs a known anchor and shows one wish-gift dialog at a time; choosing wishes opens the
     * anchor wish dialog.
     */
    public void showWishGiftDialog(List<AnchorWishBean> wishList) {
        if (TextUtils.isEmpty(anchorUid)) {
            return;
        }

        if (wishGiftDialog == null) {
            wishGiftDialog = new AnchorWishGiftDialog();
            wishGiftDialog.setLifeCycleListener(this);
            wishGiftDialog.setLiveUid(anchorUid);
            wishGiftDialog.setWishes(wishList);
            wishGiftDialog.show(getSupportFragmentManager(), "wishGiftDialog");
            wishGiftDialog.setDismissListener(this::clearWishGiftDialog);
            wishGiftDialog.setListener(this::onWishGiftSelected);
        }
    }
    private void clearWishGiftDialog() {
        wishGiftDialog = null;
    }


    /**
     * Controls whether toggleLiveMode may start the room.
     */
    public void setChatEnabled(boolean isChatEnabled) {
        chatEnabled = isChatEnabled;
    }
}
