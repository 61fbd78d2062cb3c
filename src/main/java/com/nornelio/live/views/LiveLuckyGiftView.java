/*
 * Shows a lucky-gift banner. Each setData call fills the avatar, user name, gift name and icon
 * from the bean's gift info, then restarts two frame animations. The key from the previous call
 * decides the rest. A new key hides the count, slides the background, and 200 ms after the slide
 * posts message 0, which reveals the count and plays the shrink animation. The same key updates
 * the count text in place and plays the shrink at once. initViews must run before setData, because
 * setData uses the views it finds without null checks.
 */
package com.nornelio.live.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.custom.AnimationImageView;
import com.nornelio.common.utils.LiveChatSpanUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.AbsRelativeView;
import com.nornelio.live.R;
import com.nornelio.live.bean.LuckyGiftBean;
import app.imageloader.ImageLoader;

import java.lang.ref.WeakReference;

/**
 * 幸运礼物动画
 */
public class LiveLuckyGiftView extends AbsRelativeView<LuckyGiftBean> {

    private FrameLayout luckyFrame;
    private View backgroundView;
    private AnimationImageView roundView;
    private ImageView avatarView;
    private TextView userNameView;
    private TextView giftNameView;

    private AnimationImageView lightView;

    private ImageView giftIconView;

    private RelativeLayout numberLayout;
    private TextView xView;
    private TextView numberView;
    private TextView timesView;

    private ObjectAnimator translateAnimator;
    private Animation scaleAnimation;

    /**
     * Gift key of the last bean shown. Null or empty means nothing has been shown yet, so the next
     * setData is treated as a new gift.
     */
    private String currentKey;
    /**
     * Count from the latest bean. The handler reads it when it reveals the count after the slide,
     * so it shows the newest value even if another setData arrived during the slide.
     */
    private int giftCount;

    /**
     * The handler holds this view only through a weak reference, so a queued delayed message keeps
     * no strong reference to it.
     */
    private final LuckyGiftHandler handler = new LuckyGiftHandler(this);

    /**
     * Set true at the end of initViews and false at the start of each accepted setData.
     */
    private boolean initialized;

    /**
     * Performs the delayed count reveal; message what 0 is the only case it handles.
     */
    private static class LuckyGiftHandler extends Handler {

        private final WeakReference<LiveLuckyGiftView> viewRef;

        LuckyGiftHandler(LiveLuckyGiftView giftView) {
            this.viewRef = new WeakReference<>(giftView);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LiveLuckyGiftView giftView = viewRef.get();
            // The view has been collected, so the message is dropped.
            if (giftView == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // The text is set only when the number was hidden; while it is visible,
                    // setData has already written the current count.
                    if (giftView.numberView != null && giftView.numberView.getVisibility() != View.VISIBLE) {
                        giftView.numberView.setVisibility(View.VISIBLE);
                        giftView.numberView.setText(LiveChatSpanUtils.buildNumberSpans(giftView.giftCount));
                    }
                    if (giftView.numberView != null) {
                        // Clearing first makes a scale that is still running restart from 1.5x
                        // instead of being ignored.
                        giftView.numberView.clearAnimation();
                        if (giftView.scaleAnimation != null) {
                            giftView.numberView.startAnimation(giftView.scaleAnimation);
                        }
                    }
                    break;
            }
        }
    }

    public LiveLuckyGiftView(@NonNull Context context) {
        super(context);
    }

    public LiveLuckyGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveLuckyGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否同一个礼物
     */
    private boolean isSameGift(LuckyGiftBean giftBean) {
        // False on the very first call because currentKey is still empty. setData has already
        // rejected a null gift info, so getGiftInfo is non-null here.
        return !TextUtils.isEmpty(currentKey) && currentKey.equals(giftBean.getGiftInfo().getKey());
    }

    /**
     * Stopping and resetting both frame views before starting them makes every setData replay the
     * frames rather than leave them mid-run.
     */
    private void showAnimations() {
        roundView.stop();
        roundView.reset();
        lightView.stop();
        lightView.reset();

        roundView.setVisibility(VISIBLE);
        lightView.setVisibility(VISIBLE);

        roundView.start();
        lightView.start();
    }

