/*
 * Queues and plays global broadcast animations (gifts, lucky gifts, red packets, noble openings
 * and hourly wins) one at a time inside a single FrameLayout. Each show method either starts its
 * view at once and sets playing, or, if playing is already set, wraps the bean in a LiveGiftRed
 * tagged with a type code and adds it to pending. Each view's onHide callback clears playing and
 * calls playNext, which empties the holder, takes the next entry and sends it back through the
 * matching show method. Every show call first checks a global config switch and drops all pending
 * entries when effects are disabled. pause and release clear the queue and stop every view.
 */
package com.nornelio.live.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.GlobalGiftBean;
import com.nornelio.live.bean.GlobalNobleBean;
import com.nornelio.live.bean.GlobalRedPack;
import com.nornelio.live.bean.GlobalRoomInfo;
import com.nornelio.live.bean.LiveGiftRed;
import com.nornelio.live.bean.LiveHourListBean;
import com.nornelio.live.bean.LiveReceiveGiftBean;
import com.nornelio.live.views.GlobalGiftView;
import com.nornelio.live.views.GlobalLuckGiftView;
import com.nornelio.live.views.GlobalNobleView;
import com.nornelio.live.views.GlobalRedPackView;
import com.nornelio.live.views.GlobalWinHourView;
import com.nornelio.live.views.RedRecivedView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 世界消息（礼物、幸运礼物、红包、贵族开通、每小时中奖）的展示，
 * 同一时间只播放一个，其余进入队列等待。
 */
public class GlobalEffectPresenter {


    private final Context context;

    /**
     * Holds at most one effect view at a time, because every play path removes all children before
     * adding a view.
     */
    private final FrameLayout holder;


    private final GlobalGiftView giftView;

    private final GlobalLuckGiftView luckGiftView;

    private final GlobalRedPackView redPackView;

    private final RedRecivedView redReceivedView;
    private final GlobalNobleView nobleView;
    private final GlobalWinHourView winHourView;


    /**
     * Set when a show method starts a view, and cleared by a view's onHide callback, by release, or
     * when a show method gets no data. While it is set, show calls enqueue instead of playing.
     */
    private boolean playing;
    /**
     * Entries carry a type code that playNext reads: 1 gift, 2 red pack, 4 lucky gift, 6 noble. A
     * ConcurrentLinkedQueue never holds null, so poll returns null only when the queue is empty.
     */
    private final ConcurrentLinkedQueue<LiveGiftRed> pending;

    /**
     * Builds every effect view up front and wires its callbacks. pending is assigned last, which
     * works because the callbacks that use it run only after a view has played.
     */
    @SuppressLint("HandlerLeak")
    public GlobalEffectPresenter(Context context, View parent) {
        this.context = context;
        holder = parent.findViewById(R.id.fl_global_holder);

        // 全局礼物
        giftView = new GlobalGiftView(context);
        giftView.setOnHideListener(new GlobalGiftView.GiftHideListener() {
            @Override
            public void onGiftClick(GlobalRoomInfo globalRoomInfo) {
                // Jumps only when the room id is non-empty and the hosting context is the audience
                // activity. In any other context the click does nothing.
                if (globalRoomInfo != null && !TextUtils.isEmpty(globalRoomInfo.getRoomId())) {
                    if (GlobalEffectPresenter.this.context instanceof LiveAudienceActivity) {
                        ((LiveAudienceActivity) GlobalEffectPresenter.this.context).confirmJumpToGlobalRoom(globalRoomInfo);
                    }
                }
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {
                // playing must be cleared before playNext runs. Otherwise the show method called
                // for the next entry would still see playing set and put that entry straight back
                // into the queue.
                playing = false;
                LogHelper.logInfo("global red", "播放完毕，检查是否有下一个待播放:" + pending.size());
                playNext();
            }
        });

        // 全局幸运礼物
        luckGiftView = new GlobalLuckGiftView(context);
        luckGiftView.setOnHideListener(new GlobalLuckGiftView.LuckGiftListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
                playing = false;
                LogHelper.logInfo("global red", "播放完毕，检查是否有下一个待播放:" + pending.size());
                playNext();
            }

            @Override
            public void onGiftClick(GlobalRoomInfo globalRoomInfo) {
                // Unlike the plain gift, a lucky gift click ignores the room info and opens the
                // gift panel instead of jumping rooms.
                if (GlobalEffectPresenter.this.context instanceof LiveAudienceActivity) {
                    ((LiveAudienceActivity) GlobalEffectPresenter.this.context).showGiftPanel();
                }
            }
        });


