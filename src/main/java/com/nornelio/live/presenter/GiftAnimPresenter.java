/*
 * Queues and plays gifts received in a live room on two layers. Banner gifts enter through addGift
 * and showGift and take one of two FrameLayout slots: giftGroup2 is position 1 and giftGroup1 is
 * position 2. Overflow is grouped by sender key in pendingItems and drained by handler messages 1
 * and 2. Full-screen effects (mp4 video, zipped stickers, count combos) share the isShowingGif
 * busy flag, and while it is set they wait in pendingBeans. Each finished effect posts message -1
 * after a short delay to start the next one, and downloads finish through the two
 * DownloadListeners registered in the constructor and unregistered by release.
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
import com.nornelio.common.utils.BundleFiles;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.GiftDownloadManager;
import com.nornelio.common.utils.GiftDownloadManager.DownloadListener;
import com.nornelio.common.utils.GiftDownloadManager.GiftDownloadTask;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.GiftConbinView;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.bean.LiveGiftAnimationItem;
import com.nornelio.live.bean.LiveReceiveGiftBean;
import com.nornelio.live.custom.videoview.VideoGiftView;
import com.nornelio.live.views.LiveGiftPKView;
import com.nornelio.live.views.LiveGiftView;

import app.voice.SessionLogBuffer;
import app.imageloader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;

/**
 * Also serves as the remove callback of every banner view it places, so a finished banner frees
 * its slot through onRemove.
 */
public class GiftAnimPresenter implements LiveGiftView.OnRemoveListener {
    private final String tag = "LiveGiftAnimPresenter";
    private final VideoGiftView videoGiftView;
    private final GiftConbinView giftCombinView;
    /**
     * Holds the position array chosen by playCombin; comboTarget reads it only when the icon load
     * completes, so it must be set before showGiftCombin starts the load.
     */
    private int combinArrayRes;

    private CountDownTimer giftTimer;
    /**
     * Shared busy flag for the full-screen layer: set when a video, sticker timer or combo starts,
     * cleared by their end callbacks, by download errors and by message -1.
     */
    private boolean isShowingGif;
    private final Context context;
    private final UserBean currentUser;
    /**
     * Makes videoGiftView.prepare() run once, on the first gif, rather than at construction.
     */
    private boolean gifInitialized = false;
    /**
     * Sticker beans keyed by their gif URL, so stickerLoadListener can find the bean for a
     * finished download; entries are removed after a successful play.
     */
    private Map<String, LiveReceiveGiftBean> pendingGifts = new HashMap<>();
    private SimpleTarget comboTarget;
    private Handler messageHandler;

    /**
     * Banner views are created lazily and reused: one pair for the top slot and one for the bottom
     * slot, with a separate view for beans whose mark is 3.
     */
    private LiveGiftPKView normalPkViewTop;
    private LiveGiftPKView comboPkViewTop;
    private LiveGiftPKView normalPkViewBottom;
    private LiveGiftPKView comboPkViewBottom;

    private final DownloadListener videoLoadListener;
    private final DownloadListener stickerLoadListener;
    /**
     * Banner batches waiting for a free slot, each holding the beans of one sender key.
     */
    private final ConcurrentLinkedQueue<LiveGiftAnimationItem> pendingItems;
    /**
     * Full-screen beans that arrived while another effect was playing; polled one at a time by
     * message -1.
     */
    private final ConcurrentLinkedQueue<LiveReceiveGiftBean> pendingBeans;

    private final FrameLayout giftGroup1;
    private final FrameLayout giftGroup2;

