/*
 * Plays car-entry animations in a live room one at a time through a VideoGiftView. A car coming
 * through showCarAnim either starts at once or, while another is playing, is queued and its video
 * is fetched ahead of time. The shared playing flag is set when a car starts and cleared by the
 * player's endAction or a failed download. Either of those posts message -1 after 4 seconds, and
 * the handler then takes the next queued car. stop clears all of this and detaches the view;
 * destroy also unregisters the download listener.
 */
package com.nornelio.live.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.GiftDownloadManager;
import com.nornelio.common.utils.Logger;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.custom.videoview.VideoGiftView;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;

/**
 * 直播间 座驾动画控制器
 */
public class LiveCarAnimPresenter {

    private final String logTag = "LiveCarAnimPresenter";

    private final Context context;
    private final VideoGiftView giftView;
    /**
     * Cars waiting while another animation plays; the handler takes them off in arrival order.
     */
    private final ConcurrentLinkedQueue<UserBean.Car> carQueue;
    private Handler handler;
    /**
     * True from the moment a car is accepted until endAction, a download failure or stop; while it
     * is true, new cars are queued instead of played.
     */
    private boolean playing;
    /**
     * Tracks whether giftView.attachView() has run; stop resets it so the next car attaches the
     * view again.
     */
    private boolean initialized = false;

    @SuppressLint("HandlerLeak")
    public LiveCarAnimPresenter(Context context, VideoGiftView giftView) {
        this.context = context;
        this.giftView = giftView;
        carQueue = new ConcurrentLinkedQueue<>();


        handler = new Handler() {
            @Override
            public void handleMessage(@NotNull Message msg) {

                // Message -1 is the only message handled and means "play the next queued car"; an
                // empty queue does nothing.
                if (msg.what == -1) {
                    //取出第一个元素
                    UserBean.Car car = carQueue.poll();
                    if (car != null) {
                        showCarEnter(car);
                    }
                }
            }
        };

        // The listener must be registered here because the non-playing branch of showCarEnter can
        // leave starting playback to onSuccess2.
        GiftDownloadManager.getInstance().addCarListener(downloadListener);
        initPlayer();
    }

    private final GiftDownloadManager.DownloadListener downloadListener = new GiftDownloadManager.DownloadListener() {

        @Override
        public void onProgress(String url, int progress) {

        }

        @Override
        public void onSuccess2(String url, String filePath) {
            Logger.logError(logTag, "onSuccess ");
            File file = new File(filePath);
            // A missing or zero-length file clears playing without starting anything and without
            // posting the next-car message.
            if (!file.exists() || !file.isFile() || file.length() <= 0) {
                playing = false;
                return;
            }
            // Only .mp4 URLs are played; any other finished download is ignored.
            if (url.endsWith(".mp4")) {
                giftView.startVideoGift(file.getParent(), file.getName());
            }
        }

        @Override
        public void onError2(String url, String filePath) {
            playing = false;
            if (handler != null) {
                // A failed download waits 4 seconds and then moves on to the next queued car, so
                // the failed car is skipped.
                handler.sendEmptyMessageDelayed(-1, 4000);
            }
        }
    };

    private void showCarEnter(UserBean.Car car) {
        Logger.logError(logTag, "showCarEnter ");

        if (!initialized) {
            giftView.attachView();
            initialized = true;
        }

        String url = car.getSwf();

        // A car with no URL, or with one that is no .mp4 video (the only kind played here), is
        // dropped and playing is left unchanged.
        if (TextUtils.isEmpty(url) || !url.endsWith(".mp4")) {
            return;
        }
        // While busy, the video is downloaded ahead of time and the car is queued, so it can play
        // as soon as its turn comes.
        if (playing) {
            if (url.endsWith(".mp4")) {

                GiftDownloadManager.getInstance().download(url);
            }
            if (carQueue != null) {
                carQueue.offer(car);
            }
        } else {

            playing = true;
            if (url.endsWith(".mp4")) {
                GiftDownloadManager.GiftDownloadTask task = GiftDownloadManager.getInstance().downloadWithCar(url, true);

                // With state 3 the local file is played straight away; in any other state nothing
                // starts here.
                if (task.getState() == 3) {
                    File file = new File(task.getFilePath());
                    if (!file.exists() || !file.isFile() || file.length() <= 0) {
                        // A state-3 task whose file is missing or empty is set to state 4 and
                        // requested again; this car does not play now.
                        task.setState(4);
                        GiftDownloadManager.getInstance().downloadWithCar(url, true);
                        return;
                    }
                    giftView.startVideoGift(file.getParent(), file.getName());
                }
            }
        }

    }


    public void stop() {
        // resetCarFlags silences the download that would start the current car, so nothing else
        // would clear playing.
        playing = false;
        CommonHttpUtil.cancel("downloadGif");
        GiftDownloadManager.getInstance().resetCarFlags();
        if (handler != null) {
            // Removes pending -1 messages, so no queued car starts after stop.
            handler.removeCallbacksAndMessages(null);
        }
        if (carQueue != null) {
            carQueue.clear();
        }
        if (null != giftView) {
            initialized = false;
            giftView.detachView();
        }
    }


    public void initPlayer() {
        // The context is cast to LiveActivity, so this presenter must be built with a LiveActivity
        // or a ClassCastException is thrown.
        giftView.initPlayerController(context, (LiveActivity) context, new IPlayerAction() {
            @Override
            public void startAction() {
                Logger.logError(logTag, "startAction");
                playing = true;
                giftView.setVisibility(View.VISIBLE);
            }

            @Override
            public void endAction() {
                Logger.logError(logTag, "endAction");
                playing = false;
                if (giftView != null) {
                    giftView.setVisibility(View.GONE);
                }
                if (handler != null) {
                    // After each animation ends, the next queued car starts 4 seconds later.
                    handler.sendEmptyMessageDelayed(-1, 4000);
                }
            }

            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight, @NotNull ScaleType scaleType) {

            }
        }, new IMonitor() {
            @Override
            public void monitor(boolean result, @NotNull String playType, int what, int extra, @NotNull String errorInfo) {

            }
        });
    }

    public void destroy() {
        stop();
        GiftDownloadManager.getInstance().removeCarListener(downloadListener);
        // Clearing the handler makes later endAction or onError2 callbacks skip posting the
        // next-car message.
        handler = null;

    }


    public void showCarAnim(UserBean.Car car) {
        // With car animations switched off, the incoming car and every queued car are dropped.
        if (!CommonAppConfig.getInstance().isCarAnimationEnabled()) {
            if (carQueue != null && !carQueue.isEmpty()) {
                carQueue.clear();
            }
            return;
        }
        Logger.logError(logTag, "showCarAnim ");
        showCarEnter(car);
    }

}
