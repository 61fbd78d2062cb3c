/*
 * Runs one chat screen around an embedded IM ConversationFragment, adding a title bar,
 * follow/block/report actions, a gift panel and playback of video gifts. onViewCreated calls init,
 * which resolves targetId, registers observers, builds the views and child fragment, and starts
 * the profile, dynamic and relationship requests. onResume puts this fragment into IMCenter's
 * single listener slots and fetches whether sending is allowed; releaseResources empties those
 * slots and cancels tagged requests, once, from onPause when finishing or from onDestroy. Shared
 * flags tie the parts together: canSendMessage gates sending and the gift panel, the
 * hasSentMessage/hasHistoryMessage/chatRecordUploaded trio drives a one-time chat record upload,
 * and giftPlaying decides whether a gift plays now or is queued.
 */
package com.nornelio.main.activity.rc_im;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.AppConstants;
import com.nornelio.common.bean.CustomGiftBean;
import com.nornelio.common.bean.LiveGiftBean;
import com.nornelio.common.bean.ReportBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.bean.UserDetailsBean;
import com.nornelio.common.custom.ITitleBarLayout;
import com.nornelio.common.custom.TitleBarLayout;
import com.nornelio.common.custom.UnreadCountTextView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.dialog.ChatActionListDialogFragment;
import com.nornelio.common.dialog.HistoryDeleteDialogFragment;
import com.nornelio.common.dialog.ReportListDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.GiftDownloadManager;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.BrandWordFilter;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.SensitiveWordFilter;
import com.nornelio.common.utils.StringResources;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.custom.videoview.VideoGiftView;
import com.nornelio.live.presenter.LiveEnterPresenter;
import com.nornelio.live.views.LiveGiftPanel;
import com.nornelio.main.R;
import com.nornelio.main.activity.GiftReceiverActivity;
import com.nornelio.main.dialog.GiftReceiverDialogFragment;

import io.rong.imkit.CustomUIController;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.bean.ChatRedBean;
import io.rong.imkit.bean.GroupBagBean;
import io.rong.imkit.bean.UserInfoExtraBean;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationCustomItemClickListener;
import io.rong.imkit.config.ConversationCustomMessageListener;
import io.rong.imkit.config.ConversationMessageCanSendListener;
import io.rong.imkit.config.ConversationMessageDetectListener;
import io.rong.imkit.conversation.ChatRedOpenDialogFragment;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.event.actionevent.ClearEvent;
import io.rong.imkit.event.actionevent.DeleteEvent;
import io.rong.imkit.event.actionevent.DownloadEvent;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.RecallEvent;
import io.rong.imkit.event.actionevent.RefreshEvent;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.event.actionevent.SendMediaEvent;
import io.rong.imkit.message.DynamicMessage;
import io.rong.imkit.message.GiftMessage;
import io.rong.imkit.message.GroupBagMessage;
import io.rong.imkit.message.ProfileCardMessage;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;

import picker.ResultCallback;

import kotlin.Unit;

import api.LiveApi;

import app.livechat.ConversationUtils;

