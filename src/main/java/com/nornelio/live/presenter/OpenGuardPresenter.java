/*
 * Plays the open-guard animation for one url and nickname at a time inside the room's
 * open_guard_view container, and queues requests that arrive while one is running. playGuardAnim
 * either starts an OpenGuardAniView at once or stores the pair in pendingQueue, and the shared
 * playing flag decides which. When a view reports its end, GuardAnimEndListener clears the
 * container, drops the finished view and starts the oldest queued pair, so queued requests play in
 * the order they arrived.
 */
package com.nornelio.live.presenter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.nornelio.common.utils.Logger;
import com.nornelio.live.R;
import com.nornelio.live.custom.OpenGuardAniView;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 开通守护动画播放，播放中到来的动画排队依次播放
 */
public class OpenGuardPresenter {

    public Context context;
    /**
     * Set only when startAnim actually adds a view, and cleared in the end callback; while it is
     * true, new requests go to the queue instead of playing.
     */
    private boolean playing;
    private final String tag;
    /**
     * Each entry holds the url at index 0 and the nickname at index 1.
     */
    private final ConcurrentLinkedQueue<String[]> pendingQueue;
    private GuardAnimEndListener listener;
    private OpenGuardAniView aniView;
    private FrameLayout container;

    public OpenGuardPresenter(Context context, View roomView) {
        tag = OpenGuardPresenter.class.getSimpleName();
        this.context = context;
        pendingQueue = new ConcurrentLinkedQueue<>();

        container = roomView.findViewById(R.id.open_guard_view);
        listener = new GuardAnimEndListener();
    }


    public void cancelAllAnim() {
        Logger.logError(tag, "cancelAllAnim---------->");

        if (aniView != null) {
            aniView.cancel();
            aniView = null;
        }
    }


    /**
     * Empties the container and discards every queued request.
     */
    public void release() {
        Logger.logError(tag, "release------->");
        if (container != null) {
            container.removeAllViews();
        }
        if (pendingQueue != null) {
            pendingQueue.clear();
        }

    }

    /**
     * 播放守护动画，当前有动画播放时插入队列
     */
    public void playGuardAnim(String url, String nickName) {
        Logger.logError(tag, "播放守护动画");
        String[] params = new String[2];
        params[0] = url;
        params[1] = nickName;
        if (playing) {
            Logger.logError(tag, "当前存在未播放完动画，插入队列");
            if (pendingQueue != null) {
                pendingQueue.offer(params);
            }
        } else {
            Logger.logError(tag, "当前未存在动画播放，直接播放动画");
            startAnim(url, nickName);
        }

    }

    /**
     * Does nothing when the room view has no open_guard_view; playing then stays false, so later
     * requests also try to play directly.
     */
    private void startAnim(String videoPath, String nikeName) {
        if (container != null) {
            playing = true;
            aniView = new OpenGuardAniView(context);
            aniView.setData(videoPath, nikeName);
            aniView.setOnAnimatorListener(listener);
            container.addView(aniView);
            aniView.start();
            Logger.logError(tag, "开始播放");
        }

    }

    /**
     * 动画播放结束监听
     */
    class GuardAnimEndListener implements OpenGuardAniView.AnimEndListener {
        @Override
        public void onAnimationEnd() {

            Logger.logError(tag, "播放结束");
            playing = false;
            container.removeAllViews();
            cancelAllAnim();
            // Takes one entry per finished animation, so three queued requests play one after
            // another through three end callbacks.
            if (pendingQueue != null && !pendingQueue.isEmpty()) {
                Logger.logError(tag, "队列存在未播放动画，取出下个动画继续播放");
                String[] params = pendingQueue.poll();
                startAnim(params[0], params[1]);
            }

        }
    }
}
