/*
 * Drives the overlay of a live room for both the host and the viewers. It binds the header, chat
 * list, viewer list, red-pack, banner and effect views, and routes room events to presenters that
 * are created on first use. Those events are chat, entries, gifts, global effects, danmu and
 * announcements. Behaviour branches on whether mContext is a LiveAnchorActivity or a
 * LiveAudienceActivity, and most user actions are passed on to that activity. Timed work runs
 * through LiveRoomHandler message codes, plus a separate gift handler that only viewers get. init
 * must run before anything else, resetRoomState empties one room so the view can be reused, and
 * release and onDestroy tear down handlers, presenters, the EventBus subscription and tagged
 * requests.
 */
package com.nornelio.live.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.ItemTextAdapter;
import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.bean.GuardBean;
import com.nornelio.common.bean.TopGuardBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.AnimationImageView;
import com.nornelio.common.custom.TimeTextView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.BuriedPointUtils;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StatusBarUtil;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.BaseView;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.common.views.GiftConbinView;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.adapter.LiveChatAdapter;
import com.nornelio.live.adapter.LiveUserAdapter;
import com.nornelio.live.adapter.WishBannerAdapter;
import com.nornelio.live.bean.AnchorWishBean;
import com.nornelio.live.bean.GlobalGiftBean;
import com.nornelio.live.bean.GlobalNobleBean;
import com.nornelio.live.bean.GlobalRedPack;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.bean.LiveDanMuBean;
import com.nornelio.live.bean.LiveEnterRoomBean;
import com.nornelio.live.bean.LiveHourListBean;
import com.nornelio.live.bean.LiveReceiveGiftBean;
import com.nornelio.live.bean.LiveUserGiftBean;
import com.nornelio.live.bean.OperatorItem;
import com.nornelio.live.bean.PokeBean;
import com.nornelio.live.bean.PokeInfo;
import com.nornelio.live.bean.RadioStationGuestBean;
import com.nornelio.live.custom.TopGradual;
import com.nornelio.live.custom.videoview.VideoGiftView;
import com.nornelio.live.dialog.CrazyEggDialogFragment;
import com.nornelio.live.dialog.GuardLiveDialogFragment;
import com.nornelio.live.dialog.LiveContributionDialogFragment;
import com.nornelio.live.dialog.LiveGiftWallDialogFragment;
import com.nornelio.live.dialog.LiveHourListDialogFragment;
import com.nornelio.live.dialog.LiveUserDialogFragment;
import com.nornelio.live.dialog.OpenGuardDialogFragment;
import com.nornelio.live.presenter.BaseLightPresenter;
import com.nornelio.live.presenter.DanMuPresenter;
import com.nornelio.live.presenter.EnterRoomAnimator;
import com.nornelio.live.presenter.GiftAnimPresenter;
import com.nornelio.live.presenter.GlobalEffectPresenter;
import com.nornelio.live.presenter.LightPresenter;
import com.nornelio.live.presenter.LiveCarAnimPresenter;
import com.nornelio.live.presenter.LiveGiftAnimPresenter;
import com.nornelio.live.presenter.OpenGuardPresenter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import api.LiveApi;

import event.DailySignEvent;
import event.MsgEvent;

import app.imageloader.ImageLoader;

import transform.ImageSizeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import picker.ItemClickListener;
import picker.ResultCallback;

/**
 * Subclasses must implement getLiveRoomType. The other hooks at the end do nothing or return null
 * by default, and every caller here null-checks what they return. A subclass therefore turns on
 * mic, banner, PK or bottom-view behaviour simply by overriding the matching getter.
 */
public abstract class LiveRoomView extends BaseView implements View.OnClickListener {
    protected TextView newMessageTip;
    /**
     * Wall-clock time of the last accepted red-pack click; any click within 1000 ms of it is
     * ignored.
     */
    private long lastRedPackClickTime;
    protected FrameLayout enterLayout;
    /**
     * Records which of the two function icons is showing. Each function-button click flips it, and
     * resetFunctionToggle clears it without touching the icon itself.
     */
    private boolean functionToggled;
    protected TextView pullInfoText;
    /**
     * Seconds left in the countdown set by startCountdown. Each message 11 lowers it by one until
     * it reaches zero.
     */
    private int countdown;
    protected VideoGiftView giftVideoView;
    /**
     * Runs the room's timed tasks by message code. It is created in init and set to null in
     * release, which is why every scheduling method checks it for null first.
     */
    protected LiveRoomHandler msgHandler;
    protected VideoGiftView carVideoView;
    /**
     * Top margin in px that the chat list uses in the PK layout. setupChatAndList sets it to 40dp
     * plus 348dp.
     */
    protected int pkChatHeight;
    protected GiftConbinView giftCombinView;
    /**
     * Top margin in px that the chat list uses normally, set to 348dp in setupChatAndList and
     * applied at once through setChatTopMargin.
     */
    protected int normalChatHeight;
    protected ImageView redPackButton;
    protected OpenGuardPresenter guardPresenter;
    protected TimeTextView redPackTime;
    protected BaseLightPresenter interactPresenter;
    protected TextView chatButton;
    protected EnterRoomAnimator enterEffectPresenter;
    protected AnimationImageView giftButton;
    /** The game of an official game room, which its game entry opens (0: the game list). */
    private int gameId;
    protected LiveCarAnimPresenter carPresenter;
    protected TextView redPointView;
    protected LiveGiftAnimPresenter giftPresenter;
    protected TextView redPointAudienceView;
    protected GiftAnimPresenter pkGiftPresenter;
    protected DanMuPresenter danmuPresenter;
    protected GlobalEffectPresenter globalEffectPresenter;
    /**
     * Set by setTopGuard and cleared in resetRoomState so it never carries over to the next room.
     */
    protected TopGuardBean topGuardBean;
    protected Group audienceGroup;
    /**
     * Set once in init from the type of mContext. Everything here that must differ between host
     * and viewer checks this flag or an instanceof test on mContext.
     */
    protected boolean isAnchor;
    protected ImageView msgButton;
    protected View shareView;
    private TextAnnounceView announceView;
    protected View gameBgView;
    private LottieAnimationView volumeImage;
    protected View gameView;
    protected ImageView functionButton;
    /**
     * While true, the new-message tip stays hidden even when the chat is not scrolled to the
     * bottom.
     */
    protected boolean chatInputShowing;
    protected ImageView firstChargeButton;
    protected Group anchorGroup;
    private Animation greedyAnim;
    protected FrameLayout danmuLayout;
    private AnimationDrawable gameAnim;
    private LinearLayout pushInfoLayout;
    /**
     * Only created for viewers, by initGiftAnimHandler. Message 0 pulses the gift button, 1
     * replays the scale animation, and 2 runs a quick-message guide step.
     */
    private Handler giftHandler;
    protected LinearLayout wishLayout;
    private CrazyEggDialogFragment crazyEggDialog;
    protected Banner<AnchorWishBean, WishBannerAdapter> wishBanner;
    LiveContributionDialogFragment contributionDialog;
    protected LinearLayout bannerLayout;
    LiveUserIconFragmentDialog userIconDialog;
    protected WishBannerAdapter wishBannerAdapter;
    GuardLiveDialogFragment guardDialog;
    /**
     * Dots under the wish banner. updateIndicator gives the current page the selected background
     * and every other dot the unselected one.
     */
    protected ImageView[] indicators;
    OpenGuardDialogFragment openGuardDialog;
    /**
     * Index of the current wish-banner page. It is reset to 0 when the banner is emptied or its
     * adapter is first created.
     */
    protected int wishPageIndex;
    protected ImageView coverImage;
    protected List<AnchorWishBean> wishList;
    /**
     * Read by adjustChatPosition. A value of zero means the chat list is lifted by the whole
     * scroll amount plus 80 px.
     */
    private int keyboardHeight;
    protected ImageView coverGif;
    protected FrameLayout floatPanel;
    LiveUserDialogFragment userDialog;
    protected TextView coverTitle;
    protected ObjectAnimator slideInAnim;
    LiveGiftWallDialogFragment giftWallDialog;
    protected ConstraintLayout coverSection;
    protected ObjectAnimator slideOutAnim;
    /**
     * Elapsed live time in ms shown in timeText. updateTimeText adds 1000 on each tick, and
     * getServerTime and setServerTime read and overwrite it.
     */
    private long timeMillis;
    private AnimationDrawable coverAnim;
    private AnimationDrawable shareAnim;
    private Animation coverAnimOut;
    private LiveOperatorBannerView operatorBanner;
    protected ViewGroup rootView;
    protected LiveChatAdapter chatAdapter;
    protected FrameAvatar avatarView;
    protected LiveUserAdapter userAdapter;
    protected TextView nameText;
    /** The header line under the name that shows the anchor's pretty-number tip. */
    protected TextView idText;
    private Drawable funcIconNormal;
    protected TextView roomNumberText;
    private Drawable funcIconActive;
    protected ImageView followButton;
    private Drawable linkMicIcon;
    protected RecyclerView avatarListView;
    private Drawable linkMicIconAlt;
    protected ImageView audienceButton;
    private AnimationDrawable micAnim;
    protected ImageView closeButton;
    protected ViewGroup announceContainer;
    protected LinearLayout pushStrengthLayout;
    protected String liveUid;
    protected ImageView stateImage;
    protected String streamId;
    protected TextView stateText;
    protected String roomId;
    protected TextView votesText;
    /**
     * When true the operator banner sits in the top container and the wish layout is not made
     * visible by setAnchorWish.
     */
    protected boolean bannerOnTop;
    protected TextView hourText;
    protected String anchorAvatar;
    protected TextView timeText;
    protected RecyclerView chatRecyclerView;
    /**
     * Time of the last accepted chat-item click; clicks within one second of it are ignored.
     */
    private long lastChatClickTime;
    protected final String TAG = LiveRoomView.class.getSimpleName();
    /**
     * False from the moment a slide starts until the slide-in animation ends. This stops a second
     * slide-out from starting while a panel animation is still running.
     */
    private boolean canSlide = true;
    /**
     * True while the chat list shows its last item(s). The scroll listener keeps it current, and
     * it decides whether new messages jump to the newest entry or raise the new-message tip.
     */
    protected boolean chatIsBottom = true;
    protected final int defaultMargin = DensityUtils2.dp2px(5);
    /**
     * Unread count of RongIM conversations, taken from the startup query in init or from MsgEvent,
     * and drawn by updateRedPoint.
     */
    private int unreadCount = 0;
    /**
     * Guards onEffectMessage so that a run of display type 0 effects calls show on the
     * announcement view only once until it is hidden again.
     */
    private Boolean announceShowing = Boolean.FALSE;
    /**
     * Counts chat messages since the list last jumped to the newest one. onChatMessage resets it
     * when the list is at the bottom or when the count reaches 21, and resetRoomState resets it
     * too.
     */
    private int unreadMsgCount = 0;
    /** The PK state set by the anchor's PK flow (setPkState). */
    private int pkState;
    /** Whether the room's sound is off (setMuted, toggleAudio). */
    private boolean audioMuted;
    /** The seat shown first (setSeatIndex). */
    private int seatIndex;

    public LiveRoomView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Callback from the guard dialog. Action 0 opens the open-guard dialog for the same source,
     * and action 1 casts mContext to LiveAudienceActivity and opens chat input, so action 1 is
     * only valid in a viewer room.
     */
    private void handleGuardAction(int type, int action) {
        if (action == 0) {
            showOpenGuardDialog(type);
        } else if (action == 1) {
            ((LiveAudienceActivity) mContext).openChatInput();
        }
    }

    /**
     * Runs when the guard dialog is dismissed, so the next showGuardDialog call builds a new one
     * instead of being blocked by the stale reference.
     */
    private void clearGuardDialog() {
        guardDialog = null;
    }

    /**
     * The icon is swapped before the host's function dialog opens, and in a viewer room only the
     * icon changes. resetFuncIcon puts the icon back, but it leaves functionToggled alone.
     */
    private void toggleFunctionIcon() {
        ImageView button = functionButton;
        if (button != null) {
            functionToggled = !functionToggled;
            if (functionToggled) {
                button.setImageDrawable(funcIconActive);
            } else {
                button.setImageDrawable(funcIconNormal);
            }
        }
        Context ctx = mContext;
        if (ctx instanceof LiveAnchorActivity) {
            ((LiveAnchorActivity) ctx).showFunctionDialog();
        }
    }

    /**
     * For example, with three dots and position 1, dot 1 gets bg_operator_selected and dots 0 and
     * 2 get bg_operator_unselected. If position is 3 or more, no dot is selected and every dot is
     * set to unselected.
     */
    private void updateIndicator(int position) {
        if (indicators != null) {
            if (position < indicators.length) {
                indicators[position].setBackgroundResource(R.drawable.bg_operator_selected);
            }
            for (int i = 0; i < indicators.length; i++) {
                if (position != i) {
                    indicators[i].setBackgroundResource(R.drawable.bg_operator_unselected);
                }
            }
        }
    }

    private void clearUserIconDialog() {
        userIconDialog = null;
    }

    private void clearUserDialog() {
        userDialog = null;
    }