public class RCChatFragment extends Fragment implements
        ChatActionListDialogFragment.ChatActionListener, TitleBarLayout.OnActionListener,
        ReportListDialogFragment.OnReportSelectedListener,
        ConversationCustomMessageListener,
        ConversationCustomItemClickListener,
        ConversationMessageCanSendListener,
        ConversationMessageDetectListener,
        MessageEventListener,
        ConversationClickListener,
        LiveEnterPresenter.LiveEnterCallback {

    /**
     * Tag used for every log line written by this fragment.
     */
    private static final String TAG = "RCChatFragment";
    /**
     * Only set from the activity intent's chatNeedHiKey extra, and only when targetId was not in
     * the arguments; it gates checkChatPermission and is cleared by onPermissionGranted.
     */
    private boolean autoOpenGiftPanel = false;

    /**
     * Id of the conversation partner, read from the "targetId" argument or the activity intent;
     * init stops early when it is null, and every request and observer below is keyed on it.
     */
    protected String targetId;
    /**
     * Child fragment created in initView with this fragment's arguments;
     * setupConversationCallbacks and loadNewDynamicMessage need it to exist already.
     */
    protected ConversationFragment conversationFragment;
    private View fragmentView;
    private TitleBarLayout titleBar;
    private View attentionTipView;
    private View profileCardView;
    private UnreadCountTextView unreadCountView;

    /**
     * Stays false until loadChatStatus sees is_chat_up 1 or 2; isCanSendMessage returns it and
     * showGiftPop refuses to open the panel while it is false.
     */
    private boolean canSendMessage;
    /**
     * Filled from the checkBlack response in loadFriendInfo and set true by onFollow; it controls
     * the follow button and is copied into the action dialog when that dialog is built.
     */
    private boolean isFollowed;
    /**
     * Relationship flag from checkBlack; onBlack uses it to choose between the direct request and
     * the confirmation dialog, and flips it after a successful response.
     */
    private boolean isBlack;
    /**
     * Stored from the is_pink_vip field of the checkBlack response.
     */
    int pinkVipLevel = 0;
    /**
     * Non-null only while the action menu is showing, so showChatActionMenu cannot stack a second
     * dialog; the dismiss listener clears it.
     */
    ChatActionListDialogFragment actionDialog;
    /**
     * Raw JSON from getUserHomeV2; feeds the Rong user cache, the profile card, screen recording
     * and report notices, and each of those does nothing while it is empty.
     */
    private String userDetailJson;

    // 主动上报聊天记录
    private boolean hasSentMessage;
    /**
     * Set once a search finds any message in this private conversation; together with
     * hasSentMessage it allows the upload.
     */
    private boolean hasHistoryMessage;
    /**
     * Set only in the upload's success callback, so a failed upload leaves it false and the next
     * send retries.
     */
    private boolean chatRecordUploaded;
    /**
     * Set when a history search starts so concurrent send events cannot start a second search.
     */
    private boolean searchingHistory;

    /**
     * Created on first need in enterLiveRoomOrProfile and reused; it reports back through
     * onEnterRoom.
     */
    private LiveEnterPresenter liveEnterPresenter;
    private LiveGiftPanel giftPanel;
    /**
     * Ids hidden from the gift panel; setupConversationCallbacks fills it with one fixed id before
     * the panel is built.
     */
    private List<String> blockedIds;
    private VideoGiftView giftVideoView;
    private GiftReceiverDialogFragment giftReceiverDialog;
    private ConstraintLayout rootLayout;
    /**
     * Makes releaseResources run once and tells the word-count callback not to touch user data
     * after teardown.
     */
    private boolean destroyed = false;
    /**
     * Main-looper handler created in initUserInfoObserver; every message it gets calls
     * updateTitle, and releaseResources drops pending messages and nulls it.
     */
    private Handler uiHandler;
    /**
     * One observer instance, so the same object that init registers is removed in releaseResources.
     */
    private final UnReadMessageManager.IUnReadMessageObserver unreadObserver = this::updateUnread;
    // 防止标题栏一秒内重复点击
    private long lastGiftClickTime = 0;
    /**
     * Host hook for the title bar back button; when set it replaces the default of finishing the
     * activity.
     */
    public interface BackClickListener { void onBackClick(); }
    private BackClickListener backListener;
    /**
     * Told whenever the gift panel is opened or closed through showGiftPop or hideGiftPanel, so
     * the host can react to the panel.
     */
    public interface GiftPopVisibilityListener { void onGiftPopVisibilityChanged(boolean isShowing); }
    private GiftPopVisibilityListener giftPopListener;
    /**
     * Passed to the conversation fragment in initView, so it only has an effect when assigned
     * before the view is created.
     */
    ConversationFragment.SoftInputModeListener softInputListener;

    /**
     * Rong callbacks may arrive off the main thread, so matching user or group updates only post
     * an empty message and the handler redraws the title on the main looper.
     */
    private final RongUserInfoManager.UserDataObserver userDataObserver = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            if (TextUtils.equals(targetId, info.getUserId())) uiHandler.sendEmptyMessage(0);
        }
        @Override
        public void onGroupUpdate(Group group) {
            if (TextUtils.equals(targetId, group.getId())) uiHandler.sendEmptyMessage(0);
        }
        // Member-level group info changes never affect the title, so they are ignored.
        @Override
        public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) { }
    };

    /**
     * Picks the title by kind of conversation: the secretary key shows the notification string,
     * the user's family group id shows the family name, and anything else shows the cached Rong
     * name, or the raw id when nothing is cached (for example an uncached "123" shows "123").
     */
    private void updateTitle() {
        if (!TextUtils.isEmpty(targetId)) {
            // Falls back to an empty value when there is no logged-in user or family; since
            // targetId is non-empty here, that never matches and the family branch is skipped.
            String family_group = (CommonAppConfig.getInstance().getUserInfo() != null
                    && CommonAppConfig.getInstance().getUserInfo().getFamily() != null)
                    ? CommonAppConfig.getInstance().getUserInfo().getFamily().getFamily_group() : "";
            if (targetId.equals(AppConstants.secretaryMsgKey)) {
                titleBar.setTitle(StringResources.getString(R.string.notification), ITitleBarLayout.POSITION.MIDDLE);
            } else if (family_group.equals(targetId)) {
                String familyName = CommonAppConfig.getInstance().getUserInfo().getFamily().getName();
                titleBar.setTitle(familyName, ITitleBarLayout.POSITION.MIDDLE);
            } else {
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                titleBar.setTitle(userInfo == null ? targetId : userInfo.getName(), ITitleBarLayout.POSITION.MIDDLE);
            }
        }
    }

    /**
     * Shows the follow hint and hides it again 5000 ms later through a post on the same view;
     * nothing happens when the view is missing.
     */
    private void showAttentionTip() {
        if (null != attentionTipView) {
            attentionTipView.setVisibility(View.VISIBLE);
            attentionTipView.postDelayed(() -> this.hideAttentionTip(), 5000L);
        }
    }

    /**
     * Turns the loaded partner profile into a Rong UserInfo whose extra JSON carries the header
     * frame (only when a thumb is present), pink VIP state and goodnum, then refreshes Rong's
     * cache so bubbles show it; parse failures are logged and dropped.
     */
    private void refreshRemoteUserInfo() {
        if (TextUtils.isEmpty(userDetailJson)) return;
        try {
            UserDetailsBean bean = JSON.parseObject(userDetailJson, UserDetailsBean.class);
            UserInfo newUserInfo = new UserInfo(bean.getId(), bean.getUserNiceName(), Uri.parse(bean.getAvatar()));
            UserInfoExtraBean infoExtraBean = new UserInfoExtraBean();
            if (bean.getHeader_frame() != null && !TextUtils.isEmpty(bean.getHeader_frame().getThumb()))
                infoExtraBean.setHeaderFrame(bean.getHeader_frame().getThumb());
            infoExtraBean.setIsPinkVip(bean.getIs_pink_vip());
            infoExtraBean.setGoodnum(bean.getGoodnum());
            newUserInfo.setExtra(JSON.toJSONString(infoExtraBean));
            RongIM.getInstance().refreshUserInfoCache(newUserInfo);
        } catch (Exception e) {
            Logger.logError(TAG, e.toString());
        }
    }

    /**
     * Same cache refresh for the logged-in user, built from CommonAppConfig's UserBean; it is
     * skipped when no user is loaded.
     */
    private void refreshSelfUserInfo() {
        if (CommonAppConfig.getInstance().getUserInfo() != null) {
            UserBean bean = CommonAppConfig.getInstance().getUserInfo();
            UserInfo newUserInfo = new UserInfo(bean.getId(), bean.getUserNiceName(), Uri.parse(bean.getAvatar()));
            UserInfoExtraBean infoExtraBean = new UserInfoExtraBean();
            if (bean.getHeader_frame() != null && !TextUtils.isEmpty(bean.getHeader_frame().getThumb()))
                infoExtraBean.setHeaderFrame(bean.getHeader_frame().getThumb());
            infoExtraBean.setGoodnum(bean.getGoodnum());
            infoExtraBean.setIsPinkVip(bean.getIs_pink_vip());
            newUserInfo.setExtra(JSON.toJSONString(infoExtraBean));
            RongIM.getInstance().refreshUserInfoCache(newUserInfo);
        }
    }

    // 已发送消息且存在历史消息时上报聊天记录，只上报一次
    private void uploadChatRecordIfNeeded() {
        if (chatRecordUploaded) return;
        if (hasSentMessage && hasHistoryMessage) {
            // Runs only after a send and after history is known; the flag is set only on success,
            // so a later checkHistoryMessages call can retry.
            CommonHttpUtil.uploadChatRecord(targetId, new JavaHttpCallback() {
                @Override
                public void onSuccess(String code, String msg) {
                    chatRecordUploaded = true;
                }
            });
        }
    }

    /**
     * Teardown guarded by destroyed, so the onPause and onDestroy calls together do the work once.
     */
    private void releaseResources() {
        if (destroyed) return;
        if (uiHandler != null) {
            // Dropping queued messages first keeps a late user update from calling updateTitle on
            // a destroyed view.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        destroyed = true;
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
        RongUserInfoManager.getInstance().removeUserDataObserver(userDataObserver);

        // These IMCenter slots hold one listener each and were filled in onResume; clearing them
        // stops the IM kit from calling back into this fragment.
        IMCenter.getInstance().setConversationCustomMessageViewListener(null);
        IMCenter.getInstance().setConversationItemClickListener(null);
        IMCenter.getInstance().setConversationMessageCanSendListener(null);
        IMCenter.getInstance().setConversationMessageDetectListener(null);
        IMCenter.getInstance().setConversationClickListener(null);
        IMCenter.getInstance().removeMessageEventListener(this);

        // Cancels in-flight requests by tag so their callbacks do not reach views that are gone.
        CommonHttpUtil.cancel("setBlack");
        CommonHttpUtil.cancel("checkBlack");
        CommonHttpUtil.cancel("GetReportChat");
        CommonHttpUtil.cancel("setChatReport");
        CommonHttpUtil.cancel("getUserHome");
        CommonHttpUtil.cancel("GetNewDynamic");
        LiveApi.cancel("getLiveInfo");
    }

    /**
     * Only acts when the screen was opened with autoOpenGiftPanel; greetIfNoMessages gets the
     * target, true, and the two callbacks, and the granted callback clears the flag.
     */
    private void checkChatPermission() {
        if (!autoOpenGiftPanel) return;
        ConversationUtils.greetIfNoMessages(targetId, true,
            this::onPermissionGranted, RCChatFragment::onPermissionDenied);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; wiring waits for onViewCreated, because init looks up views in
        // fragmentView and uses the child fragment manager.
        fragmentView = inflater.inflate(R.layout.rc_conversation_fragment_chat, container, false);
        return fragmentView;
    }

    /**
     * Builds the GiftMessage payload; giftAnimation is added only for an .mp4 swf, so a gift with
     * swf "a.mp4" can be replayed by tapping it while "a.svga" carries no animation field. giftNum
     * stays the string passed in.
     */
    private JSONObject buildGiftJson(LiveGiftBean gift, String giftCount) {
        JSONObject json = new JSONObject();
        json.put("giftName", gift.getName());
        json.put("giftPrice", gift.getPrice());
        json.put("giftNum", giftCount);
        json.put("uid", CommonAppConfig.getInstance().getUserId());
        // The same .mp4 test decides local playback in sendGiftMessage, so the payload and the
        // local effect agree.
        if (gift.getSwf().endsWith(".mp4")) {
            json.put("giftAnimation", gift.getSwf());
        }
        json.put("giftIcon", gift.getIcon());
        return json;
    }

    /**
     * Asks the server whether this chat may send; once canSendMessage is true later resumes skip
     * the request, and the two system conversation ids never call it.
     */
    private void loadChatStatus() {
        // A permission already granted is not fetched again, so the flag only ever moves from
        // false to true through this path.
        if (canSendMessage) return;
        if (targetId == null || targetId.equals("secretaryMsg")
                || targetId.equals("yayaTeamMsg")) return;
        LiveApi.getChatInfo(targetId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0 && info[0] != null) {
                    try {
                        com.alibaba.fastjson.JSONObject obj = JSON.parseObject(info[0]);
                        String num = obj.getString("chatPrivateNum");
                        // The numeric check keeps parseInt from throwing: "12" stores 12 as the
                        // local chatPrivateNum, while "abc" leaves the stored count unchanged.
                        if (!TextUtils.isEmpty(num) && StringUtils.isNumeric(num)) {
                            int chatNum = Integer.parseInt(num);
                            if (CommonAppConfig.getInstance().getUserInfo() != null) {
                                CommonAppConfig.getInstance().getUserInfo().setChatPrivateNum(chatNum);
                            }
                        }
                        // Values 1 and 2 both allow sending; any other value, or a missing key,
                        // sets canSendMessage back to false.
                        if (obj.containsKey("is_chat_up") && obj.getIntValue("is_chat_up") == 1) {
                            canSendMessage = true;
                        } else if (obj.containsKey("is_chat_up") && obj.getIntValue("is_chat_up") == 2) {
                            canSendMessage = true;
                        } else {
                            canSendMessage = false;
                        }
                    } catch (JSONException e) {
                        JsonLog.logException("NearPersonAdapter:", e);
                    }
                } else if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * Loads the relationship with the partner from checkBlack: block state, follow state, pink VIP
     * level, and the "other" object with distance and last-seen words for the subtitle.
     */
    private void loadFriendInfo() {
        if (targetId == null || targetId.equals("secretaryMsg")
                || targetId.equals("yayaTeamMsg")) return;
        CommonHttpUtil.checkBlack(targetId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Every view update needs code 0 and a non-null first payload entry; other
                // responses leave the title bar as it was.
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        Log.e("msg--->", info[0]);
                        com.alibaba.fastjson.JSONObject obj = JSON.parseObject(info[0]);
                        int isBlack = obj.getIntValue("isblack");
                        isFollowed = obj.getIntValue("isattent") == 1;
                        pinkVipLevel = obj.getIntValue("is_pink_vip");
                        // The follow button shows only when not following, and in that case the
                        // hint is also shown for five seconds.
                        titleBar.setVisibleFollow(isFollowed ? View.GONE : View.VISIBLE);
                        if (!isFollowed) {
                            showAttentionTip();
                        }
                        JSONObject other = obj.getJSONObject("other");
                        String distance = other.getString("distance");
                        String timeword = other.getString("timeword");
                        RCChatFragment.this.isBlack = (isBlack == 1);
                        // Subtitle rules: the two fixed ids hide it; a distance that is present
                        // and not "-1" is joined as "distance · timeword" (distance "1.2km" with
                        // timeword "online" gives "1.2km · online"); otherwise timeword alone is
                        // shown.
                        String littleTitle = timeword;
                        if ("99".equals(RCChatFragment.this.targetId) || "11456".equals(RCChatFragment.this.targetId)) {
                            titleBar.getLitterTitle().setVisibility(View.GONE);
                        } else if (!TextUtils.isEmpty(distance) && !distance.equals("-1")) {
                            littleTitle = distance + " · " + timeword;
                            titleBar.setCenterLittleTitle(littleTitle);
                        } else {
                            titleBar.setCenterLittleTitle(littleTitle);
                        }
                    } catch (JSONException e) {
                        JsonLog.logException("ChatF.friendInfo:", e);
                    }
                }
            }
        });
    }

    /**
     * Handles a tap on the title: system conversations are ignored, taps within 1000 ms of the
     * last accepted one are dropped, and the partner's live room is entered if they are live,
     * otherwise their profile opens.
     */
    private void enterLiveRoomOrProfile() {
        if (AppConstants.officialMsgKey.equals(targetId) ||
                AppConstants.teamMsgKey.equals(targetId) ||
                AppConstants.secretaryMsgKey.equals(targetId)) return;
        // Example: accepted taps at 0 ms and 1000 ms both go through, while a tap at 600 ms
        // returns here without updating the timestamp.
        if (System.currentTimeMillis() - lastGiftClickTime < 1000) return;
        lastGiftClickTime = System.currentTimeMillis();
        // Inside a live screen, tapping the title of a chat with that room's own anchor only opens
        // the profile in live mode, without asking for live info.
        if (getContext() instanceof LiveActivity) {
            if (((LiveActivity) getContext()).getAnchorUid().equals(targetId)) {
                RechargeNavigator.openUserHomeInLive(getContext(), targetId, true, targetId);
                return;
            }
        }
        if (targetId == null || targetId.equals("secretaryMsg")
                || targetId.equals("yayaTeamMsg")) return;
        // A code-0 response with a body means the partner is live; any other response opens the
        // profile, using the in-live variant with the current anchor id when inside a
        // LiveActivity.
        LiveApi.getLiveInfo(targetId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && !TextUtils.isEmpty(info[0])) {
                    try {
                        LiveBean liveBean = JSON.parseObject(info[0], LiveBean.class);
                        // From an audience screen the user confirms before switching rooms; other
                        // LiveActivity hosts take no action; outside live screens checkLive
                        // decides and calls onEnterRoom.
                        if (getContext() instanceof LiveActivity) {
                            if (getContext() instanceof LiveAudienceActivity) {
                                DialogUtils.showStyledContentDialog(getContext(),
                                        getString(com.nornelio.live.R.string.jump_live_room),
                                        getString(com.nornelio.live.R.string.cancel),
                                        getString(com.nornelio.live.R.string.sure), true,
                                        new DialogUtils.OnConfirmListener() {
                                            @Override
                                            public void onConfirmClick(Dialog dialog, String inputText) {
                                                ((LiveAudienceActivity) getContext()).changeRoomBean(liveBean);
                                            }
                                        });
                            }
                        } else {
                            if (liveEnterPresenter == null) {
                                liveEnterPresenter = new LiveEnterPresenter(getContext(), RCChatFragment.this);
                            }
                            liveEnterPresenter.checkLive(liveBean);
                        }
                    } catch (Exception e) { }
                } else {
                    if (getContext() instanceof LiveActivity) {
                        RechargeNavigator.openUserHomeInLive(getContext(), targetId, true,
                                ((LiveActivity) getContext()).getAnchorUid());
                    } else {
                        RechargeNavigator.openUserHome(getContext(), targetId);
                    }
                }
            }
        });
    }

    // 检查历史消息（分页一次，不循环），若有历史则上报
    private synchronized void checkHistoryMessages() {
        // Runs on every send; it returns quickly once uploaded or before any send, and when
        // history is already known it only retries the upload.
        if (chatRecordUploaded) return;
        if (!hasSentMessage) return;
        if (hasHistoryMessage) {
            uploadChatRecordIfNeeded();
            return;
        }
        // searchingHistory keeps repeated sends from starting overlapping searches; the
        // synchronized method makes the test-and-set atomic.
        if (searchingHistory) return;
        searchingHistory = true;
        // Asks for a single message in this private conversation; any non-empty result counts as
        // history and triggers the upload, while an empty result or an error leaves
        // hasHistoryMessage false.
        RongIMClient.getInstance().searchMessagesByUser(
                Conversation.ConversationType.PRIVATE,
                targetId,
                targetId,
                1,
                0,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        searchingHistory = false;
                        if (messages != null && messages.size() > 0) {
                            hasHistoryMessage = true;
                            uploadChatRecordIfNeeded();
                        }
                    }
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) { searchingHistory = false; }
                });
    }

    /**
     * Fetches the partner's newest dynamic and shows it as a received private message from
     * targetId at the end of the conversation list.
     */
    private void loadNewDynamicMessage() {
        if (targetId == null || targetId.equals("secretaryMsg")
                || targetId.equals("yayaTeamMsg")) return;
        CommonHttpUtil.getNewDynamic(targetId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        DynamicMessage dynamicMsg = new DynamicMessage(info[0]);
                        // Marking it RECEIVED and RECEIVE makes the item render as if sent by the
                        // partner.
                        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, dynamicMsg);
                        message.setSentStatus(Message.SentStatus.RECEIVED);
                        message.setMessageDirection(Message.MessageDirection.RECEIVE);
                        UiMessage uiMessage = new UiMessage(message);
                        // The child fragment may not be attached yet because its transaction is
                        // committed asynchronously, so the item is dropped in that case.
                        if (conversationFragment != null && conversationFragment.isAdded()) {
                            conversationFragment.addChatItem(uiMessage);
                        }
                    } catch (Exception e) {
                        Logger.logDebug(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Loads the partner profile, stores it, refreshes the cached user info and draws the profile
     * card if its view is already bound.
     */
    private void loadUserHomeDetail() {
        if (targetId == null || targetId.equals("secretaryMsg")
                || targetId.equals("yayaTeamMsg")) return;
        CommonHttpUtil.getUserHomeV2(targetId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        userDetailJson = info[0];
                        refreshRemoteUserInfo();
                        // The card view and the profile data can arrive in either order; whichever
                        // arrives second draws the card, here or in
                        // onConversationCustomMessageListener.
                        if (profileCardView != null) {
                            CustomUIController.onDrawProFileCard(getContext(), profileCardView, userDetailJson);
                        }
                    } catch (Exception e) {
                        Logger.logDebug(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Wires the child fragment's gift actions, resets gift playback state, registers for gift
     * downloads and sets up the video player; it needs conversationFragment and giftVideoView from
     * initView.
     */
    private void setupConversationCallbacks() {
        conversationFragment.setActionListener(new ConversationFragment.ActionListener() {
            // Clearing the reference lets the next GiftReceiver call create a new dialog.
            private void onGiftReceiverDismissed() {
                giftReceiverDialog = null;
            }

            // Plays an .mp4 gift locally right away, then sends the GiftMessage to targetId as a
            // private message with empty push fields.
            private void sendGiftMessage(LiveGiftBean gift, String giftCount) {
                if (gift.getSwf().endsWith(".mp4")) {
                    RCChatFragment.this.playGiftAnimation(gift.getSwf());
                }
                JSONObject json = buildGiftJson(gift, giftCount);
                GiftMessage giftMessage = new GiftMessage(json.toString());
                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,
                        targetId, giftMessage, "", "", null);
            }

            // Uses the current title text as the recipient nickname; inside a live screen it shows
            // a dialog at most once at a time, elsewhere it launches GiftReceiverActivity.
            @Override
            public void GiftReceiver() {
                String currentName = titleBar.getMiddleTitle().getText().toString();
                if (getContext() instanceof LiveActivity) {
                    // A non-null reference means the dialog is still showing, so repeated taps do
                    // nothing.
                    if (giftReceiverDialog == null) {
                        giftReceiverDialog = new GiftReceiverDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("nickname", currentName);
                        bundle.putString("toUid", targetId);
                        giftReceiverDialog.setArguments(bundle);
                        giftReceiverDialog.setDismissListener(this::onGiftReceiverDismissed);
                        giftReceiverDialog.show(getChildFragmentManager(), "giftReceiverDialogFragment");
                    }
                } else {
                    GiftReceiverActivity.launch(requireContext(), currentName, targetId);
                }
            }

            // Opening needs an attached activity and send permission; when permission is missing
            // the method returns before notifying giftPopListener.
            @Override
            public void showGiftPop(boolean show) {
                if (getActivity() == null) return;
                if (show) {
                    // Without send permission the panel cannot open, so gifts cannot be sent
                    // before loadChatStatus has allowed it.
                    if (!isCanSendMessage()) return;
                    // The panel is built once (its constructor sets its views up), put into the
                    // root and reused: blocked ids filtered, source type 1, a normal room keyed on
                    // targetId, and sends routed to sendGiftMessage.
                    if (giftPanel == null) {
                        giftPanel = new LiveGiftPanel(requireContext(), rootLayout);
                        giftPanel.addToParent();
                        giftPanel.init();
                        giftPanel.setFilterIds(blockedIds);
                        giftPanel.setSourceType(1);
                        giftPanel.loadGiftList(true);
                        giftPanel.setLiveInfo(targetId, "", "", LiveRoomType.NORMAL);
                        giftPanel.setSendListener(this::sendGiftMessage);
                    }
                    giftPanel.openPanel();
                    giftPanel.refreshUserLevel();
                    giftPanel.hideLuckTip();
                } else if (giftPanel != null) {
                    giftPanel.hideGiftView();
                }
                // Reached after opening, or after a close request even when no panel exists, so
                // the host always hears about a close.
                if (giftPopListener != null) giftPopListener.onGiftPopVisibilityChanged(show);
            }
        });

        // Playback state starts fresh, with nothing playing, the view not yet attached and an
        // empty queue.
        giftPlaying = false;
        videoReleased = false;
        pendingGifts = new ConcurrentLinkedQueue<>();
        blockedIds = new ArrayList<>();
        blockedIds.add("999");

        // Downloads finished by the shared manager come back here and are played through
        // onGiftDownloaded; failures are only logged.
        downloadListener = new GiftDownloadManager.DownloadListener() {
            @Override
            public void onSuccess2(String url, String path) {
                onGiftDownloaded(url, path);
                Logger.logError(TAG, "onSuccess ");
            }
            @Override
            public void onError2(String url, String error) { Logger.logError(TAG, "onFail"); }
            @Override
            public void onProgress(String url, int progress) { }
        };
        // Registered with the shared download manager; releaseGiftResources removes it, otherwise
        // the manager keeps a reference to this fragment.
        GiftDownloadManager.getInstance().addPlayListener(downloadListener);
        initVideoGiftView();
    }

    /**
     * Granted callback for greetIfNoMessages; clearing the flag keeps later checkChatPermission
     * calls from asking again.
     */
    private Unit onPermissionGranted() {
        autoOpenGiftPanel = false;
        return Unit.INSTANCE;
    }

    /**
     * Denied callback; it leaves autoOpenGiftPanel unchanged.
     */
    private static Unit onPermissionDenied() {
        return Unit.INSTANCE;
    }

    /**
     * Resolves targetId and then wires the screen; arguments take priority, and only the intent
     * fallback also reads autoOpenGiftPanel.
     */
    private void init() {
        Bundle args = getArguments();
        if (args != null) {
            targetId = args.getString("targetId");
        }
        // The activity lookup only runs when the fragment is attached and no argument supplied the
        // id.
        if (targetId == null && getActivity() != null) {
            Intent activityIntent = getActivity().getIntent();
            targetId = activityIntent.getStringExtra("targetId");
            Bundle extras = activityIntent.getExtras();
            if (extras != null) {
                autoOpenGiftPanel = extras.getBoolean(AppConstants.chatNeedHiKey, false);
            }
        }
        // Without a target nothing is registered or built, so views and listeners stay
        // uninitialized.
        if (targetId == null) return;

        // Registered here and removed in releaseResources; send events from the IM kit reach
        // onSendMessage and onSendMediaMessage.
        IMCenter.getInstance().addMessageEventListener(this);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver,
                Conversation.ConversationType.NONE);

        // Order matters: initView creates conversationFragment and the title bar that updateTitle
        // and setupConversationCallbacks use.
        refreshSelfUserInfo();
        initView();
        initUserInfoObserver();
        updateTitle();
        checkChatPermission();

        // Wires gift callbacks and starts the profile, dynamic and relationship requests.
        if (!targetId.equals(AppConstants.officialMsgKey) && !targetId.equals(AppConstants.teamMsgKey)
                && !targetId.equals(AppConstants.secretaryMsgKey)) {
            setupConversationCallbacks();
            loadUserHomeDetail();
            loadNewDynamicMessage();
            loadFriendInfo();
        }
    }

    /**
     * Builds the child conversation fragment around a new VideoGiftView and sets up the title bar.
     */
    private void initView() {
        rootLayout = fragmentView.findViewById(R.id.root_view);
        giftVideoView = new VideoGiftView(getContext());
        conversationFragment = new ConversationFragment(giftVideoView);
        // The child gets the same arguments, so it sees the same targetId and conversation data.
        conversationFragment.setArguments(getArguments());
        conversationFragment.setSoftInputModeListener(softInputListener);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.conversation, conversationFragment);

        // commit is asynchronous, so the child is not attached when this method returns.
        transaction.commit();


        titleBar = fragmentView.findViewById(R.id.chat_title_bar);
        attentionTipView = fragmentView.findViewById(R.id.contain_attention_tip);
        titleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        titleBar.setActionListener(this);
        titleBar.getRightIcon().setBackground(null);
        titleBar.getRightIcon().setImageResource(R.mipmap.ic_chat_more);
        unreadCountView = titleBar.getConversationUnread();
        // Back goes to the host's listener when one is set, otherwise it finishes the activity if
        // there is one.
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onBackClick();
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });
        // Right icon opens the action menu; tapping the center title runs enterLiveRoomOrProfile.
        titleBar.setOnRightClickListener(this::showChatActionMenu);
        titleBar.setOnCenterClickListener(this::onCenterTitleClick);

        String family_group = (CommonAppConfig.getInstance().getUserInfo() != null
                && CommonAppConfig.getInstance().getUserInfo().getFamily() != null)
                ? CommonAppConfig.getInstance().getUserInfo().getFamily().getFamily_group() : "";
        // The two fixed ids, the system conversations and the user's family group get no action
        // menu and no subtitle.
        if ("99".equals(targetId) || "11456".equals(targetId)
                || AppConstants.officialMsgKey.equals(targetId)
                || AppConstants.teamMsgKey.equals(targetId)
                || AppConstants.secretaryMsgKey.equals(targetId)
                || family_group.equals(targetId)) {
            titleBar.getRightGroup().setVisibility(View.GONE);
            titleBar.getLitterTitle().setVisibility(View.GONE);
        }
    }

    /**
     * Builds the action dialog from the current block and follow state; the null check allows only
     * one dialog at a time, and later state changes do not update an open dialog.
     */
    private void showChatActionMenu(View v) {
        if (null == actionDialog) {
            actionDialog = new ChatActionListDialogFragment();
            actionDialog.setUserId(targetId);
            actionDialog.setBlacklisted(isBlack);
            actionDialog.setFollowed(isFollowed);
            actionDialog.setListener(this);
            actionDialog.setDismissListener(new AbsDialogFragment.DismissListener() {
                @Override
                public void onDismiss() {
                    RCChatFragment.this.actionDialog = null;
                }
            });
            actionDialog.show(getChildFragmentManager(), "ChatActionListDialogFragment");
            // Called after show, so the follow entry is hidden in the dialog that was just shown.
            actionDialog.hideFollowButton();
        }
    }

    /**
     * Title center tap handler bound in initView.
     */
    private void onCenterTitleClick(View v) {
        enterLiveRoomOrProfile();
    }

    /**
     * Runs from the delayed post in showAttentionTip, as well as anywhere else that hides the
     * hint.
     */
    private void hideAttentionTip() {
        attentionTipView.setVisibility(View.GONE);
    }

    /**
     * Title bar action click; it goes through the same follow request as the menu entry.
     */
    @Override
    public void onActionClick() {
        onFollow();
    }

    /**
     * LiveEnterPresenter callback after checkLive approves entry; a null room is ignored.
     */
    @Override
    public void onEnterRoom(LiveBean liveBean, int streamType, int roomType, int gameId) {
        if (liveBean == null) return;
        LiveAudienceActivity.launch(getContext(), liveBean, streamType, roomType, "", 0, gameId);
    }

    /**
     * The observer is added only for a non-empty target, but the handler is always created so
     * updateTitle can be posted.
     */
    private void initUserInfoObserver() {
        if (!TextUtils.isEmpty(targetId)) {
            RongUserInfoManager.getInstance().addUserDataObserver(userDataObserver);
        }
        // Bound to the main looper so title updates triggered from Rong callbacks run on the UI
        // thread.
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull android.os.Message msg) {
                super.handleMessage(msg);
                updateTitle();
            }
        };
    }

    /**
     * For a profile card message, the bound view is remembered so loadUserHomeDetail can draw into
     * it later, and it is drawn at once if the profile is already loaded.
     */
    @Override
    public <T extends MessageContent> void onConversationCustomMessageListener(Context context, View view, T messageContent) {
        if (messageContent instanceof ProfileCardMessage) {
            profileCardView = view;
            if (!TextUtils.isEmpty(userDetailJson)) {
                CustomUIController.onDrawProFileCard(getContext(), view, userDetailJson);
            }
        }
    }

    /**
     * Portrait taps in system conversations are swallowed; otherwise the tapped user's home opens,
     * in live mode with the anchor id inside a LiveActivity, and the tap is always reported as
     * handled.
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType,
                                       UserInfo userInfo, String groupId) {
        if (conversationType == Conversation.ConversationType.SYSTEM) return true;
        if (getContext() instanceof LiveActivity) {
            RechargeNavigator.openUserHomeInLive(getContext(), userInfo.getUserId(), true,
                    ((LiveActivity) getContext()).getAnchorUid());

        } else {
            RechargeNavigator.openUserHome(getContext(), userInfo.getUserId());
        }
        return true;
    }

    /**
     * Long press is consumed only in system conversations; everywhere else the kit's default runs.
     */
    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType,
                                           UserInfo userInfo, String groupId) {
        if (conversationType == Conversation.ConversationType.SYSTEM) return true;
        return false;
    }

    /**
     * Tapping a gift message parses its JSON content with Gson and replays the stored animation;
     * bad content is logged and ignored. Tapping a lucky bag opens it.
     */
    @Override
    public <T extends MessageContent> void onItemClick(View view, T messageContent) {
        if (messageContent instanceof GiftMessage) {
            try {
                Gson gson = new Gson();
                CustomGiftBean giftBean = gson.fromJson(((GiftMessage) messageContent).getContent(), CustomGiftBean.class);
                playGiftAnimation(giftBean.getGiftAnimation());
            } catch (Exception e) {
                Logger.logError("MessageContent onItemClick", e.toString());
            }
        } else if (messageContent instanceof GroupBagMessage) {
            openLuckyBag(JSON.parseObject(((GroupBagMessage) messageContent).getContent(), GroupBagBean.class));
        }
    }

    /**
     * Opens a lucky bag of the chat, whose packets go out under the stream "0": the dialog shows
     * the bag among the server's packets still open to this user, or the "all gone" result when
     * it is no longer among them; its open button grabs it. The dialog knows whether the partner
     * is followed (it offers the follow only when not), and its OK reads the follow state again.
     */
    private void openLuckyBag(GroupBagBean bag) {
        if (bag == null || TextUtils.isEmpty(bag.getRedId())) {
            return;
        }
        LiveApi.getRedPackList("0", "", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0 || !isAdded()) {
                    return;
                }
                ChatRedBean red = null;
                for (ChatRedBean open : JSON.parseArray(Arrays.toString(info), ChatRedBean.class)) {
                    if (bag.getRedId().equals(open.getId())) {
                        red = open;
                    }
                }
                ChatRedOpenDialogFragment dialog = new ChatRedOpenDialogFragment();
                dialog.setStream("0");
                dialog.setRedBean(red);
                dialog.setLiveUid(red == null ? null : red.getUid());
                dialog.setIsAttention(isFollowed ? 1 : 0);
                dialog.setOnDismissListener((type, next) -> loadFriendInfo());
                dialog.show(getChildFragmentManager(), "ChatRedOpenDialogFragment");
            }
        });
    }

    /**
     * This and the three click handlers below share one rule: in SYSTEM conversations they return
     * true to consume the event, elsewhere false so the kit's default handling runs.
     */
    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        if (message.getConversationType() == Conversation.ConversationType.SYSTEM) return true;
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String link, Message message) {
        if (message.getConversationType() == Conversation.ConversationType.SYSTEM) return true;
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        if (message.getConversationType() == Conversation.ConversationType.SYSTEM) return true;
        return false;
    }

    @Override
    public boolean onReadReceiptStateClick(Context context, Message message) {
        if (message.getConversationType() == Conversation.ConversationType.SYSTEM) return true;
        return false;
    }

    /**
     * Runs brand filtering first and then sensitive-word filtering, and returns the filtered text
     * to be sent.
     */
    @Override
    public String detectMessage(String text) {
        String strText = BrandWordFilter.getInstance().filter(text);
        String result = SensitiveWordFilter.getInstance().filter(strText);
        // A report is made only when filtering changed the text and the result contains a mask:
        // "hello" left unchanged sends nothing, while text changed to include "*" increments the
        // server count.
        if (!text.equals(result) && result.contains("*")) {
            reportWordsIncrease();
        }
        return result;
    }

    /**
     * Exposes canSendMessage to the IM kit, so sending stays blocked until loadChatStatus allows
     * it.
     */
    @Override
    public boolean isCanSendMessage() {
        if (!canSendMessage) {
            return false;
        }
        return true;
    }

    /**
     * Compares the local private chat count with the user's limit; at or above it, for example 10
     * of 10, the user sees a toast, the activity finishes and true is returned. Without a user it
     * returns false.
     */
    @Override
    public boolean isChatPrivateMax() {
        UserBean user = CommonAppConfig.getInstance().getUserInfo();
        if (user != null) {
            boolean chatIsMax = CommonAppConfig.getInstance().getUserInfo().getChatPrivateNum()
                    >= CommonAppConfig.getInstance().getUserInfo().getChatPrivateUpLimit();
            // The count it reads is raised by loadChatStatus and reportWordsIncrease.
            if (chatIsMax) {
                ToastUtil.showToast(StringResources.getString(R.string.chat_send_message_title));
                getActivity().finish();
                return true;
            }
        }
        return false;
    }

    /**
     * Only events whose getEvent() is 1 count as a send; each one may trigger the history check
     * and upload.
     */
    @Override
    public void onSendMessage(SendEvent event) {
        if (event.getEvent() == 1) {
            hasSentMessage = true;
            checkHistoryMessages();
        }
    }

    /**
     * Media sends feed the same one-time upload path as text sends.
     */
    @Override
    public void onSendMediaMessage(SendMediaEvent event) {
        if (event.getEvent() == 1) {
            hasSentMessage = true;
            checkHistoryMessages();
        }
    }

    /**
     * Starts screen recording with the partner's id, nickname, goodnum and "4"; nothing happens
     * before the profile JSON has loaded.
     */
    @Override
    public void onReport() {
        if (!TextUtils.isEmpty(userDetailJson)) {
            UserBean bean = JSON.parseObject(userDetailJson, UserDetailsBean.class);
            CommonAppConfig.getInstance().startScreenRecord(getActivity(), bean.getId(), bean.getUserNiceName(), bean.getGoodnum(), "4");
        }
    }

    /**
     * On the server callback it shows a toast, marks the partner followed and hides the follow
     * button.
     */
    @Override
    public void onFollow() {
        CommonHttpUtil.setAttention(targetId, new ResultCallback<Integer>() {
            @Override
            public void callback(Integer integer) {
                ToastUtil.showResToast(R.string.im_follow_tip_2);
                isFollowed = true;
                titleBar.setVisibleFollow(isFollowed ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * When already blocked, the request goes out at once; otherwise a confirmation dialog comes
     * first. Both paths store the returned blacklist, sync the IM blacklist from the returned
     * isblack value and then flip isBlack.
     */
    @Override
    public void onBlack() {
        if (isBlack) {
            CommonHttpUtil.setBlack(targetId, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                        try {
                            JSONObject obj = JSON.parseObject(info[0]);
                            String blackList = obj.getString("blacklist");
                            // The server returns the full blacklist, and it replaces the app-wide
                            // copy each time.
                            CommonAppConfig.getInstance().setBlockedIdsCsv(blackList);
                            if (obj.getIntValue("isblack") == 1) {
                                ConversationUtils.addToBlacklist2(targetId,
                                        () -> {
                                            if (isBlack) {
                                                ToastUtil.showResToast(R.string.black_1);
                                            } else {
                                                ToastUtil.showResToast(R.string.black_ing_1);
                                            }
                                            return Unit.INSTANCE;
                                        },
                                        () -> {
                                            return Unit.INSTANCE;
                                        });
                            } else {
                                ConversationUtils.removeFromBlacklist2(targetId,
                                        () -> {
                                            ToastUtil.showResToast(R.string.black_ing_1);
                                            return Unit.INSTANCE;
                                        },
                                        () -> {
                                            return Unit.INSTANCE;
                                        });
                            }
                            isBlack = false;
                        } catch (JSONException e) {
                            JsonLog.logException("ChatF:", e);
                        }
                    }
                }
            });
        } else {
            // Blocking is confirmed through the delete-style dialog, reusing it with
            // block-specific title and button text.
            String title = getString(R.string.im_add_black_tip);
            String button = getString(R.string.add_black);

            HistoryDeleteDialogFragment historyDeleteDialogFragment = new HistoryDeleteDialogFragment(title, button);
            historyDeleteDialogFragment.setDeleteListener(new HistoryDeleteDialogFragment.DeleteListener() {
                @Override
                public void delete() {
                    CommonHttpUtil.setBlack(targetId, new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                                try {
                                    JSONObject obj = JSON.parseObject(info[0]);
                                    String blackList = obj.getString("blacklist");
                                    CommonAppConfig.getInstance().setBlockedIdsCsv(blackList);
                                    if (obj.getIntValue("isblack") == 1) {
                                        ConversationUtils.addToBlacklist2(targetId,
                                                () -> {
                                                    if (isBlack) {
                                                        ToastUtil.showResToast(R.string.black_1);
                                                    } else {
                                                        ToastUtil.showResToast(R.string.black_ing_1);
                                                    }
                                                    return Unit.INSTANCE;
                                                },
                                                () -> {
                                                    return Unit.INSTANCE;
                                                });
                                    } else {
                                        ConversationUtils.removeFromBlacklist2(targetId,
                                                () -> {
                                                    ToastUtil.showResToast(R.string.black_ing_1);
                                                    return Unit.INSTANCE;
                                                },
                                                () -> {
                                                    return Unit.INSTANCE;
                                                });
                                    }
                                    isBlack = true;
                                } catch (JSONException e) {
                                    JsonLog.logException("ChatF:", e);
                                }
                            }
                        }
                    });
                }
            });
            historyDeleteDialogFragment.show(getChildFragmentManager(), "HistoryDeleteDialogFragment");
        }
    }

    /**
     * Sends the chosen reason id and name; on code 0 it inserts a secretary notice about the
     * reported user, when the profile is loaded, and shows a toast.
     */
    @Override
    public void onReportSelected(int position, ReportBean reportBean) {
        CommonHttpUtil.reportChat(targetId, reportBean.getId(), reportBean.getName(),
                new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0) {
                            if (!TextUtils.isEmpty(userDetailJson)) {
                                UserBean bean = JSON.parseObject(userDetailJson, UserDetailsBean.class);
                                ConversationUtils.insertSecretaryReport(bean.getGoodnum(), bean.getUserNiceName(), null);
                            }
                            ToastUtil.showResToast(R.string.video_report_tip_4);
                        }
                    }
                });
    }

    /**
     * Badge for unread count: 0 or below hides it, 5 shows "5", and anything over 99, for example
     * 150, shows "99+".
     */
    public void updateUnread(int count) {
        if (unreadCountView != null) {
            if (count > 0) {
                unreadCountView.setVisibility(View.VISIBLE);
                if (count > 99) {
                    unreadCountView.setText(StringUtils.toDisplayText("99+"));
                } else {
                    unreadCountView.setText(StringUtils.toDisplayText("" + count));
                }
            } else {
                unreadCountView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cleans up at pause time only when the activity is finishing; releaseResources is idempotent,
     * so onDestroy then does nothing more.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && getActivity().isFinishing()) {
            releaseResources();
        }
    }

    /**
     * IMCenter holds one listener per kind, so this fragment takes the slots on every resume,
     * replacing any screen that held them.
     */
    @Override
    public void onResume() {
        super.onResume();
        IMCenter.getInstance().setConversationCustomMessageViewListener(this);
        IMCenter.getInstance().setConversationItemClickListener(this);
        IMCenter.getInstance().setConversationMessageCanSendListener(this);
        IMCenter.getInstance().setConversationMessageDetectListener(this);
        IMCenter.getInstance().setConversationClickListener(this);
        // System and group conversations never query chat status; for the others loadChatStatus
        // skips itself once sending is allowed.
        if (targetId != null && (!targetId.equals(AppConstants.officialMsgKey) && !targetId.equals(AppConstants.teamMsgKey)
                && !targetId.equals(AppConstants.secretaryMsgKey))
                && conversationFragment.mConversationType != Conversation.ConversationType.GROUP) {
            loadChatStatus();
        }
    }

    /**
     * Releases gift resources when the view goes away, since the panel and player are tied to
     * views that are being destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseGiftResources();
        if (giftPanel != null) {
            giftPanel.release();
        }
        if (giftVideoView != null) {
            giftVideoView.releasePlayer();
        }
        Logger.logDebug("chat--> ChatActivity destroy");
    }

    /**
     * Final cleanup, which returns at once if onPause already ran it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Host hook to close the panel; the listener always hears false, even when no panel exists.
     */
    public void hideGiftPanel() {
        if (giftPanel != null) {
            giftPanel.hideGiftView();
        }
        if (giftPopListener != null) {
            giftPopListener.onGiftPopVisibilityChanged(false);
        }
    }

    /**
     * Set and cleared by the player's start and end actions; while true, new animations are queued
     * instead of started.
     */
    private boolean giftPlaying;
    /**
     * Becomes true after the first playGiftAnimation attaches the video view, so the view is
     * attached only once.
     */
    private boolean videoReleased;
    /**
     * Gift URLs offered while another gift is playing.
     */
    private ConcurrentLinkedQueue<String> pendingGifts;
    /**
     * Created in setupConversationCallbacks and removed from the shared manager in
     * releaseGiftResources.
     */
    private GiftDownloadManager.DownloadListener downloadListener;
    /**
     * Binds the player controller to this fragment, with actions that track giftPlaying; size
     * changes and monitor reports are ignored.
     */
    public void initVideoGiftView() {
        if (giftVideoView != null) {
            giftVideoView.initPlayerController(requireContext(), this,
                    new IPlayerAction() {
                        @Override
                        public void onVideoSizeChanged(int w, int h, @NotNull ScaleType scaleType) { }
                        @Override
                        public void endAction() {
                            Logger.logError(TAG, "endAction");
                            giftPlaying = false;
                            String next = pendingGifts != null ? pendingGifts.poll() : null;
                            if (next != null) playGiftAnimation(next);
                        }
                        @Override
                        public void startAction() {
                            Logger.logError(TAG, "startAction");
                            giftPlaying = true;
                        }
                    },
                    new IMonitor() {
                        @Override
                        public void monitor(boolean result, @NotNull String playType, int what, int extra, @NotNull String errorInfo) { }
                    });
        }
    }

    /**
     * Plays a finished download only when it is a non-empty regular file and its URL ends in .mp4,
     * passing the folder and file name separately to startVideoGift.
     */
    private void onGiftDownloaded(String url, String filePath) {
        File cacheDir = new File(filePath);
        if (cacheDir.exists() && cacheDir.isFile() && cacheDir.length() > 0) {
            if (url.endsWith(".mp4")) {
                if (giftVideoView != null) {
                    giftVideoView.startVideoGift(cacheDir.getParent(), cacheDir.getName());
                }
            }
        }
    }

    /**
     * Entry point for gift playback from sends and taps: it attaches the view on first use, queues
     * and pre-downloads while something plays, and otherwise plays an .mp4 from cache or waits for
     * the download listener.
     */
    private void playGiftAnimation(String swfStr) {
        if (!videoReleased) {
            if (giftVideoView != null) {
                giftVideoView.attachView();
            }
            videoReleased = true;
        }
        if (TextUtils.isEmpty(swfStr)) return;
        // While a gift plays, mp4, gif and svga files are downloaded ahead of time and the URL is
        // queued.
        if (giftPlaying) {
            if (swfStr.endsWith(".mp4") || swfStr.endsWith(".gif") || swfStr.endsWith(".svga")) {
                GiftDownloadManager.getInstance().download(swfStr);
            }
            if (pendingGifts != null) pendingGifts.offer(swfStr);
        } else {
            // Only .mp4 can start here; other formats do nothing when no gift is playing.
            if (swfStr.endsWith(".mp4")) {
                GiftDownloadManager.GiftDownloadTask giftDownloadTask =
                        GiftDownloadManager.getInstance().downloadWithPlay(swfStr, true);
                // 状态 3：已下载完成
                if (giftDownloadTask.getState() == 3) {
                    // A task reporting done is still checked on disk; a missing or empty file is
                    // marked with state 4 and requested again, and downloadListener plays it when
                    // that download finishes.
                    File cacheDir = new File(giftDownloadTask.getFilePath());
                    if (cacheDir.exists() && cacheDir.isFile() && cacheDir.length() > 0) {
                        if (cacheDir.getParent() != null) {
                            if (giftVideoView != null) {
                                giftVideoView.startVideoGift(cacheDir.getParent(), cacheDir.getName());
                            }
                        }
                    } else {
                        // Until the retry completes, nothing plays for this call.
                        giftDownloadTask.setState(4);
                        GiftDownloadManager.getInstance().downloadWithPlay(swfStr, true);
                    }
                }
            }
        }
    }

    /**
     * Stops playback, cancels any gift send request and unregisters from the shared download
     * manager.
     */
    public void releaseGiftResources() {
        stopGiftAnimation();
        LiveApi.cancel("sendGift");
        GiftDownloadManager.getInstance().removePlayListener(downloadListener);
    }

    /**
     * Cancels gif downloads, resets the manager's car flags and releases the video player.
     */
    public void stopGiftAnimation() {
        CommonHttpUtil.cancel("downloadGif");
        GiftDownloadManager.getInstance().resetCarFlags();
        if (giftVideoView != null) {
            giftVideoView.releasePlayer();
        }
    }
    /**
     * After the server records a filtered message, the local chatPrivateNum goes up by one (3
     * becomes 4), which isChatPrivateMax compares to the limit; it is skipped once destroyed.
     */
    private void reportWordsIncrease() {
        CommonHttpUtil.postWordsIncrease(new JavaHttpCallback() {
            @Override
            public void onSuccess(String code, String msg) {
                if (!destroyed && CommonAppConfig.getInstance().getUserInfo() != null)
                    CommonAppConfig.getInstance().getUserInfo().setChatPrivateNum(
                            CommonAppConfig.getInstance().getUserInfo().getChatPrivateNum() + 1);
            }
        });
    }

    /**
     * Lets a host handle the title back button instead of finishing the activity.
     */
    public void setBackListener(BackClickListener l) {
        backListener = l;
    }

    /**
     * Lets a host follow gift panel visibility.
     */
    public void setGiftPopListener(GiftPopVisibilityListener l) {
        giftPopListener = l;
    }

    /**
     * These message event callbacks are required by MessageEventListener but need no action here;
     * only send events matter.
     */
    @Override
    public void onClearMessages(ClearEvent event) { }

    @Override
    public void onDeleteMessage(DeleteEvent event) { }

    @Override
    public void onDownloadMessage(DownloadEvent event) { }

    @Override
    public void onInsertMessage(InsertEvent event) { }

    @Override
    public void onRecallEvent(RecallEvent event) { }

    @Override
    public void onRefreshEvent(RefreshEvent event) { }

    /**
     * Views exist at this point and the child fragment manager can be used, so init runs here
     * rather than in onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
}
