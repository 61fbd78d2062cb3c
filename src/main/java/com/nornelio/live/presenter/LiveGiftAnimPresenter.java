/*
 * Queues and plays live-room gift effects on three channels: two banner slots, full-screen video
 * or sticker effects, and combo overlays for counts of 10, 99, 188 or 999. onGiftReceived sends
 * each gift to the channels it qualifies for. Banners that find no free slot wait in
 * animationQueue, and Handler messages 1 and 2 drain it when a slot empties. Full-screen effects
 * that arrive while showGif is set wait in pendingGiftQueue and replay one at a time through
 * message -1, which video end, countdown finish, combo end and download errors post. onStop and
 * onDestroy empty the queues, and onDestroy also unregisters the download listeners.
 */
package com.nornelio.live.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.GiftConbinBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.BundleFiles;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.GiftDownloadManager;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.GiftConbinView;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.bean.LiveGiftAnimationItem;
import com.nornelio.live.bean.LiveReceiveGiftBean;
import com.nornelio.live.custom.videoview.VideoGiftView;
import com.nornelio.live.views.LiveGiftLuckyView;
import com.nornelio.live.views.LiveGiftNormalView;
import com.nornelio.live.views.LiveGiftView;

import app.imageloader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the banner views' remove callback, so a finished banner frees its slot and restarts
 * draining of the banner queue.
 */
public class LiveGiftAnimPresenter implements LiveGiftView.OnRemoveListener {
    private final Context context;
    /**
     * giftGroup1 is driven as slot index 2 and giftGroup2 as slot index 1 by showGift and
     * onRemove.
     */
    private final FrameLayout giftGroup1;
    private final FrameLayout giftGroup2;
    /**
     * Banner items waiting for a free slot. Each item groups gifts that share a "giftKey_uid" key.
     * showGift adds to it, and Handler messages 1 and 2 poll it.
     */
    private final ConcurrentLinkedQueue<LiveGiftAnimationItem> animationQueue;
    private final UserBean currentUser;
    /**
     * Full-screen effects (video, sticker, combo) that arrived while showGif was true. Message -1
     * polls one entry each time it runs.
     */
    private final ConcurrentLinkedQueue<LiveReceiveGiftBean> pendingGiftQueue;
    private final VideoGiftView videoGiftView;
    private final GiftConbinView giftCombinView;
    /**
     * Both download listeners are registered in the constructor and removed in onDestroy.
     */
    private final GiftDownloadManager.DownloadListener gifDownloadCallback;
    private final GiftDownloadManager.DownloadListener stickerDownloadCallback;
    private final String tag = "LiveGiftAnimPresenter";
    /**
     * Times sticker playback. startCountDown cancels any earlier timer before it makes a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Keeps attachView to one call until clearQueues detaches the video view and resets this flag.
     */
    private boolean videoStarted = false;
    private Handler handler;
    /**
     * Sticker gifts keyed by bundle URL, so the download callback can find the gift for a finished
     * download. A duplicate URL overwrites the earlier gift.
     */
    private Map<String, LiveReceiveGiftBean> pendingStickers = new HashMap<>();
    /**
     * Banner views are created lazily, one lucky view (mark 3) and one normal view per slot, and
     * reused for every later gift.
     */
    private LiveGiftLuckyView luckyView1;
    private LiveGiftLuckyView luckyView2;
    private LiveGiftNormalView normalView1;
    private LiveGiftNormalView normalView2;
    /**
     * Busy flag for the full-screen channel. While it is true, new video, sticker and combo
     * effects are queued instead of started.
     */
    private boolean showGif;
    /**
     * Set by selectCombinArray before the icon loads. giftCombinTarget reads it when the image is
     * ready, so only the latest selection is laid out.
     */
    private int combinArrayId;
    private SimpleTarget giftCombinTarget;

