/*
 * Runs the anchor's side of a live broadcast. afterInit builds the Zego push preview, the ready
 * view and the mic and PK presenters. initRoomFromJson then reads the server's room JSON, picks
 * the room type, builds a fresh room presenter and PK score presenter, and wires them to a
 * LiveChatProxy. Toolbar and dialog callbacks all pass through onClick, onDialogRequested and the
 * other listener methods, which open the PK, music, turntable, link-mic and announcement dialogs
 * behind per-dialog showing flags. endLiveRoom stops the broadcast with a single in-flight stop
 * request, and releaseResources tears down IM, pending requests, views and the Zego manager. Room
 * state such as roomId, streamName, roomType, imClient and the presenters lives in LiveActivity
 * fields that this class reads and replaces.
 */
package com.nornelio.live.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout.Utils;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.bean.PkInfoBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.ChatCacheHelper;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.DialogHelper;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.RandomUtils;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.bean.AnchorStatusBean;
import com.nornelio.live.bean.AnchorWishBean;
import com.nornelio.live.bean.LiveApplyDataBean;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.bean.LiveReceiveGiftBean;
import com.nornelio.live.bean.LiveStopInfoBean;
import com.nornelio.live.bean.OperatorItem;
import com.nornelio.live.bean.RadioStationGuestBean;
import com.nornelio.live.bean.TurntableBean;
import com.nornelio.live.dialog.AnchorSendInformDialogFragment;
import com.nornelio.live.dialog.LiveAdminListDialogFragment;
import com.nornelio.live.dialog.LiveAnnounceFragment;
import com.nornelio.live.dialog.LiveFunctionDialogFragment;
import com.nornelio.live.dialog.LiveLinkMicDialogFragment;
import com.nornelio.live.dialog.LivePkFriendDialogFragment;
import com.nornelio.live.dialog.LivePkPreDialogFragment;
import com.nornelio.live.dialog.LivePkRandomDialogFragment;
import com.nornelio.live.dialog.LivePkRecordFragment;
import com.nornelio.live.dialog.LivePkRuleDialogFragment;
import com.nornelio.live.dialog.LiveRadioStationUMDialogFragment;
import com.nornelio.live.dialog.LiveTurntableInteractiveFragment;
import com.nornelio.live.dialog.LiveTurntableSeleteFragment;
import com.nornelio.live.music.LiveMusicDialogFragment;
import com.nornelio.live.presenter.LiveRoomPresenter;
import com.nornelio.live.presenter.MicPresenter;
import com.nornelio.live.presenter.PkPresenter;
import com.nornelio.live.presenter.PkScorePresenter;
import com.nornelio.live.views.LiveEndView;
import com.nornelio.live.views.LiveMusicView;
import com.nornelio.live.views.LivePushZgViewHolder;
import com.nornelio.live.views.LiveReadyView;
import com.nornelio.live.views.ZegoPushPullManager;

import app.live.im.LiveChatProxy;
import app.live.im.UnreadMessageManager;
import app.live.im.UserEventListener;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

import java.util.List;

import event.RoomEvent;

import event.LiveEndEvent2;
import event.LoginInvalidEvent;

import api.LiveApi;