    @Override
    protected void initViews() {
        luckyFrame = findViewById(R.id.fl_lucky);

        backgroundView = findViewById(R.id.v_bg);
        roundView = findViewById(R.id.v_round);
        avatarView = findViewById(R.id.avatar);
        userNameView = findViewById(R.id.tv_user_name);
        giftNameView = findViewById(R.id.tv_gift_name);

        lightView = findViewById(R.id.v_light);

        giftIconView = findViewById(R.id.iv_gift);

        numberLayout = findViewById(R.id.rl_number);
        xView = findViewById(R.id.tv_x);
        numberView = findViewById(R.id.tv_number);
        timesView = findViewById(R.id.tv_times);

        userNameView.setText("");
        giftNameView.setText("");

        roundView.setVisibility(GONE);
        lightView.setVisibility(GONE);

        xView.setVisibility(GONE);
        timesView.setVisibility(GONE);

        numberView.setText("");
        timesView.setText("");

        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        // 位移动画
        float startTranslationX = backgroundView.getTranslationX();
        translateAnimator = ObjectAnimator.ofFloat(backgroundView, "translationX", startTranslationX, 0);
        // Every run starts from the translationX the background had at init and animates to 0
        // over 300 ms.
        translateAnimator.setDuration(300);
        translateAnimator.setInterpolator(interpolator);
        translateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (handler != null) {
                    // Message 0 reveals the count 200 ms after the slide ends, so for a new gift
                    // the number appears about 500 ms after setData.
                    handler.sendEmptyMessageDelayed(0, 200);
                }
            }
        });

        // Shrinks from 1.5x to 0.7x around a pivot at the left edge and bottom of the number view
        // over 200 ms. fillAfter is not set, so the view returns to normal size afterwards.
        scaleAnimation = new ScaleAnimation(1.5f, 0.7f, 1.5f, 0.7f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(interpolator);

        // 初始化动画
        roundView.setFrameArray(R.array.lucky_bg);
        roundView.setMDuration(132L);

        lightView.setFrameArray(R.array.lucky_light_bg);
        lightView.setMDuration(132L);

        Logger.logDebug("Lucky-->执行lucky view初始化完成");
        initialized = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_lucky_gift;
    }

    @Override
    public void setData(LuckyGiftBean data) {
        // A null bean or gift info is ignored, and all earlier state, including currentKey, stays
        // as it was.
        if (data == null || data.getGiftInfo() == null) {
            Logger.logDebug("Lucky-->幸运礼物数据为空，不执行");
            return;
        }
        Logger.logDebug("Lucky-->执行幸运礼物显示:" + JSON.toJSONString(data));
        initialized = false;
        // Each field is written only when non-null, so a null value leaves the previous gift's
        // text or image in place.
        if (data.getGiftInfo().getAvatar() != null) {
            ImageLoader.loadSmall(context, data.getGiftInfo().getAvatar(), avatarView);
        }
        if (data.getGiftInfo().getUserNiceName() != null) {
            userNameView.setText(data.getGiftInfo().getUserNiceName());
        }
        if (data.getGiftInfo().getGiftName() != null) {
            giftNameView.setText(data.getGiftInfo().getGiftName());
        }
        if (data.getGiftInfo().getGiftIcon() != null) {
            ImageLoader.loadUrl(context, data.getGiftInfo().getGiftIcon(), giftIconView);
        }

        // Only a new gift resets the number colour to white; a repeat keeps whatever colour it
        // already has.
        boolean sameGift = isSameGift(data);
        if (!sameGift) {
            numberView.setTextColor(Color.WHITE);
        }
        boolean isSame;
        if (!TextUtils.isEmpty(currentKey) && currentKey.equals(data.getGiftInfo().getKey())) {
            isSame = true;
        } else {
            isSame = false;
            if (numberView != null) {
                if (numberView.getVisibility() == View.VISIBLE) {
                    // INVISIBLE keeps the number's layout space while the background slides; the
                    // handler makes it visible again.
                    numberView.setVisibility(View.INVISIBLE);
                }
            }
            if (translateAnimator != null) {
                translateAnimator.start();
            }
        }
        giftCount = data.getGiftInfo().getGiftCount();
        if (numberView != null) {
            // The text changes now only for a repeat gift. For a new gift the view was just
            // hidden, so the handler writes giftCount later.
            if (numberView.getVisibility() == View.VISIBLE) {
                numberView.setText(LiveChatSpanUtils.buildNumberSpans(giftCount));
            }
        }

        // The key is stored after the comparison so the next call compares against this one. With
        // keys A, A, B: the first call slides, the second updates the count and shrinks it, and
        // the third slides again.
        currentKey = data.getGiftInfo().getKey();
        if (isSame) {
            if (numberView != null && scaleAnimation != null) {
                numberView.startAnimation(scaleAnimation);
            }
        }

        // Both the new-gift and the repeat path replay the round and light frames.
        showAnimations();
    }
}
