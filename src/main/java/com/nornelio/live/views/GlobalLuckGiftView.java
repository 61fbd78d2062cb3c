/*
 * Shows a sliding banner that announces a lucky-gift result, with the sender's avatar, name, the
 * gift icon and the win amount. A caller first fills the views with setData and then calls show.
 * show slides the banner in from the right, keeps it on screen for 3 seconds, slides it out to the
 * left and then reports onHide. A tap forwards the roomInfo field to the listener. reset and
 * hideAndStop abort the sequence at any point and hide the banner.
 */
package com.nornelio.live.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.imageloader.ImageLoader;

import com.bumptech.glide.request.transition.Transition;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.custom.AnimationImageView;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.AbsRelativeView;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.common.views.VerticalImageSpan;
import com.nornelio.live.R;
import com.nornelio.live.bean.GlobalRoomInfo;
import com.nornelio.live.bean.LiveReceiveGiftBean;

public class GlobalLuckGiftView extends AbsRelativeView<LiveReceiveGiftBean> {
    private RelativeLayout giftRoot;
    private TextView userName;
    private FrameAvatar avatar;
    private AnimationImageView background;
    private ImageView icon;
    private TextView topText, bottomText;
    /**
     * Receives tap, show and hide events. Every call site checks for null, so running without a
     * listener is allowed.
     */
    private LuckGiftListener hideListener;
    /**
     * Pixel size of the gift icon span. It is computed once, when the class loads, from 21 dp and
     * is used for both the success and failure branches of setData.
     */
    private static final int iconSize = DensityUtils2.dp2px(21);
    /**
     * Both animators are built once in initViews and reused on every show cycle. Each cycle
     * attaches a listener that removes itself when the animation ends, so listeners do not pile up
     * across cycles.
     */
    private ObjectAnimator showAnimator, hideAnimator;
    private GlobalRoomInfo roomInfo;
    private Runnable hideRunnable;

    public GlobalLuckGiftView(Context context) {
        super(context);
    }