import livelistener.LiveActionListener;
import livelistener.LiveEventListener;
import livelistener.LiveMicListener;
import livelistener.LiveOperationListener;
import listener.OptionListener;
import listener.PkOptionListener;
import listener.PkRecordListener;
import listener.PkRuleListener;
import listener.RandomPkListener;
import livelistener.LivePkInfo;
import livelistener.LivePkListener;
import livelistener.LiveStateListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveAnchorActivity extends LiveActivity implements UserEventListener, LiveActionListener, LiveStateListener, LiveOperationListener, LiveEventListener, LivePkListener, LiveMicListener,
        PkOptionListener, PkRuleListener, PkRecordListener, RandomPkListener, OptionListener {
    // 房间容器布局
    private ViewGroup rootLayout;
    // 是否已创建直播间
    private boolean roomCreated;
    /** Set to 50 when the activity starts. */
    private int waitCount;
    private ViewGroup containerWrap;
    private List<Integer> gameIds;
    // 已经结束
    private boolean endingLive;
    // 音乐是否播放中
    private boolean musicPlaying;
    // 从前台切换到后台
    private boolean pausedInBackground;

    /**
     * Zego push view holder, created in afterInit. Most camera, mic and PK video calls go through
     * it. releaseResources sets it to null, which is why nearly every caller null-checks it first.
     */
    private LivePushZgViewHolder previewView;
    /**
     * Pre-broadcast ready view. initRoomFromJson unbinds and releases it once the room exists.
     */
    private LiveReadyView liveViewHolder;
    /**
     * Created on the first song selection and reused after that. releaseMusic and releaseResources
     * release it and clear it.
     */
    private LiveMusicView musicView;
    /**
     * Created once on first use. Later calls only pass new parameters before showing it again.
     */
    private LiveAnnounceFragment announceFragment;
    /**
     * Created lazily by whichever of onUserUpdated, onPkMenuRequested or showLinkMicList runs
     * first. The same instance is kept so that pending applications survive between shows.
     */
    private LiveLinkMicDialogFragment linkMicFragment;
    /**
     * Defaults to true. initRoomFromJson overwrites it only when the room JSON carries an "rtc"
     * key, where any non-zero value means true, and then passes it to LiveRoomPresenter.
     */
    public boolean rtcEnabled = true;

    /**
     * Read by endLiveRoom's callbacks to decide whether the live_illegal notice is shown after
     * stopping.
     */
    private boolean illegalStop;
    /**
     * Set by clearDialogs before the room is ended. If the stop request then reports an invalid
     * login, the login prompt is shown instead of the generic notice.
     */
    private boolean loginInvalid;

    /**
     * Read from the launch intent in afterInit, where it defaults to 0, and handed to
     * LiveReadyView.
     */
    private int haveStore;

    // 按钮是否可点击，默认可点击
    private boolean inputEnabled = true;

    /**
     * Recorded on ACTION_DOWN in dispatchTouchEvent and compared on ACTION_UP to recognise a short
     * tap outside the input view.
     */
    private float touchDownX;
    private float touchDownY;
    private long touchDownTime;

    /**
     * Each flag is set to true just before its dialog is shown and back to false in that dialog's
     * dismiss listener. A second request while the dialog is open is therefore ignored.
     */
    private boolean pkPreShowing = false;
    private boolean pkRandomShowing = false;
    private boolean pkFriendShowing = false;
    private boolean pkRuleShowing = false;
    private boolean pkRecordShowing = false;
    private boolean pkStarConfirmed = false;

    /**
     * Floating turntable icon. It can be dragged and snaps to a side edge, and a tap reopens the
     * interactive turntable.
     */
    private ImageView smallTurntableView;
    /**
     * Raw pointer position from the previous touch event on the turntable icon. Each move adds
     * only the difference from this position.
     */
    private float lastTouchX ;
    private float lastTouchY ;
    private LiveTurntableSeleteFragment turntableSelectFragment;
    private LiveTurntableInteractiveFragment turntableInteractiveFragment;
    private TurntableBean turntableBean;

    /**
     * Non-null only while the radio-station dialog is alive. Its dismiss listener clears the
     * field, so showRadioStationDialog does nothing while one is already open.
     */
    LiveRadioStationUMDialogFragment radioStationFragment;

    /**
     * Bound to the looper of the thread that creates the activity. It carries the delayed
     * room-view switch, and onDestroy removes pending callbacks so that switch never runs after
     * destruction.
     */
    private final Handler handler2 = new Handler();
    private int sdkType;

    /**
     * Called from the radio dialog's dismiss listener so that the next showRadioStationDialog
     * builds a new fragment.
     */
    private void clearRadioStationFragment() {
        radioStationFragment = null;
    }

    /**
     * Remembers the chosen turntable and broadcasts its type, title and comma-joined names to the
     * room, then opens the interactive turntable. Names ["A","B","C"] are sent as "A,B,C". Below
     * API 26 String.join is not called, so the names argument stays null.
     */
    private void startTurntable(TurntableBean bean) {
        turntableBean = bean;
        String names = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            names = String.join(",", bean.getNameList());
        }
        ((LiveActivity) activityContext).sendBroadcastMessage(bean.getType(), bean.getTitle(), names, 0, 0, 0);
        showTurntableInteractive();
    }

    /**
     * Music is refused while a mic link or a PK is running. The music view attaches over
     * previewView, so it is created only on the first selection and only while the preview exists.
     * Later selections just load the new lyric path.
     */
    private void showMusicDialog() {
        if (isMicOn() || isPkRunning()) {
            return;
        }
        LiveMusicDialogFragment fragment = new LiveMusicDialogFragment();
        fragment.setLifeCycleListener(this);
        fragment.setMusicCallback(new LiveMusicDialogFragment.MusicCallback() {
            @Override
            public void onMusicSelected(String path) {
                if (previewView != null) {
                    if (musicView == null) {
                        musicView = new LiveMusicView(activityContext, contentContainer, previewView);
                        musicView.subscribeActivityLifeCycle();
                        musicView.addToParent();
                    }
                    musicView.loadLyric(path);
                    musicPlaying = true;
                }
            }
        });
        fragment.show(getSupportFragmentManager(), "LiveMusicDialogFragment");
    }

    /**
     * Hides the floating icon and reuses a single interactive fragment, replacing its callback on
     * every call. Picking a bean reopens the select fragment with that bean. A result hides the
     * icon and broadcasts flag 1 for the current turntable type. A non-result shows the icon again
     * so the anchor can reopen the turntable.
     */
    private void showTurntableInteractive() {
        smallTurntableView.setVisibility(View.INVISIBLE);
        if (turntableInteractiveFragment == null) {
            turntableInteractiveFragment = new LiveTurntableInteractiveFragment();
            turntableInteractiveFragment.setLifeCycleListener(this);
        }
        turntableInteractiveFragment.setCallback(new LiveTurntableInteractiveFragment.TurntableCallback() {
            @Override
            public void onEdit(TurntableBean bean) {
                if (turntableSelectFragment != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("turntableBean", bean);
                    turntableSelectFragment.setArguments(bundle);
                    turntableSelectFragment.show(getSupportFragmentManager(), "LiveLuckDrawTurntableFragment");
                }
            }

            @Override
            public void onDismissed(boolean isResult) {
                if (isResult) {
                    smallTurntableView.setVisibility(View.INVISIBLE);
                    ((LiveActivity) activityContext).sendBroadcastMessage(turntableBean.getType(), "", "", 1, 0, 0);
                } else {
                    smallTurntableView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The callback above is still installed when no turntable has been chosen yet, but nothing
        // is shown.
        if (turntableBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("turntableBean", turntableBean);
        bundle.putBoolean("isAnchor", true);
        turntableInteractiveFragment.setArguments(bundle);
        // When the dialog is already visible, its content is refreshed in place with the current
        // bean before show is called.
        if (turntableInteractiveFragment.isShow()) {
            turntableInteractiveFragment.bindTurntable(turntableBean, true);
        }
        turntableInteractiveFragment.show(getSupportFragmentManager(), "LiveTurntableInteractiveFragment");
    }

    /**
     * Asks the server for a random PK match, and is also the retry action of onRoomClosed. Code 0
     * shows the waiting dialog and sets the room view's PK state to 0. Code 1201 shows the
     * pk_function_ban message in a confirm dialog. Any other code shows the server message as a
     * toast.
     */
    private void requestRandomPk() {
        LiveApi.startRandomPk(anchorUid, streamName, roomId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                Logger.logError("LiveAnchorActivity2", msg);
                if (code == 0) {
                    // 请求成功
                    DialogHelper.showRandomPkWaitDialog(LiveAnchorActivity.this);
                    if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomView() != null) {
                        liveRoomViewHolder.getRoomView().setPkState(0);
                    }
                } else if (code == 1201) {
                    DialogHelper.showConfirmMessageDialog(activityContext, ResourceUtils.getString(R.string.pk_function_ban), null);
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * Entry dialog for PK, which the rule, record, random and friend dialogs return to when they
     * close. While it is showing, further calls do nothing. On dismiss the fragment's listeners
     * are cleared so it stops calling back into this activity.
     */
    private void showPkPreDialog() {
        if (pkPreShowing) {
            return;
        }
        pkPreShowing = true;
        LivePkPreDialogFragment preDialog = new LivePkPreDialogFragment();
        preDialog.setLifeCycleListener(this);
        preDialog.setListener(this);
        preDialog.show(getSupportFragmentManager(), "LivePkPreDialogFragment");
        preDialog.setDismissListener(new AbsDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                preDialog.setLifeCycleListener(null);
                preDialog.setListener(null);
                pkPreShowing = false;
            }
        });
    }

    /**
     * Closing the rules always goes back to the PK entry dialog. That call is a no-op if the entry
     * dialog is still marked as showing.
     */
    private void showPkRuleDialog() {
        if (pkRuleShowing) {
            return;
        }
        pkRuleShowing = true;
        LivePkRuleDialogFragment dialog = new LivePkRuleDialogFragment();
        dialog.setListener(this);
        dialog.setLifeCycleListener(this);
        dialog.show(getSupportFragmentManager(), "LivePkRuleDialogFragment");
        dialog.setDismissListener(new AbsDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                dialog.setListener(null);
                dialog.setLifeCycleListener(null);
                pkRuleShowing = false;
                showPkPreDialog();
            }
        });
    }

    /**
     * Closing the record list always goes back to the PK entry dialog, with the same listener
     * cleanup as the other PK dialogs.
     */
    private void showPkRecordDialog() {
        if (pkRecordShowing) {
            return;
        }
        pkRecordShowing = true;
        LivePkRecordFragment dialog = new LivePkRecordFragment();
        dialog.setListener(this);
        dialog.setLifeCycleListener(this);
        dialog.show(getSupportFragmentManager(), "LivePkRecordFragment");
        dialog.setDismissListener(new AbsDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                dialog.setLifeCycleListener(null);
                dialog.setListener(null);
                pkRecordShowing = false;
                showPkPreDialog();
            }
        });
    }

    /**
     * Returns to the PK entry dialog on dismiss only when the random dialog reports isWaiting and
     * the screen is not closing.
     */
    private void showPkRandomDialog() {
        if (pkRandomShowing) {
            return;
        }
        pkRandomShowing = true;
        LivePkRandomDialogFragment dialog = new LivePkRandomDialogFragment();
        dialog.setLifeCycleListener(this);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "LivePkRandomDialogFragment");
        dialog.setDismissListener(new AbsDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                dialog.setLifeCycleListener(null);
                dialog.setListener(null);
                pkRandomShowing = false;
                if (dialog.isWaiting() && !getSupportFragmentManager().isStateSaved()) {
                    showPkPreDialog();
                }
            }
        });
    }

    /**
     * Returns to the PK entry dialog on dismiss only when the friend dialog reports isPkAvailable
     * and the screen is not closing.
     */
    private void showPkFriendDialog() {
        if (pkFriendShowing) {
            return;
        }
        pkFriendShowing = true;
        LivePkFriendDialogFragment dialog = new LivePkFriendDialogFragment();
        dialog.setLifeCycleListener(this);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "LivePkFriendDialogFragment");
        dialog.setDismissListener(new AbsDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                dialog.setLifeCycleListener(null);
                dialog.setListener(null);
                pkFriendShowing = false;
                // Not while the screen closes (the sheet is dismissed as the screen is destroyed).
                if (dialog.isPkAvailable() && !getSupportFragmentManager().isStateSaved()) {
                    showPkPreDialog();
                }
            }
        });
    }

    /**
     * Reached from onClick's mirror action (2009, the function sheet's mirror entry). It turns the
     * preview's mirroring over and does nothing before afterInit or after release.
     */
    private void closePreviewSettings() {
        if (previewView != null) {
            previewView.toggleMirror();
        }
    }

    /**
     * Sends a PK request to accountId with this room's streamName. The first invite on a new day
     * shows the pk_star_msg confirm, and the request is sent only if the anchor confirms. The
     * start of today is stored under "day_pk_tip" before the anchor answers, so the tip appears at
     * most once a day even if dismissed. onClick's PK entry uses the same key, so whichever path
     * shows the tip first uses up that day's tip.
     */
    private void invitePk(String accountId, String streamUrl, int type) {
        if (pkController != null) {
            if (DateUtils.isOtherDay(PreferenceHelper.getInstance().getLong("day_pk_tip", 0L))) {
                PreferenceHelper.getInstance().putLong("day_pk_tip", DateUtils.getTodayStartMillis());
                DialogHelper.showConfirmMessageDialog(activityContext, ResourceUtils.getString(R.string.pk_star_msg),
                        new DialogHelper.OnConfirmListener() {
                            @Override
                            public void onConfirmClick(Dialog dialog, String content) {
                                pkStarConfirmed = true;
                                pkController.requestPkWith(accountId, null, streamName, type);
                            }
                        });
            } else {
                pkStarConfirmed = true;
                pkController.requestPkWith(accountId, null, streamName, type);
            }
        }
    }

    /**
     * Stores the applicant's mic type, then accepts the link on the server with the IM session id,
     * the applicant's id and this user's id. The applicant is removed from the pending list
     * whatever the response code, and a failure shows a toast only when a message is present. The
     * list dialog is dismissed right away, without waiting for the response.
     */
    public void acceptLinkMicApply(LiveApplyDataBean data) {
        micType = data.getType();
        Logger.logError("LiveAnchorActivity2", "micType = " + micType);

        LiveApi.acceptLinkMic(imClient.getSessionId(), data.getUserBean().getId(), CommonAppConfig.getInstance().getUserId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    }
                }
                linkMicFragment.removeApply(data.getUserBean().getId());
            }
        });

        if (linkMicFragment != null) {
            linkMicFragment.dismiss();
        }
    }

    /**
     * For MULTI rooms the message goes to requestMicEvent. Every other room type sends it with
     * roomId through requestRadio. An empty message or roomId returns early.
     */
    public void sendPkInvitation(String message) {
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(roomId)) {
            return;
        }
        if (roomPresenter != null) {
            if (roomType == LiveRoomType.MULTI) {
                roomPresenter.requestMicEvent(roomId, message);
            } else {
                roomPresenter.requestRadio(roomId, message);
            }
        }
    }

    /**
     * MULTI rooms go through the inherited requestMicChange, which does not depend on
     * roomPresenter. Other room types need roomPresenter and send the message with roomId.
     */
    public void acceptPkInvitation(String message) {
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(roomId)) {
            return;
        }
        if (roomType == LiveRoomType.MULTI) {
            requestMicChange(message);
        } else {
            if (roomPresenter != null) {
                roomPresenter.requestAction(roomId, message);
            }
        }
    }

    /**
     * Hangs up the guest the message names: MULTI rooms take her off her seat (hangUpSeat), other
     * room types pass her to inviteUser with roomId. An empty message or roomId returns early.
     */
    public void rejectPkInvitation(String message) {
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(roomId)) {
            return;
        }
        if (roomPresenter != null) {
            if (roomType == LiveRoomType.MULTI) {
                roomPresenter.hangUpSeat(0, message);
            } else {
                roomPresenter.inviteUser(roomId, message);
            }
        }
    }

    /**
     * MULTI rooms pass type and message to inviteToSeat. Other room types ignore type and call
     * requestMic with roomId.
     */
    public void sendPkResult(String message, int type) {
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(roomId)) {
            return;
        }
        if (roomPresenter != null) {
            if (roomType == LiveRoomType.MULTI) {
                roomPresenter.inviteToSeat(type, message);
            } else {
                roomPresenter.requestMic(roomId, message);
            }
        }
    }

    @Override
    public void onInviteRefused() {
        ToastUtil.showToast(ResourceUtils.getString(R.string.refuse_your_invition));
    }

    /**
     * Follows the same path as the system back key, so once a room exists it asks before ending
     * the broadcast.
     */
    public void goBack() {
        onBackPressed();
    }

    /**
     * Sets loginInvalid before ending the room so that endLiveRoom's onLoginInvalid branch shows
     * the login prompt. onLoginInvalidEvent reaches this method.
     */
    @Override
    public void clearDialogs() {
        loginInvalid = true;
        dismissAllFragments();
        endLiveRoom();
    }

    /**
     * Runs the base request first, then toggles the preview's video mute.
     */
    @Override
    public void sendUserRequest() {
        super.sendUserRequest();
        if (previewView != null) {
            previewView.toggleVideoMute();
        }
    }

    /**
     * 有用户申请连麦
     */
    @Override
    public void onUserUpdated(UserBean userBean, String content) {
        // Party and radio-station rooms do not queue link applications. Creating the list dialog
        // reads imClient's session id, so this depends on initRoomFromJson having built the proxy.
        if (roomType == LiveRoomType.PARTY || roomType == LiveRoomType.RADIO_STATION) {
            return;
        }
        if (linkMicFragment == null) {
            linkMicFragment = new LiveLinkMicDialogFragment(anchorUid, imClient.getSessionId());
            linkMicFragment.setLifeCycleListener(this);
        }
        if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomView() != null) {
            liveRoomViewHolder.getRoomView().startMicAnim();
        }
        linkMicFragment.setRoomType(roomType);
        linkMicFragment.addApply(userBean, content);
    }

    @Override
    public void startRoom() {
        confirmEndLive();
    }

    /**
     * Forwards the action to the mic presenter's seat selection. Nothing happens once
     * releaseResources has cleared the presenter.
     */
    @Override
    public void onGlobalNoticeUnused(int action) {
        if (micController != null) {
            micController.onSeatSelected(action);
        }
    }

    /**
     * Shows the illegal-shutdown tip, then ends the room through the normal stop request.
     */
    @Override
    public void onRoomInitialized() {
        DialogHelper.showTipDialog(activityContext, ResourceUtils.getString(R.string.live_illegal_shutdown));
        endLiveRoom();
    }

    /**
     * Only the dialog's apply callback ends the room. The confirm callback is left empty.
     */
    public void confirmEndLive() {
        DialogHelper.showContentDialogWithButtons(activityContext, ResourceUtils.getString(R.string.live_end_live), ResourceUtils.getString(R.string.live_close_tip), ResourceUtils.getString(R.string.live_continue), false, new DialogHelper.OnApplyListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {

            }

            @Override
            public void onApply() {
                endLiveRoom();
            }
        });
    }

    @Override
    public void onDialogRequested(int action) {
        // Routes dialog-request codes to the rule, record, friend and random PK dialogs. Any other
        // code is ignored.
        switch (action){
            case 2012:// 规则
                showPkRuleDialog();
                break;
            case 2013:// 记录
                showPkRecordDialog();
                break;
            case 2014:// 好友
                showPkFriendDialog();
                break;
            case 2015:// 随机
                showPkRandomDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRoomReset() {
        // The mic link is closed only while the room view reports a non-zero PK status.
        if (micController != null && liveRoomViewHolder.getRoomView().getPkStatus() != 0) {
            micController.closeLink();
        }
    }

    @Override
    public void onMicAction(int action) {
        if (micController != null) {
            micController.onSeatAction(action);
        }
    }

    /**
     * A viewer cancelled the link application ("cancel" with the viewer's uid): the application
     * leaves the list.
     */
    @Override
    public void onCountChanged(int uid) {
        onPkMenuRequested(uid);
    }

    /**
     * Creates the list dialog if needed, then removes the pending application whose id equals the
     * action number written as a string.
     */
    @Override
    public void onPkMenuRequested(int action) {
        if (linkMicFragment == null) {
            linkMicFragment = new LiveLinkMicDialogFragment(anchorUid, imClient.getSessionId());
            linkMicFragment.setLifeCycleListener(this);
        }
        linkMicFragment.setRoomType(roomType);
        linkMicFragment.removeApply(String.valueOf(action));
    }

    @Override
    public void onPkMenuAction(int action) {
        // Routes menu codes either to the PK entry dialog or straight to a random-match request.
        // Any other code is ignored.
        switch (action) {
            case 2016:// PK 弹窗
                showPkPreDialog();
                break;
            case 2017:// 匹配
                requestRandomPk();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPkAction(int action) {
        // Only the one code that the menu also uses for the PK entry dialog opens it here. Other
        // codes are ignored.
        if (action == 2016) {
            showPkPreDialog();
        }
    }

    /** The PK entry dialog's choice (2012 rules, 2013 record, 2014 friends, 2015 random). */
    @Override
    public void onPkOptionSelected(int option) {
        onDialogRequested(option);
    }

    /** The PK rules dialog's back button (2016) goes back to the PK entry dialog. */
    @Override
    public void onPkRuleAction(int action) {
        onPkAction(action);
    }

    /** The PK record dialog's back button (2016) goes back to the PK entry dialog. */
    @Override
    public void onRecordAction(int action) {
        onPkAction(action);
    }

    /** The random PK dialog's back (2016) and match (2017) buttons. */
    @Override
    public void onRandomPkOption(int option) {
        onPkMenuAction(option);
    }

    /** The PK friends dialog's back button (2016) goes back to the PK entry dialog. */
    @Override
    public void onOptionSelected(int option) {
        onPkAction(option);
    }

    @Override
    public void onActionSelected(int action) {
        if (action == 2016) {
            showPkPreDialog();
        }
    }

    @Override
    public void onSeatChanged(int action) {
        if (action == 2016) {
            showPkPreDialog();
        }
    }

    /**
     * afterInit reads the haveStore extra back and uses 0 when it is absent.
     */
    public static void startLiveAnchor(Context context, int liveSdk, int haveStore) {
        Intent intent = new Intent(context, LiveAnchorActivity.class);
        intent.putExtra("liveSdk", liveSdk);
        intent.putExtra("haveStore", haveStore);
        context.startActivity(intent);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void setupDraggableTurntable() {
        // Starts the icon 10dp inside the right edge, with its top half a view height below the
        // vertical centre of the screen.
        smallTurntableView.setTranslationX(ScreenUtil.getScreenWidth(activityContext) - DensityUtils.getViewWidth(smallTurntableView) - Utils.dip2px(activityContext, 10));
        smallTurntableView.setTranslationY(ScreenUtil.getScreenHeight(activityContext) / 2f + DensityUtils.getViewHeight(smallTurntableView) / 2f);

        // Dragging adds each move's raw delta, clamped to x in [0, screenWidth - width] and y in
        // [50dp, screenHeight - height]. On release, a move of under 20px on both axes from the
        // down point counts as a tap and opens the turntable. Otherwise the icon snaps to the
        // nearer side and its y stays put. For example, on a 1080px screen with a 120px icon, x
        // 400 (below 540) snaps to 0 and x 700 snaps to 960.
        smallTurntableView.setOnTouchListener(new View.OnTouchListener() {
            private float mLastX = 0;
            private float mLastY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float mNowX = event.getRawX();
                float mNowY = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Resetting the previous position on down makes the first move's delta
                        // start from zero.
                        lastTouchX = mNowX;
                        lastTouchY = mNowY;

                        // Unlike lastTouchX, this is not updated on move, so on release it still
                        // holds the down point for the tap test.
                        mLastX = event.getRawX();
                        mLastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = mNowX - lastTouchX;
                        float dy = mNowY - lastTouchY;

                        if (dx != 0) {
                            float translationX = smallTurntableView.getTranslationX() + dx;
                            // 防止拖出屏幕，进行边界检查
                            if (translationX < 0) {
                                translationX = 0;
                            }
                            if (translationX > ScreenUtil.getScreenWidth(activityContext) - smallTurntableView.getWidth()) {
                                translationX = ScreenUtil.getScreenWidth(activityContext) - smallTurntableView.getWidth();
                            }
                            smallTurntableView.setTranslationX(translationX);
                        }

                        if (dy != 0) {
                            float translationY = smallTurntableView.getTranslationY() + dy;
                            // 防止拖出屏幕，进行边界检查
                            if (translationY < DensityUtils.dp(50)) {
                                translationY = DensityUtils.dp(50);
                            }
                            if (translationY > ScreenUtil.getScreenHeight(activityContext) - smallTurntableView.getHeight()) {
                                translationY = ScreenUtil.getScreenHeight(activityContext) - smallTurntableView.getHeight();
                            }
                            smallTurntableView.setTranslationY(translationY);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // 松开时自然黏附到最近边，上下不动
                        if (Math.abs(event.getRawX() - mLastX) < 20 &&
                                Math.abs(event.getRawY() - mLastY) < 20) {
                            showTurntableInteractive();
                        } else {

                            if (smallTurntableView.getTranslationX() < ScreenUtil.getScreenWidth(activityContext) / 2f) {
                                smallTurntableView.setTranslationX(0);
                            } else {
                                smallTurntableView.setTranslationX(ScreenUtil.getScreenWidth(activityContext) - smallTurntableView.getWidth());
                            }
                        }
                        break;
                }
                // Updated after every event so that each move adds only its own increment.
                lastTouchX = mNowX;
                lastTouchY = mNowY;
                // Returning true consumes the down event, so this listener also receives the MOVE
                // and UP events of the gesture.
                return true;
            }
        });
    }


    /**
     * 初始化房间
     */
    public void initRoomFromJson(String jsonObject, int liveType, int rtc, String title) {
        // liveType 2 switches the preview to audio only and liveType 4 resizes the link video.
        // Both use the rtc argument.
        if (liveType == 2) {
            previewView.switchToAudioOnly(rtc);
        }

        if (liveType == 4) {
            previewView.updateLinkVideoSize(rtc);
        }
        if (liveBean != null) {
            liveBean.setTitle(title);
        }
        // Both flags are cleared again by a successful stop in endLiveRoom and in onDestroy.
        sAnchorMode = true;
        CommonAppConfig.devBuild = true;
        // fastjson's getString returns null for missing keys, so an absent stream, roomid, pull or
        // type is stored as null.
        JSONObject jwebsocket = JSON.parseObject(jsonObject);

        streamName = jwebsocket.getString("stream");
        roomId = jwebsocket.getString("roomid");
        previewView.setPlayUrl(streamName);
        danmuPrice = jwebsocket.getString("barrage_fee");
        String rtc1 = jwebsocket.getString("type");
        String pull = jwebsocket.getString("pull");
        Logger.logDebug("createRoom----play address--->" + streamName);
        JSONObject jVoner;
        // "noble" is itself a JSON string. The free danmu count changes only when it contains
        // "freeTimes".
        if (jwebsocket.containsKey("noble")) {
            jVoner = JSON.parseObject(jwebsocket.getString("noble"));
            if (jVoner.containsKey("freeTimes")) {
                freeDanmuCount = jVoner.getIntValue("freeTimes");
            }
        }

        if (jwebsocket.containsKey("rtc")) {
            rtcEnabled = jwebsocket.getIntValue("rtc") != 0;
        }
        // The "type" value picks the room: empty or absent gives NORMAL, "1" PARTY, "2"
        // RADIO_STATION, "4" MULTI, and any other value falls back to NORMAL.
        if (TextUtils.isEmpty(rtc1)) {
            roomType = LiveRoomType.NORMAL;
        } else if ("1".equals(rtc1)) {
            roomType = LiveRoomType.PARTY;
        } else if ("2".equals(rtc1)) {
            roomType = LiveRoomType.RADIO_STATION;
        } else if ("4".equals(rtc1)) {
            roomType = LiveRoomType.MULTI;
        } else {
            roomType = LiveRoomType.NORMAL;
        }

        liveBean.setPull(pull);
        // The ready view is discarded now that the room exists. Any earlier room presenter is told
        // the host left before it is replaced, so a repeated call rebuilds the room UI from
        // scratch.
        if (liveViewHolder != null) {
            liveViewHolder.removeFromParent();
            liveViewHolder.release();
        }
        liveViewHolder = null;
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.onHostLeave();
            liveRoomViewHolder = null;
        }
        LiveRoomPresenter liveRoomPresenter = new LiveRoomPresenter(activityContext, contentContainer, roomType, rtcEnabled);
        liveRoomViewHolder = liveRoomPresenter;
        // Multi rooms take their guest count from micCount, so setLiveGroup has to run before this
        // method.
        if ("4".equals(rtc1)) {
            liveRoomPresenter.setMultiGuestCount(micCount);
        }
        // 封面
        liveRoomViewHolder.loadCoverImage(liveBean.getAvatar());
        liveRoomViewHolder.refreshRoomView();
        // Built over the new presenter's room container, so it is recreated on every call.
        pkScorePresenter = new PkScorePresenter(activityContext, liveRoomViewHolder.getRoomContainer(), true, contentContainer);

        liveRoomViewHolder.showCommonView();
        liveRoomViewHolder.setAnchor(anchorUid, streamName);
        liveRoomViewHolder.setSessionTag(jwebsocket.getString("votestotal"));
        // Header fields come from the logged-in user. When no user is found, the header setters
        // are skipped and the rest of the setup still runs.
        UserBean loggedInUser = CommonAppConfig.getInstance().getUserInfo();
        if (loggedInUser != null) {
            liveRoomViewHolder.setSubtitle(roomId);
            liveRoomViewHolder.setNoticeText(loggedInUser.getLiangNameTip());
            liveRoomViewHolder.setAnnouncement(loggedInUser.getUserNiceName());
            liveRoomViewHolder.setPriceLabels(loggedInUser.getAvatar(),loggedInUser.getHeader_frame()!=null?loggedInUser.getHeader_frame().getThumb():"");
            liveRoomViewHolder.setHostTitle(loggedInUser.getLevel_anchor_icon());
        }

        // 进房间发送欢迎语
        showWelcomeMessages();

        liveRoomViewHolder.refreshPanel();
        // The presenters built in afterInit receive the pull URL and stream name here. The chat
        // proxy is created only on the first call and reused afterwards, and it is then handed to
        // the mic, PK score and PK presenters.
        if (pkController != null) {
            pkController.setPullUrl(pull);
            pkController.setStreamName(streamName);
        }
        if (pkScorePresenter != null) {
            pkScorePresenter.setAnchorUid(anchorUid);
        }
        if (imClient == null) {
            imClient = new LiveChatProxy(getApplicationContext(), roomId, anchorUid, this, this, null, true);
        }
        imClient.setRoomType(roomType);
        imClient.connect();

        if (micController != null) {
            micController.setChatProxy(imClient);
        }
        if (pkScorePresenter != null) {
            pkScorePresenter.setChatProxy(imClient);
        }
        if (pkController != null) {
            pkController.setChatProxy(imClient);
        }
        // Shows the im_disconnected toast when the unread manager reports a disconnect with a
        // non-null id. endLiveRoom and releaseResources remove this listener.
        UnreadMessageManager.getInstance().setStringListener(new UnreadMessageManager.StringListener() {
            @Override
            public void onConnected(String id) {
                if (id != null) {
                    id.equals(id);
                }
            }

            @Override
            public void onDisconnected(String id) {
                if (id != null && id.equals(id)) {
                    ToastUtil.showStringResToast(R.string.im_disconnected);
                }
            }
        });


        // The preview joins the Zego room only after the proxy and presenters are wired.
        if (previewView != null) {
            previewView.joinRoom(roomId);
        }

        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.refreshRoomInfo();
            liveRoomViewHolder.refreshStatus();
        }

        // From here on, back handling asks before ending, and onStart and onStop report foreground
        // state.
        roomCreated = true;
        Logger.logDebug("live-->"+jsonObject);
        // When is_show_widget is "1" and a non-empty widget array is present, the operators are
        // set. A missing or empty array clears them, and a missing flag also clears them. If the
        // flag is present with any value other than "1", the operators are left unchanged.
        if (jwebsocket.containsKey("is_show_widget")) {
            if ("1".equals(jwebsocket.getString("is_show_widget"))) {
                if (liveRoomViewHolder != null) {
                    if (jwebsocket.containsKey("widget")) {
                        List<OperatorItem> items = JSON.parseArray(jwebsocket.getString("widget"), OperatorItem.class);
                        if (items == null || items.isEmpty()) {
                            liveRoomViewHolder.clearOperators();
                        } else {
                            liveRoomViewHolder.setOperators(items, false);
                        }
                    } else {
                        liveRoomViewHolder.clearOperators();
                    }
                }
            }
        } else {
            if (liveRoomViewHolder != null) {
                liveRoomViewHolder.clearOperators();
            }
        }
        List<AnchorWishBean> wishList = JSON.parseArray(jwebsocket.getString("wish"), AnchorWishBean.class);
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.setAnchorWishes(wishList);
            liveRoomViewHolder.setRoomBadge(roomMode, roomId);
        }
        // The start log names the user id when it is known and the room id otherwise, and is sent
        // with tag "11".
        String message = loggedInUser != null && loggedInUser.getId() != null
                ? "user " + loggedInUser.getId() + " have star living"
                : roomId + " have star living";
        CommonHttpUtil.sendLogRecord(1, roomId, message, "11");
    }

    /**
     * Clearing musicPlaying here is what lets isMusicPlaying report false after a release.
     */
    public void releaseMusic() {
        if (musicView != null) {
            musicView.release();
        }
        musicView = null;
        musicPlaying = false;
    }

    /**
     * onClick's flip action lands here, and it forwards to the preview's switchCamera.
     */
    public void pausePreview() {
        if (previewView != null) {
            previewView.switchCamera();
        }
    }

    /**
     * onClick's flash action lands here, and it forwards to the preview's toggleFlash.
     */
    public void resumePreview() {
        if (previewView != null) {
            previewView.toggleFlash();
        }
    }

    @Override
    public void onUserJoined(UserBean userBean, String content, int type, String extra) {
        // Only the extra string is passed on. The user and content arguments are not used.
        if (pkScorePresenter != null) {
            pkScorePresenter.onUserJoined(extra);
        }
    }

    /**
     * Hands the guest list to the preview. fullUpdate is passed through unchanged.
     */
    public void updateRadioGuests(List<RadioStationGuestBean> guests, boolean fullUpdate) {
        if (previewView != null) {
            previewView.updateMultiLinkGuests(guests, fullUpdate);
        }
    }

    @Override
    public void onRadioGuestsUpdated(List<RadioStationGuestBean> guests, int roomTypeValue) {
        super.onRadioGuestsUpdated(guests, roomTypeValue);
        // The open radio dialog is updated only when the update's type value matches the current
        // room type. For example, a MULTI update arriving while the room is RADIO_STATION is
        // ignored.
        if (radioStationFragment != null && ((roomType == LiveRoomType.RADIO_STATION && roomTypeValue == LiveRoomType.RADIO_STATION.getValue()) || (roomType == LiveRoomType.MULTI && roomTypeValue == LiveRoomType.MULTI.getValue()))) {
            radioStationFragment.setGuests(guests);
        }
    }

    @Override
    public void onUserLeft(UserBean userBean, String content, int type, String extra) {
        // Departures are ignored during a mic link and in party or radio-station rooms. Every
        // other room type forwards them to the PK score presenter.
        if (pkScorePresenter != null && !micController.isOnMic() && roomType != LiveRoomType.PARTY) {
            if (roomType == LiveRoomType.RADIO_STATION) {
                return;
            }
            pkScorePresenter.onUserLeft(userBean, content, type, extra);
        }
    }

    @Override
    public void onMuteChanged(boolean mute) {
        // Mute changes are forwarded only while anchor mode is on, which initRoomFromJson sets.
        if (sAnchorMode) {
            if (mute) {
                pkScorePresenter.muteAudio();
            } else {
                pkScorePresenter.unmuteAudio();
            }
        }
    }

    /**
     * The icon is hidden only if an interactive fragment was ever created.
     */
    public void dismissTurntable() {
        if (turntableInteractiveFragment != null) {
            if (turntableInteractiveFragment.isShow()) {
                turntableInteractiveFragment.dismiss();
            }
            smallTurntableView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTimeUpdated(long anchorHeat, long userHeat) {
        // Heat values matter only during a running PK. They set the relative widths of the two
        // videos and the score bar.
        if (pkScorePresenter != null && pkScorePresenter.isRunning()) {
            if (previewView != null) {
                previewView.adjustPkVideoWidth(anchorHeat, userHeat);
            }
            if (pkScorePresenter != null) {
                pkScorePresenter.updateScore(anchorHeat, userHeat);
            }
        }
    }

    @Override
    public void onGiftEffect(String jsonResponse, int countType) {
        // Sent when a user applies for a seat (applyMic). RoomEvent(0) is posted for every
        // application; the mic button's apply animation starts only when countType matches the
        // current room type.
        EventBus.getDefault().post(new RoomEvent(0));
        if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomView() != null) {
            if (roomType == LiveRoomType.RADIO_STATION && countType == LiveRoomType.RADIO_STATION.getValue()) {
                liveRoomViewHolder.getRoomView().startMicAnim();
            } else if (roomType == LiveRoomType.MULTI && countType == LiveRoomType.MULTI.getValue()) {
                liveRoomViewHolder.getRoomView().startMicAnim();
            }
        }
    }

    /**
     * onClick's beauty action lands here and opens the preview's beauty dialog.
     */
    public void resetPreviewState() {
        if (previewView != null) {
            previewView.showBeautyDialog();
        }
    }



    @Override
    public void onAnnounceReceived(String content) {

    }

    public void onAnchorReady() {
    }

    /**
     * Toggles the preview mic, then refreshes the room's link status with the new mute state and
     * level 0.
     */
    public void resetLinkState() {
        if (previewView != null) {
            previewView.toggleMicMute();
        }
        setSpeakLevel(0);
    }

    public void endLiveRoom() {
        // Dialogs and the turntable are closed on every call. The endingLive flag then lets only
        // one stop request run at a time.
        dismissAllFragments();
        dismissTurntable();
        if (endingLive) {
            return;
        }
        endingLive = true;
        // Code 0 clears the anchor flags, closes the room, shows the end view and releases
        // everything. A non-zero code or a network error resets endingLive so the anchor can try
        // again. An invalid login releases resources, finishes, clears the user, and picks the
        // illegal notice first, then the login prompt, then a blank notice.
        LiveApi.stopLiveRequest(streamName, new HttpCallback() {
            @Override
            public Dialog createLoadingDialog() {
                return DialogHelper.createLoadingDialogWithMessage(activityContext, null);

            }

            @Override
            public boolean isUseLoginInvalid() {
                return true;
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                Logger.logError("LiveAnchorActivity2", "code = " + code + " msg = " + msg);
                if (code == 0) {
                    sAnchorMode = false;
                    CommonAppConfig.devBuild = false;
                    if (liveRoomViewHolder != null) liveRoomViewHolder.close();

                    // info[0] holds the stop summary. The end view is built only once and attaches
                    // to rootLayout.
                    LiveStopInfoBean liveStopInfoBean = JSON.parseObject(info[0], LiveStopInfoBean.class);
                    if (sideView == null) {
                        sideView = new LiveEndView(activityContext, rootLayout, streamName, liveStopInfoBean);
                        sideView.subscribeActivityLifeCycle();
                        sideView.addToParent();
                        sideView.showLiveInfo(liveBean, streamName);
                    }
                    UnreadMessageManager.getInstance().setStringListener(null);
                    releaseResources();
                    roomCreated = false;
                    if (illegalStop) {
                        DialogHelper.showTipDialog(activityContext, ResourceUtils.getString(R.string.live_illegal));
                    }
                } else {
                    endingLive = false;
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onLoginInvalid() {
                roomCreated = false;
                releaseResources();
                finish();
                CommonAppConfig.getInstance().clearUser();

                if (illegalStop) {
                    RechargeNavigator.showIllegalNotice(ResourceUtils.getString(R.string.live_illegal));
                } else if (loginInvalid) {
                    RechargeNavigator.showLoginPrompt(ResourceUtils.getString(R.string.login_tip_0));
                } else {
                    RechargeNavigator.showIllegalNotice("");
                }
            }

            @Override
            public void onError() {
                super.onError();
                endingLive = false;
            }

        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A tap that starts outside the input view and is released within 500ms collapses the
        // input panel. Outside means x greater than the view's width, or y above its window top or
        // below its bottom. For example, with the input at y 1500 and height 200, a press at y
        // 1200 released after 300ms dismisses it, while a press at y 1600 within the width does
        // not.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN://按下事件
                touchDownTime = System.currentTimeMillis();//记录按下事件
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP://抬起事件
                long touchUpTime = System.currentTimeMillis();
                if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomView() != null) {
                    View inputLayout = liveRoomViewHolder.getRoomView().getFloatContainer();
                    if (inputLayout != null) {
                        int inputWidth = DensityUtils.getViewWidth(inputLayout);
                        int inputHeight = DensityUtils.getViewHeight(inputLayout);
                        int[] aLocation = new int[2];
                        inputLayout.getLocationInWindow(aLocation);
                        // 按下位置不在输入区域内且按下与抬起间隔小于500ms时，收起输入面板
                        if (((touchDownX > inputWidth || touchDownY < aLocation[1] || touchDownY > (aLocation[1] + inputHeight))
                                && (touchUpTime - touchDownTime < 500))) {
                            liveRoomViewHolder.getRoomView().onAnchorWishClick();
                        }
                    }
                }
                break;
            default:
                break;

        }
        // The event is always passed on, so child views still receive it.
        return super.dispatchTouchEvent(ev);
    }


    public boolean isMusicPlaying() {
        return musicPlaying;
    }


    /**
     * 结束直播事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endLive(LiveEndEvent2 event) {
        Logger.logError("LiveAnchorActivity2", "endLive");
        // Ignored while a stop is already running. Otherwise all dialogs are closed and the
        // network_off_restart_living prompt is shown, and its confirm ends the room.
        if (endingLive) return;
        dismissAllOnExit();
        DialogHelper.showContentDialogWithButtons(activityContext, ResourceUtils.getString(R.string.network_off_restart_living), null, ResourceUtils.getString(R.string.sure), false, new DialogHelper.OnApplyListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                endLiveRoom();
            }

            @Override
            public void onApply() {
            }
        });
    }

    @Override
    public void onPkUpdated(PkInfoBean data) {
        // Radio-station rooms ignore PK updates. Other rooms set room-view PK state 4 before the
        // base handling runs, then log the opponent's pull URL with tag "13". The log also names
        // pkgoodnum when it is present.
        if (roomType == LiveRoomType.RADIO_STATION) {
            return;
        }
        if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomView() != null) {
            liveRoomViewHolder.getRoomView().setPkState(4);
        }
        super.onPkUpdated( data);
        String message = !TextUtils.isEmpty(data.getPkgoodnum())
                ? anchorUid + " star PK with " + data.getPkgoodnum() + " url is " + data.getPull_url()
                : anchorUid + " star PK , url is " + data.getPull_url();
        CommonHttpUtil.sendLogRecord(1, roomId, message, "13");
    }

    /**
     * 获取当前按钮是否可点击
     */
    public boolean isInputEnabled() {
        // Starts as true. The preview's PK listener sets it back to true through onInputEnabled.
        return inputEnabled;
    }


    public void invitePkWithUrl(String accountId, String streamUrl, int type) {
        invitePk(accountId, streamUrl, type);
    }

    @Override
    public void onClick(int action) {
        // Routes toolbar action codes. The PK and turntable branches do nothing until
        // initRoomFromJson has built pkScorePresenter.
        switch (action) {
            case 2009:// 镜像
                closePreviewSettings();
                break;
            case 2002:// 翻转
                pausePreview();
                break;
            case 2003:// 闪光灯
                resumePreview();
                break;
            case 2001:// 美颜
                resetPreviewState();
                break;
            case 2004:// 音乐
                showMusicDialog();
                break;
            case 2010:// PK
                if (pkScorePresenter != null) {
                    // PK cannot start while another PK is busy or a mic link is active. The daily
                    // pk_star_msg tip shares the "day_pk_tip" key with invitePk and is recorded
                    // before the anchor answers.
                    if (pkScorePresenter.isBusy()) {
                        ToastUtil.showToast(ResourceUtils.getString(R.string.pk_haveing));
                        return;
                    }
                    if (micController.isOnMic()) {
                        ToastUtil.showToast(ResourceUtils.getString(R.string.mic_haveing_to_pk));
                        return;
                    }
                    long lastTipTime = PreferenceHelper.getInstance().getLong("day_pk_tip", 0);

                    if (DateUtils.isOtherDay(lastTipTime)) {
                        PreferenceHelper.getInstance().putLong("day_pk_tip", DateUtils.getTodayStartMillis());

                        DialogHelper.showConfirmMessageDialog(activityContext, ResourceUtils.getString(R.string.pk_star_msg),
                                new DialogHelper.OnConfirmListener() {
                                    @Override
                                    public void onConfirmClick(Dialog dialog, String content) {
                                        showPkPreDialog();
                                    }
                                });
                    } else {
                        showPkPreDialog();
                    }
                }
                break;
            case 2005:// 分享
                showShareDialog();
                break;
            case 2011:// 公告
                // Radio-station rooms open the announcement dialog for roomId. Other rooms open
                // the announce fragment with reset false, type 0 and an empty cover.
                if (roomType == LiveRoomType.RADIO_STATION) {
                    showAnnouncementDialog(roomId);
                } else {
                    showAnnounce(false, 0, "");
                }

                break;
            case 2018:// 心愿单
                showAnchorWishDialog(null);
                break;
            case 2020:// 转盘
                if (pkScorePresenter != null) {
                    // The turntable is offered only when no PK is busy and the room is not a party
                    // room. Otherwise the turntable_NoOpenTips toast is shown.
                    if (!pkScorePresenter.isBusy() && roomType != LiveRoomType.PARTY) {
                        showTurntableSelect();
                    } else {
                        ToastUtil.showToast(ResourceUtils.getString(R.string.turntable_NoOpenTips));
                    }
                }

                break;
            case 2008:// 连麦
                showLinkMicList();
                break;
            case 2019:// 举报
                AnchorSendInformDialogFragment.Companion.newInstance(anchorUid).show(getSupportFragmentManager(), "LiveAnchorActivity");
                break;
            case 2022:
                sendUserRequest();
                break;
            case 2021:// 礼物特效
                showAnimationSetting();
                break;
            case 2013:// 房间管理
                LiveAdminListDialogFragment dialogFragment = new LiveAdminListDialogFragment();
                dialogFragment.setLiveUid(anchorUid);
                dialogFragment.show(getSupportFragmentManager(), "LiveAdminListDialogFragment");
                break;
            case 2007:// 红包
                showRedSendDialog();
                break;
            case 2012:// 停麦
                resetLinkState();
                break;
            default:
                break;
        }
    }

    /**
     * The fragment and its callback are created once. remove sends an empty floating item and
     * takes the announcement off the room. A confirm sends the announcement as the floating item
     * and passes the chosen index, rotation, scale, centre and content to the room presenter.
     */
    public void showAnnounce(boolean reset, Integer type, String cover) {
        if (announceFragment == null) {
            announceFragment = new LiveAnnounceFragment();
            announceFragment.setLifeCycleListener(this);
            announceFragment.setCallback(new LiveAnnounceFragment.AnnounceCallback() {
                @Override
                public void remove() {
                    sendFloatingContent("", 0, 0, 0, 0, 0, 1, 1, 1);
                    if (liveRoomViewHolder != null) {
                        liveRoomViewHolder.hostLeaveNotice();
                    }
                }

                @Override
                public void onAnnounceConfirmed(Integer index, float width, float height, float x, float y, String content) {
                    // width and height carry the sticker's rotation and scale, x and y the fractions of
                    // the screen's height and width where its centre lies (the item's top and left, and centre)
                    sendFloatingContent(content, x, y, x, y, width, height, 0, 0);
                    if (liveRoomViewHolder != null) {
                        liveRoomViewHolder.showPriceEffect(index, width, height, x, y, content);
                    }
                }
            });
        }
        announceFragment.setParams(reset, type, cover);
        announceFragment.show(getSupportFragmentManager(), "LiveAnnounceFragment");
    }

    public void showLinkMicList() {
        // Blocked while the PK presenter exists but is not ready. Creating the dialog needs
        // imClient, so this too depends on initRoomFromJson.
        if (pkController != null && !pkController.isReady()) {
            return;
        }

        if (linkMicFragment == null) {
            linkMicFragment = new LiveLinkMicDialogFragment(anchorUid, imClient.getSessionId());
            linkMicFragment.setLifeCycleListener(this);
        }
        linkMicFragment.setRoomType(roomType);

        linkMicFragment.show(getSupportFragmentManager(), "LiveLinkMicListDialogFragment");
    }

    @Override
    public void onRoomClosed() {
        // Marks the room view's PK state as 4 and shows the random_pk_fail dialog. Its confirm
        // starts a new random-match request.
        if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomView() != null) {
            liveRoomViewHolder.getRoomView().setPkState(4);
        }
        DialogHelper.showContentDialogWithButtons(this, getString(R.string.random_pk_fail), getString(R.string.try_later), getString(R.string.random_restart),
                false, new DialogHelper.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        requestRandomPk();
                    }
                });
    }

    @Override
    public void onRoomTypeChanged(LiveRoomType liveRoomType) {
        // A radio-station room keeps its type. Other rooms pass the new type to the presenter
        // immediately, then switch the room view and refresh the panel 2000ms later. The delayed
        // runnable checks the presenter again because it may have been released in the meantime.
        if (roomType == LiveRoomType.RADIO_STATION) {
            return;
        }
        roomType = liveRoomType;
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.showPartyToggle(liveRoomType);
        }
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveRoomViewHolder != null) {
                    liveRoomViewHolder.changeRoomType(liveRoomType, true);
                    liveRoomViewHolder.refreshPanel();
                }
            }
        }, 2000);
    }

    @Override
    public void releaseResources() {
        Log.e("LiveAnchorActivity2","zego anchor release");
        if (imClient != null) {
            imClient.release();
            imClient.disconnect();
            imClient = null;
        }
        UnreadMessageManager.getInstance().setStringListener(null);
        LiveApi.cancelRequest("apply_accept_mic");
        LiveApi.cancelRequest("changeLive");
        LiveApi.cancelRequest("stopLive");
        LiveApi.cancelRequest("livePkCheckLive");
        LiveApi.cancelRequest("setLinkMicEnable");
        LiveApi.cancelRequest("getRandomPK");
        CommonHttpUtil.cancel("checkTokenInvalid");
        if (liveViewHolder != null) {
            liveViewHolder.release();
        }
        if (musicView != null) {
            musicView.release();
        }
        if (micController != null) {
            micController.release();
        }
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.destroy();
        }
        if (previewView != null) {
            // The preview is paused and destroyed before it is released and unbound, and only then
            // is the field cleared.
            previewView.onPause();
            previewView.onDestroy();
            previewView.release();
            previewView.removeFromParent();
            previewView = null;
        }
        musicView = null;
        musicPlaying = false;
        liveViewHolder = null;
        micController = null;
        ZegoPushPullManager.getInstance().reset();
        super.releaseResources();
    }

    public void refreshPreview() {
        previewView.resetPreview();
    }

    /**
     * The room turned into a voice room (party or radio): the preview stops the camera picture and
     * shows the voice-room cover.
     */
    public void enterVoiceMode() {
        if (previewView != null) {
            previewView.switchToAudioOnly(CommonAppConfig.getInstance().voiceTypeIcons.get(1));
        }
    }

    public void toggleRoomAudio() {
        if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomView() != null) {
            liveRoomViewHolder.getRoomView().toggleAudio();
        }
    }

    @Override
    public void onLinkMicChanged(String ssid, String info) {
        // Every link change goes to the mic presenter. When the ssid matches the current user, an
        // end_call_msg tip with that user's nickname is also sent to the room.
        if (micController != null) {
            micController.onLinkChanged(ssid, info);
        }

        if (ssid.equals(currentUser.getId())) {
            ((LiveActivity) activityContext).sendSystemMessage(ResourceUtils.getFormattedString(R.string.end_call_msg, currentUser.getUserNiceName()));
        }
    }

    @Override
    public boolean isChatEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        Logger.logError("LiveAnchorActivity2", "zego onBackPressed");
        // With a room running, handleBackPressed may consume the press. Only when it returns true
        // is the end-live confirm shown. Without a room, the mic presenter is released and the
        // activity closes normally.
        if (roomCreated) {
            if (!handleBackPressed()) {
                return;
            }
            confirmEndLive();
        } else {
            if (micController != null) {
                micController.release();
            }
            micController = null;
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The global anchor flags are cleared here as well, covering a destroy that never went
        // through a successful stop. Pending delayed room switches are dropped.
        LiveApi.cancelRequest("anchorCheckLive");
        sAnchorMode = false;
        CommonAppConfig.devBuild = false;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        Logger.logDebug("LiveAnchorActivity2-------onDestroy------->");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalidEvent(LoginInvalidEvent e) {
        clearDialogs();
    }

    @Override
    protected void onPause() {
        // A leave message is sent on every pause. pausedInBackground makes onResume send the
        // return message and recheck the token only after a real pause.
        super.onPause();
        sendSystemMessage(ResourceUtils.getString(R.string.live_anchor_leave));
        pausedInBackground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pausedInBackground) {
            if (liveRoomViewHolder != null) {
                liveRoomViewHolder.resumeRoomView();
            }
            sendSystemMessage(ResourceUtils.getString(R.string.live_anchor_come_back));
            CommonHttpUtil.checkTokenInvalid();
        }
        pausedInBackground = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        //切回前台，主播状态信息
        if (CommonAppConfig.getInstance().isInForeground() && roomCreated) {
            AnchorStatusBean bean = new AnchorStatusBean();
            bean.setRoomId(roomId);
            bean.setIsFrontGround(0);
            if (imClient != null) {
                imClient.requestLinkMic();
                imClient.dispatchJsonMessage(JSON.parseObject(JSON.toJSONString(bean)));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the app goes to the background with a room running, the room is closed on the
        // proxy. The background status (isFrontGround 1) is sent only if no PK is busy.
        if (!CommonAppConfig.getInstance().isInForeground() && roomCreated) {
            if (imClient != null) {
                imClient.closeRoom();
                if (pkScorePresenter != null && !pkScorePresenter.isBusy()) {
                    AnchorStatusBean bean = new AnchorStatusBean();
                    bean.setRoomId(roomId);
                    bean.setIsFrontGround(1);
                    imClient.dispatchJsonMessage(JSON.parseObject(JSON.toJSONString(bean)));
                }
            }
        }
    }

    public void showReceivedGift(LiveReceiveGiftBean giftBean) {
        previewView.onGiftReceived(giftBean);
    }

    /**
     * A sticker gift shown on the preview ended and no other sticker follows; the preview draws no
     * sticker itself (onGiftReceived), so there is nothing to take off.
     */
    public void stopPreview() {
    }

    public void showRadioStationDialog(int showType, int site) {
        // Only one dialog can exist at a time. Its arguments carry this user's goodnum and id,
        // roomId, showType, site and the room type value, and the presenter's current guest list
        // is loaded into it. The user info must be non-null here.
        if (radioStationFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("goodnum", CommonAppConfig.getInstance().getUserInfo().getGoodnum());
            bundle.putString("liveUid", CommonAppConfig.getInstance().getUserId());
            bundle.putString("roomid", roomId);
            bundle.putInt("showType", showType);
            bundle.putInt("site", site);
            bundle.putInt("liveRoomType", roomType.getValue());
            radioStationFragment = new LiveRadioStationUMDialogFragment();
            radioStationFragment.setArguments(bundle);
            if (liveRoomViewHolder != null) {
                radioStationFragment.setGuests(liveRoomViewHolder.getRadioGuests());
            }
            radioStationFragment.setLifeCycleListener(this);
            radioStationFragment.setDismissListener(() -> {
                clearRadioStationFragment();
            });
            radioStationFragment.show(getSupportFragmentManager(), "liveRadioStationUMDialogFragment");
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_live_anchor;
    }


    @Override
    public void onChatReceived(AccostBean.LiveChatBean liveChatBean) {
        super.onChatReceived(liveChatBean);
        // After the base handling, a chat item of type 4 makes the anchor leave the room.
        if (liveChatBean.getType() == 4) {

            onLeaveRoom();
        }
    }

    @Override
    public void setSpeakLevel(int speakLevel) {
        // Pushes the preview's current mic-mute state together with speakLevel to the room's link
        // status.
        if (previewView != null && liveRoomViewHolder != null) {
            liveRoomViewHolder.setLinkStatus(previewView.isMicMuted(), speakLevel);
        }
    }

    public void showTurntableSelect() {
        if (turntableSelectFragment == null) {
            turntableSelectFragment = new LiveTurntableSeleteFragment();
            turntableSelectFragment.setLifeCycleListener(this);
            turntableSelectFragment.setListener(bean -> startTurntable(bean));
        }

        Bundle bundle = new Bundle();
        // Passing a null bean opens the selector with no turntable preselected. A selection flows
        // into startTurntable.
        bundle.putParcelable("turntableBean", null);
        turntableSelectFragment.setArguments(bundle);
        turntableSelectFragment.show(getSupportFragmentManager(), "LiveLuckDrawTurntableFragment");
    }

    /**
     * 视频流质量回调
     */
    public void onStreamQualityChanged(ZegoStreamQualityLevel streamQualityLevel) {
        // Forwards Zego's stream quality level to the room presenter, if it exists.
        if (liveRoomViewHolder != null) {
            liveRoomViewHolder.setStreamQuality(streamQualityLevel);
        }
    }

    @Override
    protected void afterInit() {
        super.afterInit();

        sdkType = new RandomUtils().nextInt(2);
        // The steps run in order: the user info is required, liveBean is filled from it, and any
        // stream still playing at the last saved address is stopped before leaving the Zego room.
        // The preview, ready view, mic presenter and PK presenter are then built, and the latter
        // two share the same preview.
        haveStore = getIntent().getIntExtra("haveStore", 0);
        rootLayout = findViewById(R.id.root);
        // A click on the root layout sends the room presenter's host-leave notice.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveRoomViewHolder != null) {
                    liveRoomViewHolder.hostLeaveNotice();
                }
            }
        });
        waitCount = 50;
        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
        // Without a logged-in user, the activity shows an error toast and finishes before building
        // any views.
        if (userBean == null) {
            ToastUtil.showResToast(R.string.user_info_error);
            finish();
            return;
        }
        anchorUid = userBean.getId();
        liveBean = new LiveBean();
        liveBean.setUid(anchorUid);
        liveBean.setUserNiceName(userBean.getUserNiceName());
        liveBean.setAvatar(userBean.getAvatar());
        liveBean.setAvatarThumb(userBean.getAvatarThumb());
        liveBean.setLevelAnchor(userBean.getLevelAnchor());
        liveBean.setGoodNum(userBean.getGoodName());
        liveBean.setCity(userBean.getCity());
        liveBean.setFrameThumb(userBean.getHeader_frame() != null ? userBean.getHeader_frame().getThumb() : "");

        // The saved address is cleared after the old stream stops, so the next launch has nothing
        // left to stop.
        if (ZegoExpressEngine.getEngine() != null) {
            String lastLiveAddress = CommonAppConfig.getInstance().getAddress();
            if (!TextUtils.isEmpty(lastLiveAddress)) {
                ZegoExpressEngine.getEngine().stopPlayingStream(lastLiveAddress);
            }
            ZegoExpressEngine.getEngine().logoutRoom();
            CommonAppConfig.getInstance().setAddress("");
        }
        previewView = new LivePushZgViewHolder(this, (ViewGroup) findViewById(R.id.preview_container), getSupportFragmentManager());
        // The preview sets inputEnabled back to true through this listener. The disabled callback
        // makes no change.
        previewView.setPlayCallback(new LivePkInfo() {
            @Override
            public void onInputEnabled() {
                inputEnabled = true;
            }

            @Override
            public void onInputDisabled() {
            }
        });
        previewView.addToParent();
        previewView.subscribeActivityLifeCycle();
        containerWrap = findViewById(R.id.container_wrap);
        smallTurntableView = findViewById(R.id.iv_small_turntable);
        contentContainer = (ViewGroup) findViewById(R.id.container);
        liveViewHolder = new LiveReadyView(activityContext, contentContainer, haveStore);
        liveViewHolder.addToParent();
        liveViewHolder.subscribeActivityLifeCycle();

        micController = new MicPresenter(activityContext, previewView, true, contentContainer);
        micController.setAnchorUid(anchorUid);
        micController.setRoomType(roomType);
        pkController = new PkPresenter(activityContext, previewView, true, contentContainer);

        setupDraggableTurntable();
        ChatCacheHelper.Holder.getInstance(activityContext).init();
    }

    /**
     * Stores the guest count that initRoomFromJson hands to multi-room presenters.
     */
    public void setLiveGroup(int groupId) {
        micCount = groupId;
    }

    public void showFunctionDialog() {
        LiveFunctionDialogFragment fragment = new LiveFunctionDialogFragment();
        fragment.setLifeCycleListener(this);
        Bundle bundle = new Bundle();
        // Each flag is false when the preview has been released. The hasGame flag is true only for
        // a non-null, non-empty gameIds list.
        bundle.putBoolean("hasGame", gameIds != null && gameIds.size() > 0);
        bundle.putBoolean("openFlash", previewView != null && previewView.isPlaying());
        bundle.putBoolean("hasJX", previewView != null && previewView.isLoaded());
        bundle.putBoolean("hasLink", previewView != null && previewView.isMicMuted());
        bundle.putBoolean("hasCamera", previewView != null && previewView.isCameraOff());
        fragment.setArguments(bundle);
        fragment.setRoomType(roomType);
        fragment.setListener(this);
        fragment.show(getSupportFragmentManager(), "LiveFunctionDialogFragment");
        // After the dialog closes, the room view's panel is refreshed so it reflects any changes
        // made in the dialog.
        fragment.setDismissListener(new AbsDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                // 关闭弹窗后刷新视图
                if (liveRoomViewHolder != null && liveRoomViewHolder.getRoomView() != null) {
                    liveRoomViewHolder.getRoomView().refreshRoomPanel();
                }
            }
        });
    }

    @Override
    public void onNoticeChanged(String content) {

    }

    @Override
    public void onNobleNotice(String content, int type) {

    }
}