        // 全局红包
        redPackView = new GlobalRedPackView(context);
        redPackView.setOnHideListener(new GlobalRedPackView.GlobalRedPackListener() {


            @Override
            public void onRedPackClick(GlobalRoomInfo globalRoomInfo) {

                // 跳转直播间
                if (globalRoomInfo != null && !TextUtils.isEmpty(globalRoomInfo.getRoomId())) {
                    if (GlobalEffectPresenter.this.context instanceof LiveAudienceActivity) {
                        ((LiveAudienceActivity) GlobalEffectPresenter.this.context).confirmJumpToGlobalRoom(globalRoomInfo);
                    }
                }
            }

            @Override
            public void onHide() {
                playing = false;
                LogHelper.logInfo("global red", "播放完毕，检查是否有下一个待播放的世界红包:" + pending.size());
                playNext();
            }
        });

        // 领取提示
        redReceivedView = new RedRecivedView(context);
        redReceivedView.setOnHideListener(new RedRecivedView.OnHideListener() {
        });


        nobleView = new GlobalNobleView(context);
        nobleView.setOnHideListener(new GlobalNobleView.NobleHideListener() {
            @Override
            public void onHide() {
                playing = false;
                LogHelper.logInfo("global noble", "播放完毕，检查是否有下一个待播放信息:" + pending.size());
                playNext();
            }

            @Override
            public void onClick(String roomNum) {
                // A noble banner click hands the room number to the recharge navigator.
                RechargeNavigator.open(
                        GlobalEffectPresenter.this.context,
                        roomNum
                );

            }
        });
        winHourView = new GlobalWinHourView(context);
        winHourView.setOnHideListener(new GlobalWinHourView.GlobalWinHourListener() {
            @Override
            public void onHide() {
                // This releases the playing lock even though showWinHour never sets it, so a
                // finished hourly banner also advances the queue.
                playing = false;
                LogHelper.logInfo("global noble", "播放完毕，检查是否有下一个待播放信息:" + pending.size());
                playNext();
            }
        });

