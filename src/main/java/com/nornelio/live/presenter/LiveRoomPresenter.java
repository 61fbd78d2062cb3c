/*
 * Keeps one replaceable room view inside a container and acts as the front for it. Most public
 * setters store their value in a field and then pass it to the current view, if there is one;
 * other setters only pass the value on. changeRoomType reads the seat index, session time and
 * session tag from the old view. It then builds a view for the new type through switchRoomView,
 * replays the stored state into that view, and posts a delayed refreshGuestViews call. A loading
 * overlay is inflated once in the constructor; showLoadingTip puts it over the container, fades it
 * out after two seconds, and then removes it. reset clears the stored state, and destroy releases
 * the view and the handler.
 */
package com.nornelio.live.presenter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.bean.GuardBean;
import com.nornelio.common.bean.TopGuardBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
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
import com.nornelio.live.bean.RadioStationGuestBean;
import com.nornelio.live.views.LiveRoomView;
import com.nornelio.live.views.MultiGuestLiveView;
import com.nornelio.live.views.NormalLiveRoomView;
import com.nornelio.live.views.OfficeGameLiveRoomView;
import com.nornelio.live.views.RadioStationRoomView;

import app.imageloader.ImageLoader;
import transform.ImageSizeConfig;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomPresenter {
    private boolean hasPendingMessage;
    private String pendingMessage;
    private ImageView coverImage;
    /**
     * Set only by setMultiGuestCount and read only when a MultiGuestLiveView is built, so it must
     * be set before switching to MULTI to take effect.
     */
    private int maxGuests;
    private String hostTitle;
    private boolean muted;
    private int attentionStatus;
    private LiveRoomType roomType;
    private boolean isLandscape;
    /**
     * Shared by setOperators, setAdminEnabled and setMicEnabled, so whichever ran last wins.
     * changeRoomType replays this one value to the operators, the mic and the admin state.
     */
    private boolean operatorFlag;
    private String title;
    /**
     * Current view. It is null before the first switch and after destroy, which is why every
     * forwarding method checks it first.
     */
    private LiveRoomView roomView;
    /**
     * Holds every chat message added since the last reset, so a rebuilt view can be given the
     * whole history at once.
     */
    private List<AccostBean.LiveChatBean> chatMessages;
    private AnimationDrawable coverDrawable;
    private ViewGroup container;
    private int primaryCount;
    private String roomTag;
    /**
     * Kept as a single instance so changeRoomType can cancel a pending run with removeCallbacks
     * before posting it again.
     */
    private PendingShowTask pendingTask;
    private String anchorId;
    private String subtitle;
    private String notice;
    private Context context;
    private String priceLabel;
    private String priceUnit;
    private List<OperatorItem> operators;
    private LiveBean liveInfo;
    private JSONObject extraInfo;
    private int secondaryCount;
    /**
     * Page number from setUserGifts, kept as text. Null or empty means there is nothing to replay;
     * for example, page 3 is stored as "3" and parsed back to 3.
     */
    private String userGiftCount = null;
    private String announcement;
    /**
     * Seat index read from the outgoing view during changeRoomType and given to the new view
     * afterwards.
     */
    private int pageIndex;
    /** The quick gift's icon the gift button shows after the first recharge (null: none). */
    private String quickGiftIcon;
    /** The game an official game room runs (0: none). */
    private int gameId;
    private TopGuardBean topGuard;
    private String anchorNotice;
    private boolean countdownEnabled;
    private long countdownMillis;
    private int linkCount;
    /**
     * Read from the outgoing view during changeRoomType and replayed only when the context is a
     * LiveAnchorActivity.
     */
    private long sessionTime;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the presenter. It runs both the delayed overlay fade and pendingTask.
     */
    private Handler uiHandler = new Handler();
    private Animation fadeOutAnimation;
    /** The delayed overlay fade that is currently posted, if any. */
    private Runnable fadeTask;
    private View loadingView;
    private ImageView coverGifImage;
    private TextView coverTitleView;
    private List<LiveUserGiftBean> userGifts = null;
    private ZegoStreamQualityLevel streamQualityLevel;
    private List<AnchorWishBean> anchorWishes = new ArrayList<>();

    /**
     * Inflates the loading overlay once with no parent and keeps references to its cover, gif and
     * title views. The overlay stays detached until showLoadingTip adds it.
     */
    public LiveRoomPresenter(Context context, ViewGroup container, LiveRoomType roomType, boolean isLandscape) {
        this.context = context;
        this.container = container;
        this.roomType = roomType;
        this.isLandscape = isLandscape;
        this.loadingView = LayoutInflater.from(context).inflate(R.layout.live_room_loading, null);
        this.coverImage = loadingView.findViewById(R.id.cover);
        this.coverGifImage = loadingView.findViewById(R.id.cover_gif);
        this.coverTitleView = loadingView.findViewById(R.id.cover_title);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.image_animal_out);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the gif and the tip when the fade ends, so the next showLoadingTip starts
                // from an empty overlay.
                coverGifImage.setImageDrawable(null);
                coverTitleView.setText("");
                // The removal is posted, so it runs after this animation callback has returned
                // rather than inside it.
                uiHandler.post(() -> removeLoadingView());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            private void removeLoadingView() {
                LiveRoomPresenter.this.container.removeView(loadingView);
            }
        });

        // Created here so addChatMessage always has a list to append to, even before any view
        // exists.
        this.chatMessages = new ArrayList<>();
        this.pendingTask = new PendingShowTask();
    }

    // Notifies the current view once the room type switch has settled.
    class PendingShowTask implements Runnable {
        @Override
        public void run() {
            // The view can be replaced or destroyed during the 300 ms delay, so the call goes to
            // whatever view is current when this runs.
            if (roomView != null) {
                roomView.refreshGuestViews();
            }
        }
    }


    /**
     * The old view is removed from its parent and released before the new one is built, so two
     * room views never share the container. maxGuests is read at this moment. The three methods
     * below follow the same pattern, and none of them updates roomType.
     */
    private void showMultiView() {
        BaseView previousView = roomView;
        if (previousView != null) {
            previousView.removeFromParent();
            roomView.release();
        }

        MultiGuestLiveView multiView = new MultiGuestLiveView(context, container, isLandscape, maxGuests);
        roomView = multiView;
        roomView.addToParent();
        roomView.getContentView().setVisibility(View.VISIBLE);
    }

    private void showNormalView() {
        BaseView previousView = roomView;
        if (previousView != null) {
            previousView.removeFromParent();
            roomView.release();
        }

        NormalLiveRoomView normalView = new NormalLiveRoomView(context, container);
        roomView = normalView;
        roomView.addToParent();
        roomView.getContentView().setVisibility(View.VISIBLE);
    }

    private void showRadioStationView() {
        BaseView previousView = roomView;
        if (previousView != null) {
            previousView.removeFromParent();
            roomView.release();
        }

        RadioStationRoomView radioView = new RadioStationRoomView(context, container);
        roomView = radioView;
        roomView.addToParent();
        roomView.getContentView().setVisibility(View.VISIBLE);
    }

    private void showOfficeGameView() {
        BaseView previousView = roomView;
        if (previousView != null) {
            previousView.removeFromParent();
            roomView.release();
        }

        OfficeGameLiveRoomView officeGameView = new OfficeGameLiveRoomView(context, container);
        roomView = officeGameView;
        roomView.addToParent();
        roomView.getContentView().setVisibility(View.VISIBLE);
    }

    /**
     * Stores the type before building the view, so getRoomType and refreshRoomView already report
     * the new type. For an unlisted type, roomType changes but the old view stays in place.
     */
    private void switchRoomView(LiveRoomType targetType) {
        roomType = targetType;
        switch (targetType) {
            case NORMAL:
                showNormalView();
                return;
            case PARTY:
                // PARTY first tells the hosting activity to enter voice mode and then reuses the
                // normal view. Contexts other than the two activity types only get the view.
                if (context instanceof LiveAnchorActivity) {
                    ((LiveAnchorActivity) context).enterVoiceMode();
                } else if (context instanceof LiveAudienceActivity) {
                    ((LiveAudienceActivity) context).enterVoiceMode();
                }

                showNormalView();
                return;
            case RADIO_STATION:
                // Same voice-mode step as PARTY, followed by the radio-station view.
                if (context instanceof LiveAnchorActivity) {
                    ((LiveAnchorActivity) context).enterVoiceMode();
                } else if (context instanceof LiveAudienceActivity) {
                    ((LiveAudienceActivity) context).enterVoiceMode();
                }

                showRadioStationView();
                return;
            case MULTI:
                showMultiView();
                return;
            case OFFICE_GAME:
                showOfficeGameView();
                return;
            default:
                return;
        }
    }

    public void pauseRoomView() {
        if (roomView != null) {
            roomView.onPause();
        }
    }

    /**
     * Stored so that a view rebuilt by changeRoomType gets the same mute state.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;

        if (roomView != null) {
            roomView.setMuted(muted);
        }
    }

    public void resumeRoomView() {
        if (roomView != null) {
            roomView.onResume();
        }
    }

    /**
     * Reapplies the stored subtitle before the level. The level itself is not stored, so a room
     * type switch does not restore it.
     */
    public void setRoomLevel(int level) {
        if (roomView != null) {
            roomView.setRoomId(this.subtitle);
            roomView.setRoomLevel(level);
        }
    }

    public void setOperators(List<OperatorItem> operators, boolean enabled) {
        this.operators = operators;
        this.operatorFlag = enabled;
        if (roomView != null) {
            roomView.showOperatorBanner(operators, enabled);
        }
    }

    /**
     * Only passes the text on. This value is not stored, unlike setNoticeText, so a snapshot
     * switch does not restore it.
     */
    public void setNotice(String text) {
        if (roomView != null) {
            roomView.setNotice(text);
        }
    }

    /**
     * Rebuilds the view for the current roomType without calling enterVoiceMode and without
     * replaying stored state. PARTY and NORMAL both end up with the normal view.
     */
    public void refreshRoomView() {
        if (roomType == LiveRoomType.RADIO_STATION) {
            showRadioStationView();
        } else if (roomType == LiveRoomType.MULTI) {
            showMultiView();
        } else if (roomType == LiveRoomType.OFFICE_GAME) {
            showOfficeGameView();
        } else {
            showNormalView();
        }
    }

    public void setAnchorWishes(List<AnchorWishBean> wishes) {
        this.anchorWishes = wishes;
        if (roomView != null) {
            roomView.setAnchorWish(wishes);
        }
    }

    /**
     * The message goes into the history even when no view exists. A later changeRoomType with a
     * snapshot then shows it through setChatMessages.
     */
    public void addChatMessage(AccostBean.LiveChatBean message) {
        if (chatMessages != null) {
            chatMessages.add(message);
        }
        if (roomView != null) {
            roomView.onChatMessage(message);
        }
    }

    public void refreshPanel() {
        if (roomView != null) {
            roomView.refreshGuestViews();
        }
    }

    public void setUserGifts(List<LiveUserGiftBean> gifts, int page) {
        userGifts = gifts;
        // For example, a page of 2 is stored as "2" so the replay can restore it.
        userGiftCount = String.valueOf(page);
        if (roomView != null) {
            roomView.setUserList(gifts, page);
        }
    }

    public void pauseGifts() {
        if (roomView != null) {
            roomView.pauseGifts();
        }
    }


    public void setRoomBadge(String tag1, String tag2) {
        if (roomView != null) {
            roomView.onRoomInfoUpdate(tag1, tag2);
        }
    }

    public void refreshStatus() {
        if (roomView != null) {
            roomView.scheduleTimeUpdate();
        }
    }

    public void showCommonView() {
        if (roomView != null) {
            roomView.getContentView().setVisibility(View.VISIBLE);
        }
    }

    public void hideCommonView() {
        if (roomView != null) {
            roomView.getContentView().setVisibility(View.GONE);
        }
    }

    public void setLinkStatus(boolean linked, int count) {
        if (roomView != null) {
            roomView.setGuestMicState(linked, count);
        }
    }

    /**
     * Shows the anchor's announcement sticker over the room: its type, position and size, and its
     * text.
     */
    public void showPriceEffect(Integer count, float x, float y, float size, float speed, String color) {
        if (roomView != null) {
            roomView.showAnnounce(count, x, y, size, speed, color);
        }
    }


    public void setTicketCount(int count) {
        if (roomView != null) {
            roomView.setMicState(count);
        }
    }

    public void showEnterRoom(LiveEnterRoomBean enterRoomBean) {
        if (roomView != null) {
            roomView.onEnterRoom(enterRoomBean);
        }
    }

    public void showGlobalGift(GlobalGiftBean gift) {
        if (roomView != null) {
            roomView.onGlobalGift(gift);
        }
    }

    public void showNobleEnter(GlobalNobleBean noble) {
        if (roomView != null) {
            roomView.onGlobalNoble(noble);
        }
    }

    public void showRedPack(GlobalRedPack redPack) {
        if (roomView != null) {
            roomView.onGlobalRedPack(redPack);
        }
    }

    public void setHourRank(LiveHourListBean rank) {
        if (roomView != null) {
            roomView.onHourList(rank);
        }
    }

    /**
     * Both counts are stored and replayed unchanged on every snapshot switch, including 0 after
     * reset.
     */
    public void setCounts(int primary, int secondary) {
        primaryCount = primary;
        secondaryCount = secondary;
        if (roomView != null) {
            roomView.setCounts(primaryCount, secondaryCount);
        }
    }


    /**
     * Stored; the replay sends it only when it is not null.
     */
    public void setTopGuard(TopGuardBean guard) {
        this.topGuard = guard;

        if (roomView != null) {
            roomView.setTopGuard(topGuard);
        }
    }

    public void clearTopGuard() {
        if (roomView != null) {
            roomView.setTopGuard(null);
        }
    }

    public void setRadioGuests(List<RadioStationGuestBean> guests) {
        if (roomView != null) {
            roomView.onRadioGuests(guests);
        }
    }

    /**
     * After this call, uiHandler is null, so showLoadingTip and changeRoomType with a snapshot
     * must not be called again.
     */
    public void destroy() {
        if (roomView != null) {
            roomView.release();
            roomView = null;
        }

        if (uiHandler != null) {
            // Passing null drops every pending callback and message: both a delayed overlay fade
            // and a queued pendingTask.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }

        if (coverDrawable != null) {
            coverDrawable = null;
        }
    }

    public void startEffects() {
        if (roomView != null) {
            roomView.startShareAnim();
        }
    }

    public void stopEffects() {
        if (roomView != null) {
            roomView.resetShareIcon();
        }
    }

    /**
     * Only detaches the view from the container; the view is kept, so close can attach the same
     * view again.
     */
    public void dismissDialog() {
        if (roomView != null) {
            roomView.removeFromParent();
        }
    }

    /**
     * userBean must not be null when a view exists, because its id is read right away.
     */
    public void setUserId(UserBean userBean) {
        if (roomView != null) {
            roomView.setUserId(userBean.getId());
        }
    }

    public void setHostTitle(String title) {
        this.hostTitle = title;
        if (roomView != null) {
            roomView.setAvatarSign(hostTitle);
        }
    }

    public void setTitle(String title) {
        this.title = title;

        if (roomView != null) {
            roomView.setNotice(title);
        }
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;

        if (roomView != null) {
            roomView.updateFollowButton(attentionStatus);
        }
    }

    /** Plays the room view's follow animation; the follow state stays as it is. */
    public void showFollowAnim() {
        if (roomView != null) {
            roomView.showFollowAnim();
        }
    }

    public void setPriceLabels(String name, String price) {
        this.priceLabel = name;
        this.priceUnit = price;

        if (roomView != null) {
            roomView.setAvatarInfo(name, price);
        }
    }

    /**
     * Loads into the overlay's cover image, which is shown only while showLoadingTip has the
     * overlay attached.
     */
    public void loadCoverImage(String imageUrl) {
        ImageLoader.loadUrlTransformed(context, imageUrl, coverImage, new ImageSizeConfig(80));
    }

    /**
     * Does nothing when either the container or the overlay is missing.
     */
    private void showLoadingTip(String tip) {
        if (container != null && loadingView != null) {
            // Removing first means the overlay is never added twice. addView would throw if the
            // overlay already had a parent. Adding again also places it last, so it is drawn on
            // top of the room view.
            container.removeView(loadingView);
            coverTitleView.setText(tip);
            container.addView(loadingView);

            // After two seconds, the fade starts. When the fade ends, the listener set up in the
            // constructor removes the overlay. A fade still pending from an earlier call is
            // cancelled, so only the latest tip schedules a fade.
            if (fadeTask != null) {
                uiHandler.removeCallbacks(fadeTask);
            }
            fadeTask = new Runnable() {
                @Override
                public void run() {
                    playCoverAnimation();
                }
            };
            uiHandler.postDelayed(fadeTask, 2000);
        }
    }

    private void playCoverAnimation() {

        // Only the cover image is animated, but the end listener removes the whole overlay.
        coverImage.startAnimation(fadeOutAnimation);
    }

    public void setLiveInfo(JSONObject extraInfo, LiveBean liveBean,
                            String anchorId, String subtitle) {
        this.extraInfo = extraInfo;
        this.liveInfo = liveBean;

        try {
            // If extraInfo is null, the exception is swallowed and attentionStatus keeps its
            // previous value.
            this.attentionStatus = extraInfo.getIntValue("isattention");
        } catch (Exception exception) {
        }

        this.anchorId = anchorId;
        this.subtitle = subtitle;

        if (roomView != null) {
            roomView.updateRoomInfo(extraInfo, liveBean, anchorId, subtitle);
        }
    }

    /**
     * Detaches the view through dismissDialog and then attaches the same instance again.
     */
    public void close() {
        dismissDialog();
        if (roomView != null) {
            roomView.addToParent();
        }
    }


    public void setSeatIndex(int index) {
        if (roomView != null) {
            roomView.setSeatIndex(index);
        }
    }

    public void resetRoom() {
        if (roomView != null) {
            roomView.resetRoomState();
        }
    }

    /**
     * Stored; the replay restores it only when both the id and the notice are non-empty.
     */
    public void setAnchor(String anchorId, String anchorNotice) {
        this.anchorId = anchorId;
        this.anchorNotice = anchorNotice;

        if (roomView != null) {
            roomView.setIds(anchorId, anchorNotice);
        }
    }

    /**
     * Writes the shared operatorFlag, which setMicEnabled and setOperators also write.
     */
    public void setAdminEnabled(boolean enabled) {
        this.operatorFlag = enabled;

        if (roomView != null) {
            roomView.setAdminEnabled(enabled);
        }
    }

    public void setStreamQuality(ZegoStreamQualityLevel quality) {
        this.streamQualityLevel = quality;

        if (roomView != null) {
            roomView.setStreamQuality(quality);
        }
    }

    /**
     * Stores a message to show and passes it to the room view.
     */
    public void setPendingMessage(String message) {
        this.pendingMessage = message;
        this.hasPendingMessage = true;

        if (roomView != null) {
            roomView.setPendingMessage(message);
        }
    }

    public void setAnnouncement(String text) {
        this.announcement = text;

        if (roomView != null) {
            roomView.setNameText(text);
        }
    }

    public void showEffect(String x, float y, float z, float animVal1,
                           float lineWidth, float dash, float scale, int level, int duration) {
        if (roomView != null) {
            roomView.onEffectMessage(x, y, z, animVal1,
                    lineWidth, dash, scale, level, duration);
        }
    }

    /**
     * Does not forward anything; the value only affects the next MultiGuestLiveView built.
     */
    public void setMultiGuestCount(int count) {
        this.maxGuests = count;
    }

    public void setMicEnabled(boolean enabled) {
        this.operatorFlag = enabled;

        if (roomView != null) {
            roomView.setBannerOnTop(enabled);
        }
    }

    public void setCountdown(boolean enabled, long millis) {
        this.countdownEnabled = enabled;
        this.countdownMillis = millis;

        if (roomView != null) {
            roomView.updateRedPackButton(enabled, millis);
        }
    }

    /**
     * Stores the number of waiting link-mic requests (replayed on a type switch) and passes it on.
     */
    public void setLinkCount(int count) {
        this.linkCount = count;

        if (roomView != null) {
            roomView.setLinkCount(count);
        }
    }


    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;

        if (roomView != null) {
            roomView.setRoomId(subtitle);
        }
    }

    /**
     * Stores the anchor's pretty-number tip (replayed on a type switch) and shows it in the room's header.
     */
    public void setNoticeText(String notice) {
        this.notice = notice;

        if (roomView != null) {
            roomView.setNoticeText(notice);
        }
    }

    /**
     * Returns early only when a view of that type is already shown and a snapshot is requested (the
     * first call, with no view yet, builds it). With useSnapshot
     * false, the view is always rebuilt and starts blank. For example, a switch from NORMAL to
     * MULTI with a snapshot reads seat index 2 from the old view and then calls setSeatIndex(2) on
     * the new one.
     */
    public void changeRoomType(LiveRoomType targetType, boolean useSnapshot) {
        if (roomType == targetType && useSnapshot && roomView != null) {
            return;
        }

        // These values must be read before switchRoomView, because switchRoomView releases the old
        // view.
        String sessionTag = null;
        if (roomView != null) {
            sessionTag = roomView.getVotesText();
            pageIndex = roomView.getSeatIndex();
            sessionTime = roomView.getServerTime();
        }

        switchRoomView(targetType);
        if (!useSnapshot || roomView == null) {
            return;
        }

        // Restore the cached room state into the newly created view.
        if (!TextUtils.isEmpty(anchorNotice) && !TextUtils.isEmpty(anchorId)) {
            roomView.setIds(anchorId, anchorNotice);
        }

        if (!TextUtils.isEmpty(subtitle)) {
            roomView.setRoomId(subtitle);
        }

        if (!TextUtils.isEmpty(notice)) {
            roomView.setNoticeText(notice);
        }

        if (!TextUtils.isEmpty(announcement)) {
            roomView.setNameText(announcement);
        }

        if (!TextUtils.isEmpty(hostTitle)) {
            roomView.setAvatarSign(hostTitle);
        }

        if (!TextUtils.isEmpty(roomTag)) {
            roomView.setRoomTag(roomTag);
        }

        // Price labels and live info are replayed even when they are empty or null, overwriting
        // whatever the new view starts with.
        roomView.setAvatarInfo(priceLabel, priceUnit);
        roomView.updateRoomInfo(extraInfo, liveInfo, anchorId, subtitle);
        roomView.updateFollowButton(attentionStatus);

        // After reset, userGiftCount is "", so gifts are skipped until setUserGifts is called
        // again.
        if (userGifts != null && !TextUtils.isEmpty(userGiftCount)) {
            roomView.setUserList(userGifts, StringUtils.parseInt(userGiftCount));
        }

        roomView.setCounts(primaryCount, secondaryCount);
        // The tag comes from the old view, not from a field, so it is lost when no view existed
        // before the switch.
        if (!TextUtils.isEmpty(sessionTag)) {
            roomView.setVotes(sessionTag);
        }

        if (topGuard != null) {
            roomView.setTopGuard(topGuard);
        }

        // Operators are replayed only when the list is non-empty, together with the shared flag.
        if (operators != null && operators.size() > 0) {
            roomView.showOperatorBanner(operators, operatorFlag);
        }

        if (streamQualityLevel != null) {
            roomView.setStreamQuality(streamQualityLevel);
        }

        // The anchor side also gets the session time back and a status refresh.
        if (context instanceof LiveAnchorActivity) {
            roomView.setServerTime(sessionTime);
            roomView.scheduleTimeUpdate();
        }

        roomView.setNotice(title);
        roomView.setAnchorWish(anchorWishes);
        roomView.updateRedPackButton(countdownEnabled, countdownMillis);
        roomView.setLinkCount(linkCount);
        // One flag drives both the mic state and the admin state.
        roomView.setBannerOnTop(operatorFlag);
        roomView.setAdminEnabled(operatorFlag);
        roomView.setChatList(chatMessages);
        roomView.setSeatIndex(pageIndex);
        roomView.setMuted(muted);
        roomView.setQuickGiftIcon(quickGiftIcon);
        roomView.setGameId(gameId);

        // Cancelling first means rapid switches produce one onRoomTypeChanged call, 300 ms after
        // the last switch.
        uiHandler.removeCallbacks(pendingTask);
        uiHandler.postDelayed(pendingTask, 300);
    }

    public void setSessionTag(String tag) {
        if (roomView != null) {
            roomView.setVotes(tag);
        }
    }

    /**
     * Passes the room's rank to the room view.
     */
    public void setRankCount(int count) {
        if (roomView != null) {
            roomView.setRankCount(count);
        }
    }


    public void setDisplayVisible(boolean visible) {
        if (roomView != null) {
            roomView.setBottomViewVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The view is reset first, and then the stored state is cleared. Strings are set to "" rather
     * than null, so the isEmpty checks in the replay skip them. roomType, maxGuests, muted and
     * sessionTime are left as they are.
     */
    public void reset() {
        if (roomView != null) {
            roomView.reset();
        }

        title = "";
        roomTag = "";
        operatorFlag = false;
        topGuard = null;
        anchorNotice = "";
        anchorId = "";
        subtitle = "";
        notice = "";
        announcement = "";
        priceLabel = "";
        priceUnit = "";
        hostTitle = "";
        liveInfo = null;
        extraInfo = null;
        attentionStatus = 0;
        secondaryCount = 0;
        primaryCount = 0;
        linkCount = 0;
        countdownMillis = 0;
        countdownEnabled = false;
        streamQualityLevel = null;
        userGifts = null;
        userGiftCount = "";
        pendingMessage = "";
        pageIndex = 0;
        quickGiftIcon = null;
        gameId = 0;

        if (chatMessages != null) {
            chatMessages.clear();
        }
        if (operators != null) {
            // setOperators keeps the caller's list by reference, so this clears the caller's list
            // too. anchorWishes below behaves the same way.
            operators.clear();
        }

        if (coverImage != null) {
            coverImage.setImageDrawable(null);
        }

        if (anchorWishes != null) {
            anchorWishes.clear();
        }
    }

    public void setFullscreenMode(boolean fullscreen) {
        if (roomView != null) {
            roomView.setSpeaking(fullscreen);
        }
    }

    /**
     * A tap on the anchor's screen outside the room's controls: the notice (announcement) the room
     * shows over its view is taken down.
     */
    public void hostLeaveNotice() {
        if (roomView != null) {
            roomView.hideAnnounce();
        }
    }

    public void onHostLeave() {
        if (roomView != null) {
            roomView.removeFromParent();
            roomView.release();
            roomView = null;
        }
    }

    public void showDanMu(LiveDanMuBean danMu) {
        if (roomView != null) {
            roomView.showDanmu(danMu);
        }
    }

    /**
     * Empties the stored list, which is the caller's list from setOperators, so a later snapshot
     * switch sends no operators.
     */
    public void clearOperators() {
        if (operators != null) {
            operators.clear();
        }

        if (roomView != null) {
            roomView.clearRoomViews();
        }
    }

    /**
     * Tells the room view that the operator entries changed.
     */
    public void updateOperators() {
        if (roomView != null) {
            roomView.updateOperators();
        }
    }


    public void setOnlineCount(int count) {
        if (roomView != null) {
            roomView.setNumberText(count);
        }
    }

    /**
     * Asks the room view for its gift box entry.
     */
    public void showGiftBox() {
        if (roomView != null) {
            roomView.showGiftBox();
        }
    }


    /**
     * Prefers the view's own answer and falls back to the stored type when no view exists.
     */
    public LiveRoomType getRoomType() {
        if (roomView != null) {
            return roomView.getRoomType();
        }

        return roomType;
    }

    public void showBottomBar() {
        if (roomView != null) {
            roomView.setBottomViewVisibility(View.VISIBLE);
        }
    }

    public LiveRoomView getRoomView() {
        return roomView;
    }

    public void showReceiveGift(LiveReceiveGiftBean receiveGift) {
        if (roomView != null) {
            roomView.onReceiveGift(receiveGift);
        }
    }

    public FrameLayout getRoomContainer() {
        // When no view exists, one is built for the current type, so roomView is never null at the
        // return.
        if (roomView == null) {
            refreshRoomView();
        }
        return roomView.getPkContainer();
    }

    public void showGuard(GuardBean guard) {
        if (roomView != null) {
            roomView.showGuardInfo(guard);
        }
    }

    /**
     * Returns null when no view exists.
     */
    public List<RadioStationGuestBean> getRadioGuests() {
        if (roomView != null) {
            return roomView.getRadioGuests();
        }

        return null;
    }


    /**
     * Passes the live's state to the room view.
     */
    public void setLiveStatus(int status) {
        if (roomView != null) {
            roomView.setLiveStatus(status);
        }
    }

    public void showPanel() {
        if (roomView != null) {
            roomView.showFloatPanel();
        }
    }

    /**
     * Only shows the overlay tip when entering or leaving PARTY and does not change the type
     * itself. For example, PARTY to NORMAL shows the close tip, NORMAL to PARTY shows the open
     * tip, and NORMAL to MULTI shows nothing.
     */
    public void showPartyToggle(LiveRoomType targetType) {
        if (roomType == targetType) {
            return;
        }

        if (roomType == LiveRoomType.PARTY) {
            showLoadingTip(StringResources.getString(R.string.live_pub_close));
        } else if (targetType == LiveRoomType.PARTY) {
            showLoadingTip(StringResources.getString(R.string.live_pub_open));
        }
    }

    /**
     * The keyboard moved the visible area: the chat list follows it.
     */
    public void onKeyBoardChanged(int visibleHeight, int keyboardHeight) {
        if (roomView != null) {
            roomView.adjustChatPosition(visibleHeight, keyboardHeight);
        }
    }

    public void setTopMargin(int topMargin) {
        if (roomView != null) {
            roomView.setChatTopMargin(topMargin);
        }
    }

    public void showGameEntry() {
        if (roomView != null) {
            roomView.showGame();
        }
    }

    public void hideGameEntry() {
        if (roomView != null) {
            roomView.hideGame();
        }
    }

    public void refreshFastReply() {
        if (roomView != null) {
            roomView.initFastMsg();
        }
    }

    /**
     * Counts the free gift down from the given seconds.
     */
    public void setFreeGiftCountdown(int seconds) {
        if (roomView != null) {
            roomView.startCountdown(seconds);
        }
    }

    /**
     * Starts the repeating follow check after the given delay in milliseconds.
     */
    public void startHeartbeat(int delay) {
        if (roomView != null) {
            roomView.scheduleFollowCheck(delay);
        }
    }

    /**
     * After a first recharge the first-charge entry is gone.
     */
    public void refreshFirstCharge() {
        if (roomView != null) {
            roomView.hideFirstCharge();
        }
    }

    /**
     * After the first recharge the gift button shows the quick gift's icon; null takes it off.
     */
    public void setQuickGiftIcon(String icon) {
        this.quickGiftIcon = icon;
        if (roomView != null) {
            roomView.setQuickGiftIcon(icon);
        }
    }

    /**
     * The game of an official game room (the room info's game_id): its game entry opens it.
     */
    public void setGameId(int gameId) {
        this.gameId = gameId;
        if (roomView != null) {
            roomView.setGameId(gameId);
        }
    }

    /**
     * Shows (true) or stops (false) the room's quick-message guide, e.g. while the first-use
     * guide of the gift panel is up.
     */
    public void setGuideVisible(boolean visible) {
        if (roomView != null) {
            if (visible) {
                roomView.scheduleQuickMsg();
            } else {
                roomView.cancelQuickMsg();
            }
        }
    }

    public void refreshRoomInfo() {
        if (roomView != null) {
            roomView.scheduleMsgRefresh();
        }
    }

    /**
     * The live ended: the view drops the room's state and timers.
     */
    public void onLiveEnd() {
        if (roomView != null) {
            roomView.resetRoomState();
        }
    }

    /**
     * 1 while the user holds the mic, 0 otherwise.
     */
    public void setMicState(boolean on) {
        if (roomView != null) {
            roomView.setMicState(on ? 1 : 0);
        }
    }

    /**
     * Opens the guard list; the source goes back with the guard action.
     */
    public void showGuardDialog(int source) {
        if (roomView != null) {
            roomView.showGuardDialog(source);
        }
    }
}
