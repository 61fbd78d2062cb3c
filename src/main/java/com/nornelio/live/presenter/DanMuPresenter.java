/*
 * Shows danmaku entries on two tracks inside a container, reusing GiftDanmuView instances.
 * showDanMu takes the first free track and binds the entry to a finished view or a new one, or
 * queues the entry when both tracks are taken. A view calls back onThreshold to free its track,
 * which also shows one queued entry. It calls onFinished when it is done, and the view is released
 * only if nothing is waiting.
 */
package com.nornelio.live.presenter;

import android.content.Context;
import android.view.ViewGroup;

import com.nornelio.live.bean.LiveDanMuBean;
import com.nornelio.live.views.GiftDanmuView;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 直播间弹幕控制器
 */
public class DanMuPresenter implements GiftDanmuView.DanmuListener {

    private final Context context;
    /**
     * true means the track is free: showDanMu sets a slot to false when it takes it, and
     * onThreshold sets it back to true.
     */
    private final boolean[] trackBusy;
    private final ViewGroup container;
    private final ConcurrentLinkedQueue<LiveDanMuBean> pendingBeans;
    private final ConcurrentLinkedQueue<GiftDanmuView> activeViews;

    public DanMuPresenter(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        // Two tracks, both free at the start.
        trackBusy = new boolean[]{true, true};
        activeViews = new ConcurrentLinkedQueue<>();
        pendingBeans = new ConcurrentLinkedQueue<>();
    }

    private void showPending() {
        LiveDanMuBean bean = pendingBeans.poll();
        if (bean != null) {
            showDanMu(bean);
        }
    }

    @Override
    public void onThreshold(int idx) {
        // Frees track idx before pulling one pending entry, so that entry can take this same
        // track.
        trackBusy[idx] = true;
        showPending();
    }

    @Override
    public void onFinished(GiftDanmuView view) {
        // Finished views are kept for reuse while entries are still pending; they are released and
        // removed only when the queue is empty.
        if (pendingBeans.size() == 0) {
            if (null != view) {
                view.release();
                if (activeViews != null) {
                    activeViews.remove(view);
                }
            }
        }
    }

    public void release() {
        if (activeViews != null) {
            Iterator<GiftDanmuView> iterator = activeViews.iterator();
            while (iterator.hasNext()) {
                GiftDanmuView next = iterator.next();
                next.release();
            }
            activeViews.clear();
        }
        if (pendingBeans != null) {
            pendingBeans.clear();
        }
    }

    public void checkTracks() {
        if (trackBusy != null) {
            for (boolean b : trackBusy) {

            }
        }
    }

    public void showDanMu(LiveDanMuBean danmuBean) {

        int idx = -1;
        for (int i = 0; i < trackBusy.length; i++) {

            // Takes the lowest free index. For example, with three entries arriving, the first
            // gets track 0, the second track 1, and the third is queued until onThreshold(0) or
            // onThreshold(1).
            if (trackBusy[i]) {
                trackBusy[i] = false;
                idx = i;
                break;
            }
        }

        if (idx == -1) {
            // Both tracks are in use, so the entry waits for the next onThreshold.
            pendingBeans.offer(danmuBean);

        } else {

            GiftDanmuView danmuView = null;

            Iterator<GiftDanmuView> iterator = activeViews.iterator();
            while (iterator.hasNext()) {
                GiftDanmuView next = iterator.next();
                // A finished view is reused and marked unfinished before it is bound, so two
                // entries cannot claim the same view.
                if (next.isFinished()) {
                    danmuView = next;
                    danmuView.setFinished(false);
                    break;
                }

            }
            if (danmuView == null) {
                danmuView = new GiftDanmuView(context, container);
                danmuView.setListener(this);
                activeViews.offer(danmuView);
            }
            danmuView.bind(danmuBean, idx);
        }
    }
}