        pending = new ConcurrentLinkedQueue<>();
    }

    private void clearQueue() {
        if (pending != null) {
            pending.clear();
        }

    }

    /**
     * 重建队列：保留全部条目，新条目插在第一个类型为 3 的条目之前，没有则放在队尾。
     */
    private void reorderQueue(LiveGiftRed immediateValue) {

        // Drains the whole queue and keeps every entry, putting the new entry before the first
        // type 3 entry. Example: queue [1,3,2,3] plus new type 4 gives [1,4,3,2,3]. Queue [1,2]
        // plus new type 6 gives [1,2,6], because no type 3 entry exists.
        List<LiveGiftRed> tmpList = new ArrayList<>(pending.size() + 1);
        while (true) {
            LiveGiftRed tmpValue = pending.poll();
            if (tmpValue == null) break;
            int tmpType = tmpValue.getType();
            if (tmpType == 3) {
                // Setting immediateValue to null makes sure the new entry is inserted only once,
                // before the first type 3 entry.
                if (immediateValue != null) {
                    tmpList.add(immediateValue);
                    immediateValue = null;
                }
            }
            tmpList.add(tmpValue);

        }
        if (immediateValue != null) {
            tmpList.add(immediateValue);
        }


        // Entries are offered back in their collected order, so the existing entries keep their
        // relative order.
        for (LiveGiftRed value : tmpList) {

            pending.offer(value);
        }



    }


    private void playNext() {
        // The holder is cleared first, so the finished view is detached even when nothing is
        // waiting.
        holder.removeAllViews();
        if (!pending.isEmpty()) {
            LiveGiftRed giftRed = pending.poll();
            while (giftRed == null) {
                if (pending.isEmpty())
                    break;
                giftRed = pending.poll();
            }

            if (giftRed != null) {
                // Entries of any type other than 1, 2, 4 or 6 are dequeued and dropped. playing
                // then stays false, so the next show call plays at once.
                switch (giftRed.getType()) {
                    case 1:
                        showGlobalGift(giftRed.getGlobalGiftBean());
                        break;
                    case 2:
                        showRedPack(giftRed.getGlobalRedPack());
                        break;
                    case 4:
                        // The multiple selects the flag passed to the lucky gift animation. For
                        // example, 149 gives false and 150 gives true.
                        if (giftRed.getGlobalLuckGiftBean().getMultiple() < 150) {
                            showLuckGift(giftRed.getGlobalLuckGiftBean(), false);
                        } else {
                            showLuckGift(giftRed.getGlobalLuckGiftBean(), true);
                        }
                        break;
                    case 6:
                        showNoble(giftRed.getGlobalNobleBean());
                        break;

                }
            }
        } else {
            LogHelper.logInfo("global red", "红包领取信息播放完毕，没有待播放的红包领取信息");
        }
    }

    public void release() {

        // Unlike pause, release also resets playing, so the presenter can play again immediately
        // afterwards.
        clearQueue();
        playing = false;

        if (redPackView != null) {
            redPackView.hideImmediately();
        }
        if (redReceivedView != null) {
            redReceivedView.dismissView();
        }

        if (giftView != null) {
            giftView.release();
        }
        if (luckGiftView != null) {
            luckGiftView.reset();
        }
        if (nobleView != null) {
            nobleView.resetView();
        }
        if (winHourView != null) {
            winHourView.hideImmediately();
        }
        holder.removeAllViews();
    }


    /**
     * Clears the queue and pauses each view but leaves playing as it is. Later show calls keep
     * queueing until a view's onHide or release clears the flag.
     */
    public void pause() {
        //1.清空队列
        clearQueue();
        //2.全局红包
        if (redPackView != null) {
            redPackView.cancelAnimations();
        }
        //3.红包领取提示
        if (redReceivedView != null) {
            redReceivedView.cancelAnimations();
        }
        //4.全局礼物
        if (giftView != null) {
            giftView.pause();
        }
        //5.幸运礼物
        if (luckGiftView != null) {
            luckGiftView.hideAndStop();
        }
        //6.贵族开通

        if (nobleView != null) {
            nobleView.hideView();
        }
        if (winHourView != null) {
            winHourView.cancelAnimations();
        }


    }


    /**
     * 显示世界礼物
     */
    public void showGlobalGift(GlobalGiftBean bean) {
        // When effects are disabled, the bean is discarded and any queue is emptied. playing is
        // left untouched.
        if (!CommonAppConfig.getInstance().isGlobalEffectEnabled()) {
            if (pending != null && !pending.isEmpty()) {
                pending.clear();
            }
            return;
        }

        if (playing) {
            LogHelper.logInfo("global red", "正在播放世界礼物，等待..");
            //加入队列
            if (pending != null && bean != null) {

                LiveGiftRed addVale = new LiveGiftRed();
                addVale.setType(1);
                addVale.setGlobalGiftBean(bean);

                // An empty queue takes a plain offer. A non-empty one goes through reorderQueue,
                // which places the new entry among the waiting ones.
                if (pending.isEmpty()) {
                    pending.offer(addVale);
                } else {
                    reorderQueue(addVale);
                }


            }
            return;

        }
        LogHelper.logInfo("global red", "未播放世界礼物，播放世界礼物");
        // The flag is set before the view starts, so show calls made during playback are queued.
        playing = true;

        if (bean != null) {
            giftView.setData(bean);
            // Removing all children keeps the holder to a single effect. It also detaches giftView
            // if it is still attached, since Android's addView throws for a view that already has
            // a parent.
            holder.removeAllViews();
            holder.addView(giftView);
            giftView.play();
        } else {
            playing = false;
            playNext();
        }


    }


    /**
     * 显示 幸运大礼物
     *
     * @param giftBean   数据
     * @param boolWinMsg 传给幸运礼物动画的标志（队列中倍数 ≥ 150 时为 true）
     */
    public void showLuckGift(LiveReceiveGiftBean giftBean, boolean boolWinMsg) {
        if (!CommonAppConfig.getInstance().isGlobalEffectEnabled()) {
            if (pending != null && !pending.isEmpty()) {
                pending.clear();
            }
            return;
        }

        if (playing) {
            LogHelper.logInfo("global red", "正在播放世界幸运礼物，等待..");
            //加入队列

            if (pending != null && giftBean != null) {

                LiveGiftRed addGift = new LiveGiftRed();
                addGift.setType(4);
                addGift.setGlobalLuckGiftBean(giftBean);
                if (pending.isEmpty()) {
                    pending.offer(addGift);
                } else {
                    // Same queueing rule as for plain gifts: the new lucky gift goes before the
                    // first waiting type 3 entry, or at the end.
                    reorderQueue(addGift);
                }
            }
            return;

        }
        LogHelper.logInfo("global red", "正在播放世界幸运礼物，播放世界礼物");
        playing = true;

        if (giftBean != null) {
            luckGiftView.setData(giftBean);
            holder.removeAllViews();
            holder.addView(luckGiftView);
            // boolWinMsg is passed straight to the view, so the queue path decides it from the
            // multiple while direct callers choose it themselves.
            luckGiftView.show(boolWinMsg);
        } else {
            playing = false;
            playNext();
        }
    }

    /**
     * 显示贵族开通
     */
    public void showNoble(GlobalNobleBean bean) {

        if (!CommonAppConfig.getInstance().isGlobalEffectEnabled()) {
            if (pending != null && !pending.isEmpty()) {
                pending.clear();
            }
            return;
        }


        if (playing) {
            LogHelper.logInfo("global  noble", "正在播放贵族开通世界消息，等待...");

            if (pending != null && bean != null) {

                LiveGiftRed addVale = new LiveGiftRed();
                addVale.setType(6);
                addVale.setGlobalNobleBean(bean);

                if (pending.isEmpty()) {
                    pending.offer(addVale);
                } else {
                    // A noble entry that goes through reorderQueue goes before the first waiting
                    // type 3 entry, or at the end.
                    reorderQueue(addVale);
                }


            }


            return;
        }
        LogHelper.logInfo("global red", "正在播放贵族开通世界消息，播放动画");

        playing = true;

        if (bean != null) {
            nobleView.setData(bean);
            holder.removeAllViews();
            holder.addView(nobleView);
            nobleView.show();
        } else {
            playing = false;
            playNext();
        }
    }

    public void showRedPack(GlobalRedPack redPack) {
        if (!CommonAppConfig.getInstance().isGlobalEffectEnabled()) {
            if (pending != null && !pending.isEmpty()) {
                pending.clear();
            }
            return;
        }
        if (playing) {
            LogHelper.logInfo("global red", "正在播放世界红包，等待...");
            //加入队列

            if (pending != null && redPack != null) {
                LiveGiftRed giftRed = new LiveGiftRed();
                giftRed.setType(2);
                giftRed.setGlobalRedPack(redPack);
                if (pending.isEmpty()) {
                    pending.offer(giftRed);
                } else {
                    // Red packs follow the same rule: an empty queue takes a plain offer, and
                    // otherwise reorderQueue places it among the waiting ones.
                    reorderQueue(giftRed);
                }
            }

            return;
        }
        LogHelper.logInfo("global red", "为播放世界红包，播放世界红包");

        playing = true;
        if (redPack != null) {
            redPackView.setData(redPack);
            holder.removeAllViews();
            holder.addView(redPackView);
            redPackView.startAnimation();
        } else {
            playing = false;
            playNext();
        }
    }


    /**
     * 每小时中奖
     */
    public void showWinHour(LiveHourListBean data) {
        // The disable check matches the other show methods: the queue is emptied and the data is
        // dropped.
        if (!CommonAppConfig.getInstance().isGlobalEffectEnabled()) {
            if (pending != null && !pending.isEmpty()) {
                pending.clear();
            }
            return;
        }
        // Hourly wins neither check nor set playing. They replace whatever is in the holder
        // immediately, even during another effect.
        if (data != null) {
            winHourView.setData(data);
            holder.removeAllViews();
            holder.addView(winHourView);
            winHourView.startAnimation();
        } else {
            // With no data, the call advances the queue instead of showing anything.
            playNext();
        }
    }
}