    /**
     * Runs on any click of the root view, before click throttling. In viewer rooms it hands the
     * room id to the activity as an int, but only when the id is non-empty and numeric, so
     * Integer.parseInt cannot be given letters.
     */
    private void syncRoomIdToActivity() {
        if (!TextUtils.isEmpty(roomId) && StringUtils.isNumeric(roomId)) {
            Context ctx = mContext;
            if (ctx instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) ctx).sendFollowAction(Integer.parseInt(roomId));
            }
        }
    }

    /**
     * Opens one viewer-icon dialog at a time; the null check stops double taps from stacking
     * dialogs. Tapping a user swaps to that user's profile dialog, and the user-info action pokes
     * the selected user.
     */
    private void showUserIconDialog() {
        if (userIconDialog == null) {
            userIconDialog = new LiveUserIconFragmentDialog();
            userIconDialog.setListener(new LiveUserIconFragmentDialog.OnUserActionListener() {
                @Override
                public void onUserClick(String toUid) {
                    userIconDialog.dismiss();
                    showUserDialog(toUid);
                }

                @Override
                public void onUserInfo(UserBean user) {
                    Logger.logDebug("poke :点击");
                    userIconDialog.dismiss();
                    // On code 0, and only inside a host activity, this builds a PokeInfo that
                    // pairs the current user's profile, tagged with this room id, with the poked
                    // user's profile, and passes it to the activity. Any other code shows the
                    // server message as a toast when one is present.
                    LiveApi.pokeUser(user.getId(), new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            if (code == 0) {
                                if (mContext instanceof LiveAnchorActivity && user != null) {
                                    UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
                                    if (userBean != null) {
                                        PokeInfo pokeInfo = new PokeInfo();

                                        PokeBean vjBean = new PokeBean();
                                        pokeInfo.setVjInfo(vjBean);
                                        vjBean.setId(userBean.getId());
                                        vjBean.setAvatar(userBean.getAvatar());
                                        vjBean.setBirthday(userBean.getBirthday());
                                        vjBean.setCoin(userBean.getCoin());
                                        // PokeBean holds sex, level and host level as strings, so
                                        // the numeric values from UserBean go through
                                        // String.valueOf.
                                        vjBean.setSex(String.valueOf(userBean.getSex()));
                                        vjBean.setUserNiceName(userBean.getUserNiceName());
                                        vjBean.setLevel(String.valueOf(userBean.getLevel()));
                                        vjBean.setLevelIcon(userBean.getLevelicon());
                                        vjBean.setLevelAnchor(String.valueOf(userBean.getLevelAnchor()));
                                        vjBean.setAvatarThumb(userBean.getAvatarThumb());
                                        vjBean.setStream(userBean.getStream());
                                        vjBean.setGoodNum(userBean.getGoodnum());
                                        vjBean.setRoomId(roomId);

                                        PokeBean userInfo = new PokeBean();
                                        pokeInfo.setUserInfo(userInfo);
                                        userInfo.setId(user.getId());
                                        userInfo.setAvatar(user.getAvatar());
                                        userInfo.setBirthday(user.getBirthday());
                                        userInfo.setCoin(user.getCoin());
                                        userInfo.setSex(String.valueOf(user.getSex()));
                                        userInfo.setUserNiceName(user.getUserNiceName());
                                        userInfo.setLevel(String.valueOf(user.getLevel()));
                                        userInfo.setLevelIcon(user.getLevelicon());
                                        userInfo.setLevelAnchor(String.valueOf(user.getLevelAnchor()));
                                        userInfo.setAvatarThumb(user.getAvatarThumb());
                                        userInfo.setStream(user.getStream());
                                        userInfo.setGoodNum(user.getGoodnum());
                                        pokeInfo.setMsg(mContext.getString(R.string.live_anchor_poke_vj));
                                        ((LiveActivity) mContext).sendPokeInfo(pokeInfo);
                                    }
                                }
                            } else if (msg != null) {
                                ToastUtil.showToast(msg);
                            }
                        }
                    });
                }
            });

            // The dialog gets the host uid, the room id and the visible room number text, read
            // from roomNumberText at the moment the dialog opens.
            Bundle bundle = new Bundle();
            bundle.putString("liveUid", liveUid);
            bundle.putString("roomId", roomId);
            bundle.putString("live_num", roomNumberText.getText().toString());
            userIconDialog.setArguments(bundle);
            // Setting the field back to null on dismiss is what lets the next tap on the viewer
            // icon or room number open a new dialog.
            userIconDialog.setDismissListener(() -> clearUserIconDialog());
            userIconDialog.show(((AbsActivity) mContext).getSupportFragmentManager(), "liveUserIconFragment");
        }
    }

    /**
     * A viewer leaves through the activity's normal back handling, while a host goes through
     * confirmEndLive, so the close button never ends a broadcast without that step.
     */
    private void onBackPress() {
        Context ctx = mContext;
        if (ctx instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) ctx).onBackPressed();
        } else if (ctx instanceof LiveAnchorActivity) {
            ((LiveAnchorActivity) ctx).confirmEndLive();
        }
    }

    /**
     * Does nothing without a host uid. Its first argument matches the tag passed to
     * CommonHttpUtil.cancel in resetRoomState and onDestroy. The result callback is empty, so
     * callers update the follow button themselves.
     */
    private void setFollowState(int follow) {
        if (TextUtils.isEmpty(liveUid)) {
            return;
        }
        CommonHttpUtil.setAttention("setAttention", liveUid, follow, new ResultCallback<Integer>() {
            @Override
            public void callback(Integer isAttention) {
            }
        });
    }

    /**
     * Opens only when toUid is set and no contribution dialog is already open. The bundle carries
     * the target uid, the list type and the current stream id, and the dismiss listener clears the
     * field so the dialog can open again.
     */
    private void showContributionDialog(int heartList, String toUid) {
        if (!TextUtils.isEmpty(toUid) && contributionDialog == null) {
            contributionDialog = new LiveContributionDialogFragment();
            contributionDialog.setLifeCycleListener((LiveActivity) mContext);
            Bundle bundle = new Bundle();
            bundle.putString("toUid", toUid);
            bundle.putInt("heartList", heartList);
            bundle.putString("streamID", streamId);
            contributionDialog.setArguments(bundle);
            contributionDialog.show(((LiveActivity) mContext).getSupportFragmentManager(), "LiveContributionDialogFragment");
            contributionDialog.setDismissListener(() -> clearContributionDialog());
        }
    }

    /**
     * Despite its use for the gift button, this only opens the viewer chat input, and it does
     * nothing in host rooms.
     */
    private void openAudienceGift() {
        Context ctx = mContext;
        if (ctx instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) ctx).openChatInput();
        }
    }

    /**
     * Starts the gift button frame animation and the looping scale animation at once. It then
     * schedules a button restart every 5 s through giftHandler, which is also the handler that
     * carries the quick-message guide steps.
     */
    @SuppressLint("HandlerLeak")
    private void initGiftAnimHandler() {
        AnimationImageView button = giftButton;
        if (button != null) {
            button.start();
        }
        greedyAnim = AnimationUtils.loadAnimation(mContext, R.anim.greedy_scale);
        LinearInterpolator lin = new LinearInterpolator();
        greedyAnim.setInterpolator(lin);
        findViewById(R.id.btn_gift_bg).startAnimation(greedyAnim);

        // Message 0 stops, resets and restarts the button animation, then queues itself again 5 s
        // later. Message 1 replays the scale animation if it still exists. Message 2 hands arg1
        // and arg2 to sendGiftStep.
        giftHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                int what = msg.what;
                if (what == 0) {
                    AnimationImageView button = giftButton;
                    if (button != null) {
                        button.stop();
                        giftButton.reset();
                        giftButton.start();
                    }
                    // This self-repost keeps the pulse going until release removes all messages
                    // and drops the handler.
                    giftHandler.sendEmptyMessageDelayed(0, 5000L);
                } else if (what == 1) {
                    if (greedyAnim != null) {
                        findViewById(R.id.btn_gift_bg).startAnimation(greedyAnim);
                    }
                } else if (what == 2) {
                    sendGiftStep(msg.arg1, msg.arg2);
                }
            }
        };
        giftHandler.sendEmptyMessageDelayed(0, 5000L);
    }

    /**
     * Opens one gift-wall dialog per target. The field stays set until dismissal, so repeat taps
     * while it is open are ignored.
     */
    private void showGiftWallDialog(String toUid) {
        if (!TextUtils.isEmpty(toUid) && giftWallDialog == null) {
            giftWallDialog = new LiveGiftWallDialogFragment();
            giftWallDialog.setLifeCycleListener((LiveActivity) mContext);
            Bundle bundle = new Bundle();
            bundle.putString("toUid", toUid);
            giftWallDialog.setArguments(bundle);
            giftWallDialog.show(((LiveActivity) mContext).getSupportFragmentManager(), "LiveGiftWallDialogFragment");
            giftWallDialog.setDismissListener(() -> clearGiftWallDialog());
        }
    }

    /**
     * Returns an absolute uptime for sendEmptyMessageAtTime. Intervals under 1000 ms are just
     * added to now. Longer intervals land on a whole-second boundary: with now 12345 and interval
     * 1000 it returns 1000 + 12345 - 345 = 13000, so each tick starts at a whole second.
     */
    private long computeDelayTime(int interval) {
        long now = SystemClock.uptimeMillis();
        if (interval < 1000) {
            return now + interval;
        }
        // align to the next whole second
        return interval + now + -now % 1000L;
    }

    /**
     * Sends the follow request for liveUid through the single-argument setAttention, and does
     * nothing without a host uid. The result is ignored, so the follow button does not change
     * here.
     */
    private void onFollowClick() {
        if (TextUtils.isEmpty(liveUid)) {
            return;
        }
        CommonHttpUtil.setAttention(liveUid, new ResultCallback<Integer>() {
            @Override
            public void callback(Integer isAttention) {
            }
        });
    }

    /**
     * Casts mContext without checking it, so the follow check in message 7 may only be scheduled
     * while this view lives in a viewer activity.
     */
    private boolean isFollowGuideShown() {
        return ((LiveAudienceActivity) mContext).showFollowGuide();
    }

    /**
     * Called when the operator banner's web content finishes loading. It makes the banner visible
     * unless the activity is finishing or destroyed.
     */
    private void showRootView() {
        Context ctx = mContext;
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        operatorBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the tapped quick reply as a chat message, then records two tracking events. The
     * position is not used.
     */
    private void onFastMsgClick(String text, int position) {
        ((LiveActivity) mContext).sendChatMessage(text);
        BuriedPointUtils.Companion companion = BuriedPointUtils.Companion;
        companion.getInstance().sendAppImDaily(mContext);
        companion.getInstance().sendLiveRoomQuickSend();
    }

    /**
     * Host-only minute tick. It asks the activity to refresh the host wish, then schedules itself
     * again, so the loop stops on its own in viewer rooms.
     */
    private void onAnchorWishTimer() {
        Context ctx = mContext;
        if (ctx instanceof LiveAnchorActivity) {
            ((LiveAnchorActivity) ctx).onWishListUpdated(wishList);
            scheduleAnchorWishTimer();
        }
    }

    private void onUserItemClick(UserBean bean, int position) {
        showUserDialog(bean.getId());
    }

    /**
     * Confirm action of the voice-end dialog; it asks the viewer activity to leave the room.
     */
    private void onVoiceStopConfirm(Dialog dialog, String message) {
        ((LiveAudienceActivity) mContext).requestLeaveRoom();
    }

    /**
     * Host-only loop. It refreshes the interaction presenter and queues message 5 again through
     * scheduleMsgRefresh, so it repeats about every 500 ms until the handler is cleared.
     */
    private void onMsgRefresh() {
        if (isAnchor) {
            stopInteract();
            scheduleMsgRefresh();
        }
    }

    /**
     * Confirm action of the apply-for-mic dialog; it sends a link-mic request with argument 0 in
     * viewer rooms.
     */
    private void onApplyMicConfirm(Dialog dialog, String message) {
        Context ctx = mContext;
        if (ctx instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) ctx).applyMic(0);
        }
    }

    /**
     * Dismiss callback that lets showContributionDialog open again.
     */
    private void clearContributionDialog() {
        contributionDialog = null;
    }

    /**
     * Dismiss callback that lets showGiftWallDialog open again.
     */
    private void clearGiftWallDialog() {
        giftWallDialog = null;
    }

    /**
     * Run listener of the red-pack timer. When the countdown finishes, the running icon is swapped
     * back to the idle red-pack icon.
     */
    private void setRedPackIcon(boolean finished) {
        if (finished) {
            redPackButton.setImageResource(R.mipmap.icon_red_pack);
        }
    }

    /**
     * Adds one second to the elapsed time, shows it, and queues the next tick. For example, 59000
     * becomes 60000 before formatting. If timeText is missing, the chain stops because nothing is
     * rescheduled.
     */
    private void updateTimeText() {
        TextView text = timeText;
        if (text != null) {
            timeMillis += 1000L;
            text.setText(StringUtils.formatDuration(timeMillis));
            scheduleTimeUpdate();
        }
    }

    /**
     * Any wish-banner item opens the general host-wish dialog; the tapped bean is not passed on.
     */
    private void onWishBannerClick(AnchorWishBean bean) {
        Context ctx = mContext;
        if (ctx instanceof LiveActivity) {
            ((LiveActivity) ctx).showAnchorWishDialog(null);
        }
    }

    /**
     * Opens the profile dialog of the host when a host uid is known.
     */
    private void onAvatarClick() {
        if (TextUtils.isEmpty(liveUid)) {
            return;
        }
        showUserDialog(liveUid);
    }

    /**
     * Dismiss callback that lets showOpenGuardDialog open again.
     */
    private void clearOpenGuardDialog() {
        openGuardDialog = null;
    }

    /**
     * Code 0 means the guard was opened. It updates the guard level, shows the guard chat line,
     * and writes a non-empty message into the votes text. Code -1 in a viewer room opens the
     * buy-coin dialog with the current user's coin balance and level. Any other code is ignored.
     */
    private void onGuardOpenResult(int code, int level, String message) {
        if (code == 0) {
            Context ctx = mContext;
            if (ctx instanceof LiveActivity) {
                ((LiveActivity) ctx).setGuardLevel2(level);
                ((LiveActivity) mContext).showGuardChat(message);
            }
            if (!TextUtils.isEmpty(message)) {
                setVotes(message);
            }
        } else if (code == -1 && mContext instanceof LiveAudienceActivity) {
            UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
            ((LiveAudienceActivity) mContext).showBuyCoinDialog(2, userBean.getCoin(), "1", "", userBean.getLevel(), 0);
        }
    }

    /**
     * One countdown step. For example, after startCountdown(3) the value goes 3, 2, 1, 0 on
     * successive messages 11, and each step queues the next one 1 s later. Once it reaches 0
     * nothing more is queued. Any pending message 12 is removed on every step.
     */
    public void onCountdown() {
        if (countdown > 0) {
            countdown--;
            Handler handler = msgHandler;
            if (handler != null) {
                handler.removeMessages(12);
                msgHandler.sendEmptyMessageDelayed(11, 1000L);
            }
        }
    }

    /**
     * Forwards the given value to the operator banner, if one exists, through onVisibilityChanged.
     */
    public void updateOperatorBanner(int button) {
        LiveOperatorBannerView banner = operatorBanner;
        if (banner != null) {
            banner.onVisibilityChanged(button);
        }
    }

    /**
     * Only asks the chat adapter to scroll to the newest message; no messages are removed. The
     * new-message tip uses it to jump to the bottom.
     */
    public void clearChatMessages() {
        LiveChatAdapter adapter = chatAdapter;
        if (adapter != null) {
            adapter.scrollToLatest();
        }
    }

    /**
     * Any car entry animation is stopped first so the gift effect has the screen. PK gifts go to
     * their own presenter. Normal gifts also update the votes total shown in the header. Each
     * presenter is created the first time a gift of its kind arrives.
     */
    public void onReceiveGift(LiveReceiveGiftBean bean) {
        if (bean == null) {
            return;
        }
        LiveCarAnimPresenter car = carPresenter;
        if (car != null) {
            car.stop();
        }
        Logger.logDebug("Lucky-->幸运礼物回调:到这里了" + bean.toString());
        if (bean.getPkGift()) {
            if (pkGiftPresenter == null) {
                pkGiftPresenter = new GiftAnimPresenter(mContext, mContentView, giftVideoView, giftCombinView);
            }
            pkGiftPresenter.addGift(bean);
        } else {
            TextView votes = votesText;
            if (votes != null) {
                votes.setText(bean.getVotes());
            }
            if (giftPresenter == null) {
                Logger.logDebug("Lucky-->幸运礼物回调:到这里了111" + bean.getPkGift());
                giftPresenter = new LiveGiftAnimPresenter(mContext, mContentView, giftVideoView, giftCombinView);
            }
            giftPresenter.onGiftReceived(bean);
        }
    }

    /**
     * Returns the view to an empty state so the same instance can show another room. It clears
     * scroll state, hides the cover, cancels tagged requests, hides the red pack, calls the hook,
     * removes banners, stops all timed messages, and empties every list, presenter and text before
     * clearing the ids.
     */
    public void resetRoomState() {
        chatIsBottom = true;
        TextView tip = newMessageTip;
        if (tip != null) {
            unreadMsgCount = 0;
            tip.setVisibility(View.GONE);
        }
        ViewGroup cover = coverSection;
        if (cover != null) {
            cover.setVisibility(View.GONE);
        }
        // These tags match the ones cancelled in onDestroy, so replies for the old room cannot
        // arrive after the switch.
        LiveApi.cancel("getUserList");
        LiveApi.cancel("timeCharge");
        CommonHttpUtil.cancel("setAttention");
        LiveApi.cancel("setStamp");
        updateRedPackButton(false, 0L);
        topGuardBean = null;
        // Hook for subclasses; it does nothing in this class.
        onLiveSetup(110);
        clearRoomViews();
        resetWishBanner();
        // Removing every message stops the clock, the countdown, the follow check and the
        // float-panel timers together. Callers must schedule them again for the next room.
        Handler handler = msgHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        FrameAvatar avatar = avatarView;
        if (avatar != null) {
            avatar.reset();
        }
        TextView name = nameText;
        if (name != null) {
            name.setText("");
        }
        TextView votes = votesText;
        if (votes != null) {
            votes.setText("");
        }
        LiveUserAdapter users = userAdapter;
        if (users != null) {
            users.clearAndRefresh();
        }
        LiveChatAdapter chat = chatAdapter;
        if (chat != null) {
            chat.clearMessages();
        }
        EnterRoomAnimator enter = enterEffectPresenter;
        if (enter != null) {
            enter.cancelAll();
            enterEffectPresenter.resetViews();
        }
        DanMuPresenter danmu = danmuPresenter;
        if (danmu != null) {
            danmu.release();
            danmuPresenter.checkTracks();
        }
        LiveGiftAnimPresenter gift = giftPresenter;
        if (gift != null) {
            gift.onStop();
        }
        OpenGuardPresenter guard = guardPresenter;
        if (guard != null) {
            guard.cancelAllAnim();
        }
        GlobalEffectPresenter global = globalEffectPresenter;
        if (global != null) {
            global.release();
        }
        LiveCarAnimPresenter car = carPresenter;
        if (car != null) {
            car.stop();
        }
        if (getBannerContainer() != null) {
            getBannerContainer().removeAllViews();
        }
        if (getTopBannerContainer() != null) {
            getTopBannerContainer().removeAllViews();
        }
        // Passing null empties the wish banner and hides the wish layout, except in party rooms,
        // where wish calls return early.
        setAnchorWish(null);
        // The ids are cleared last, after the requests and presenters that might still read them.
        liveUid = "";
        roomId = "";
        BaseView announce = announceView;
        if (announce != null) {
            announce.reset();
            announceShowing = Boolean.FALSE;
        }
    }

    /**
     * Creates the guard presenter the first time it is needed and plays its animation with the
     * host avatar from setAvatarInfo and the new guard's avatar.
     */
    public void showGuardInfo(GuardBean bean) {
        if (guardPresenter == null) {
            guardPresenter = new OpenGuardPresenter(mContext, mContentView);
        }
        guardPresenter.playGuardAnim(anchorAvatar, bean.getAvatar());
    }

    public void stopEffect() {
        TextAnnounceView view = announceView;
        if (view != null) {
            view.stopEffect();
        }
    }

    /**
     * Needs a host uid and opens at most one dialog at a time. The result listener routes purchase
     * outcomes to onGuardOpenResult, and the dismiss listener frees the slot.
     */
    public void showOpenGuardDialog(int source) {
        if (TextUtils.isEmpty(liveUid)) {
            return;
        }
        if (openGuardDialog == null) {
            openGuardDialog = new OpenGuardDialogFragment();
            openGuardDialog.setLiveUid(liveUid);
            openGuardDialog.setStream(streamId);
            openGuardDialog.setAvatarUrl(anchorAvatar);
            openGuardDialog.setListener((code, level, message) -> onGuardOpenResult(code, level, message));
            openGuardDialog.setDismissListener(() -> clearOpenGuardDialog());
            openGuardDialog.show(((AbsActivity) mContext).getSupportFragmentManager(), "openGuardDialogFragment");
        }
    }

    /**
     * Empties both banner containers, releases the operator banner and drops the reference, then
     * resets the volume animation to its first frame. Both resetRoomState and onDestroy call it.
     */
    public void clearRoomViews() {
        if (getBannerContainer() != null) {
            getBannerContainer().removeAllViews();
        }
        if (getTopBannerContainer() != null) {
            getTopBannerContainer().removeAllViews();
        }
        LiveOperatorBannerView banner = operatorBanner;
        if (banner != null) {
            banner.release();
            operatorBanner = null;
        }
        LottieAnimationView volume = volumeImage;
        if (volume != null) {
            volume.setProgress(0.0F);
            volumeImage.cancelAnimation();
        }
    }

    /**
     * The first call creates the announcement view with flag TRUE and attaches it to
     * announceContainer. Later calls reuse it, set new data and reset it. Every call ends by
     * showing it.
     */
    public void showAnnounce(Integer type, float x, float y, float width, float height, String content) {
        TextAnnounceView view = announceView;
        if (view == null) {
            announceView = new TextAnnounceView(mContext, announceContainer, Boolean.TRUE);
            announceView.setAnnounceData(type, x, y, width, height, content);
            announceView.addToParent();
        } else {
            view.setAnnounceData(type, x, y, width, height, content);
            announceView.reset();
        }
        announceView.show();
    }

    /**
     * Opens the guard list for the host when a host uid is set and no guard dialog is open. The
     * source is passed to the dialog and sent back through handleGuardAction.
     */
    public void showGuardDialog(int source) {
        if (TextUtils.isEmpty(liveUid)) {
            return;
        }
        if (guardDialog == null) {
            guardDialog = new GuardLiveDialogFragment();
            guardDialog.setLiveUid(liveUid);
            guardDialog.setSource(source);
            guardDialog.setListener(action -> handleGuardAction(source, action));
            guardDialog.setDismissListener(() -> clearGuardDialog());
            guardDialog.show(((AbsActivity) mContext).getSupportFragmentManager(), "guardLiveDialogFragment");
        }
    }

    /**
     * Party rooms keep their wish state. Elsewhere the page index goes back to 0, the indicator
     * layout and wish list are emptied, and the adapter is told, so the banner shows nothing.
     */
    public void resetWishBanner() {
        if (getRoomType() == LiveRoomType.PARTY) {
            return;
        }
        wishPageIndex = 0;
        LinearLayout layout = bannerLayout;
        if (layout != null) {
            layout.removeAllViews();
        }
        List<AnchorWishBean> list = wishList;
        if (list != null) {
            list.clear();
        }
        WishBannerAdapter adapter = wishBannerAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Plays the entry effect and, if the user has a car, the car animation, then adds a chat entry
     * unless the user is in the blocked list. When the list is at the bottom the entry goes in
     * with true; otherwise the new-message tip appears.
     */
    public void onEnterRoom(LiveEnterRoomBean bean) {
        if (bean != null && bean.getUserBean() != null) {
            UserBean user = bean.getUserBean();
            EnterRoomAnimator enter = enterEffectPresenter;
            if (enter != null) {
                enter.enterRoom(bean);
            }
            if (user != null && user.getCar() != null) {
                if (carPresenter == null) {
                    carPresenter = new LiveCarAnimPresenter(mContext, carVideoView);
                }
                LiveGiftAnimPresenter gift = giftPresenter;
                if (gift != null) {
                    // A car waits for gifts: the animation only starts when no gift is queued in
                    // the gift presenter, or when no gift presenter exists yet.
                    if (gift.getPendingGiftQueue().isEmpty()) {
                        carPresenter.showCarAnim(user.getCar());
                    }
                } else {
                    carPresenter.showCarAnim(user.getCar());
                }
            }
            if (!CommonAppConfig.getInstance().isInBlockedIds(user.getId()) && chatAdapter != null) {
                Logger.logError("LiveRoomViewHolder  insert  onEnterRoom", "unReadMsg===" + unreadMsgCount + "  chatIsBottom===" + chatIsBottom);
                boolean insertAtTop = false;
                if (chatIsBottom) {
                    insertAtTop = true;
                } else {
                    TextView tip = newMessageTip;
                    if (tip != null && tip.getVisibility() != View.VISIBLE && !chatInputShowing) {
                        newMessageTip.setVisibility(View.VISIBLE);
                    }
                }
                chatAdapter.addEnterRoom(bean, insertAtTop);
            }
        }
    }

    /**
     * Must run before any other method. It finds the views, wires click listeners, builds the
     * handler and presenters, applies the host or viewer styling, sets up the chat and viewer
     * lists, and asks RongIM for the unread count.
     */
    @Override
    public void init() {
        // Registering with EventBus is paired with unregister in release; without it the MsgEvent
        // and DailySignEvent subscribers never run.
        EventBus.getDefault().register(this);
        rootView = findViewById(R.id.root);
        coverSection = findViewById(R.id.live_loading_view);
        coverImage = findViewById(R.id.cover);
        coverGif = findViewById(R.id.cover_gif);
        coverTitle = findViewById(R.id.cover_title);
        avatarView = findViewById(R.id.avatar);
        nameText = findViewById(R.id.name);
        idText = findViewById(R.id.id_val);
        roomNumberText = findViewById(R.id.room_tv_number);
        followButton = findViewById(R.id.btn_follow);
        avatarListView = findViewById(R.id.user_recyclerView);
        audienceButton = findViewById(R.id.iv_audience);
        closeButton = findViewById(R.id.iv_room_close);
        pushStrengthLayout = findViewById(R.id.ll_push_streangth);
        stateImage = findViewById(R.id.iv_state);
        stateText = findViewById(R.id.tv_state);
        votesText = findViewById(R.id.votes);
        hourText = findViewById(R.id.hour);
        timeText = findViewById(R.id.live_time);
        chatRecyclerView = findViewById(R.id.chat_recyclerView);
        newMessageTip = findViewById(R.id.new_message);
        enterLayout = findViewById(R.id.fl_enter);
        pullInfoText = findViewById(R.id.pull_info);
        carVideoView = findViewById(R.id.video_car_view);
        giftVideoView = findViewById(R.id.video_gift_view);
        giftCombinView = findViewById(R.id.sv_gift_combin);
        redPackButton = findViewById(R.id.btn_red_pack);
        redPackTime = findViewById(R.id.tv_red_time);
        chatButton = findViewById(R.id.btn_chat);
        giftButton = findViewById(R.id.btn_gift);
        redPointView = findViewById(R.id.red_point);
        redPointAudienceView = findViewById(R.id.red_point_au);
        audienceGroup = findViewById(R.id.live_audience_view);
        msgButton = findViewById(R.id.btn_msg);
        functionButton = findViewById(R.id.btn_function);
        anchorGroup = findViewById(R.id.live_anchor_view);
        volumeImage = findViewById(R.id.iv_volume);
        danmuLayout = findViewById(R.id.live_room_danmu);
        pushInfoLayout = findViewById(R.id.room_push_info_ll);
        shareView = findViewById(R.id.img_share);
        gameBgView = findViewById(R.id.btn_game_bg);
        gameView = findViewById(R.id.btn_game);
        firstChargeButton = findViewById(R.id.iv_first_charge);
        View gameBg = gameBgView;
        if (gameBg != null) {
            gameBg.setOnClickListener(this);
        }
        rootView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        followButton.setOnClickListener(this);
        audienceButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        TextView votes = votesText;
        if (votes != null) {
            votes.setOnClickListener(this);
        }
        TextView hour = hourText;
        if (hour != null) {
            hour.setOnClickListener(this);
        }
        roomNumberText.setOnClickListener(this);
        redPackButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        msgButton.setOnClickListener(this);
        findViewById(R.id.btn_msg_au).setOnClickListener(this);
        findViewById(R.id.btn_guard).setOnClickListener(this);
        functionButton.setOnClickListener(this);
        newMessageTip.setOnClickListener(this);
        View share = shareView;
        if (share != null) {
            share.setOnClickListener(this);
            resetShareIcon();
        }
        ImageView firstCharge = firstChargeButton;
        if (firstCharge != null) {
            firstCharge.setOnClickListener(this);
        }
        // The handler is built after the views so that timed callbacks always find their views in
        // place.
        msgHandler = new LiveRoomHandler(this);
        interactPresenter = new LightPresenter(mContext, mParentView, getRoomType());
        enterEffectPresenter = new EnterRoomAnimator(mContext, mContentView);
        // The slide animators are only built if floatPanel was already set before init. Their
        // distance is the panel width measured at this moment.
        FrameLayout panel = floatPanel;
        if (panel != null) {
            slideInAnim = ObjectAnimator.ofFloat(panel, "translationX", new float[]{-DensityUtils2.getViewWidth(panel), 0.0F});
            slideInAnim.setDuration(500L);
            slideInAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    canSlide = true;
                    Handler handler = msgHandler;
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(10, 5000L);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
            FrameLayout outPanel = floatPanel;
            slideOutAnim = ObjectAnimator.ofFloat(outPanel, "translationX", new float[]{0.0F, -DensityUtils2.getViewWidth(outPanel)});
            slideOutAnim.setDuration(500L);
            slideOutAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    FrameLayout panel = floatPanel;
                    if (panel != null) {
                        panel.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
        }
        // Host styling: the host group shows, the viewer group and game views hide, the elapsed
        // time shows, and the function icons and link-mic icons are loaded. The red point becomes
        // a numeric badge.
        if (mContext instanceof LiveAnchorActivity) {
            isAnchor = true;
            anchorGroup.setVisibility(View.VISIBLE);
            audienceGroup.setVisibility(View.INVISIBLE);
            timeText.setVisibility(View.VISIBLE);
            gameBgView.setVisibility(View.GONE);
            gameView.setVisibility(View.GONE);
            funcIconNormal = ContextCompat.getDrawable(mContext, R.mipmap.icon_live_func_0);
            funcIconActive = ContextCompat.getDrawable(mContext, R.mipmap.icon_live_func_1);
            functionButton.setImageDrawable(funcIconNormal);
            linkMicIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_live_link_mic);
            linkMicIconAlt = ContextCompat.getDrawable(mContext, R.mipmap.icon_live_link_mic_1);
            redPointView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rc_unread_count_bg_normal));
            redPointView.setCompoundDrawables(null, null, null, null);
            redPointView.setTranslationY(-6.0F);
            if (redPointView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) redPointView.getLayoutParams()).rightMargin = 0;
            }
            Handler handler = msgHandler;
            if (handler != null) {
                // Message 9 slides the float panel in about 1 s after a host room opens.
                handler.sendEmptyMessageDelayed(9, 1000L);
            }
        } else {
            // Viewer styling: the viewer group and close button show. The red point becomes a 6dp
            // dot drawn above empty text, 10dp from the right edge. Only viewers get the
            // gift-button animation handler.
            isAnchor = false;
            // Layouts without a separate viewer red point reuse the shared one, so later code can
            // always style redPointAudienceView.
            if (redPointAudienceView == null) {
                redPointAudienceView = redPointView;
            }
            anchorGroup.setVisibility(View.INVISIBLE);
            audienceGroup.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            gameBgView.setVisibility(View.GONE);
            gameView.setVisibility(View.GONE);
            giftButton.setMDuration(40L);
            redPointAudienceView.setBackground(null);
            Drawable dot = ContextCompat.getDrawable(mContext, R.drawable.bg_red_point);
            dot.setBounds(0, 0, DensityUtils2.dp2px(6), DensityUtils2.dp2px(6));
            redPointAudienceView.setCompoundDrawables(null, dot, null, null);
            redPointAudienceView.setTranslationY(0.0F);
            linkMicIcon = ContextCompat.getDrawable(mContext, R.drawable.icon_live_link_phone_cancel);
            linkMicIconAlt = ContextCompat.getDrawable(mContext, R.mipmap.icon_live_link_mic_1);
            if (redPointAudienceView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) redPointAudienceView.getLayoutParams()).rightMargin = DensityUtils2.dp2px(10);
            }
            initGiftAnimHandler();
            giftButton.setMDuration(40L);
        }
        setupChatAndList();
        // Unread count across conversations. A successful result goes both to the activity and to
        // the red point, and errors leave the badge unchanged.
        RongIM.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (count != null) {
                    if (mContext instanceof LiveActivity) {
                        ((LiveActivity) mContext).setMsgCount(count);
                    }
                    unreadCount = count;
                    updateRedPoint();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
            }
        }, Conversation.ConversationType.NONE);
    }

    /**
     * All global effects share one presenter, created by whichever global event arrives first.
     */
    public void onGlobalGift(GlobalGiftBean bean) {
        if (globalEffectPresenter == null) {
            globalEffectPresenter = new GlobalEffectPresenter(mContext, mContentView);
        }
        globalEffectPresenter.showGlobalGift(bean);
    }

    /**
     * Shows the loading cover with a title. hideCover or showLoadingCover(false) removes it with
     * the fade-out animation.
     */
    public void showLoading(String title) {
        coverSection.setVisibility(View.VISIBLE);
        coverTitle.setText(title);
    }

    /**
     * Posts message 7 with the delay also stored in arg1, so the handler can repeat the check at
     * the same interval. The handler case calls isFollowGuideShown, which needs a viewer activity.
     */
    public void scheduleFollowCheck(int delay) {
        Message message = Message.obtain();
        message.what = 7;
        message.arg1 = delay;
        Handler handler = msgHandler;
        if (handler != null) {
            handler.sendMessageDelayed(message, delay);
        }
    }

    public void onGlobalNoble(GlobalNobleBean bean) {
        if (globalEffectPresenter == null) {
            globalEffectPresenter = new GlobalEffectPresenter(mContext, mContentView);
        }
        globalEffectPresenter.showNoble(bean);
    }

    /**
     * Final teardown after super.release. It cancels both slide animators, releases the video
     * views, the room handler and every presenter, stops the frame animations and the gift
     * handler, unregisters from EventBus and cancels the egg-info request. Each reference is set
     * to null so that later calls skip it.
     */
    @Override
    public void release() {
        super.release();
        ObjectAnimator slideIn = slideInAnim;
        if (slideIn != null) {
            slideIn.cancel();
            slideInAnim = null;
        }
        ObjectAnimator slideOut = slideOutAnim;
        if (slideOut != null) {
            slideOut.cancel();
            slideOutAnim = null;
        }
        VideoGiftView giftVideo = giftVideoView;
        if (giftVideo != null) {
            giftVideo.release();
            giftVideoView = null;
        }
        VideoGiftView carVideo = carVideoView;
        if (carVideo != null) {
            carVideo.release();
            carVideoView = null;
        }
        // Releasing the handler drops every queued room message and its link to this view, so any
        // late message is ignored.
        LiveRoomHandler handler = msgHandler;
        if (handler != null) {
            handler.release();
            msgHandler = null;
        }
        BaseLightPresenter interact = interactPresenter;
        if (interact != null) {
            interact.releaseViews();
            interactPresenter = null;
        }
        EnterRoomAnimator enter = enterEffectPresenter;
        if (enter != null) {
            enter.stop();
            enterEffectPresenter = null;
        }
        LiveGiftAnimPresenter gift = giftPresenter;
        if (gift != null) {
            gift.onDestroy();
            giftPresenter = null;
        }
        GiftAnimPresenter pkGift = pkGiftPresenter;
        if (pkGift != null) {
            pkGift.release();
            pkGiftPresenter = null;
        }
        OpenGuardPresenter guard = guardPresenter;
        if (guard != null) {
            guard.release();
            guardPresenter = null;
        }
        GlobalEffectPresenter global = globalEffectPresenter;
        if (global != null) {
            global.release();
            globalEffectPresenter = null;
        }
        LiveCarAnimPresenter car = carPresenter;
        if (car != null) {
            car.destroy();
            carPresenter = null;
        }
        AnimationDrawable mic = micAnim;
        if (mic != null) {
            mic.stop();
            micAnim = null;
        }
        AnimationDrawable share = shareAnim;
        if (share != null) {
            share.stop();
            shareAnim = null;
        }
        LiveRoomHandler roomHandler = msgHandler;
        if (roomHandler != null) {
            roomHandler.release();
        }
        if (getMicButton() != null) {
            getMicButton().setBackground(null);
        }
        AnimationImageView button = giftButton;
        if (button != null) {
            button.stop();
        }
        Animation animation = greedyAnim;
        if (animation != null) {
            animation.cancel();
        }
        AnimationDrawable game = gameAnim;
        if (game != null) {
            game.stop();
        }
        Handler giftAnimHandler = giftHandler;
        if (giftAnimHandler != null) {
            giftAnimHandler.removeCallbacksAndMessages(null);
            giftHandler = null;
        }
        // Matches the register call in init. Calling release without init having registered the
        // view would make EventBus reject the unregister.
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
        LiveApi.cancel("getEggInfo");
    }

    public void onGlobalRedPack(GlobalRedPack bean) {
        if (globalEffectPresenter == null) {
            globalEffectPresenter = new GlobalEffectPresenter(mContext, mContentView);
        }
        globalEffectPresenter.showRedPack(bean);
    }

    /**
     * Only clears the flag; use resetFuncIcon to put the icon back as well.
     */
    public void resetFunctionToggle() {
        functionToggled = false;
    }

    public void onHourList(LiveHourListBean bean) {
        if (globalEffectPresenter == null) {
            globalEffectPresenter = new GlobalEffectPresenter(mContext, mContentView);
        }
        globalEffectPresenter.showWinHour(bean);
    }

    /**
     * Subclasses provide the bottom view; without one the call does nothing.
     */
    public void setBottomViewVisibility(int visibility) {
        if (getBottomView() != null) {
            getBottomView().setVisibility(visibility);
        }
    }

    /**
     * Returns the elapsed live time in ms that the clock counts up, not a timestamp from a server.
     */
    public long getServerTime() {
        return timeMillis;
    }

    /**
     * Lifts the chat list above the input area, except in party and office-game rooms. A scroll of
     * 0 puts it back. With keyboardHeight 0 and scrollY 600 it moves up 680 px. With a known
     * height of 400 and scrollY 600 it moves up 280 px. A height at or above scrollY leaves the
     * list where it is.
     */
    public void adjustChatPosition(int offsetY, int scrollY) {
        if (rootView != null && getRoomType() != LiveRoomType.PARTY && getRoomType() != LiveRoomType.OFFICE_GAME) {
            if (scrollY == 0) {
                chatRecyclerView.setTranslationY(0.0F);
                return;
            }
            int height = keyboardHeight;
            if (height == 0) {
                chatRecyclerView.setTranslationY(-scrollY - 80);
                return;
            }
            if (height > 0 && height < scrollY) {
                chatRecyclerView.setTranslationY(height - scrollY - 80);
            }
        }
    }

    /**
     * Opens one profile dialog at a time. It requires a logged-in user, a live activity that is
     * not finishing, and known host and target uids. Its gift-wall and contribution actions open
     * those dialogs for the same target.
     */
    public void showUserDialog(String toUid) {
        if (CommonAppConfig.getInstance().isLogin() && !((LiveActivity) mContext).isFinishing() && !((LiveActivity) mContext).isDestroyed()
                && !TextUtils.isEmpty(liveUid) && !TextUtils.isEmpty(toUid) && userDialog == null) {
            userDialog = new LiveUserDialogFragment();
            userDialog.setLifeCycleListener((LiveActivity) mContext);
            Bundle bundle = new Bundle();
            bundle.putString("liveUid", liveUid);
            bundle.putString("stream", streamId);
            bundle.putString("toUid", toUid);
            bundle.putString("roomId", roomId);
            bundle.putString("roomType", getRoomType() == LiveRoomType.RADIO_STATION ? "2" : "1");
            userDialog.setActionListener(new LiveUserDialogFragment.ActionListener() {
                @Override
                public void onGiftWallClicked() {
                    showGiftWallDialog(toUid);
                }

                @Override
                public void onFirstClicked() {
                    showContributionDialog(0, toUid);
                }
            });
            userDialog.setArguments(bundle);
            userDialog.setDismissListener(() -> clearUserDialog());
            userDialog.show(((LiveActivity) mContext).getSupportFragmentManager(), "LiveUserDialogFragment");
        }
    }

    /**
     * A visible follow button means the viewer has not followed the host, according to
     * updateFollowButton.
     */
    public boolean isFollowVisible() {
        return followButton.getVisibility() == View.VISIBLE;
    }

    public void setTopGuard(TopGuardBean bean) {
        topGuardBean = bean;
    }

    /**
     * Loads and plays the speaking animation only when it is not already running, and stops it and
     * resets it to frame 0 only when it is running. Repeated calls with the same value therefore
     * do nothing.
     */
    public void setSpeaking(boolean speaking) {
        LottieAnimationView volume = volumeImage;
        if (volume != null) {
            if (speaking && !volume.isAnimating()) {
                volumeImage.setAnimation("speaking.json");
                volumeImage.playAnimation();
            } else if (!speaking && volumeImage.isAnimating()) {
                volumeImage.setProgress(0.0F);
                volumeImage.cancelAnimation();
            }
        }
    }

    /**
     * Fetches egg info and opens the crazy-egg dialog with the first info element parsed as JSON.
     * A network error shows the network-error toast, and a failed code or empty info shows the
     * server message. The dialog is cast to a viewer activity.
     */
    public void showCrazyEgg() {
        LiveApi.getEggInfo(new HttpCallback() {
            @Override
            public void onError() {
                super.onError();
                ToastUtil.showResToast(R.string.network_error);
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    JSONObject result = JSON.parseObject(info[0]);
                    if (result == null) {
                        return;
                    }
                    crazyEggDialog = new CrazyEggDialogFragment();
                    crazyEggDialog.setEggData(liveUid, result);
                    crazyEggDialog.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "CrazyEggDialogFragment");
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * Party rooms ignore wishes. Otherwise the banner is updated first, then the wish layout is
     * shown when the list has items and the banner is not on top, and hidden when the list is null
     * or empty.
     */
    public void setAnchorWish(List<AnchorWishBean> list) {
        if (getRoomType() == LiveRoomType.PARTY) {
            return;
        }
        updateWishBanner(list);
        if (wishLayout != null) {
            if (list != null && list.size() > 0) {
                if (!bannerOnTop) {
                    wishLayout.setVisibility(View.VISIBLE);
                }
            } else {
                wishLayout.setVisibility(View.GONE);
            }
        }
    }

    public int getCountdown() {
        return countdown;
    }

    public LiveRoomType getRoomType() {
        return getLiveRoomType();
    }

    /**
     * Replaces any pending message 6 with one about 60 s ahead, rounded to a whole second. For
     * example, at uptime 12345 it fires at 72000.
     */
    public void scheduleAnchorWishTimer() {
        Handler handler = msgHandler;
        if (handler != null) {
            handler.removeMessages(6);
            msgHandler.sendEmptyMessageAtTime(6, computeDelayTime(60000));
        }
    }

    /**
     * Slides the float panel out, but only when it is visible and not mid-slide. canSlide stays
     * false until the next slide-in finishes.
     */
    public void onAnchorWishClick() {
        FrameLayout panel = floatPanel;
        if (panel == null) {
            return;
        }
        if (canSlide && panel.getVisibility() == View.VISIBLE) {
            ObjectAnimator slideOut = slideOutAnim;
            if (slideOut != null) {
                canSlide = false;
                slideOut.start();
            }
        }
    }

    /**
     * Replaces any pending message 5 with one 500 ms ahead; intervals under a second are not
     * rounded.
     */
    public void scheduleMsgRefresh() {
        Handler handler = msgHandler;
        if (handler != null) {
            handler.removeMessages(5);
            msgHandler.sendEmptyMessageAtTime(5, computeDelayTime(500));
        }
    }

    /**
     * Despite the name, this calls refresh on the interaction presenter; message 5 repeats it on
     * hosts.
     */
    public void stopInteract() {
        BaseLightPresenter interact = interactPresenter;
        if (interact != null) {
            interact.refresh();
        }
    }

    /**
     * Queues the next clock tick on a whole-second boundary. Pending ticks are not removed, so a
     * second call while the chain is running starts another chain and the clock gains two seconds
     * per second.
     */
    public void scheduleTimeUpdate() {
        Handler handler = msgHandler;
        if (handler != null) {
            handler.sendEmptyMessageAtTime(3, computeDelayTime(1000));
        }
    }

    /**
     * Sets the mic frame animation as the background of the mic button and starts it. Hosts stop
     * it by tapping the link-mic icon, and release stops it.
     */
    public void startMicAnim() {
        if (getMicButton() != null) {
            getMicButton().setBackground(ContextCompat.getDrawable(mContext, R.drawable.animation_mic_play));
            micAnim = (AnimationDrawable) getMicButton().getBackground();
            micAnim.start();
        }
    }

    /**
     * Stops any running share animation and puts back the static share icon at 24dp.
     * startShareAnim enlarges the view to 36dp, so the size must be reset here as well.
     */
    public void resetShareIcon() {
        AnimationDrawable anim = shareAnim;
        if (anim != null) {
            anim.stop();
            shareAnim = null;
        }
        View share = shareView;
        if (share != null) {
            share.setBackgroundResource(R.mipmap.icon_live_room_share);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) shareView.getLayoutParams();
            lp.width = DensityUtils2.dp2px(24);
            lp.height = DensityUtils2.dp2px(24);
            shareView.setLayoutParams(lp);
        }
    }

    /**
     * Resets the announcement view and clears announceShowing, so the next display type 0 effect
     * shows it again.
     */
    public void hideAnnounce() {
        BaseView view = announceView;
        if (view != null) {
            view.reset();
            announceShowing = Boolean.FALSE;
        }
    }

    /**
     * State 3 shows the primary link-mic icon and every other value shows the alternate one. Which
     * drawables these are depends on whether the room is host or viewer, as set in init.
     */
    public void setLinkMicIcon(int audioChange) {
        if (getLinkMicButton() != null) {
            if (audioChange == 3) {
                getLinkMicButton().setImageDrawable(linkMicIcon);
            } else {
                getLinkMicButton().setImageDrawable(linkMicIconAlt);
            }
        }
    }

    /**
     * Removes one viewer from the viewer list by id.
     */
    public void updateUserRecycler(String id) {
        LiveUserAdapter adapter = userAdapter;
        if (adapter != null) {
            adapter.removeById(id);
        }
    }

    /**
     * Starts the quick-message guide 40 s from now with step 7 and a base of 30 s. Any step
     * already queued is removed first. It only works in viewer rooms, because only they have
     * giftHandler.
     */
    public void scheduleQuickMsg() {
        Handler handler = giftHandler;
        if (handler != null) {
            handler.removeMessages(2);
            Message message = Message.obtain();
            message.what = 2;
            message.arg1 = 7;
            message.arg2 = 30;
            giftHandler.sendMessageDelayed(message, 40000L);
        }
    }

    /**
     * Stops the quick-message guide: its queued steps are dropped.
     */
    public void cancelQuickMsg() {
        Handler handler = giftHandler;
        if (handler != null) {
            handler.removeMessages(2);
        }
    }

    /**
     * The gift button shows the quick gift's icon (after the first recharge); null or empty gives
     * it back its gift icon.
     */
    public void setQuickGiftIcon(String icon) {
        AnimationImageView button = giftButton;
        if (button == null) {
            return;
        }
        if (TextUtils.isEmpty(icon)) {
            button.setImageResource(R.mipmap.icon_live_chat_guid_send_gift);
        } else {
            ImageLoader.loadUrl(mContext, icon, button);
        }
    }

    /**
     * The game of an official game room: the game entry opens it instead of the game list.
     */
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * The live ended: the room's timed tasks (clock, wish and follow checks, gift pulse and the
     * quick-message guide) stop under the end view.
     */
    public void onLiveEnd() {
        if (msgHandler != null) {
            msgHandler.removeCallbacksAndMessages(null);
        }
        if (giftHandler != null) {
            giftHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * A guide run on giftHandler. Step 7 posts the guide message and queues step 6 after twice
     * the base, for example 60 s from a base of 30. Step 6 shows the quick messages again and
     * queues step 8 after the same 60 s, which ends the guide (the activity's hideQuickMsgGuide).
     * giftHandler must exist, so this runs only for viewers.
     */
    public void sendGiftStep(int step, int delaySeconds) {
        Logger.logError(TAG, "sendMsgQuick");
        Message message = Message.obtain();
        message.what = 2;
        if (step == 7) {
            ((LiveAudienceActivity) mContext).sendGuideMessage();
            message.arg1 = 6;
            int nextDelay = message.arg2 = delaySeconds * 2;
            giftHandler.sendMessageDelayed(message, nextDelay * 1000);
        } else if (step == 6) {
            initFastMsg();
            message.arg1 = 8;
            message.arg2 = delaySeconds;
            giftHandler.sendMessageDelayed(message, delaySeconds * 1000);
        } else if (step == 8) {
            ((LiveAudienceActivity) mContext).hideQuickMsgGuide(false);
        }
    }

    /**
     * With no bottom view this returns 0, which equals View.VISIBLE, so callers cannot tell a
     * missing view from a visible one.
     */
    public int getBottomViewVisibility() {
        if (getBottomView() != null) {
            return getBottomView().getVisibility();
        }
        return 0;
    }

    /**
     * Fixes the badge size at 16 by 16 before the sign icon is set on the avatar.
     */
    public void setAvatarSign(String sign) {
        FrameAvatar avatar = avatarView;
        if (avatar != null) {
            avatar.setSignSize(16, 16, 0);
            avatarView.setSign(sign);
        }
    }

    public String getVotesText() {
        TextView votes = votesText;
        if (votes == null) {
            return "";
        }
        return votes.getText().toString();
    }

    public void setServerTime(long time) {
        this.timeMillis = time;
    }

    public View getFloatContainer() {
        return floatPanel;
    }

    public void dismissCrazyEgg() {
        AbsDialogFragment fragment = crazyEggDialog;
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    /**
     * State 0 shows the follow button and any other value hides it. Hosts never see it. Visibility
     * is only written when it would change.
     */
    public void updateFollowButton(int state) {
        if (isAnchor) {
            this.followButton.setVisibility(View.GONE);
            return;
        }
        ImageView button = this.followButton;
        if (button != null) {
            if (state == 0) {
                if (button.getVisibility() != View.VISIBLE) {
                    this.followButton.setVisibility(View.VISIBLE);
                }
            } else if (button.getVisibility() == View.VISIBLE) {
                this.followButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The follow animation of a viewer's tap on the room: one light floats up from the bottom
     * right. The follow button and state stay as they are.
     */
    public void showFollowAnim() {
        BaseLightPresenter interact = interactPresenter;
        if (interact != null) {
            interact.refresh();
        }
    }

    public void hideFirstCharge() {
        ImageView button = firstChargeButton;
        if (button != null) {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the host avatar, which the guard dialogs and guard animation read later, then draws
     * it with its frame.
     */
    public void setAvatarInfo(String avatar, String frame) {
        this.anchorAvatar = avatar;
        FrameAvatar view = avatarView;
        if (view != null) {
            view.setAvatarAndFrame(avatar, frame);
        }
    }

    public void hideGame() {
        gameBgView.setVisibility(View.GONE);
        gameView.setVisibility(View.GONE);
    }

    public void resetFuncIcon() {
        ImageView button = functionButton;
        if (button != null) {
            button.setImageDrawable(funcIconNormal);
        }
    }

    /**
     * Starts the fade-out. The listener added in setupChatAndList stops the cover animation and
     * hides the whole cover section when it ends, so setupChatAndList must have run first.
     */
    public void hideCover() {
        coverImage.startAnimation(coverAnimOut);
        coverTitle.setText("");
    }

    public void setChatList(List<AccostBean.LiveChatBean> list) {
        LiveChatAdapter adapter = chatAdapter;
        if (adapter != null) {
            adapter.setMessages(list);
        }
    }

    /**
     * The cover shows the host avatar or a default image. Everything else needs liveObj and both
     * ids. Those fill the stream id, votes total, follow state, avatar, host level sign, room id,
     * viewer count and name. liveBean must be non-null whenever liveObj and both ids are present,
     * because its fields are read there.
     */
    public void updateRoomInfo(JSONObject liveObj, LiveBean liveBean, String liveUid, String roomId) {
        if (liveBean != null) {
            ImageLoader.loadUrlTransformed(mContext, liveBean.getAvatar(), coverImage, new ImageSizeConfig(80));
        } else {
            ImageLoader.loadResIdTransformed(mContext, R.mipmap.default_avatar, coverImage, new ImageSizeConfig(80));
        }
        if (liveObj != null && !TextUtils.isEmpty(liveUid) && !TextUtils.isEmpty(roomId)) {
            this.streamId = liveBean.getStream();
            setIds(liveUid, streamId);
            // The keys votestotal, isattention and nums come from the room JSON; missing keys
            // leave the votes and follow state as they are.
            if (liveObj.containsKey("votestotal")) {
                setVotes(liveObj.getString("votestotal"));
            }
            if (liveObj.containsKey("isattention")) {
                int isAttention = liveObj.getIntValue("isattention");
                Context ctx = mContext;
                if (ctx instanceof LiveActivity) {
                    ((LiveActivity) ctx).setFollowStatus(isAttention);
                }
                updateFollowButton(isAttention);
            }
            setAvatarInfo(liveBean.getAvatar(), liveBean.getFrameThumb());
            setAvatarSign(liveBean.getLevel_anchor_icon());
            setRoomId(roomId);
            setNumberFromString(liveObj.getString("nums"));
            setNameText(liveBean.getUserNiceName());
        }
    }

    /**
     * Shows both game entry views; the animation is started only once, and while gameAnim is set
     * later calls only show the views again. hideGame hides the views but leaves the animation
     * object in place.
     */
    public void showGame() {
        View gameBg = gameBgView;
        if (gameBg == null) {
            return;
        }
        gameBg.setVisibility(View.VISIBLE);
        gameView.setVisibility(View.VISIBLE);
        if (gameAnim == null) {
            gameView.setBackgroundResource(R.drawable.animation_live_game);
            gameAnim = (AnimationDrawable) gameView.getBackground();
            gameAnim.start();
        }
    }

    public void setPullInfo(String info) {
        pullInfoText.setText(info);
    }

    /**
     * Slides the panel in from its left edge if it is hidden and the animator exists. canSlide
     * stays false until the animation ends, and then a slide-out is scheduled 5 s later.
     */
    public void showFloatPanel() {
        FrameLayout panel = floatPanel;
        if (panel == null) {
            return;
        }
        if (panel.getVisibility() == View.VISIBLE) {
            return;
        }
        if (slideInAnim != null) {
            floatPanel.setVisibility(View.VISIBLE);
            canSlide = false;
            slideInAnim.start();
        }
    }

    /**
     * Sets the number of seconds and restarts the tick chain 1 s from now; removing the old
     * message 11 first stops two chains from running.
     */
    public void startCountdown(int seconds) {
        countdown = seconds;
        Handler handler = msgHandler;
        if (handler != null) {
            handler.removeMessages(11);
            msgHandler.sendEmptyMessageDelayed(11, 1000L);
        }
    }

    /**
     * Party, radio-station and empty lists show no banner. Otherwise any old banner is released
     * and a new one is built and added hidden to the top or bottom container. It stays invisible
     * until its web content has loaded.
     */
    public void showOperatorBanner(List<OperatorItem> list, boolean isTop) {
        if (getRoomType() != LiveRoomType.PARTY && getRoomType() != LiveRoomType.RADIO_STATION && list != null && !list.isEmpty()) {
            LiveOperatorBannerView banner = operatorBanner;
            if (banner != null) {
                banner.release();
            }
            operatorBanner = new LiveOperatorBannerView(mContext);
            operatorBanner.setLiveUid(liveUid);
            operatorBanner.setData(list);
            if (getBannerContainer() != null) {
                getBannerContainer().removeAllViews();
            }
            if (getTopBannerContainer() != null) {
                getTopBannerContainer().removeAllViews();
            }
            operatorBanner.setOnLoadWebFinishListener(() -> showRootView());
            operatorBanner.setVisibility(View.INVISIBLE);
            if (operatorBanner.getParent() != null) {
                return;
            }
            // The top position pushes the stream info down by 31dp to make room for the banner;
            // the bottom position keeps it at 5dp. setBannerOnTop uses the same values.
            if (isTop) {
                LinearLayout layout = pushInfoLayout;
                if (layout != null) {
                    ((ConstraintLayout.LayoutParams) layout.getLayoutParams()).topMargin = DensityUtils2.dp2px(31);
                }
                if (getTopBannerContainer() != null) {
                    getTopBannerContainer().addView(operatorBanner);
                }
            } else {
                LinearLayout layout = pushInfoLayout;
                if (layout != null) {
                    ((ConstraintLayout.LayoutParams) layout.getLayoutParams()).topMargin = DensityUtils2.dp2px(5);
                }
                if (getBannerContainer() != null) {
                    getBannerContainer().addView(operatorBanner);
                }
            }
        }
    }

    public void setIds(String liveId, String stream) {
        this.liveUid = liveId;
        this.streamId = stream;
    }

    /**
     * Viewer rooms with quick replies get a horizontal list that sends a tapped text as chat; with
     * no replies the list is hidden. Host rooms and layouts without the list are left as they are.
     */
    public void initFastMsg() {
        RecyclerView reply = findViewById(R.id.rv_fast_msg);
        if (reply != null) {
            Context ctx = mContext;
            if (ctx instanceof LiveAudienceActivity) {
                List texts = ((LiveAudienceActivity) ctx).getFastReplyList();
                if (texts != null && texts.size() > 0) {
                    reply.setVisibility(View.VISIBLE);
                    reply.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    ItemTextAdapter adapter = new ItemTextAdapter(mContext, texts);
                    adapter.setViewType(1);
                    reply.setAdapter(adapter);
                    adapter.setOnItemClickListener((text, position) -> onFastMsgClick(text, position));
                    return;
                }
                reply.setVisibility(View.GONE);
            }
        }
    }

    /**
     * MessageFormat applies the locale's number grouping, so 12345 shows as 12,345 in an English
     * locale.
     */
    public void setNumberText(int number) {
        roomNumberText.setText(MessageFormat.format("{0}", Integer.valueOf(number)));
    }

    /**
     * Called from init. It sizes the status spacer, computes the chat margins, prepares the cover
     * fade-out, and builds the viewer list, the chat list with its scroll tracking and click
     * handling, and the first-charge entry.
     */
    public void setupChatAndList() {
        if (mContext instanceof Activity) {
            int dp19 = DensityUtils2.dp2px(19);
            int statusHeight = StatusBarUtil.getStatusBarHeight((Activity) mContext);
            Logger.logDebug("status height:" + statusHeight + ", dp19 " + dp19);
            View statusSpacer = findViewById(R.id.v_status);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) statusSpacer.getLayoutParams();
            lp.height = statusHeight;
            statusSpacer.setLayoutParams(lp);
            // The global holder sits 19dp below the status spacer. On a taller status bar it moves
            // down by the difference; for example, a 96 px bar with 19dp equal to 57 px gives a 39
            // px margin.
            if (statusHeight > dp19) {
                View globalHolder = findViewById(R.id.fl_global_holder);
                ConstraintLayout.LayoutParams holderParams = (ConstraintLayout.LayoutParams) globalHolder.getLayoutParams();
                holderParams.topMargin = statusHeight - dp19;
                globalHolder.setLayoutParams(holderParams);
            }
        }
        int screenHeight = DensityUtils2.getScreenHeight(mContext);
        int basePx190 = DensityUtils2.dp2px(190);
        int basePx348 = DensityUtils2.dp2px(348);
        int deltaPx = screenHeight - basePx348 - DensityUtils2.dp2px(91);
        // The PK layout adds 40dp to the normal 348dp margin, giving 388dp.
        pkChatHeight = DensityUtils2.dp2px(40) + basePx348;
        Logger.logDebug("chat height:pk--> " + pkChatHeight + ",181--> " + basePx190 + ",leave--> " + deltaPx + ",screen--> " + screenHeight);
        normalChatHeight = basePx348;
        Logger.logDebug("chat height:normal--> " + normalChatHeight + ",181--> " + basePx190 + ",leava--> " + deltaPx + ",screen--> " + screenHeight);
        setChatTopMargin(normalChatHeight);
        coverAnimOut = AnimationUtils.loadAnimation(mContext, R.anim.image_animal_out);
        coverAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (coverAnim != null) {
                    coverAnim.stop();
                }
                coverTitle.setText("");
                coverSection.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        avatarListView.setHasFixedSize(true);
        avatarListView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        userAdapter = new LiveUserAdapter(mContext, getRoomType());
        userAdapter.setOnItemClickListener((bean, position) -> onUserItemClick(bean, position));
        avatarListView.setAdapter(userAdapter);

        chatRecyclerView = findViewById(R.id.chat_recyclerView);
        chatRecyclerView.setItemViewCacheSize(10);
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        chatRecyclerView.addItemDecoration(new TopGradual());
        // Keeps chatIsBottom up to date as the user scrolls and hides the new-message tip once the
        // newest items come back into view.
        chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                LiveChatAdapter adapter = chatAdapter;
                int totalItemCount;
                int bottomOffset;
                if (adapter != null) {
                    totalItemCount = adapter.getMessageCount();
                    // An entry row adds one more item at the end, so the bottom test allows two
                    // trailing positions instead of one.
                    if (chatAdapter.hasEnterRoom()) {
                        bottomOffset = 2;
                    } else {
                        bottomOffset = 1;
                    }
                } else {
                    totalItemCount = layoutManager.getItemCount();
                    bottomOffset = 1;
                }
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                Logger.logError("LiveRoomViewHolder\u00a0\u00a0insert",
                        "visibleItemCount=" + visibleItemCount + "  totalItemCount=" + totalItemCount + "  lastVisibleItemPosition="
                                + lastVisibleItemPosition);
                if (lastVisibleItemPosition < 0) {
                    return;
                }
                // For example, with 50 messages and an entry row the offset is 2, so a last
                // visible position of 48 or more counts as the bottom. A negative position, which
                // means an empty or unlaid-out list, leaves the state as it is.
                if (visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount - bottomOffset) {
                    chatIsBottom = true;
                    TextView tip = newMessageTip;
                    if (tip != null && tip.getVisibility() != View.GONE) {
                        newMessageTip.setVisibility(View.GONE);
                    }
                } else {
                    chatIsBottom = false;
                }
            }
        });

        chatAdapter = new LiveChatAdapter(mContext);
        chatAdapter.setChatCallback(new ItemClickListener<AccostBean.LiveChatBean>() {
            @Override
            public void onItemClick(AccostBean.LiveChatBean bean, int position) {
                // Taps within one second of the last accepted tap are ignored, so a double tap
                // cannot open two dialogs.
                if (System.currentTimeMillis() - lastChatClickTime < 1000L) {
                    return;
                }
                lastChatClickTime = System.currentTimeMillis();
                // Type 9 items are guidance prompts handled by guidance type; any other item opens
                // the sender's profile.
                if (bean.getType() != 9) {
                    showUserDialog(bean.getId());
                } else {
                    int type = bean.getGuidenceType();
                    switch (type) {
                        case 1:// 引导发言
                            ((LiveActivity) mContext).showInputDialog(null, mContext instanceof LiveAudienceActivity);
                            break;
                        case 2:// 分享
                            ((LiveActivity) mContext).showShareDialog();
                            break;
                        case 3:// 关注
                            // The guidance follow only acts when the follow button is still
                            // visible. It sends follow state 1 and hides the button straight away.
                            if (isFollowVisible()) {
                                setFollowState(1);
                                followButton.setVisibility(View.GONE);
                            }
                            break;
                        case 4:// 引导送礼
                            ((LiveAudienceActivity) mContext).openChatInput();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onItemLongClick(AccostBean.LiveChatBean bean, int position) {
                ((LiveActivity) mContext).showInputDialog(bean.getUserNiceName(), mContext instanceof LiveAudienceActivity);
            }
        });
        chatRecyclerView.setAdapter(chatAdapter);

        // The first-charge entry shows for viewers whose user info has a non-zero first-recharge
        // flag.
        if (firstChargeButton != null && mContext instanceof LiveAudienceActivity
                && CommonAppConfig.getInstance().getUserInfo().getIs_first_recharge() != 0) {
            firstChargeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or non-numeric strings show 0 instead of throwing.
     */
    public void setNumberFromString(String numberString) {
        try {
            setNumberText(Integer.parseInt(numberString));
        } catch (Exception e) {
            setNumberText(0);
        }
    }

    /**
     * Adds a message. When the list is at the bottom, or on every 21st message, it goes in with
     * true and the counter resets. Otherwise it goes in with false and the new-message tip
     * appears. Messages from the current user always go in with true and do not reset the counter.
     */
    public void onChatMessage(AccostBean.LiveChatBean msg) {
        int count = this.unreadMsgCount;
        boolean insertAtTop = true;
        this.unreadMsgCount = count + 1;
        Logger.logError("LiveRoomViewHolder  insert", "unReadMsg===" + this.unreadMsgCount + "  chatIsBottom===" + chatIsBottom);
        if (msg == null || TextUtils.isEmpty(msg.getId()) || !msg.getId().equals(CommonAppConfig.getInstance().getUserId())) {
            // force a scroll to the bottom once every 21 unread messages
            if (!chatIsBottom && this.unreadMsgCount != 21) {
                TextView tip = newMessageTip;
                if (tip != null && tip.getVisibility() != View.VISIBLE && !chatInputShowing) {
                    newMessageTip.setVisibility(View.VISIBLE);
                }
                // For example, after 20 messages arrive while scrolled up, the 21st takes the
                // other branch, resets the counter to 0 and is added with true.
                insertAtTop = false;
            } else {
                this.unreadMsgCount = 0;
            }
        }
        LiveChatAdapter adapter = chatAdapter;
        if (adapter != null) {
            adapter.addMessage(msg, insertAtTop);
        }
    }

    /**
     * EXCELLENT and GOOD show strength 1, MEDIUM shows 2, and BAD and DIE show 3. Any other level
     * keeps the current icon, but the strength row is always made visible.
     */
    public void setStreamQuality(ZegoStreamQualityLevel level) {
        if (level != ZegoStreamQualityLevel.EXCELLENT && level != ZegoStreamQualityLevel.GOOD) {
            if (level == ZegoStreamQualityLevel.MEDIUM) {
                stateImage.setImageResource(R.mipmap.icon_strength_2);
            } else if (level == ZegoStreamQualityLevel.BAD || level == ZegoStreamQualityLevel.DIE) {
                stateImage.setImageResource(R.mipmap.icon_strength_3);
            }
        } else {
            stateImage.setImageResource(R.mipmap.icon_strength_1);
        }
        pushStrengthLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the viewer list and updates the count shown on the room number. Nothing changes
     * before setupChatAndList has created the adapter.
     */
    public void setUserList(List<LiveUserGiftBean> list, int number) {
        Logger.logError(TAG, "insertUserAndclear");
        LiveUserAdapter adapter = userAdapter;
        if (adapter != null) {
            adapter.clearItems();
            userAdapter.addItems(list);
            setNumberText(number);
        }
    }

    public void setNameText(String name) {
        TextView text = nameText;
        if (text != null) {
            text.setText(name);
        }
    }

    /**
     * Root clicks always sync the room id first. Every other click goes through canClick and then
     * is handled by view id, mostly by passing on to the host or viewer activity that mContext
     * turns out to be.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.root) {
            syncRoomIdToActivity();
        }
        if (!canClick()) {
            return;
        }
        if (id == R.id.avatar) {
            onAvatarClick();
        } else if (id == R.id.btn_follow) {
            onFollowClick();
        } else if (id == R.id.tv_attention) {
            onFollowClick();
        } else if (id == R.id.votes) {
            showContributionDialog(0, liveUid);
        } else if (id == R.id.hour) {
            new LiveHourListDialogFragment()
                    .show(((LiveActivity) mContext).getSupportFragmentManager(), "LiveHourListDialogFragment");
        } else if (id == R.id.btn_red_pack || id == R.id.btn_red_view) {
            // The red-pack button and red-pack view share a one-second window, so one dialog opens
            // per burst of taps.
            if (System.currentTimeMillis() - lastRedPackClickTime < 1000L) {
                return;
            }
            lastRedPackClickTime = System.currentTimeMillis();
            Context ctx = mContext;
            if (ctx instanceof LiveActivity) {
                ((LiveActivity) ctx).showLoadingDialog2();
            }
        } else if (id == R.id.iv_audience || id == R.id.room_tv_number) {
            showUserIconDialog();
        } else if (id == R.id.new_message) {
            clearChatMessages();
            TextView tip = newMessageTip;
            if (tip != null && tip.getVisibility() != View.GONE) {
                newMessageTip.setVisibility(View.GONE);
            }
        } else if (id == R.id.btn_wish) {
            Context ctx = mContext;
            if (ctx instanceof LiveActivity) {
                ((LiveActivity) ctx).showAnchorWishDialog(null);
            }
        } else if (id == R.id.btn_msg || id == R.id.btn_msg_au) {
            Context ctx = mContext;
            if (ctx instanceof LiveActivity) {
                ((LiveActivity) ctx).openPanel();
            }
        } else if (id == R.id.btn_chat) {
            Context ctx = mContext;
            if (ctx instanceof LiveActivity) {
                ((LiveActivity) ctx).showInputDialog(null, ctx instanceof LiveAudienceActivity);
            }
        } else if (id == R.id.btn_more) {
            Context ctx = mContext;
            if (ctx instanceof LiveActivity) {
                ((LiveActivity) ctx).showMoreDialog();
            }
        } else if (id == R.id.btn_gift) {
            openAudienceGift();
        } else if (id == R.id.btn_share) {
            Context ctx = mContext;
            if (ctx instanceof LiveActivity) {
                ((LiveActivity) ctx).showShareDialog();
            }
        } else if (id == R.id.btn_close || id == R.id.iv_room_close) {
            onBackPress();
        } else if (id == R.id.btn_game_bg) {
            // Any exception from opening the game list is caught and ignored.
            try {
                Context ctx = mContext;
                if (ctx instanceof LiveAudienceActivity && gameId > 0) {
                    ((LiveAudienceActivity) ctx).showCrazyGreedyGame(gameId);
                } else if (ctx instanceof LiveAudienceActivity && ctx != null) {
                    ((LiveAudienceActivity) ctx).showGameList();
                }
            } catch (Exception e) {
            }
        } else if (id == R.id.btn_function) {
            toggleFunctionIcon();
        } else if (id == R.id.link_mic_icon) {
            if (mContext instanceof LiveAnchorActivity) {
                if (getRoomType() == LiveRoomType.RADIO_STATION) {
                    ((LiveAnchorActivity) mContext).showRadioStationDialog(0, 0);
                } else {
                    ((LiveAnchorActivity) mContext).showLinkMicList();
                }
                // Opening the link-mic list also replaces the mic background with the alternate
                // icon and stops the mic animation that startMicAnim started.
                if (getMicButton() != null) {
                    getMicButton().setBackground(linkMicIconAlt);
                    AnimationDrawable anim = micAnim;
                    if (anim != null) {
                        anim.stop();
                    }
                }
            }
        } else if (id == R.id.anchor_wish_rl) {
            onAnchorWishClick();
            Context ctx = mContext;
            if (ctx instanceof LiveAnchorActivity) {
                ((LiveAnchorActivity) ctx).showAnchorWishDialog(null);
            }
        } else if (id == R.id.live_room_mic_switch) {
            Context ctx = mContext;
            if (ctx instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) ctx).switchMic();
            } else if (ctx instanceof LiveAnchorActivity) {
                ((LiveAnchorActivity) ctx).resetLinkState();
            }
        } else if (id == R.id.iv_first_charge) {
            Context ctx = mContext;
            if (ctx instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) ctx).showFirstChargeDialog(1);
            }
        } else if (id == R.id.live_room_voice_stop) {
            Context ctx = mContext;
            if (ctx instanceof LiveAudienceActivity) {
                DialogUtils.showCancelableMessageDialog(ctx, StringResources.getString(R.string.voice_live_end), false,
                        (dialog, message) -> onVoiceStopConfirm(dialog, message));
            }
        } else if (id == R.id.btn_guard) {
            Context ctx = mContext;
            if (ctx instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) ctx).setTurntableState(0);
            }
        } else if (id == R.id.img_share) {
            Context ctx = mContext;
            if (ctx instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) ctx).showShareDialog();
            }
        } else if (id == R.id.live_room_guest_add) {
            if (isAnchor) {
                Context ctx = mContext;
                if (ctx instanceof LiveAnchorActivity) {
                    ((LiveAnchorActivity) ctx).showRadioStationDialog(1, 0);
                }
            } else {
                Context ctx = mContext;
                if (ctx instanceof LiveAudienceActivity) {
                    DialogUtils.showConfirmMessageDialog(ctx, StringResources.getString(R.string.apply_mic_title),
                            (dialog, message) -> onApplyMicConfirm(dialog, message));
                }
            }
        }
    }

    /**
     * Besides super.onDestroy, it clears banners, destroys the wish banner and cancels the tagged
     * requests. Handlers, presenters and the EventBus subscription are freed separately by
     * release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logError(TAG, "onDestory");
        clearRoomViews();
        Banner<AnchorWishBean, WishBannerAdapter> banner = wishBanner;
        if (banner != null) {
            banner.destroy();
        }
        LiveApi.cancel("getUserList");
        LiveApi.cancel("timeCharge");
        CommonHttpUtil.cancel("setAttention");
        LiveApi.cancel("setStamp");
        LiveApi.cancel("getBolloon");
    }

    /**
     * Delivered on the main thread, so the badge can be redrawn here straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        unreadCount = event.getCount();
        updateRedPoint();
    }

    /**
     * Signing in changes the user's sign-task state, which decides whether viewers see the dot, so
     * the badge is worked out again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignInEvent(DailySignEvent event) {
        updateRedPoint();
    }

    /**
     * Visible with a positive time shows the running icon and starts the countdown text. A time of
     * 0 or less stops and hides the countdown. Not visible hides the button as INVISIBLE, keeping
     * its space, and hides the countdown.
     */
    public void updateRedPackButton(boolean visible, long time) {
        ImageView button = redPackButton;
        if (button != null) {
            if (visible) {
                if (button.getVisibility() != View.VISIBLE) {
                    redPackButton.setVisibility(View.VISIBLE);
                    redPackButton.setImageResource(R.mipmap.icon_red_pack);
                }
                if (time > 0L) {
                    redPackButton.setImageResource(R.mipmap.icon_red_pack_run);
                    redPackTime.setVisibility(View.VISIBLE);
                    redPackTime.setTime(time);
                    redPackTime.start();
                } else {
                    if (redPackTime.isRunning()) {
                        redPackTime.stop();
                    }
                    redPackTime.setVisibility(View.GONE);
                }
                // When the countdown finishes, setRedPackIcon puts the idle icon back.
                redPackTime.setOnRunListener(() -> setRedPackIcon(true));
            } else if (button.getVisibility() == View.VISIBLE) {
                redPackButton.setVisibility(View.INVISIBLE);
                redPackTime.setVisibility(View.GONE);
            }
        }
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Picks the badge view by activity type. Hosts see the count, or 99+ above 99 on a wider
     * background, and the badge is hidden at 0. Viewers only see a dot, and only while there are
     * unread messages and today's sign task is 0.
     */
    protected void updateRedPoint() {
        if (redPointAudienceView == null) {
            redPointAudienceView = redPointView;
        }
        TextView view;
        if (mContext instanceof LiveAudienceActivity) {
            view = redPointAudienceView;
        } else {
            view = redPointView;
        }
        if (view != null) {
            if (isAnchor) {
                if (unreadCount > 0) {
                    if (view.getVisibility() != View.VISIBLE) {
                        view.setVisibility(View.VISIBLE);
                    }
                    // For example, 150 unread shows 99+ on the large background, while 42 shows 42
                    // on the normal one.
                    if (unreadCount > 99) {
                        view.setText("99+");
                        view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rc_unread_count_bg_large));
                    } else {
                        view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rc_unread_count_bg_normal));
                        view.setText(String.valueOf(unreadCount));
                    }
                } else if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.INVISIBLE);
                }
            } else if (unreadCount > 0 && CommonAppConfig.getInstance().getUserInfo() != null
                    && CommonAppConfig.getInstance().getUserInfo().getTodaySignTask() == 0) {
                // Viewers get a plain dot: the text is emptied and the 6dp drawable set in init
                // does the drawing.
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
                view.setText("");
            } else if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Writes any string into the votes text; the gift, danmu and guard-result paths also write
     * into it.
     */
    public void setVotes(String content) {
        TextView votes = votesText;
        if (votes != null) {
            votes.setText(content);
        }
    }

    /**
     * Drops any pending host tick, message 4.
     */
    public void cancelAnchorTick() {
        Handler handler = msgHandler;
        if (handler != null) {
            handler.removeMessages(4);
        }
    }

    /**
     * Needs both the indicator layout and the banner. The shared wishList is filled with a copy of
     * the items. The adapter is created on first use and given that same list, or told about the
     * change later, and then the banner starts. An empty list only hides the indicator layout.
     */
    public void updateWishBanner(List<AnchorWishBean> list) {
        if (bannerLayout != null && wishBanner != null) {
            if (wishList == null) {
                wishList = new ArrayList<>();
            }
            if (list != null && list.size() > 0) {
                if (mContext instanceof LiveActivity) {
                    wishList.clear();
                    wishList.addAll(list);
                    WishBannerAdapter adapter = this.wishBannerAdapter;
                    if (adapter == null) {
                        wishPageIndex = 0;
                        wishBannerAdapter = new WishBannerAdapter(wishList, getRoomType());
                        wishBanner.setAdapter(wishBannerAdapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Page changes record the index and move the indicator. A listener is added on
                    // every call that has items.
                    wishBanner.addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            if (position >= 0) {
                                wishPageIndex = position;
                                updateIndicator(position);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }
                    });
                    wishBannerAdapter.setOnItemClickListener(bean -> onWishBannerClick(bean));
                    // The indicator layout stays INVISIBLE while the banner runs.
                    bannerLayout.setVisibility(View.INVISIBLE);
                    wishBanner.start();
                }
                return;
            }
            bannerLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Radio-station and office-game rooms keep their layout. Elsewhere a positive margin moves the
     * chat list, and the entry layout always sits 40dp above it. For example, the normal 348dp
     * margin puts entries at 308dp.
     */
    public void setChatTopMargin(int topMargin) {
        if (getRoomType() != LiveRoomType.RADIO_STATION && getRoomType() != LiveRoomType.OFFICE_GAME) {
            Logger.logDebug("chat height:更改");
            if (topMargin > 0) {
                RecyclerView chat = chatRecyclerView;
                if (chat != null) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) chat.getLayoutParams();
                    params.topMargin = topMargin;
                    chatRecyclerView.setLayoutParams(params);
                    Logger.logDebug("chat height:更爱顶部margin  " + topMargin);
                }
            }
            FrameLayout layout = enterLayout;
            if (layout != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
                params.topMargin = topMargin - DensityUtils2.dp2px(40);
                enterLayout.setLayoutParams(params);
            }
        }
    }

    /**
     * True shows the cover with the default viewer title; false fades it out through hideCover.
     */
    public void showLoadingCover(boolean show) {
        if (coverSection != null) {
            if (show) {
                showLoading(StringResources.getString(R.string.live_audicnce_title));
            } else {
                hideCover();
            }
        }
    }

    /**
     * Display type 0 shows the announcement view once, creating it with flag FALSE if needed, and
     * display type 1 hides it. Every call then passes the sticker geometry, display type and
     * duration to the view if it exists.
     */
    public void onEffectMessage(String path, float x, float y, float width, float height, float angle, float rotation, int displayType, int duration) {
        if (displayType == 0 && !announceShowing) {
            announceShowing = Boolean.TRUE;
            if (announceView == null) {
                announceView = new TextAnnounceView(mContext, announceContainer, Boolean.FALSE);
                announceView.addToParent();
            }
            announceView.show();
        } else if (displayType == 1) {
            hideAnnounce();
        }
        TextAnnounceView view = announceView;
        if (view != null) {
            view.applySticker(path, x, y, width, height, angle, rotation, displayType, duration);
        }
    }

    /**
     * Danmu also carries the latest votes total, shown before the bullet itself. The presenter is
     * created on first use inside danmuLayout.
     */
    public void showDanmu(LiveDanMuBean bean) {
        TextView votes = votesText;
        if (votes != null) {
            votes.setText(bean.getVotes());
        }
        if (danmuPresenter == null) {
            danmuPresenter = new DanMuPresenter(mContext, danmuLayout);
        }
        danmuPresenter.showDanMu(bean);
    }

    /**
     * Stores the position, tells the host or viewer activity when the banner moves to the top (a
     * PK is on, which leaves no room for the turntable: the activity takes it away), and calls the
     * subclass hook. If an operator banner exists and is not already the only child of the target
     * container, it is moved there with the matching stream-info margin.
     */
    public void setBannerOnTop(boolean onTop) {
        this.bannerOnTop = onTop;
        if (onTop) {
            Context ctx = mContext;
            if (ctx instanceof LiveAnchorActivity) {
                ((LiveAnchorActivity) ctx).dismissTurntable();
            } else if (ctx instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) ctx).hideTurntable();
            }
        }
        onBannerToggle(this.bannerOnTop);
        if (operatorBanner == null) {
            return;
        }
        // the banner already sits in the matching container
        if (this.bannerOnTop && getTopBannerContainer() != null && getTopBannerContainer().getChildCount() == 1
                || !this.bannerOnTop && getBannerContainer() != null && getBannerContainer().getChildCount() == 1) {
            return;
        }
        if (getBannerContainer() != null) {
            getBannerContainer().removeAllViews();
        }
        if (getTopBannerContainer() != null) {
            getTopBannerContainer().removeAllViews();
        }
        if (this.bannerOnTop) {
            LinearLayout layout = pushInfoLayout;
            if (layout != null) {
                ((ConstraintLayout.LayoutParams) layout.getLayoutParams()).topMargin = DensityUtils2.dp2px(31);
            }
            if (getTopBannerContainer() != null) {
                getTopBannerContainer().addView(operatorBanner);
            }
        } else {
            LinearLayout layout = pushInfoLayout;
            if (layout != null) {
                ((ConstraintLayout.LayoutParams) layout.getLayoutParams()).topMargin = DensityUtils2.dp2px(5);
            }
            if (getBannerContainer() != null) {
                getBannerContainer().addView(operatorBanner);
            }
        }
    }

    /**
     * Enlarges the share view to 36dp and plays its frame animation; resetShareIcon puts back the
     * 24dp static icon.
     */
    public void startShareAnim() {
        View share = shareView;
        if (share == null) {
            return;
        }
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) share.getLayoutParams();
        lp.width = DensityUtils2.dp2px(36);
        lp.height = DensityUtils2.dp2px(36);
        shareView.setLayoutParams(lp);
        shareView.setBackgroundResource(R.drawable.animation_share_frist);
        shareAnim = (AnimationDrawable) shareView.getBackground();
        shareAnim.start();
    }

    /**
     * Variant that passes extra arguments on to BaseView.
     */
    public LiveRoomView(Context context, ViewGroup parent, Object... args) {
        super(context, parent, args);
    }

    /**
     * Hooks below are empty or return null so each room type overrides only what it uses.
     */
    public void onLiveSetup(int type) {
    }

    public void setMicState(int state) {
    }

    public void onRoomInfoUpdate(String streamId, String roomId) {
    }

    public void refreshGuestViews() {
    }

    public void setVolumeAnim(boolean show) {
    }

    /**
     * No mic button by default; startMicAnim, release and the link-mic click skip mic work when
     * this is null.
     */
    public ImageView getMicButton() {
        return null;
    }

    public ImageView getLinkMicButton() {
        return null;
    }

    public void onRadioGuests(List<RadioStationGuestBean> list) {
    }

    /**
     * No bottom banner container by default, so the operator banner is built but never attached
     * unless a subclass provides one.
     */
    public FrameLayout getBannerContainer() {
        return null;
    }

    public void setGuestMicState(boolean open, int position) {
    }

    public FrameLayout getTopBannerContainer() {
        return null;
    }

    public FrameLayout getPkContainer() {
        return null;
    }

    /**
     * No link-mic tile container by default; the mic presenter then shows no co-host tile.
     */
    public ViewGroup getMicLayout() {
        return null;
    }

    public View getBottomView() {
        return null;
    }

    public List<RadioStationGuestBean> getRadioGuests() {
        return null;
    }

    public void setGuestName(String name) {
    }

    public void hideGuestViews() {
    }

    /**
     * The room type that every PARTY, RADIO_STATION and OFFICE_GAME check here relies on.
     */
    public abstract LiveRoomType getLiveRoomType();

    public void setNotice(String notice) {
    }

    public void onBannerToggle(boolean isOnTop) {
    }

    public void addGuest(String uid) {
    }

    /**
     * The room's PK state as the anchor's PK flow sets it: 0 while a random match is asked for, 4
     * once a PK started or the match failed.
     */
    public void setPkState(int state) {
        pkState = state;
    }

    /**
     * The PK state last set; 0 before any PK.
     */
    public int getPkStatus() {
        return pkState;
    }

    /**
     * The host's function dialog closed: the function icon and its toggle go back to normal.
     */
    public void refreshRoomPanel() {
        resetFuncIcon();
        resetFunctionToggle();
    }

    /**
     * Mutes or unmutes the room's sound; the volume animation shows only while unmuted.
     */
    public void setMuted(boolean muted) {
        audioMuted = muted;
        setVolumeAnim(!muted);
    }

    /**
     * Turns the room's sound off when on and on when off.
     */
    public void toggleAudio() {
        setMuted(!audioMuted);
    }

    /**
     * The seat this room view shows first; kept so a rebuilt view can be given the same seat.
     */
    public void setSeatIndex(int index) {
        seatIndex = index;
    }

    /**
     * The seat set last; 0 by default.
     */
    public int getSeatIndex() {
        return seatIndex;
    }

    /**
     * Pauses the gift effects that play over the room: the global banners stop and their queue
     * empties.
     */
    public void pauseGifts() {
        GlobalEffectPresenter global = globalEffectPresenter;
        if (global != null) {
            global.pause();
        }
    }

    /**
     * The room's level; no room type shows it by default.
     */
    public void setRoomLevel(int level) {
    }

    /**
     * The room's two counters; no room type shows them by default.
     */
    public void setCounts(int primary, int secondary) {
    }

    /**
     * The number of link-mic applications waiting; no room type shows it by default.
     */
    public void setLinkCount(int count) {
    }

    /**
     * Whether the admin entries are on; no room type shows them by default.
     */
    public void setAdminEnabled(boolean enabled) {
    }

    /**
     * A message waiting to be shown; no room type shows it by default.
     */
    public void setPendingMessage(String message) {
    }

    /**
     * The room's rank; no room type shows it by default.
     */
    public void setRankCount(int count) {
    }

    /**
     * The operator entries changed; no room type reloads them by default.
     */
    public void updateOperators() {
    }

    /**
     * The gift box entry; no room type shows it by default.
     */
    public void showGiftBox() {
    }

    /**
     * The live's state; no room type shows it by default.
     */
    public void setLiveStatus(int status) {
    }

    /**
     * Shows the anchor's pretty-number tip in the header, under the name.
     */
    public void setNoticeText(String notice) {
        TextView text = idText;
        if (text != null) {
            text.setText(notice);
        }
    }

    /**
     * The room's tag; no room type shows it by default.
     */
    public void setRoomTag(String tag) {
    }

    /**
     * The current user's id; no room type uses it by default.
     */
    public void setUserId(String userId) {
    }

    /**
     * Runs the room's timed tasks on the thread it was created on. It forwards each message code
     * to the view and ignores messages that arrive after release.
     */
    protected static class LiveRoomHandler extends Handler {
        private WeakReference<LiveRoomView> roomView;

        public LiveRoomHandler(LiveRoomView view) {
            roomView = new WeakReference<>(view);
        }

        /**
         * Drops all pending messages and the view reference. LiveRoomView.release calls this
         * before setting its field to null.
         */
        public void release() {
            removeCallbacksAndMessages(null);
            roomView = null;
        }

        /**
         * Codes: 3 clock tick, 4 host tick, 5 interaction refresh, 6 wish timer, 7 follow check, 9
         * float panel in, 10 float panel out, 11 countdown step. Any other code is ignored.
         */
        @Override
        public void handleMessage(@NotNull Message message) {
            LiveRoomView view = roomView != null ? roomView.get() : null;
            if (view != null) {
                switch (message.what) {
                    case 3:
                        view.updateTimeText();
                        break;
                    case 5:
                        view.onMsgRefresh();
                        break;
                    case 6:
                        view.onAnchorWishTimer();
                        break;
                    case 7:
                        // repeat the follow check until the guide has been shown
                        if (view.isFollowVisible()) {
                            // While the guide has not been shown, the same delay is used again.
                            // Once it has been shown, a 60000 ms check is followed by a single
                            // 180000 ms check, and after that the chain ends. Nothing happens once
                            // the follow button is hidden.
                            if (!view.isFollowGuideShown()) {
                                view.scheduleFollowCheck(message.arg1);
                                break;
                            }
                            if (message.arg1 == 60000) {
                                view.scheduleFollowCheck(180000);
                            }
                        }
                        break;
                    case 9:
                        view.showFloatPanel();
                        break;
                    case 10:
                        view.onAnchorWishClick();
                        break;
                    case 11:
                        view.onCountdown();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