    /**
     * Java requires the final fields to be assigned here; setupListeners runs last because its
     * callbacks use messageHandler and it casts context to LiveActivity.
     */
    @SuppressLint({"HandlerLeak", "CutPasteId"})
    public GiftAnimPresenter(
            Context context, View root, VideoGiftView videoGiftView, GiftConbinView giftCombinView
    ) {
        this.context = context;
        this.currentUser = CommonAppConfig.getInstance().getUserInfo();
        this.videoGiftView = videoGiftView;
        this.giftCombinView = giftCombinView;
        this.giftGroup2 = root.findViewById(R.id.gift_group_2);
        this.giftGroup1 = root.findViewById(R.id.gift_group_1);
        // In portrait both slots are 65dp tall, with position 1 (giftGroup2) at 250dp from the top
        // and position 2 (giftGroup1) 60dp lower at 310dp; the casts assume the slots sit in a
        // ConstraintLayout.
        if (!isLandscape()) {
            ViewGroup.MarginLayoutParams lp2 =
                    (ConstraintLayout.LayoutParams) giftGroup2.getLayoutParams();
            lp2.height = DensityUtils2.dp(65);
            lp2.topMargin = DensityUtils2.dp(250);
            giftGroup2.setLayoutParams(lp2);
            ViewGroup.MarginLayoutParams lp1 =
                    (ConstraintLayout.LayoutParams) giftGroup1.getLayoutParams();
            lp1.height = DensityUtils2.dp(65);
            lp1.topMargin = DensityUtils2.dp(310);
            giftGroup1.setLayoutParams(lp1);
        }
        pendingItems = new ConcurrentLinkedQueue<>();
        pendingBeans = new ConcurrentLinkedQueue<>();
        // Message -1 advances the full-screen queue; any other what value is a banner position, 1
        // or 2, and drains pendingItems.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(@NotNull Message msg) {
                if (msg.what == -1) {
                    // In the background the whole full-screen queue is dropped instead of being
                    // played later, and the flag is left as it is.
                    if (!CommonAppConfig.getInstance().isInForeground()) {
                        if (pendingBeans != null && !pendingBeans.isEmpty()) {
                            pendingBeans.clear();
                        }
                        return;
                    }
                    isShowingGif = false;
                    // One bean per message, dispatched as sticker first, then gif == 1, then combo
                    // count; a bean matching none of these is dropped without posting another -1.
                    LiveReceiveGiftBean giftBean = pendingBeans.poll();
                    if (giftBean != null && giftBean.getIsSticker()) {
                        playSticker(giftBean);
                    } else if (giftBean != null && giftBean.getGif() == 1) {
                        playGif(giftBean);
                    } else if (giftBean != null && isComboCount(giftBean.getGiftCount())) {
                        playCombin(giftBean);
                    }
                } else {
                    // Both slots busy: retry this position after 5 s instead of dropping the
                    // queued item.
                    if (giftGroup2.getChildCount() > 0 && giftGroup1.getChildCount() > 0) {
                        Logger.logDebug("live gift--> 没有位置播放，等待下次播放");
                        rescheduleMessage(msg.what);
                        return;
                    }
                    LiveGiftAnimationItem item = pendingItems.poll();
                    Logger.logDebug("live gift--> 待播放的数量:" + pendingItems.size());
                    if (item != null && item.getItems() != null && !item.getItems().isEmpty()) {
                        LiveReceiveGiftBean bean = item.getItems().get(0);
                        if (bean != null) {
                            LiveGiftView view = null;
                            FrameLayout parent = null;
                            // The item goes to whichever slot is empty, top first, whatever
                            // position msg.what names; msg.what is passed on to the view as its
                            // position.
                            if (giftGroup2.getChildCount() == 0) {
                                parent = giftGroup2;
                                if (bean.getMark()==3){
                                    if (comboPkViewTop==null){
                                        comboPkViewTop = new LiveGiftPKView(GiftAnimPresenter.this.context,isLandscape());
                                    }
                                    view=comboPkViewTop;
                                }else {
                                    if (normalPkViewTop==null){
                                        normalPkViewTop = new LiveGiftPKView(GiftAnimPresenter.this.context,isLandscape());
                                    }
                                    view=normalPkViewTop;
                                }
                            } else if (giftGroup1.getChildCount() == 0) {
                                parent = giftGroup1;
                                if (bean.getMark()==3){
                                    if (comboPkViewBottom==null){
                                        comboPkViewBottom = new LiveGiftPKView(GiftAnimPresenter.this.context,isLandscape());
                                    }
                                    view=comboPkViewBottom;
                                }else {
                                    if (normalPkViewBottom==null){
                                        normalPkViewBottom = new LiveGiftPKView(GiftAnimPresenter.this.context,isLandscape());
                                    }
                                    view=normalPkViewBottom;
                                }
                            }
                            if (null!=view){
                                view.setOnRemoveListener(GiftAnimPresenter.this);
                            }
                            if (parent != null) {
                                view.setGiftList(item.getItems(), parent == giftGroup2 ? 1 : 2, item.getKey());
                                view.adjustLayout(parent);
                                view.playEnterAnimation();
                                parent.addView(view);
                                // Arms a 5 s follow-up for this position so the queue keeps
                                // draining while the view plays.
                                rescheduleMessage(msg.what);
                            }
                            return;
                        }
                    }
                    // With nothing left, the loop for this position stops; otherwise, for example
                    // after an item with an empty list, it resends at once to try the next item.
                    if (item == null && pendingItems.isEmpty()) {
                        removeMessages(msg.what);
                    } else {
                        removeMessages(msg.what);
                        sendEmptyMessage(msg.what);
                    }
                }
            }
        };
        // Handles the play-listener callbacks for video gifts that were not yet cached when
        // playGif ran.
        videoLoadListener = new DownloadListener() {
            @Override
            public void onProgress(String url, int progress) {
            }

            @Override
            public void onSuccess2(String url, String filePath) {
                File targetFile = new File(filePath);
                // A missing or empty file only clears the busy flag; no -1 message is posted from
                // here.
                if (!targetFile.exists()
                        || !targetFile.isFile()
                        || targetFile.length() <= 0L) {
                    isShowingGif = false;
                    return;
                }
                // Callbacks for other file types are ignored by this listener.
                if (!url.endsWith(".mp4")) {
                    return;
                }
                Logger.logDebug("video-->主播礼物首次播放");
                if (targetFile.getParent() != null) {
                    // Playback only happens in the foreground, but the URL is recorded in
                    // SessionLogBuffer either way.
                    if (CommonAppConfig.getInstance().isInForeground()) {
                        videoGiftView.playFile(targetFile.getParent(), targetFile.getName());
                        isShowingGif = true;
                    }
                    SessionLogBuffer.getInstance().addMapped(url);
                }
            }

            @Override
            public void onError2(String url, String filePath) {
                // A failed download frees the layer and tries the next queued effect after 4 s.
                isShowingGif = false;
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessageDelayed(-1, 4000);
                }
            }
        };

        stickerLoadListener = new DownloadListener() {

            @Override
            public void onProgress(String url, int progress) {
            }

            // Looks up the waiting sticker by URL, unpacks its bundle once, then plays it for the
            // bean's play time; any exception, including a URL with no bean in pendingGifts, clears
            // the busy flag and tries the next queued effect after 4 s.
            @Override
            public void onSuccess2(String url, String filePath) {
                try {
                    if (!BundleFiles.bundleExists(context, pendingGifts.get(url).getGifUrl())) {
                        BundleFiles.extractBundle(context, filePath);
                    }
                    // Only the anchor screen shows stickers, and only in the foreground; the entry
                    // is removed from pendingGifts in every case that reaches the next statement.
                    if (context instanceof LiveAnchorActivity) {
                        if (CommonAppConfig.getInstance().isInForeground()) {
                            startPlayTimer(pendingGifts.get(url).getPlayTime());
                            ((LiveAnchorActivity) context).showReceivedGift(pendingGifts.get(url));
                        }
                    }
                    pendingGifts.remove(url);
                } catch (Exception e) {
                    isShowingGif = false;
                    if (messageHandler != null) {
                        messageHandler.sendEmptyMessageDelayed(-1, 4000);
                    }
                }
            }

            @Override
            public void onError2(String url, String filePath) {
                isShowingGif = false;
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessageDelayed(-1, 4000);
                }
            }

        };
        // Registers both listeners with the shared GiftDownloadManager singleton, until release.
        GiftDownloadManager.getInstance().addExtraListener(stickerLoadListener);
        GiftDownloadManager.getInstance().addPlayListener(videoLoadListener);
        setupListeners();
    }

    /**
     * Orientation switch for the slot layout and the banner views. It is called from the
     * constructor, so an override runs before the subclass's own fields are assigned.
     */
    protected boolean isLandscape() {
        return false;
    }

    /**
     * 根据375 667算出来的坐标
     */
    private int[] parsePosition(String position) {
        // Expects "x,y" integers in a 375 by 667 design space. For example "187,333" on a 1080 by
        // 1920 screen gives 187/375 × 1080 = 538 and 333/667 × 1920 = 958, truncated by the casts;
        // malformed input throws.
        String[] parts = position.split(",");
        int x = Integer.parseInt(parts[0]);
        int y = Integer.parseInt(parts[1]);
        double xScale = (double) x / 375;
        double yScale = (double) y / 667;
        int newX = (int) (xScale * DensityUtils2.screenWidth(context));
        int newY = (int) (yScale * DensityUtils2.screenHeight(context));
        return new int[]{newX, newY};
    }

    private void rescheduleMessage(int what) {
        if (messageHandler != null) {
            // Clearing first keeps one pending message per position, so each call restarts the 5 s
            // wait instead of stacking timers.
            messageHandler.removeMessages(what);
            messageHandler.sendEmptyMessageDelayed(what, 5000);
        }
    }

    private void playGif(LiveReceiveGiftBean giftBean) {
        String url = giftBean.getGifUrl();
        if (!gifInitialized) {
            videoGiftView.prepare();
            gifInitialized = true;
        }
        Logger.logDebug("gif礼物----->" + giftBean.getGiftName() + "----->" + url + "showGif = " + isShowingGif);
        // An empty URL is ignored and the bean is not queued.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // While another effect plays, the file is fetched ahead of time for mp4, gif and svga URLs
        // and the bean is queued; message -1 brings it back here later.
        if (isShowingGif) {
            if (url.endsWith(".mp4")) {
                GiftDownloadManager.getInstance().download(url);
            } else if (url.endsWith(".gif")) {
                GiftDownloadManager.getInstance().download(url);
            } else if (url.endsWith(".svga")) {
                GiftDownloadManager.getInstance().download(url);
            }
            if (pendingBeans != null) {
                pendingBeans.offer(giftBean);
            }
        } else {
            // When idle, only mp4 URLs are handled; beans with other extensions are neither played
            // nor queued.
            if (url.endsWith(".mp4")) {
                GiftDownloadTask task = GiftDownloadManager.getInstance().downloadWithPlay(url, true);
                // state 3: download finished
                if (task.getState() == 3) {
                    File file = new File(task.getFilePath());
                    // A cached file is played at once; the busy flag is set only if playback
                    // actually starts in the foreground.
                    if (file.exists() && file.isFile() && file.length() > 0L) {
                        if (file.getParent() != null) {
                            if (CommonAppConfig.getInstance().isInForeground()) {
                                videoGiftView.playFile(file.getParent(), file.getName());
                                isShowingGif = true;
                            }
                            SessionLogBuffer.getInstance().addPrimary(giftBean.getGiftId());
                        }
                    } else {
                        // the cached file is unusable: mark the task with state 4 and download again
                        task.setState(4);
                        GiftDownloadManager.getInstance().downloadWithPlay(url, true);
                        SessionLogBuffer.getInstance().putKeyValue(giftBean.getGifUrl(), giftBean.getGiftId());
                    }
                }
            }
        }
    }


    private void playCombin(LiveReceiveGiftBean giftBean) {
        // Only the four counts accepted by isComboCount have position layouts; any other count
        // returns without showing anything.
        if (giftBean.getGiftCount() == 10) {
            combinArrayRes = R.array.gift_combin_10;
            Logger.logError(tag, "10");
        } else if (giftBean.getGiftCount() == 99) {
            combinArrayRes = R.array.gift_combin_99;
            Logger.logError(tag, "99");
        } else if (giftBean.getGiftCount() == 188) {
            combinArrayRes = R.array.gift_combin_188;
            Logger.logError(tag, "188");
        } else if (giftBean.getGiftCount() == 999) {
            combinArrayRes = R.array.gift_combin_999;
            Logger.logError(tag, "999");
        } else {
            return;
        }
        showGiftCombin(giftBean);
    }

    /**
     * Places one banner gift by sender key, which is the gift key and uid joined by "_", so key
     * "5" and uid "88" give "5_88". It prefers adding to a slot already showing that key, then an
     * empty slot (top first), and otherwise queues the gift.
     */
    private void showGift(LiveReceiveGiftBean giftBean) {
        Logger.logDebug("live gift-->:显示礼物");
        if (null == giftBean || giftBean.getKey() == null || giftBean.getUid() == null) {
            return;
        }
        String key = giftBean.getKey() + "_" + giftBean.getUid();
        Logger.logDebug("gift count--->:" + key);
        if (giftGroup2.getChildCount() == 0) {
            // Top free but bottom already shows the same key: merge into the bottom view and
            // extend its 5 s follow-up instead of opening a second banner.
            if (giftGroup1.getChildCount() == 1
                    && giftGroup1.getChildAt(0) instanceof LiveGiftView
                    && key.equals(((LiveGiftView) giftGroup1.getChildAt(0)).getKey())) {
                ((LiveGiftView) giftGroup1.getChildAt(0)).addGift(giftBean);
                Logger.logDebug("live gift-->:!!复用位置2:" + key);
                rescheduleMessage(2);
            } else {
                LiveGiftPKView view = null;
                if (giftBean.getMark()==3){
                    if (comboPkViewTop==null){
                        comboPkViewTop = new LiveGiftPKView(GiftAnimPresenter.this.context,isLandscape());
                    }
                    view=comboPkViewTop;
                }else {
                    if (normalPkViewTop==null){
                        normalPkViewTop = new LiveGiftPKView(GiftAnimPresenter.this.context,isLandscape());
                    }
                    view=normalPkViewTop;
                }

                // A reused view may still be attached to its old slot; a view can only have one
                // parent, so that slot is emptied before adding it here.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                List<LiveReceiveGiftBean> temp = new ArrayList<>();
                temp.add(giftBean);
                view.setOnRemoveListener(this);
                // Position 1 tells the view which slot it is in, and onRemove later clears
                // giftGroup2 for it.
                view.setGiftList(temp, 1, key);
                view.adjustLayout(giftGroup2);
                view.playEnterAnimation();
                giftGroup2.addView(view);
                Logger.logDebug("live gift-->:@@使用位置1:" + key);
                rescheduleMessage(1);
            }
        } else if (giftGroup2.getChildCount() == 1
                && giftGroup2.getChildAt(0) instanceof LiveGiftView
                && key.equals(((LiveGiftView) giftGroup2.getChildAt(0)).getKey())) {
            ((LiveGiftView) giftGroup2.getChildAt(0)).addGift(giftBean);
            Logger.logDebug("live gift-->:!!复用位置1:" + key);
            rescheduleMessage(1);
        } else if (giftGroup1.getChildCount() == 0) {
            LiveGiftPKView view = null;
            if (giftBean.getMark()==3){
                if (comboPkViewBottom==null){
                    comboPkViewBottom = new LiveGiftPKView(GiftAnimPresenter.this.context,isLandscape());
                }
                view=comboPkViewBottom;
            }else {
                if (normalPkViewBottom==null){
                    normalPkViewBottom = new LiveGiftPKView(GiftAnimPresenter.this.context,isLandscape());
                }
                view=normalPkViewBottom;
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
            List<LiveReceiveGiftBean> temp = new ArrayList<>();
            temp.add(giftBean);
            view.setOnRemoveListener(this);
            // Position 2 maps to giftGroup1 in onRemove.
            view.setGiftList(temp, 2, key);
            view.adjustLayout(giftGroup1);
            view.playEnterAnimation();
            giftGroup1.addView(view);
            Logger.logDebug("live gift-->:@@使用位置2:" + key);
        } else if (giftGroup1.getChildCount() == 1
                && giftGroup1.getChildAt(0) instanceof LiveGiftView
                && key.equals(((LiveGiftView) giftGroup1.getChildAt(0)).getKey())
        ) {
            ((LiveGiftView) giftGroup1.getChildAt(0)).addGift(giftBean);
            rescheduleMessage(2);
            Logger.logDebug("live gift-->:!!复用位置2:" + key);
        } else {
            // Both slots show other senders, so the gift waits. It joins the last queued item with
            // the same key if that item was touched within 5000 ms; otherwise it starts a new
            // item.
            LiveGiftAnimationItem select = null;
            if (pendingItems.size() > 0) {
                for (LiveGiftAnimationItem item : pendingItems) {
                    if (item != null && key.equals(item.getKey())) {
                        select = item;
                    }
                }
                if (select != null
                        && System.currentTimeMillis() - select.getLastTime() <= 5000
                ) {
                    select.getItems().add(giftBean);
                    // Refreshing the time keeps a steady stream from one sender in a single batch.
                    select.setLastTime(System.currentTimeMillis());
                    return;
                }
            }
            LiveGiftAnimationItem liveGiftAnimationItem = new LiveGiftAnimationItem();
            liveGiftAnimationItem.setKey(key);
            liveGiftAnimationItem.setUid(giftBean.getUid());
            liveGiftAnimationItem.setLastTime(System.currentTimeMillis());
            List<LiveReceiveGiftBean> list = new ArrayList<>();
            list.add(giftBean);
            liveGiftAnimationItem.setItems(list);
            pendingItems.offer(liveGiftAnimationItem);
            Logger.logDebug("live gift-->:" + key + ",放入缓存");
        }
    }

    private void playSticker(LiveReceiveGiftBean giftBean) {
        if (!giftBean.getIsSticker()) {
            return;
        }

        // Stickers are shown only on the anchor screen; on other screens the bean is dropped.
        if (context instanceof LiveAnchorActivity) {
            String url = giftBean.getGifUrl();
            // Recorded before any download starts so stickerLoadListener can resolve the URL when
            // the download finishes.
            pendingGifts.put(giftBean.getGifUrl(), giftBean);
            // While busy, a zip is fetched ahead of time and the bean is queued for message -1.
            if (isShowingGif) {
                if (url.endsWith(".zip")) {
                    GiftDownloadManager.getInstance().download(url);
                }
                if (pendingBeans != null) {
                    pendingBeans.offer(giftBean);
                }
            } else {
                if (url.endsWith(".zip")) {
                    GiftDownloadTask task =
                            GiftDownloadManager.getInstance().downloadWithExtra(url, true, false);
                    // state 3: download finished
                    if (task.getState() == 3) {
                        // Extraction is skipped when the bundle for this URL already exists, so a
                        // repeated sticker reuses it.
                        if (!BundleFiles.bundleExists(context, giftBean.getGifUrl())) {
                            BundleFiles.extractBundle(context, task.getFilePath());
                        }
                        if (context instanceof LiveAnchorActivity) {
                            if (CommonAppConfig.getInstance().isInForeground()) {
                                isShowingGif = true;
                                startPlayTimer(giftBean.getPlayTime());
                                ((LiveAnchorActivity) context).showReceivedGift(giftBean);
                            }
                        }
                    }
                }
            }
        }
    }

    private void showGiftCombin(LiveReceiveGiftBean giftBean) {
        if (null == giftBean || giftBean.getKey() == null || giftBean.getUid() == null) {
            return;
        }
        Logger.logError(tag, "showGiftCombin");
        // The icon load is asynchronous; the combo itself is drawn in comboTarget.onResourceReady,
        // or the queue moves on through onLoadFailed.
        ImageLoader.loadIntoTarget(BaseAppContext.sInstance, giftBean.getGiftIcon(), comboTarget);
    }

    public void setupListeners() {
        // The cast requires the context to be a LiveActivity.
        videoGiftView.initPlayerController(context, (LiveActivity) context, new IPlayerAction() {
            @Override
            public void endAction() {
                Logger.logError(tag, "endAction");
                isShowingGif = false;
                videoGiftView.setVisibility(View.GONE);
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessageDelayed(-1, 4000);
                }
            }

            @Override
            public void startAction() {
                Logger.logError(tag, "startAction");
                videoGiftView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVideoSizeChanged(int width, int height, @NotNull ScaleType vScaleType) {

            }
        }, (isLaunch, errorType, what, extra, info) -> {
        });
        comboTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Guards against a load that completes before playCombin has chosen a layout,
                // while combinArrayRes still holds its default value.
                if (combinArrayRes == R.array.gift_combin_99
                        || combinArrayRes == R.array.gift_combin_10
                        || combinArrayRes == R.array.gift_combin_188
                        || combinArrayRes == R.array.gift_combin_999
                ) {
                    String[] positions = context.getResources().getStringArray(combinArrayRes);
                    List<GiftConbinBean> giftConbinBeanList = new ArrayList<>();
                    // Each array entry becomes one placement scaled by parsePosition, and the
                    // whole list is drawn with the same icon.
                    for (int i = 0; i < positions.length; i++) {
                        String position = positions[i];
                        int[] p = parsePosition(position);
                        GiftConbinBean giftConbinBean = new GiftConbinBean(p[0], p[1]);
                        giftConbinBeanList.add(giftConbinBean);
                    }
                    giftCombinView.showCombin(resource, giftConbinBeanList);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Logger.logError(tag, "onLoadFailed");
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessageDelayed(-1, 200);
                }
            }
        };

        giftCombinView.setListener(new GiftConbinView.GiftCombinListener() {
            @Override
            public void onCombinStart() {
                isShowingGif = true;
                Logger.logError(tag, "giftCombin = " + isShowingGif);
            }

            @Override
            public void onCombinEnd() {
                Logger.logError(tag, "giftCombin = " + isShowingGif);
                // The message is delayed, so the flag cleared on the next line is already false
                // when message -1 runs.
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessageDelayed(-1, 200);
                }
                isShowingGif = false;
            }
        });

    }

    public void addGift(LiveReceiveGiftBean giftBean) {
        showGift(giftBean);
    }

    /**
     * Unregisters both download listeners from the GiftDownloadManager singleton, which would
     * otherwise keep this presenter and its room alive; the room's release calls it.
     */
    public void release() {
        GiftDownloadManager.getInstance().removeExtraListener(stickerLoadListener);
        GiftDownloadManager.getInstance().removePlayListener(videoLoadListener);
    }

    /**
     * Plays a sticker for m seconds, ticking once a second. m must be non-null because it is
     * unboxed; zero or less frees the layer at once without posting -1.
     */
    public void startPlayTimer(Float m) {
        if (m > 0) {
            // A new sticker replaces any running countdown, so only one timer can ever post the
            // finish message.
            if (giftTimer != null) {
                giftTimer.cancel();
                isShowingGif = false;
            }
            giftTimer = new CountDownTimer((long) (m * 1000), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.e("TAG======", "onTick: " + millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // In the background the queued effects are discarded, as in message -1.
                    if (!CommonAppConfig.getInstance().isInForeground()) {
                        if (pendingBeans != null && !pendingBeans.isEmpty()) {
                            pendingBeans.clear();
                        }
                    }
                    isShowingGif = false;
                    if (messageHandler != null) {
                        messageHandler.sendEmptyMessageDelayed(-1, 1000);
                    }
                    // The anchor preview is stopped unless the next queued bean is also a sticker,
                    // so back-to-back stickers keep the preview running.
                    if (pendingBeans.peek() == null) {
                        if (context instanceof LiveAnchorActivity) {
                            ((LiveAnchorActivity) context).stopPreview();
                        }
                    } else if (!pendingBeans.peek().getIsSticker()) {
                        if (context instanceof LiveAnchorActivity) {
                            ((LiveAnchorActivity) context).stopPreview();
                        }
                    }
                }
            };
            // Set after the timer is created so the layer counts as busy for the whole countdown.
            isShowingGif = true;
            giftTimer.start();
        } else {
            isShowingGif = false;
        }
    }


    @Override
    public void onRemove(int position) {
        Logger.logDebug("live gift-->:remove view:" + position);
        // Position 1 is the top slot, giftGroup2, and position 2 is giftGroup1; a freed slot is
        // refilled at once if banners are waiting.
        if (position == 1) {
            giftGroup2.removeAllViews();
            if (pendingItems.size() > 0) {
                messageHandler.sendEmptyMessage(position);
            }
        } else if (position == 2) {
            giftGroup1.removeAllViews();
            if (pendingItems.size() > 0) {
                messageHandler.sendEmptyMessage(position);
            }
        }
    }

    /**
     * These counts must match the branches in playCombin, which returns for any other value.
     */
    private boolean isComboCount(int count) {
        return false
                || count == 10 || count == 99 || count == 188 || count == 999
                ;
    }

}
