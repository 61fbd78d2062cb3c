/*
 * Plays one sender's gift combo as a banner. A list of received gifts is queued, an entry slide
 * runs, then a Handler steps through the queue, adding each gift's count to a running total and
 * pulsing the count text. Message 0 polls one gift and reschedules itself every 300 ms. When the
 * queue is empty it schedules message 1 after 5 seconds, which tells the remove listener and
 * resets the view. addGift can extend a running combo and cancels a pending hide. Subclasses
 * supply the layout, bind the widgets and fit the container.
 */
package com.nornelio.live.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.LiveChatSpanUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.AbsFrameLayout;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.bean.LiveReceiveGiftBean;

import app.imageloader.ImageLoader;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class LiveGiftView extends AbsFrameLayout<List<LiveReceiveGiftBean>> {
    protected View slideView;//动画布局
    private Animation scaleAnimation;//数字动画
    private ObjectAnimator translationAnimator;//平移动画
    /**
     * Message codes for the handler: firstState steps the queue and secondState hides the banner.
     * Any other code goes to handleExtraMessage.
     */
    private final int firstState = 0;
    private final int secondState = 1;
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case firstState://数字动画
                    onGiftStart();
                    Logger.logDebug("live gift-->:开始执行数字动画 " + giftQueue.size());
                    // Each poll removes one gift. For example, queued counts 1, 1, 5 show totals
                    // 1, 2, 7 at 0, 300 and 600 ms. The empty poll at 900 ms schedules the hide
                    // for 5900 ms.
                    LiveReceiveGiftBean currentGift = giftQueue.poll();
                    if (currentGift == null) {
                        Logger.logDebug("live gift-->:礼物播放完毕，5秒后隐藏");
                        sendEmptyMessageDelayed(secondState, 5000);
                    } else {
                        totalGiftCount += currentGift.getGiftCount();
                        updateGiftCount();
                        onGiftShow(currentGift);
                        sendEmptyMessageDelayed(firstState, 300);
                        Logger.logDebug("live gift-->:连送数量" + totalGiftCount);
                    }
                    break;
                case secondState://隐藏动画
                    // The listener gets giftType before reset sets it back to -1, so this order
                    // must stay.
                    notifyRemove();
                    reset(true);
                    break;
                default:
                    handleExtraMessage(msg);
                    break;
            }
        }
    };

    /**
     * Set to 214dp in initAnimations. The slide layer rests at minus this value while hidden.
     */
    protected int translationOffset;//平移动画的偏移量

    protected ConcurrentLinkedQueue<LiveReceiveGiftBean> giftQueue = new ConcurrentLinkedQueue<>();//礼物队列

    protected LiveReceiveGiftBean currentGift;
    protected View giftRoot;//包含礼物数据的布局
    protected FrameAvatar avatarView;
    protected TextView nameView;
    protected TextView giftNameView;
    protected TextView mulSignView;
    protected ImageView giftIconView;
    protected TextView giftCountView;
    /**
     * -1 means unset. setGiftList sets it and reset clears it again.
     */
    protected int giftType = -1;//礼物类型
    protected int totalGiftCount = 0;//累计赠送的礼物总数
    protected boolean keepTopMargin;//保持礼物view的布局边距
    private UserBean currentUser;
    private OnRemoveListener removeListener;
    private String key;

    public LiveGiftView(Context context, boolean keepTopMargin) {
        super(context);
        this.keepTopMargin = keepTopMargin;
        initAnimations();
    }

    public LiveGiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAnimations();
    }

    public LiveGiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimations();
    }

    private void initAnimations() {
        translationOffset = DensityUtils2.dp(214);
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        translationAnimator = ObjectAnimator.ofFloat(slideView, "translationX", 0);
        translationAnimator.setDuration(300);
        translationAnimator.setInterpolator(accelerateDecelerateInterpolator);

        // Count text shrinks from 1.5x to 0.7x over 200 ms, pivoting on its bottom-left corner (x
        // 0, y 1 of its own size).
        scaleAnimation = new ScaleAnimation(1.5f, 0.7f, 1.5f, 0.7f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(accelerateDecelerateInterpolator);

        // The signed-in user is read once here. reportGiftCount compares it with the gift sender's
        // uid.
        currentUser = CommonAppConfig.getInstance().getUserInfo();
    }


    /**
     * Fills the banner from currentGift, the first non-null bean kept by setGiftList. The count
     * text is blanked and hidden until updateGiftCount shows the first total.
     */
    private void bindGift() {
        if (giftRoot != null) {
            if (giftRoot.getVisibility() == View.INVISIBLE) {
                giftRoot.setVisibility(View.VISIBLE);
            }
        }
        if (currentGift != null) {
            if (currentGift.getAvatar() != null && avatarView != null)
                avatarView.load(currentGift.getAvatar(), currentGift.getHeader_frame() != null ? currentGift.getHeader_frame().getThumb() : "");
            if (giftCountView != null) {
                nameView.setTextColor(Color.WHITE);
                if (currentGift.getUserNiceName() != null) {
                    nameView.setText(currentGift.getUserNiceName());
                }
            }
            if (currentGift.getGiftName() != null && giftNameView != null) {
                giftNameView.setText(currentGift.getGiftName());
            }
            if (currentGift.getGiftIcon() != null && giftIconView != null) {
                ImageLoader.loadUrl(context, currentGift.getGiftIcon(), giftIconView);
            }
            if (giftCountView != null) {
                giftCountView.setText("");
            }
            if (mulSignView != null) {
                mulSignView.setText(R.string.live_gift_send_lian_2);
            }
            if (giftCountView != null && giftCountView.getVisibility() == View.VISIBLE) {
                giftCountView.setText("");
                giftCountView.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void onGiftStart() {

    }

    protected void onGiftShow(LiveReceiveGiftBean giftBean) {

    }

    /**
     * Adds the counts still left in the queue to totalGiftCount, so a combo cut short by reset
     * still reports the full amount. For example, 2 already played plus 3 queued reports 5. It
     * reports only when the signed-in user sent the gift and its mark is not 4. The context must
     * be a LiveActivity for the cast to work.
     */
    private void reportGiftCount(boolean index) {
        if (currentGift != null) {
            if (giftQueue != null && !giftQueue.isEmpty()) {
                for (LiveReceiveGiftBean bean : giftQueue
                ) {
                    if (bean != null) {
                        totalGiftCount += bean.getGiftCount();
                    }
                }
            }
            if (totalGiftCount > 0) {
                if (currentUser != null && currentUser.getId() != null && currentUser.getId().equals(currentGift.getUid())) {
                    if (currentGift.getMark() != 4) {
                        ((LiveActivity) context).showGuestGiftMessage(String.valueOf(totalGiftCount), false, currentGift.getGiftIcon(), currentGift.getGiftName(), index);
                    }
                }
            }
        }
    }

    /**
     * 更新礼物数量
     */
    private void updateGiftCount() {
        if (giftCountView != null && giftCountView.getVisibility() == View.INVISIBLE) {
            giftCountView.setVisibility(View.VISIBLE);
        }
        // Checked again because the step above may have just made the view visible.
        if (giftCountView != null && giftCountView.getVisibility() == View.VISIBLE) {
            giftCountView.setText(LiveChatSpanUtils.buildNumberSpans(totalGiftCount));
        }
        // Restarts the pulse on every step. clearAnimation first drops a run that is still in
        // progress.
        if (totalGiftCount > 0) {
            if (giftCountView != null && scaleAnimation != null) {
                giftCountView.clearAnimation();
                giftCountView.startAnimation(scaleAnimation);
            }
        }
    }

    /**
     * Queueing a gift cancels a pending hide. A size of 1 means the loop had nothing left, so it
     * is restarted at once. Otherwise the running loop polls the new gift within 300 ms. The
     * handler must not be null here, so call this only before release.
     */
    public void addGift(LiveReceiveGiftBean bean) {
        if (bean != null) {
            handler.removeMessages(secondState);
            giftQueue.offer(bean);
                bindGift();
            if (giftQueue.size() == 1) {
                handler.removeMessages(firstState);
                handler.sendEmptyMessage(firstState);
            }
            Logger.logDebug("live gift-->:" + giftQueue.size());
        }
    }

    public String getKey() {
        return key;
    }

    /**
     * Removes all pending messages first, so no late step or hide runs. The combo is reported
     * before the total is zeroed, and the flag is passed through to showGuestGiftMessage.
     */
    public void reset(boolean index) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        reportGiftCount(index);
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        if (translationAnimator != null) {
            translationAnimator.cancel();
        }
        if (slideView != null) {
            slideView.setTranslationX(-translationOffset);
        }
        if (giftCountView != null && giftCountView.getVisibility() == View.VISIBLE) {
            giftCountView.setText("");
            giftCountView.setVisibility(View.INVISIBLE);
        }
        if (giftCountView != null) {
            giftCountView.clearAnimation();
        }
        if (giftRoot != null && giftRoot.getVisibility() == View.VISIBLE) {
            giftRoot.setVisibility(View.INVISIBLE);
        }
        if (giftRoot != null) {
            giftRoot.clearAnimation();
        }
        if (avatarView != null) {
            avatarView.clear();
        }
        if (giftIconView != null) {
            giftIconView.setImageDrawable(null);
        }

        // 子类待实现
        clearExtra();

        // After this the view holds no combo and is ready for setGiftList again.
        giftQueue.clear();
        totalGiftCount = 0;
        key = null;
        currentGift = null;
        giftType = -1;
    }

    protected abstract void clearExtra();

    protected void notifyRemove() {
        if (removeListener != null) {
            removeListener.onRemove(giftType);
        }
    }

    /**
     * Replaces the queue with the list's non-null beans. The first of them becomes currentGift
     * only if none is set yet. Playback does not start here; playEnterAnimation starts it.
     */
    public void setGiftList(List<LiveReceiveGiftBean> list, int giftType, String key) {
        this.giftType = giftType;
        this.key = key;
        giftQueue.clear();
        if (list != null && !list.isEmpty()) {
            for (LiveReceiveGiftBean bean : list
            ) {
                if (bean != null) {
                    if (currentGift == null) {
                        currentGift = bean;
                    }
                    giftQueue.offer(bean);
                }
            }
        }
    }

    public void release() {
        reset(false);
        // With handler null, playEnterAnimation skips the queue loop, but addGift needs a handler.
        handler = null;
    }

    public void setOnRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * Binds the first gift and slides the layer in over 300 ms. When the slide ends, the layer is
     * hidden, onPlayEnd runs and the queue loop starts. Without an animator the loop starts at
     * once.
     */
    public void playEnterAnimation() {
            bindGift();
        if (translationAnimator != null) {
            if (slideView != null && slideView.getVisibility() != View.VISIBLE) {
                slideView.setVisibility(View.VISIBLE);
            }
            translationAnimator.removeAllListeners();
            translationAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (slideView != null)
                        slideView.setVisibility(View.INVISIBLE);
                    onPlayEnd();
                    if (handler != null) {
                        handler.removeMessages(firstState);
                        handler.sendEmptyMessage(firstState);
                    }
                }
            });
            translationAnimator.start();
        } else if (handler != null) {
            handler.removeMessages(firstState);
            handler.sendEmptyMessage(firstState);
        }
    }

    protected void onPlayEnd() {

    }

    @Override
    public void setData(List<LiveReceiveGiftBean> data) {
        // Data comes in through setGiftList, which also takes the type and key.
        throw new UnsupportedOperationException("不支持该方法");
    }

    protected void handleExtraMessage(Message msg) {

    }

    public interface OnRemoveListener {
        void onRemove(int type);
    }
    /**
     * 调整布局
     */
    public abstract void adjustLayout(FrameLayout container);
}
