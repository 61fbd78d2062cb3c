/*
 * The banner that announces a gift sent somewhere in the app: it slides in from the right, holds
 * for five seconds and slides out to the left, showing the sender's avatar and "<sender> sent
 * <count> x <gift>" with the gift icon. A tap reports the room the gift was sent in, so the viewer
 * can go there. The listener hears when the banner shows and when it is gone. setData fills it,
 * play runs it, pause stops it without telling the listener, and release stops it for good.
 */
package com.nornelio.live.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.AbsRelativeView;
import com.nornelio.live.R;
import com.nornelio.live.bean.GlobalGiftBean;
import com.nornelio.live.bean.GlobalRoomInfo;

import app.imageloader.ImageLoader;

public class GlobalGiftView extends AbsRelativeView<GlobalGiftBean> {

    private View bannerLayout;
    private ImageView avatarView;
    private TextView contentView;
    private ImageView giftView;
    private GlobalRoomInfo roomInfo;
    private GiftHideListener listener;
    private AnimatorSet animatorSet;

    public GlobalGiftView(Context context) {
        super(context);
    }

    public GlobalGiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GlobalGiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_global_gift;
    }

    @Override
    protected void initViews() {
        bannerLayout = findView(R.id.rl_global_gift);
        avatarView = findView(R.id.avatar);
        contentView = findView(R.id.tv_content);
        giftView = findView(R.id.iv_gift);
        bannerLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGiftClick(roomInfo);
            }
        });
    }

    /** Fills the banner from the gift and keeps its room for a tap. */
    @Override
    public void setData(GlobalGiftBean bean) {
        roomInfo = bean.getRoomInfo();
        ImageLoader.loadAvatar(context, bean.getAvatar(), avatarView);
        ImageLoader.loadUrl(context, bean.getGiftIcon(), giftView);
        contentView.setText(StringResources.getFormattedString(R.string.global_gift_content,
                bean.getUserNiceName(), bean.getGiftCount(), bean.getGiftName()));
    }

    /** Sets the listener told about taps, the banner showing and the banner gone. */
    public void setOnHideListener(GiftHideListener listener) {
        this.listener = listener;
    }

    /** Slides the banner in, holds it and slides it out. */
    public void play() {
        stopAnimation();
        float width = getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator in = ObjectAnimator.ofFloat(bannerLayout, View.TRANSLATION_X, width, 0f).setDuration(1500);
        ObjectAnimator hold = ObjectAnimator.ofFloat(bannerLayout, View.TRANSLATION_X, 0f, 0f).setDuration(5000);
        ObjectAnimator out = ObjectAnimator.ofFloat(bannerLayout, View.TRANSLATION_X, 0f, -width).setDuration(1500);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(in, hold, out);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onHide();
                }
            }
        });
        animatorSet.start();
    }

    /** Stops the banner without telling the listener. */
    public void pause() {
        stopAnimation();
    }

    /** Stops the banner for good. */
    public void release() {
        stopAnimation();
        listener = null;
    }

    private void stopAnimation() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /** Told about taps on the banner and when it shows and is gone. */
    public interface GiftHideListener {
        void onGiftClick(GlobalRoomInfo globalRoomInfo);

        void onShow();

        void onHide();
    }
}
