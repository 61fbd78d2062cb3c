/*
 * Abstract base for the live room player view. initViews looks up the player, PK and side
 * containers and moves the small container below the status bar. Subclasses drive playback, while
 * this class holds the shared state flags, the play URL and the PK callback. startCountDown places
 * a one-time 3-2-1 scaling countdown over the view's container, and release stops that animation
 * and drops the callback. The container fields stay null until initViews has run.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelio.common.utils.StatusBarUtil;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;

import livelistener.LivePkInfo;
import interfaces.LiveViewListener;

/**
 * 直播间 播放器 抽象类
 */

public abstract class LivePlayerBaseView extends BaseView implements LiveViewListener {
    protected final String tag = this.getClass().getSimpleName();
    protected ViewGroup bigContainer;   //放播放器
    protected ViewGroup smallContainer;
    protected ViewGroup leftContainer;
    protected ViewGroup rightContainer;
    protected ViewGroup pkContainer;        //放pk的礼物动画
    protected TextureView textureView;
    protected ImageView coverImage;
    protected boolean loaded = false;        //是否loading完毕
    protected boolean playing;              //是否正在播放
    protected boolean paused;            //播放器是否暂停
    protected boolean muted;//播放器是否静音
    protected boolean initialized;
    protected boolean pendingStart;//等待开始
    /**
     * Starting value of the countdown. Each animation repeat lowers it by one, and it is never
     * reset here.
     */
    protected int countdown = 3;//倒计时数
    protected TextView countdownView;//倒计时控制
    protected Boolean showing = false;//是否显示中
    protected Boolean loading = false;
    protected LivePkInfo playCallback;
    private String playUrl;//播放地址
    /**
     * Set on the first startCountDown call and never cleared, so the countdown runs at most once
     * per instance.
     */
    private boolean countdownStarted;

    public LivePlayerBaseView(Context context, ViewGroup parentView) {
        super(context, parentView);

    }

    @Override
    public void clearPendingStart() {
        if (pendingStart) {
            pendingStart = false;
        }
    }

    @Override
    public void initViews() {
        bigContainer = findViewById(R.id.big_container);
        // Unlike the other containers, the small container is looked up in the hosting activity's
        // layout, not in this view.
        smallContainer = (ViewGroup) ((LiveActivity) mContext).findViewById(R.id.small_container);
        leftContainer = findViewById(R.id.left_container);
        rightContainer = findViewById(R.id.right_container);
        pkContainer = findViewById(R.id.pk_container);
        initialized = true;
        if (mContext instanceof LiveActivity) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(((LiveActivity) mContext));
            // A height of zero or less leaves the layout untouched.
            if (statusBarHeight > 0) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) smallContainer.getLayoutParams();
                // Adds to the existing margin, e.g. a 20 px top margin and a 60 px status bar give
                // 80 px.
                params.topMargin += statusBarHeight;
                smallContainer.setLayoutParams(params);
            }
        }
    }

    @Override
    public void release() {
        // countdownView is null if the countdown never started or has already finished.
        if (countdownView != null) {
            countdownView.clearAnimation();
        }
        playCallback = null;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public boolean isPlaying() {
        return playing;
    }
    public boolean isLoaded() {
        return loaded;
    }
    public void setPlayCallback(LivePkInfo callback) {
        playCallback = callback;
    }
    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
    protected void startCountDown() {
        if (countdownStarted) {
            return;
        }
        countdownStarted = true;
        ViewGroup containerGroup = (ViewGroup) mContentView;
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // TextView itself and sits on top of the container's other children.
        countdownView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_count_down, containerGroup, false);
        containerGroup.addView(countdownView);
        countdownView.setText(String.valueOf(countdown));

        // Scales from three times its size down to normal around the view's centre, one second per
        // pass.
        ScaleAnimation scaleAnimation = new ScaleAnimation(3, 1, 3, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Two repeats give three passes. The text starts at 3 and the repeat callback shows 2 and
        // then 1, so the countdown lasts three seconds.
        scaleAnimation.setRepeatCount(2);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (countdownView != null) {
                    ViewParent viewParent = countdownView.getParent();
                    if (viewParent != null) {
                        ((ViewGroup) viewParent).removeView(countdownView);
                        // Clearing the field stops the repeat callback and release from touching
                        // the removed view.
                        countdownView = null;
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (countdownView != null) {
                    countdown--;
                    // The text is blanked only if the count reaches zero, which happens only when
                    // countdown starts at 2 or less.
                    if (countdown > 0) {
                        countdownView.setText(String.valueOf(countdown));
                    } else {
                        countdownView.setText(null);
                    }
                }
            }
        });
        countdownView.startAnimation(scaleAnimation);
    }


    @Override
    public ViewGroup getRightContainer() {
        return rightContainer;
    }

    @Override
    public ViewGroup getSmallContainer() {
        return smallContainer;
    }

}