    /**
     * Reads the current user once. context must be a LiveActivity because setupListeners casts it.
     */
    @SuppressLint({"HandlerLeak", "CutPasteId"})
    public LiveGiftAnimPresenter(Context context, View parentView, VideoGiftView videoGiftView,
                                 GiftConbinView giftCombinView) {
        this.context = context;
        currentUser = CommonAppConfig.getInstance().getUserInfo();
        this.videoGiftView = videoGiftView;
        this.giftCombinView = giftCombinView;
        giftGroup2 = parentView.findViewById(R.id.gift_group_2);
        giftGroup1 = parentView.findViewById(R.id.gift_group_1);
        // isFullScreen returns false in this class, so both slots are always 65dp high at 250dp
        // and 310dp from the top unless a subclass overrides it.
        if (!isFullScreen()) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) giftGroup2.getLayoutParams();
            params.height = DensityUtils2.dp2px(65);
            params.topMargin = DensityUtils2.dp2px(250);
            giftGroup2.setLayoutParams(params);
            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) giftGroup1.getLayoutParams();
            params1.height = DensityUtils2.dp2px(65);
            params1.topMargin = DensityUtils2.dp2px(310);
            giftGroup1.setLayoutParams(params1);
        }
        animationQueue = new ConcurrentLinkedQueue<>();
        pendingGiftQueue = new ConcurrentLinkedQueue<>();
        // The no-argument Handler binds to the constructing thread's looper. Message codes double
        // as slot indexes, and -1 is the full-screen queue.
        handler = new Handler() {
            @Override
            public void handleMessage(@NotNull Message msg) {
                // -1 plays the next pending gif, sticker or combo gift; 1 and 2 are the two banner slots
                if (msg.what == -1) {
                    // With animations disabled, pending effects are dropped rather than kept for
                    // later.
                    if (!CommonAppConfig.getInstance().isGiftAnimationEnabled()) {
                        if (pendingGiftQueue != null && !pendingGiftQueue.isEmpty()) {
                            pendingGiftQueue.clear();
                        }
                        return;
                    }
                    // The previous effect has ended by the time -1 is posted, so the busy flag is
                    // cleared before the next one starts.
                    showGif = false;
                    // Stickers are checked first, then gif == 1, then combo counts. A bean that
                    // matches none of them is discarded.
                    LiveReceiveGiftBean bean = pendingGiftQueue.poll();
                    if (bean != null && bean.getIsSticker()) {
                        playStickerAnimation(bean);
                    } else if (bean != null && bean.getGif() == 1) {
                        playGifAnimation(bean);
                    } else if (bean != null && isCombinCount(bean.getGiftCount())) {
                        selectCombinArray(bean);
                    }
                } else {
                    // Both slots are full, so this slot's 5 s timer is re-armed and the same code
                    // retries later.
                    if (giftGroup2.getChildCount() > 0 && giftGroup1.getChildCount() > 0) {
                        Logger.logDebug("live gift--> 没有位置播放，等待下次播放");
                        scheduleTimeout(msg.what);
                        return;
                    }
                    LiveGiftAnimationItem item = animationQueue.poll();
                    Logger.logDebug("live gift--> 待播放的数量:" + animationQueue.size());
                    // An item without gifts is discarded and the next one is tried at once. A null
                    // poll on an empty queue stops draining.
                    if (item == null || item.getItems() == null || item.getItems().isEmpty()) {
                        if (item == null && animationQueue.isEmpty()) {
                            removeMessages(msg.what);
                        } else {
                            removeMessages(msg.what);
                            sendEmptyMessage(msg.what);
                        }
                        return;
                    }
                    // Only the first gift decides the view type; mark 3 selects the lucky view.
                    // The whole list is handed to the view.
                    LiveReceiveGiftBean bean = item.getItems().get(0);
                    if (bean != null) {
                        FrameLayout parent = null;
                        LiveGiftView giftView = null;
                        // giftGroup2 is filled first, then giftGroup1. The check at 121 means at
                        // least one of them is empty here.
                        if (giftGroup2.getChildCount() == 0) {
                            parent = giftGroup2;
                            if (bean.getMark() == 3) {
                                if (luckyView2 == null) {
                                    luckyView2 = new LiveGiftLuckyView(context, isFullScreen());
                                }
                                giftView = luckyView2;
                            } else {
                                if (normalView2 == null) {
                                    normalView2 = new LiveGiftNormalView(context, isFullScreen());
                                }
                                giftView = normalView2;
                            }
                        } else if (giftGroup1.getChildCount() == 0) {
                            parent = giftGroup1;
                            if (bean.getMark() == 3) {
                                if (luckyView1 == null) {
                                    luckyView1 = new LiveGiftLuckyView(context, isFullScreen());
                                }
                                giftView = luckyView1;
                            } else {
                                if (normalView1 == null) {
                                    normalView1 = new LiveGiftNormalView(context, isFullScreen());
                                }
                                giftView = normalView1;
                            }
                        }
                        if (giftView != null) {
                            giftView.setOnRemoveListener(LiveGiftAnimPresenter.this);
                        }
                        if (parent != null) {
                            // The index of the slot actually used is stored in the view and comes
                            // back later through onRemove.
                            int slot = parent == giftGroup2 ? 1 : 2;
                            giftView.setGiftList(item.getItems(), slot, item.getKey());
                            giftView.adjustLayout(parent);
                            giftView.playEnterAnimation();
                            parent.addView(giftView);
                            // If both slots are still full when the timer fires, the branch at 121
                            // re-arms it.
                            scheduleTimeout(slot);
                        }
                    } else {
                        removeMessages(msg.what);
                        sendEmptyMessage(msg.what);
                    }
                }
            }
        };
        // Plays a downloaded mp4 as soon as its file is confirmed non-empty. Other extensions are
        // ignored here.
        gifDownloadCallback = new GiftDownloadManager.DownloadListener() {
            @Override
            public void onProgress(String url, int progress) {
            }

            @Override
            public void onSuccess2(String url, String filePath) {
                File file = new File(filePath);
                // A missing or empty file only clears the busy flag and posts no retry.
                if (!file.exists() || !file.isFile() || file.length() <= 0) {
                    showGif = false;
                    return;
                }
                if (url.endsWith(".mp4")) {
                    Logger.logDebug("video-->主播礼物首次播放");
                    String parentPath = file.getParent();
                    String fileName = file.getName();
                    if (parentPath != null) {
                        if (CommonAppConfig.getInstance().isGiftAnimationEnabled()) {
                            videoGiftView.startVideoGift(parentPath, fileName);
                        }
                        // The URL is logged even when animations are disabled.
                        app.voice.SessionLogBuffer.getInstance().addMapped(url);
                    }
                }
            }

            @Override
            public void onError2(String url, String error) {
                showGif = false;
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(-1, 4000);
                }
            }
        };

        stickerDownloadCallback = new GiftDownloadManager.DownloadListener() {
            @Override
            public void onProgress(String url, int progress) {
            }

            // Looks up the gift by URL in pendingStickers. A URL without an entry gives null, and
            // the catch then clears showGif and tries the next pending effect later.
            @Override
            public void onSuccess2(String url, String filePath) {
                try {
                    // Extracts a bundle only when it is not already present.
                    if (!BundleFiles.bundleExists(context, pendingStickers.get(url).getGifUrl())) {
                        BundleFiles.extractBundle(context, filePath);
                    }
                    // Stickers are shown only on the anchor side, timed by the gift's play time.
                    if (context instanceof LiveAnchorActivity && CommonAppConfig.getInstance().isGiftAnimationEnabled()) {
                        startCountDown(pendingStickers.get(url).getPlayTime());
                        ((LiveAnchorActivity) context).showReceivedGift(pendingStickers.get(url));
                    }
                    // The entry is removed after handling, whether or not the sticker was shown.
                    pendingStickers.remove(url);
                } catch (Exception e) {
                    showGif = false;
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(-1, 4000);
                    }
                }
            }

            @Override
            public void onError2(String url, String error) {
                showGif = false;
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(-1, 4000);
                }
            }
        };
        // Registered for the presenter's whole life. Without the removals in onDestroy the manager
        // would keep calling into a dead presenter.
        GiftDownloadManager.getInstance().addExtraListener(stickerDownloadCallback);
        GiftDownloadManager.getInstance().addPlayListener(gifDownloadCallback);
        // Needs videoGiftView and giftCombinView non-null and context to be a LiveActivity.
        setupListeners();
    }

    /**
     * Resets and detaches any banner. Unlike onDestroy it does not release the views, so the
     * cached instances are reused after onStop.
     */
    private void clearGiftViews() {
        if (giftGroup2.getChildCount() == 1) {
            LiveGiftView gift = (LiveGiftView) giftGroup2.getChildAt(0);
            gift.reset(false);
            giftGroup2.removeAllViews();
        }
        if (giftGroup1.getChildCount() == 1) {
            LiveGiftView gift = (LiveGiftView) giftGroup1.getChildAt(0);
            gift.reset(false);
            giftGroup1.removeAllViews();
        }
    }


    /**
     * Overridable hook. It sets the slot layout in the constructor and is passed to every banner
     * view.
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Cancels downloads tagged "downloadGif" and removes every Handler message, both slot timers
     * and -1 retries, so nothing replays after a stop. It also empties both queues, detaches the
     * video view and stops the combo view.
     */
    private void clearQueues() {
        CommonHttpUtil.cancel("downloadGif");
        GiftDownloadManager.getInstance().resetCarAndMiscFlags();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (animationQueue != null) {
            animationQueue.clear();
        }
        if (pendingGiftQueue != null) {
            pendingGiftQueue.clear();
        }
        if (videoGiftView != null) {
            videoStarted = false;
            videoGiftView.detachView();
        }
        if (giftCombinView != null) {
            giftCombinView.stop();
        }
    }

    // Positions are given for a 375x667 design and scaled to the screen size
    private int[] parsePosition(String positionStr) {
        // Expects "x,y" integers. Input without a comma or with non-numeric parts throws. For
        // example, "187,333" on a 1080x1920 screen gives 187/375*1080 = 538 and 333/667*1920 =
        // 958, truncated.
        String[] parts = positionStr.split(",");
        int x = Integer.parseInt(parts[0]);
        int y = Integer.parseInt(parts[1]);
        int adjustedX = (int) (x * 1.0 / 375.0 * DensityUtils2.getScreenWidth(context));
        int adjustedY = (int) (y * 1.0 / 667.0 * DensityUtils2.getScreenHeight(context));
        return new int[]{adjustedX, adjustedY};
    }

    /**
     * The argument is used as the message code (slot 1 or 2), and the delay is always 5000 ms.
     * Removing first keeps at most one timer per slot.
     */
    private void scheduleTimeout(int delay) {
        if (handler != null) {
            handler.removeMessages(delay);
            handler.sendEmptyMessageDelayed(delay, 5000);
        }
    }

    /**
     * Before queues are cleared on stop, shows a summary of the current user's queued banner
     * gifts. For each of their items, counts are summed and the last gift's icon and name are
     * used, so counts 5 and 10 show "15". context must be a LiveActivity.
     */
    private void showUnplayedGiftCount() {
        Logger.logDebug("unPlay gift-->未播放的礼物");
        if (animationQueue.isEmpty()) {
            Logger.logDebug("unPlay gift-->没有未播放的礼物");
            return;
        }
        for (LiveGiftAnimationItem item : animationQueue) {
            // item.getUid() must be non-null for this comparison.
            if (currentUser != null && item != null && item.getUid().equals(currentUser.getId())) {
                List<LiveReceiveGiftBean> giftList = item.getItems();
                if (giftList != null && !giftList.isEmpty()) {
                    int giftCount = 0;
                    LiveReceiveGiftBean lastGift = null;
                    for (LiveReceiveGiftBean gift : giftList) {
                        if (gift != null) {
                            giftCount += gift.getGiftCount();
                            lastGift = gift;
                        }
                    }
                    if (giftCount > 0) {
                        ((LiveActivity) context).showGuestGiftMessage(String.valueOf(giftCount), false, lastGift.getGiftIcon(), lastGift.getGiftName(), false);
                    }
                }
            }
        }
    }

    /**
     * Attaches the video view once. When busy, it pre-downloads the file and queues the gift. When
     * idle, only mp4 URLs are handled, through downloadWithPlay.
     */
    private void playGifAnimation(LiveReceiveGiftBean gift) {
        String videoUrl = gift.getGifUrl();
        if (!videoStarted) {
            videoGiftView.attachView();
            videoStarted = true;
        }
        Logger.logDebug("gif礼物----->" + gift.getGiftName() + "----->" + videoUrl + "showGif = " + showGif);
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // Pre-downloads mp4, gif and svga so the file is ready when message -1 replays the gift
        // from the queue.
        if (showGif) {
            if (videoUrl.endsWith(".mp4") || videoUrl.endsWith(".gif") || videoUrl.endsWith(".svga")) {
                GiftDownloadManager.getInstance().download(videoUrl);
            }
            if (pendingGiftQueue != null) {
                pendingGiftQueue.offer(gift);
            }
        } else if (videoUrl.endsWith(".mp4")) {
            GiftDownloadManager.GiftDownloadTask giftDownloadTask = GiftDownloadManager.getInstance().downloadWithPlay(videoUrl, true);
            // At state 3 the file is checked and played at once. Other states return here without
            // setting showGif.
            if (giftDownloadTask.getState() == 3) {
                File videoFile = new File(giftDownloadTask.getFilePath());
                if (!videoFile.exists() || !videoFile.isFile() || videoFile.length() <= 0) {
                    // A missing or empty file marks the task state 4, requests the download again
                    // and returns.
                    giftDownloadTask.setState(4);
                    GiftDownloadManager.getInstance().downloadWithPlay(videoUrl, true);
                    app.voice.SessionLogBuffer.getInstance().putKeyValue(gift.getGifUrl(), gift.getGiftId());
                    return;
                }
                String parentPath = videoFile.getParent();
                String fileName = videoFile.getName();
                if (parentPath != null) {
                    if (CommonAppConfig.getInstance().isGiftAnimationEnabled()) {
                        videoGiftView.startVideoGift(parentPath, fileName);
                        // The busy flag is set only when playback really starts, so with
                        // animations disabled later effects are not held back.
                        showGif = true;
                    }
                    app.voice.SessionLogBuffer.getInstance().addPrimary(gift.getGiftId());
                }
            }
        }
    }

    /**
     * Maps the count to its position array and shows the combo. Any other count returns without
     * showing anything.
     */
    private void selectCombinArray(LiveReceiveGiftBean bean) {
        if (bean.getGiftCount() == 10) {
            combinArrayId = R.array.gift_combin_10;
            Logger.logError(tag, "10");
        } else if (bean.getGiftCount() == 99) {
            combinArrayId = R.array.gift_combin_99;
            Logger.logError(tag, "99");
        } else if (bean.getGiftCount() == 188) {
            combinArrayId = R.array.gift_combin_188;
            Logger.logError(tag, "188");
        } else if (bean.getGiftCount() == 999) {
            combinArrayId = R.array.gift_combin_999;
            Logger.logError(tag, "999");
        } else {
            return;
        }
        showGiftCombin(bean);
    }

    /**
     * Places a gift into a banner slot, adds it to a matching slot, or queues it. The key joins
     * gift key and uid, so key "g12" from uid "u7" gives "g12_u7", and repeated gifts from one
     * sender stack on one banner.
     */
    private void showGift(LiveReceiveGiftBean gift) {
        Logger.logDebug("live gift-->:显示礼物");
        if (gift == null || gift.getKey() == null || gift.getUid() == null) {
            return;
        }
        String key = gift.getKey() + "_" + gift.getUid();
        Logger.logDebug("gift count--->:" + key);
        if (giftGroup2.getChildCount() == 0) {
            // Even when slot 1 is free, a slot-2 banner with the same key takes the gift, so one
            // sender never holds both slots.
            if (giftGroup1.getChildCount() == 1 && giftGroup1.getChildAt(0) instanceof LiveGiftView && key.equals(((LiveGiftView) giftGroup1.getChildAt(0)).getKey())) {
                ((LiveGiftView) giftGroup1.getChildAt(0)).addGift(gift);
                Logger.logDebug("live gift-->:!!复用位置2:" + key);
                scheduleTimeout(2);
                return;
            }
            LiveGiftView giftView = null;
            if (gift.getMark() == 3) {
                if (luckyView2 == null) {
                    luckyView2 = new LiveGiftLuckyView(context, isFullScreen());
                }
                giftView = luckyView2;
            } else {
                if (normalView2 == null) {
                    normalView2 = new LiveGiftNormalView(context, isFullScreen());
                }
                giftView = normalView2;
            }
            // The cached view may still sit in a group. Detaching it first keeps addView from
            // throwing because the view already has a parent.
            if (giftView.getParent() != null) {
                ((ViewGroup) giftView.getParent()).removeAllViews();
            }
            List<LiveReceiveGiftBean> giftItems = new ArrayList<>();
            giftItems.add(gift);
            giftView.setOnRemoveListener(this);
            // Index 1 makes onRemove(1) clear giftGroup2 later.
            giftView.setGiftList(giftItems, 1, key);
            giftView.adjustLayout(giftGroup2);
            giftView.playEnterAnimation();
            giftGroup2.addView(giftView);
            Logger.logDebug("live gift-->:@@使用位置1:" + key);
            scheduleTimeout(1);
            return;
        }
        if (giftGroup2.getChildCount() == 1 && giftGroup2.getChildAt(0) instanceof LiveGiftView && key.equals(((LiveGiftView) giftGroup2.getChildAt(0)).getKey())) {
            ((LiveGiftView) giftGroup2.getChildAt(0)).addGift(gift);
            Logger.logDebug("live gift-->:!!复用位置1:" + key);
            scheduleTimeout(1);
            return;
        }
        if (giftGroup1.getChildCount() == 0) {
            LiveGiftView giftView = null;
            if (gift.getMark() == 3) {
                if (luckyView1 == null) {
                    luckyView1 = new LiveGiftLuckyView(context, isFullScreen());
                }
                giftView = luckyView1;
            } else {
                if (normalView1 == null) {
                    normalView1 = new LiveGiftNormalView(context, isFullScreen());
                }
                giftView = normalView1;

            }
            if (giftView.getParent() != null) {
                ((ViewGroup) giftView.getParent()).removeAllViews();
            }
            List<LiveReceiveGiftBean> giftItems = new ArrayList<>();
            giftItems.add(gift);
            giftView.setOnRemoveListener(this);
            // Index 2 makes onRemove(2) clear giftGroup1 later.
            giftView.setGiftList(giftItems, 2, key);
            giftView.adjustLayout(giftGroup1);
            giftView.playEnterAnimation();
            giftGroup1.addView(giftView);
            Logger.logDebug("live gift-->:@@使用位置2:" + key);
            return;
        }
        if (giftGroup1.getChildCount() == 1 && giftGroup1.getChildAt(0) instanceof LiveGiftView && key.equals(((LiveGiftView) giftGroup1.getChildAt(0)).getKey())) {
            ((LiveGiftView) giftGroup1.getChildAt(0)).addGift(gift);
            scheduleTimeout(2);
            Logger.logDebug("live gift-->:!!复用位置2:" + key);
            return;
        }
        // Both slots busy: merge into a recent queued item with the same key or queue a new one
        LiveGiftAnimationItem targetItem = null;
        // The loop keeps the last matching item. A gift merges only if that item changed within
        // the last 5000 ms: changed 3 s ago merges and refreshes the time, changed 6 s ago queues
        // a new item after it.
        if (animationQueue.size() > 0) {
            for (LiveGiftAnimationItem item : animationQueue) {
                if (item != null && key.equals(item.getKey())) {
                    targetItem = item;
                }
            }
            if (targetItem != null && System.currentTimeMillis() - targetItem.getLastTime() <= 5000) {
                targetItem.getItems().add(gift);
                targetItem.setLastTime(System.currentTimeMillis());
                return;
            }
        }
        // A new item starts with this gift and the current time, so later gifts with the same key
        // can merge into it.
        LiveGiftAnimationItem newItem = new LiveGiftAnimationItem();
        newItem.setKey(key);
        newItem.setUid(gift.getUid());
        newItem.setLastTime(System.currentTimeMillis());
        List<LiveReceiveGiftBean> items = new ArrayList<>();
        items.add(gift);
        newItem.setItems(items);
        animationQueue.offer(newItem);
        Logger.logDebug("live gift-->:" + key + ",放入缓存");
    }

    /**
     * Works only for stickers on the anchor side. When busy, it pre-downloads zip bundles and
     * queues the gift. When idle, it shows the bundle at once if downloadWithExtra reports state
     * 3.
     */
    private void playStickerAnimation(LiveReceiveGiftBean gift) {
        if (!gift.getIsSticker()) {
            return;
        }
        if (context instanceof LiveAnchorActivity) {
            String bundleUrl = gift.getGifUrl();
            // Stored before any download starts so stickerDownloadCallback can find the gift by
            // URL.
            pendingStickers.put(gift.getGifUrl(), gift);
            if (showGif) {
                if (bundleUrl.endsWith(".zip")) {
                    GiftDownloadManager.getInstance().download(bundleUrl);
                }

                if (pendingGiftQueue != null) {
                    pendingGiftQueue.offer(gift);
                }
            } else if (bundleUrl.endsWith(".zip")) {
                GiftDownloadManager.GiftDownloadTask giftDownloadTask = GiftDownloadManager.getInstance().downloadWithExtra(bundleUrl, true, false);
                if (giftDownloadTask.getState() == 3) {
                    if (!BundleFiles.bundleExists(context, gift.getGifUrl())) {
                        BundleFiles.extractBundle(context, giftDownloadTask.getFilePath());
                    }
                    if (context instanceof LiveAnchorActivity && CommonAppConfig.getInstance().isGiftAnimationEnabled()) {
                        // Marks the channel busy before the countdown starts; startCountDown sets
                        // or clears the flag again from the play time.
                        showGif = true;
                        startCountDown(gift.getPlayTime());
                        ((LiveAnchorActivity) context).showReceivedGift(gift);
                    }
                }
            }
        }
    }

    /**
     * The icon loads into giftCombinTarget, whose onResourceReady builds the overlay from
     * combinArrayId. setupListeners must have created the target.
     */
    private void showGiftCombin(LiveReceiveGiftBean bean) {
        if (bean != null && bean.getKey() != null && bean.getUid() != null) {
            Logger.logError(tag, "showGiftCombin");
            ImageLoader.loadIntoTarget(BaseAppContext.instance, bean.getGiftIcon(), giftCombinTarget);
        }
    }


    /**
     * The summary must come before clearQueues or the queue is already empty. The combo image
     * request is cleared last so a late load cannot start an overlay.
     */
    public void onStop() {
        showUnplayedGiftCount();
        clearQueues();
        showGif = false;
        clearGiftViews();
        if (giftCombinTarget != null && giftCombinTarget.getRequest() != null) {
            giftCombinTarget.getRequest().clear();
        }
    }

    /**
     * Returns the live queue itself, so callers' changes affect what message -1 plays.
     */
    public ConcurrentLinkedQueue<LiveReceiveGiftBean> getPendingGiftQueue() {
        return pendingGiftQueue;
    }

    public void setupListeners() {
        // context is cast to LiveActivity here and passed as a player argument.
        videoGiftView.initPlayerController(context, (LiveActivity) context, new IPlayerAction() {
            @Override
            public void endAction() {
                Logger.logError(tag, "endAction");
                showGif = false;
                videoGiftView.setVisibility(View.GONE);
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(-1, 4000);
                }
            }

            @Override
            public void startAction() {
                Logger.logError(tag, "startAction");
                videoGiftView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVideoSizeChanged(int width, int height, @NotNull ScaleType curScaleType) {

            }


        }, (openEffect, effectStatus, openClickBtn, top, extra) -> onVideoEvent(openEffect, effectStatus, openClickBtn, top, extra));
        giftCombinTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Ignores a ready image unless a known combo array was selected.
                if (combinArrayId != R.array.gift_combin_99 && combinArrayId != R.array.gift_combin_10 && combinArrayId != R.array.gift_combin_188 && combinArrayId != R.array.gift_combin_999) {
                    return;
                }
                // Each array entry is an "x,y" pair in design units, scaled by parsePosition into
                // one combo button position.
                String[] buttonPositions = context.getResources().getStringArray(combinArrayId);
                List<GiftConbinBean> buttons = new ArrayList<>();
                for (int i = 0; i < buttonPositions.length; i++) {
                    String btnPos = buttonPositions[i];
                    int[] position = parsePosition(btnPos);
                    buttons.add(new GiftConbinBean(position[0], position[1]));
                }
                giftCombinView.startCombin(resource, buttons);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // If the icon fails, the next pending effect is tried after 200 ms.
                Logger.logError(tag, "onLoadFailed");
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(-1, 200);
                }
            }
        };
        giftCombinView.setListener(new GiftConbinView.GiftCombinListener() {
            @Override
            public void onCombinEnd() {
                Logger.logError(tag, "giftCombin = " + showGif);
                // The -1 message is delayed, so showGif is already false when it runs.
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(-1, 200);
                }
                showGif = false;
            }

            @Override
            public void onCombinStart() {
                // Marks the channel busy so effects that arrive during a combo are queued.
                showGif = true;
                Logger.logError(tag, "giftCombin = " + showGif);
            }
        });
    }

    // Video events are ignored
    static private void onVideoEvent(boolean openEffect, String effectStatus, int openClickBtn, int top, String extra) {
    }

    /**
     * Clears queues and releases any attached banners. Nulling handler stops callbacks that check
     * it from posting more messages. The cached views are released and dropped last.
     */
    public void onDestroy() {
        clearQueues();
        if (giftGroup2.getChildCount() == 1) {
            LiveGiftView gift = (LiveGiftView) giftGroup2.getChildAt(0);
            gift.release();
        }
        if (giftGroup1.getChildCount() == 1) {
            LiveGiftView gift = (LiveGiftView) giftGroup1.getChildAt(0);
            gift.release();

        }
        GiftDownloadManager.getInstance().removePlayListener(gifDownloadCallback);
        GiftDownloadManager.getInstance().removeExtraListener(stickerDownloadCallback);
        handler = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (normalView2 != null) {
            normalView2.release();
            normalView2 = null;
        }

        if (normalView1 != null) {
            normalView1.release();
            normalView1 = null;
        }
        if (luckyView2 != null) {
            luckyView2.release();
            luckyView2 = null;
        }
        if (luckyView1 != null) {
            luckyView1.release();
            luckyView1 = null;
        }
    }

    /**
     * One gift can use several channels. Video runs if gif == 1, a sticker if flagged, a banner
     * always, and a combo if the count qualifies. If the video starts immediately, showGif is
     * already true at 666, so that gift's combo is queued instead.
     */
    public void onGiftReceived(LiveReceiveGiftBean gift) {
        if (gift.getGif() == 1) {
            playGifAnimation(gift);
        }
        playStickerAnimation(gift);
        showGift(gift);
        if (isCombinCount(gift.getGiftCount())) {
            if (!showGif) {
                selectCombinArray(gift);
            } else if (pendingGiftQueue != null) {
                pendingGiftQueue.offer(gift);
            }
        }
        // The gift id is logged for every received gift.
        app.voice.SessionLogBuffer.getInstance().addPrimary(gift.getGiftId());
    }

    /**
     * The value is in seconds, so 3.5 gives a 3500 ms timer with 1 s ticks. Zero or negative
     * starts no timer and clears showGif. A replaced timer is cancelled without its onFinish
     * running.
     */
    public void startCountDown(Float totalSeconds) {
        if (totalSeconds > 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                showGif = false;
            }
            countDownTimer = new CountDownTimer((long) (totalSeconds * 1000), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.e("TAG======", "onTick: " + millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // On finish, clears the queue if animations were turned off, tries the next
                    // effect 1 s later, and calls stopPreview unless the next pending effect is a
                    // sticker.
                    if (!CommonAppConfig.getInstance().isGiftAnimationEnabled()) {
                        if (pendingGiftQueue != null && !pendingGiftQueue.isEmpty()) {
                            pendingGiftQueue.clear();
                        }
                    }
                    showGif = false;
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(-1, 1000);
                    }
                    if (pendingGiftQueue.peek() == null) {
                        if (context instanceof LiveAnchorActivity) {
                            ((LiveAnchorActivity) context).stopPreview();
                        }
                    } else if (!pendingGiftQueue.peek().getIsSticker()) {
                        if (context instanceof LiveAnchorActivity) {
                            ((LiveAnchorActivity) context).stopPreview();
                        }
                    }
                }
            };
            // The channel stays busy until onFinish clears the flag.
            showGif = true;
            countDownTimer.start();
        } else {
            showGif = false;
        }
    }

    /**
     * index is the value given to setGiftList: 1 clears giftGroup2 and 2 clears giftGroup1. A
     * waiting banner item is then placed at once instead of after the 5 s timer.
     */
    @Override
    public void onRemove(int index) {
        Logger.logDebug("live gift-->:remove view:" + index);
        if (index == 1) {
            giftGroup2.removeAllViews();
            if (animationQueue.size() > 0) {
                handler.sendEmptyMessage(index);
            }
        } else if (index == 2) {
            giftGroup1.removeAllViews();
            if (animationQueue.size() > 0) {
                handler.sendEmptyMessage(index);
            }
        }
    }

    /**
     * Only these four counts have combo position arrays in selectCombinArray.
     */
    private boolean isCombinCount(int count) {
        return count == 10 || count == 99 || count == 188 || count == 999;
    }
}