    public GlobalLuckGiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GlobalLuckGiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the child views and prepares both slides using the screen width as the travel
     * distance. For example, on a 1080-px-wide screen, show moves translationX from 1080 to 0 and
     * hide moves it from 0 to -1080.
     */
    @Override
    protected void initViews() {
        giftRoot = (RelativeLayout) findView(R.id.rl_gift);
        userName = (TextView) findView(R.id.tv_user);
        avatar = (FrameAvatar) findView(R.id.avatar);
        background = (AnimationImageView) findView(R.id.iv_bg);
        icon = (ImageView) findView(R.id.iv_icon);
        topText = (TextView) findView(R.id.tv_top);
        bottomText = (TextView) findView(R.id.tv_bottom);
        userName.setText("");
        int width = DensityUtils2.getScreenWidth(getContext());
        showAnimator = ObjectAnimator.ofFloat(giftRoot, "translationX", width, 0);
        showAnimator.setDuration(200);
        showAnimator.setInterpolator(new DecelerateInterpolator());
        hideAnimator = ObjectAnimator.ofFloat(giftRoot, "translationX", 0, -width);
        hideAnimator.setDuration(200);
        hideAnimator.setInterpolator(new AccelerateInterpolator());
        giftRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("global", "点击事件--->");
                if (hideListener != null) {
                    hideListener.onGiftClick(roomInfo);
                }
            }
        });
        icon.setVisibility(INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_global_luck_gift;
    }

    /**
     * The background frame list and its 132-per-frame duration are set on every call, even for a
     * null item. A null item only clears roomInfo and leaves the previous texts and avatar on
     * screen.
     */
    @Override
    public void setData(LiveReceiveGiftBean item) {
        background.setFrameArray(R.array.global_lucky_gift_bg);
        background.setMDuration(132);
        if (item == null) {
            roomInfo = null;
            return;
        }

        String userTotalNickName = item.getUserTotalNickName();
        if (userTotalNickName == null) {
            userTotalNickName = "";
        } else {
            userTotalNickName = item.getUserTotalNickName();
        }
        userName.setText(userTotalNickName);

        // An empty avatar URL falls back to a transparent default, so the previous sender's avatar
        // is not left visible.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            avatar.setAvatar(item.getAvatar(), item.getHeader_frame() != null ? item.getHeader_frame().getThumb() : "");
        } else {
            avatar.setDefault(R.drawable.trans_bg);
        }
        // A multiple of 150 or more, for example 150, takes the headline branch: a fixed top text
        // plus the gift and amount in the bottom text. A multiple of 149 takes the else branch:
        // the gift in the top text and the amount alone in the bottom text.
        if (item.getMultiple() >= 150) {
            topText.setText(StringResources.getString(R.string.luck_outbreak));
            String formatText;
            // A non-empty multipleCoin string is preferred as the amount. Otherwise the numeric
            // multiple is shown with a different format string.
            if (!TextUtils.isEmpty(item.getMultipleCoin())) {
                formatText = String.format(StringResources.getString(R.string.sent_luck_win), item.getGiftCount(), item.getMultipleCoin());
            } else {
                formatText = String.format(StringResources.getString(R.string.sent_luck_win_5), item.getGiftCount(), item.getMultiple());
            }
            // setCompoundDrawables draws using the drawable's own bounds, so the coin icon must be
            // given its 14 dp square bounds before use. Without them it would have zero size.
            Drawable iconDrawable = context.getDrawable(R.mipmap.icon_balance_coin);
            iconDrawable.setBounds(0, 0, DensityUtils2.dp2px(14), DensityUtils2.dp2px(14));
            SpannableStringBuilder spannable = new SpannableStringBuilder(formatText);
            // The gift icon loads asynchronously. The bottom text is set only inside these
            // callbacks, so it keeps its previous content until the load succeeds or fails.
            // onLoadCleared leaves the text untouched.
            ImageLoader.loadDrawable(BaseAppContext.instance, item.getGiftIcon(), new ImageLoader.ResourceCallback() {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    resource.setBounds(0, 0, iconSize, iconSize);
                    // The image span covers characters 4 to 5 of the formatted text, so the format
                    // string must put a placeholder at index 4. Text shorter than five characters
                    // would make setSpan throw.
                    spannable.setSpan(new VerticalImageSpan(resource), 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    bottomText.setText(spannable);
                    bottomText.setCompoundDrawables(null, null, iconDrawable, null);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    Logger.logDebug("chatImage--->图片下载失败:发送普通消息");
                    bottomText.setText(spannable);
                    // On failure, the coin icon is attached only when a coin amount was shown. On
                    // success, it is attached unconditionally.
                    if (!TextUtils.isEmpty(item.getMultipleCoin())) {
                        bottomText.setCompoundDrawables(null, null, iconDrawable, null);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });

        } else {
            // Here only the top text waits for the async icon load. The bottom text is set right
            // away, below.
            String formatText = String.format(StringResources.getString(R.string.sent_luck_win_2), item.getGiftCount());
            SpannableStringBuilder spannable = new SpannableStringBuilder(formatText);
            ImageLoader.loadDrawable(BaseAppContext.instance, item.getGiftIcon(), new ImageLoader.ResourceCallback() {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    resource.setBounds(0, 0, iconSize, iconSize);
                    spannable.setSpan(new VerticalImageSpan(resource), 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    topText.setText(spannable);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    Logger.logDebug("chatImage--->图片下载失败:发送普通消息");
                    topText.setText(spannable);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            Drawable iconDrawable = context.getDrawable(R.mipmap.icon_balance_coin);
            iconDrawable.setBounds(0, 0, DensityUtils2.dp2px(14), DensityUtils2.dp2px(14));
            // The coin icon appears only next to a coin amount. The multiple format clears the
            // compound drawables so an icon from an earlier item does not remain.
            if (!TextUtils.isEmpty(item.getMultipleCoin())) {
                bottomText.setText(String.format(StringResources.getString(R.string.sent_luck_win_3), item.getMultipleCoin()));
                bottomText.setCompoundDrawables(null, null, iconDrawable, null);

            } else {
                bottomText.setText(String.format(StringResources.getString(R.string.sent_luck_win_4), item.getMultiple()));
                bottomText.setCompoundDrawables(null, null, null, null);
            }
        }

    }

    /**
     * Removing listeners before cancel matters because cancel also fires onAnimationEnd. With the
     * listeners still attached, that would schedule the hide step or call onHide. Unlike
     * hideAndStop, this releases the background frames and clears the icon background.
     */
    public void reset() {
        giftRoot.removeCallbacks(hideRunnable);
        showAnimator.removeAllListeners();
        showAnimator.cancel();
        hideAnimator.removeAllListeners();
        hideAnimator.cancel();
        giftRoot.setVisibility(GONE);
        if (background != null) {
            background.release();
        }
        icon.setBackground(null);
    }

    /**
     * Same abort as reset, except the background is stopped and reset rather than released.
     */
    public void hideAndStop() {
        giftRoot.removeCallbacks(hideRunnable);
        showAnimator.removeAllListeners();
        showAnimator.cancel();
        hideAnimator.removeAllListeners();
        hideAnimator.cancel();
        giftRoot.setVisibility(GONE);
        if (background != null) {
            background.stop();
            background.reset();
        }
    }

    /**
     * onShow fires before the slide begins. When the slide-in ends, the background always stops
     * and is restarted from its reset state only when restart is true. The 3000 ms wait is
     * measured from the end of the slide-in.
     */
    public void show(boolean restart) {
        if (hideListener != null) {
            hideListener.onShow();
        }
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                giftRoot.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The slide-in listener removes itself here, so the next show call attaches a
                // fresh one.
                showAnimator.removeAllListeners();
                showAnimator.cancel();
                if (background != null) {
                    background.stop();
                }
                if (background != null && restart) {
                    background.reset();
                    background.start();

                }
                hideRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The hide listener is attached only when the 3-second delay expires and
                        // removes itself when the slide-out ends. Cleanup then hides the root,
                        // rewinds the background and hides the icon before notifying onHide.
                        hideAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                hideAnimator.removeAllListeners();
                                hideAnimator.cancel();
                                giftRoot.setVisibility(GONE);
                                if (background != null) {
                                    background.stop();
                                    background.reset();
                                }
                                giftRoot.clearAnimation();
                                icon.setVisibility(INVISIBLE);
                                if (hideListener != null) {
                                    hideListener.onHide();
                                }
                            }
                        });
                        hideAnimator.start();
                    }
                };
                giftRoot.postDelayed(hideRunnable, 3000);
            }
        });
        showAnimator.start();
    }

    public void setOnHideListener(LuckGiftListener listener) {
        hideListener = listener;
    }

    /**
     * onShow is called at the start of show, onHide after the slide-out has fully finished and the
     * root is gone, and onGiftClick on every tap of the banner.
     */
    public interface LuckGiftListener {
        void onGiftClick(GlobalRoomInfo roomInfo);

        void onShow();

        void onHide();
    }
}
