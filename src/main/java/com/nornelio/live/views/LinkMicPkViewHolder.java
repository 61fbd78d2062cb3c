/*
 * Runs the on-screen PK overlay for a live room: two gift-coin totals with a split progress bar,
 * the top three gift senders per side, win-streak badges, a countdown, a moving center marker and
 * a final win, lose or tie animation. init() binds every view, builds the slide-in and center
 * scale animations and starts the slide-in at once; after that the hosting screen pushes state in
 * through the public setters (setPkInfo, setCoinCounts, setGiftAvatars, showWinNum,
 * playResultAnimation and the time and center helpers). setPkInfo stores the opponent uid and the
 * baseline streak counts that the click listener, fetchLiveInfo and showWinNum read later.
 * release() cancels every animator and pending request the holder owns, and clears the recorded
 * center-number animator sets.
 */
package com.nornelio.live.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anim.WinAnimator;
import anim.WinAnimatorFactory;
import picker.ResultCallback;
import event.LiveInfoEvent;
import event.MicStateEvent;
import api.LiveApi;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.custom.PkBlueCircleView;
import com.nornelio.common.custom.PkProgressBar2;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ResourceArrayUtil;
import com.nornelio.common.utils.ScreenUtils;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.bean.LiveUserGiftBean;
import com.nornelio.live.custom.GradientTextView;
import com.nornelio.live.custom.ProgressTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间主播视频的PK
 */

public class LinkMicPkViewHolder extends BaseView {

    /**
     * Bounds for the center marker's x position, 50dp either side of screen center;
     * updatePkCenterPosition clamps to them. They are computed when the object is created, before
     * init() runs.
     */
    int minCenterX = ScreenUtils.getInstance().getScreenWidth() / 2 - DensityUtils2.dp2px(50);
    int maxCenterX = ScreenUtils.getInstance().getScreenWidth() / 2 + DensityUtils2.dp2px(50);
    private PkProgressBar2 pkProgressBar;
    private View rightPkLayout;
    private GradientTextView gradientPkText;
    /**
     * Holds every AnimatorSet started by showCenterNumber so release() can cancel them; release()
     * then sets the list to null.
     */
    private List<AnimatorSet> animatorSets;
    private View leftLayout;
    private View rightLayout;
    private TextView leftCoinText;
    private TextView rightCoinText;
    private List<PkBlueCircleView> blueCircles;
    private List<PkBlueCircleView> redCircles;
    /**
     * Flipped by the mic button on each tap; release() puts it back to true.
     */
    private boolean micPlaying = true;
    private TextView userNameView;
    private RelativeLayout contentLayout;
    private ImageView followView;
    private ImageView jumpView;
    private ImageView micPlayView;
    private String anchorUid;
    private ImageView pkCenterIcon;
    private RelativeLayout pkProgressLayout;
    /**
     * Streak baselines stored by setPkInfo; showWinNum compares incoming counts against these and
     * never updates them itself.
     */
    private int leftWinNum;
    private int rightWinNum;
    private ImageView leftWinIcon;
    private ImageView rightWinIcon;
    private TextView leftWinText;
    private TextView rightWinText;
    private WinAnimator leftWinAnimator;
    private WinAnimator rightWinAnimator;
    /**
     * Set in init(); the side layouts start this far off-screen and moveAnimator brings them back
     * to 0.
     */
    private int halfScreenWidth;
    private ValueAnimator moveAnimator;
    private ScaleAnimation scaleAnimation;
    private View leftAnimView;
    private View rightAnimView;
    private View centerAnimView;
    private Typeface typeface;
    private TextView timeText;

    private ImageView resultWinView;
    private ImageView resultFailView;
    private ValueAnimator resultAnimator;
    private ScaleAnimation resultScaleAnimation;
    private ValueAnimator winIconAnimator;
    private ValueAnimator failIconAnimator;
    private WinAnimator centerWinAnimator;
    /**
     * Half of dp2px(75) and dp2px(60); the path animator subtracts offsetX and adds offsetY to
     * each path point before placing the result image.
     */
    private int offsetX;
    private int offsetY;
    public ImageView pkGiftView;
    private ProgressTextView pkWaitProgress;

    public LinkMicPkViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }


    /**
     * Builds the 1500 ms motion for one result image; winNum is used only for its sign. For 0 (a
     * tie) the view just eases along translationY to dp2px(5) from where it is. Otherwise the path
     * starts at (width/2, height/2) and, because arcTo does not force a move, joins by a line to
     * the top of the oval and then follows a quarter arc. A negative sweep ends at the oval's left
     * edge and a positive sweep at its right edge. Each frame maps the animated distance to a point
     * with getPosTan.
     */
    private ValueAnimator createWinIconAnimator(final ImageView view, int winNum) {

        // width is the content view's width and height its height minus 133dp; both are read at
        // call time, so the view must already be laid out.
        int width = mContentView.getWidth();
        int height = mContentView.getHeight() - DensityUtils2.dp2px(133);

        ValueAnimator valueAnimator;
        final Path path = new Path();
        if (winNum == 0) {//平局
            valueAnimator = ObjectAnimator.ofFloat(view, "translationY", DensityUtils2.dp2px(5));
        } else {
            path.lineTo(0, 0);
            path.moveTo(width / 2, height / 2);

            if (winNum > 0) {
                // Oval spans x from dp2px(40) to width - 2*dp2px(40). For example, with width =
                // 1000 and dp2px(40) = 100 it spans 100..800, so its top point is at x 450, 50 px
                // left of the start point. Start angle -90 is that top point; sweep -90 turns
                // toward the left edge.
                path.arcTo(new RectF(DensityUtils2.dp2px(40), height / 2, width - DensityUtils2.dp2px(40) * 2, height / 2 + height - DensityUtils2.dp2px(110)), -90, -90);
            } else {
                // Same oval, but sweep +90 turns from the top toward the right edge, so a negative
                // winNum lands the image on the right.
                path.arcTo(new RectF(DensityUtils2.dp2px(40), height / 2, width - DensityUtils2.dp2px(40) * 2, height / 2 + height - DensityUtils2.dp2px(110)), -90, 90);
            }
            final PathMeasure pathMeasure = new PathMeasure(path, false);

            final float[] position = new float[2];
            valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float length = (float) animation.getAnimatedValue();
                    pathMeasure.getPosTan(length, position, null);
                    view.setX(position[0] - offsetX);
                    view.setY(position[1] + offsetY);
                }
            });
        }


        valueAnimator.setDuration(1500);
        return valueAnimator;
    }

    /**
     * 连胜ICON
     */
    private void setupWinIcons() {
        // Starts both badges on their first frame. Each animator is built from the resource ids of
        // its array with 200 passed as the third argument and is set not to repeat; showWinNum
        // starts them later.
        leftWinIcon.setImageResource(R.mipmap.icon_win_continue_1);
        rightWinIcon.setImageResource(R.mipmap.icon_win_continue_right_1);
        leftWinAnimator = WinAnimatorFactory.getInstance().create(leftWinIcon, ResourceArrayUtil.getResIds(mContext, R.array.pk_win_left), 200);
        leftWinAnimator.setRepeat(false);
        Typeface typeFace = Typeface.createFromAsset(BaseAppContext.instance.getAssets(), "Arial-Black.ttf");
        leftWinText.setTypeface(typeFace);
        rightWinText.setTypeface(typeFace);
        rightWinAnimator = WinAnimatorFactory.getInstance().create(rightWinIcon, ResourceArrayUtil.getResIds(mContext, R.array.pk_win_right), 200);
        rightWinAnimator.setRepeat(false);
    }


    /**
     * Asks for the opponent's live info. The jump button stays disabled until onFinish re-enables
     * it, which blocks repeated taps while the request is open.
     */
    private void fetchLiveInfo() {
        jumpView.setEnabled(false);
        LiveApi.getLiveInfo(anchorUid, new HttpCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                jumpView.setEnabled(true);
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Posts LiveInfoEvent only when code is 0 and the first entry is present; any
                // other reply is dropped silently, but the button is still re-enabled.
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    LiveBean liveInfo = JSON.parseObject(info[0], LiveBean.class);
                    EventBus.getDefault().post(new LiveInfoEvent(liveInfo, 0, 0));
                }
            }
        });
    }

    /**
     * Sets an 8dip size span (the second argument makes the size dip) from index 3 to the end. For
     * "WIN X12" that covers " X12", leaving "WIN" at its normal size. The text must be at least 3
     * characters long, or setSpan throws.
     */
    private void setSmallWinPrefix(TextView textView) {
        String text = textView.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new AbsoluteSizeSpan(8, true), 3, text.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_link_mic_pk;
    }

    @Override
    public void init() {
        halfScreenWidth = ScreenUtils.getInstance().getScreenWidth() / 2;
        typeface = Typeface.createFromAsset(BaseAppContext.instance.getAssets(), "BarlowCondensed-SemiBold.ttf");
        pkProgressBar = findViewById(R.id.progressbar);
        rightPkLayout = findViewById(R.id.rl_right_pk);
        gradientPkText = findViewById(R.id.gtv_pk);
        Typeface typeFace = Typeface.createFromAsset(BaseAppContext.instance.getAssets(), "Arial-Black.ttf");
        gradientPkText.setTypeface(typeFace);
        animatorSets = new ArrayList<>();
        leftLayout = findViewById(R.id.left);
        leftCoinText = findViewById(R.id.tv_left_coin);
        rightLayout = findViewById(R.id.right);
        rightCoinText = findViewById(R.id.tv_right_coin);

        leftAnimView = findViewById(R.id.view_animation_left);
        rightAnimView = findViewById(R.id.view_animation_right);
        centerAnimView = findViewById(R.id.view_animation_center);


        blueCircles = new ArrayList<>();
        redCircles = new ArrayList<>();

        blueCircles.add((PkBlueCircleView) findViewById(R.id.blue_circle_1));
        blueCircles.add((PkBlueCircleView) findViewById(R.id.blue_circle_2));
        blueCircles.add((PkBlueCircleView) findViewById(R.id.blue_circle_3));

        pkGiftView = findViewById(R.id.ivPKGift);

        pkGiftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof LiveAudienceActivity) {
                    ((LiveAudienceActivity) mContext).showChargeDialog();
                }
            }
        });

        redCircles.add((PkBlueCircleView) findViewById(R.id.red_circle_1));
        redCircles.add((PkBlueCircleView) findViewById(R.id.red_circle_2));
        redCircles.add((PkBlueCircleView) findViewById(R.id.red_circle_3));

        leftCoinText.setTypeface(typeface);
        rightCoinText.setTypeface(typeface);

        leftCoinText.setText("0");
        rightCoinText.setText("0");

        // Pushes the left block one half-screen to the left and the right block one half-screen to
        // the right, so moveAnimator can slide them in.
        leftLayout.setTranslationX(-halfScreenWidth);
        rightLayout.setTranslationX(halfScreenWidth);

        // Drives both sides from one value. On a 1080-px screen half is 540, so at progress 270
        // the left views sit at -270 and the right at +270, and at 540 all are at 0.
        moveAnimator = ValueAnimator.ofFloat(0, halfScreenWidth);
        moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                leftLayout.setTranslationX(progress - halfScreenWidth);
                leftAnimView.setTranslationX(progress - halfScreenWidth);
                rightLayout.setTranslationX(halfScreenWidth - progress);
                rightAnimView.setTranslationX(halfScreenWidth - progress);
            }
        });
        moveAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the slide ends, the progress bar is shown, both side backgrounds are
                // removed and the center scale-in starts.
                if (pkProgressBar != null && pkProgressBar.getVisibility() != View.VISIBLE) {
                    pkProgressBar.setVisibility(View.VISIBLE);
                }
                if (leftLayout != null) {
                    leftLayout.setBackground(null);
                }
                if (rightLayout != null) {
                    rightLayout.setBackground(null);
                }
                centerAnimView.setAnimation(scaleAnimation);
                scaleAnimation.start();
            }
        });

        moveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        moveAnimator.setDuration(400);


        // Grows the center view from 10% to full size around its own middle in 400 ms.
        scaleAnimation = new ScaleAnimation(0.1f, 1f, 0.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(400);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                centerAnimView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides both side animation views and the center view 400 ms after the scale ends.
                // The center uses INVISIBLE, so it keeps its layout space.
                leftAnimView.postDelayed(() -> {
                    leftAnimView.setVisibility(View.GONE);
                    rightAnimView.setVisibility(View.GONE);
                    centerAnimView.setVisibility(View.INVISIBLE);
                }, 400);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        timeText = findViewById(R.id.time);
        timeText.setTypeface(typeface);
        resultWinView = findViewById(R.id.result_win);
        resultFailView = findViewById(R.id.result_fail);

        // Both offsets are derived only once, here, and createWinIconAnimator reuses them for
        // every frame.
        offsetX = (int) (DensityUtils2.dp2px(75) / 2.0);
        offsetY = (int) (DensityUtils2.dp2px(60) / 2.0);


        pkWaitProgress = findViewById(R.id.pk_wait_progress);
        pkProgressLayout = findViewById(R.id.rl_pk_progress);

        micPlayView = findViewById(R.id.iv_mic_play);
        micPlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the stop icon and posts MicStateEvent(true) while micPlaying is true,
                // otherwise the play icon and false; the flag flips only after the event is
                // posted.
                if (micPlaying) {
                    micPlayView.setImageResource(R.mipmap.icon_play_mic_stop);
                    EventBus.getDefault().post(new MicStateEvent(true));
                } else {
                    micPlayView.setImageResource(R.mipmap.icon_play_mic_play);
                    EventBus.getDefault().post(new MicStateEvent(false));
                }
                micPlaying = !micPlaying;
            }
        });

        userNameView = findViewById(R.id.userName);
        // Starts with the signed-in user's nickname; setPkInfo later overwrites it with the name
        // it is given.
        userNameView.setText(CommonAppConfig.getInstance().getUserInfo().getUserNiceName());

        followView = findViewById(R.id.iv_follow);
        contentLayout = findViewById(R.id.rl_content);
        jumpView = findViewById(R.id.iv_jump);

        // One shared listener serves four views and picks its action by view id.
        PkClickListener pkClickListener = new PkClickListener();
        followView.setOnClickListener(pkClickListener);
        rightPkLayout.setOnClickListener(pkClickListener);
        contentLayout.setOnClickListener(pkClickListener);
        jumpView.setOnClickListener(pkClickListener);


        leftWinIcon = findViewById(R.id.iv_left);
        rightWinIcon = findViewById(R.id.iv_right);
        leftWinText = findViewById(R.id.tv_left);
        rightWinText = findViewById(R.id.tv_right);

        pkCenterIcon = findViewById(R.id.iv_show_pk_center);

        setupWinIcons();

        // The jump button is shown only when hosted by LiveAudienceActivity; INVISIBLE keeps its
        // space in the layout for other hosts.
        if (mContext instanceof LiveAudienceActivity) {
            jumpView.setVisibility(View.VISIBLE);
        } else {
            jumpView.setVisibility(View.INVISIBLE);
        }

        // Starts the slide-in as soon as views and animators are ready.
        startMoveAnimation();

    }


    @Override
    public void release() {
        // Stops every animation this holder may have started. Each one is null-checked, because
        // the result and center animators exist only after playResultAnimation or showPkCenter has
        // run.
        if (moveAnimator != null) {
            moveAnimator.cancel();
        }
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        if (resultAnimator != null) {
            resultAnimator.cancel();
        }
        if (resultScaleAnimation != null) {
            resultScaleAnimation.cancel();
        }
        if (winIconAnimator != null) {
            winIconAnimator.cancel();
        }

        if (failIconAnimator != null) {
            failIconAnimator.cancel();
        }
        if (pkProgressBar != null) {
            pkProgressBar.stopAnimation();
        }
        if (leftWinAnimator != null) {
            leftWinAnimator.stop();
        }
        if (rightWinAnimator != null) {
            rightWinAnimator.stop();
        }
        if (centerWinAnimator != null) {
            centerWinAnimator.stop();
        }

        // Cancels the follow and live-info requests by name so their callbacks do not arrive after
        // teardown.
        CommonHttpUtil.cancel("setAttention");
        LiveApi.cancel("getLiveInfo");
        micPlaying = true;
        // Cancels every recorded center-number animation, then drops the list.
        if (animatorSets != null) {
            for (int i = 0; i < animatorSets.size(); i++) {
                animatorSets.get(i).cancel();
            }
            animatorSets.clear();
            animatorSets = null;
        }

        // For audience hosts, chat is resumed as part of teardown.
        if (mContext instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) mContext).resetMicState();
        }
    }

    /**
     * Updates the streak badges. A side shows "WIN X n" only when the new count is at least 2 and
     * above the setPkInfo baseline. For example, with leftWinNum 3 and winNum 4 the badge becomes
     * "WIN X4". If the count does not grow and isWin is -1 while the left badge is visible, the
     * left badge animation plays and its text turns white. The right side does the same with
     * pkWinNum and isWin 1.
     */
    public void showWinNum(int isWin, int winNum, int pkWinNum) {
        Logger.logError("dealWinNum", "winUid = " + isWin + "winNum = " + winNum + " pkWinNum = " + pkWinNum + "this.winNum = " + leftWinNum);
        if (leftWinNum < winNum && winNum >= 2) {
            leftWinText.setText("WIN X" + winNum);
            setSmallWinPrefix(leftWinText);
            leftWinText.setVisibility(View.VISIBLE);
            leftWinIcon.setVisibility(View.VISIBLE);

        } else if (isWin == -1 && leftWinText.getVisibility() == View.VISIBLE) {
            leftWinAnimator.start();
            leftWinText.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        if (rightWinNum < pkWinNum && pkWinNum >= 2) {
            rightWinText.setText("WIN X" + pkWinNum);
            rightWinText.setVisibility(View.VISIBLE);
            rightWinIcon.setVisibility(View.VISIBLE);
            setSmallWinPrefix(rightWinText);
        } else if (isWin == 1 && rightWinText.getVisibility() == View.VISIBLE) {
            rightWinAnimator.start();
            rightWinText.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Plays the result sequence. First the center icon is hidden; then resultAnimator runs for 500
     * ms. On its end the images are set and scaled up from 20%; when that scale ends they travel
     * along paths. isWin 0 shows the tie image alone and hides the fail image. Any other value
     * shows win and fail images that move with opposite signs, so for 1 the win image goes left
     * and the fail image goes right.
     */
    public void playResultAnimation(int isWin) {

        hideCenterIcon();

        if (resultWinView == null) return;
        if (resultFailView == null) return;

        resultAnimator = ValueAnimator.ofFloat(1, 0.2f);
        resultAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
            }
        });
        resultAnimator.setDuration(500);
        resultAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (resultWinView != null) {
                    resultWinView.setImageResource(isWin == 0 ? R.mipmap.icon_live_pk_result_ping : R.mipmap.icon_live_pk_result_win);
                    resultWinView.startAnimation(resultScaleAnimation);
                    if (isWin != 0) {
                        resultFailView.setImageResource(R.mipmap.icon_live_pk_result_fail);
                        resultFailView.startAnimation(resultScaleAnimation);
                    }
                }
            }
        });
        // Created before resultAnimator starts, so it already exists when the end listener above
        // uses it. Both result images share this one instance.
        resultScaleAnimation = new ScaleAnimation(0.2f, 1f, 0.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        resultScaleAnimation.setDuration(500);
        resultScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                winIconAnimator = createWinIconAnimator(resultWinView, isWin);
                winIconAnimator.start();

                if (isWin != 0) {
                    // Passing the negated sign sends the fail image the opposite way from the win
                    // image.
                    failIconAnimator = createWinIconAnimator(resultFailView, isWin * -1);
                    failIconAnimator.start();
                    resultFailView.setVisibility(View.VISIBLE);
                } else {
                    resultFailView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        resultAnimator.start();
    }

    /**
     * Returns the displayed total, so it reflects the last setCoinCounts call, or "0" from init().
     */
    public String getLeftCoin() {
        return leftCoinText.getText().toString().trim();
    }

    public String getRightCoin() {
        return rightCoinText.getText().toString().trim();
    }


    public void hideGradientText() {
        gradientPkText.setVisibility(View.INVISIBLE);

    }

    /**
     * Jumps straight to the slide-in's end state without animating: bar visible, backgrounds
     * cleared, both sides at translation 0.
     */
    public void resetPkBars() {
        if (pkProgressBar != null && pkProgressBar.getVisibility() != View.VISIBLE) {
            pkProgressBar.setVisibility(View.VISIBLE);
        }
        if (leftLayout != null) {
            leftLayout.setBackground(null);
            leftLayout.setTranslationX(0);
        }
        if (rightLayout != null) {
            rightLayout.setBackground(null);
            rightLayout.setTranslationX(0);
        }
    }

    /**
     * Fills up to three circles per side from the first three list entries. A shorter or null list
     * leaves the remaining circles as they were, and a missing header frame passes an empty thumb.
     */
    public void setGiftAvatars(List<LiveUserGiftBean> blue, List<LiveUserGiftBean> red) {
        for (int i = 0; i < 3; i++) {
            if (blue != null && blue.size() > i && blueCircles.size() > i && blue.size() > i) {
                blueCircles.get(i).setData(blue.get(i).getAvatar(), blue.get(i).getHeader_frame() != null ? blue.get(i).getHeader_frame().getThumb() : "",
                        blue.get(i).getGuardLevel());
            }

            if (red != null && red.size() > i && redCircles.size() > i && red.size() > i) {
                redCircles.get(i).setData(red.get(i).getAvatar(), red.get(i).getHeader_frame() != null ? red.get(i).getHeader_frame().getThumb() : "",
                        red.get(i).getGuardLevel());
            }
        }
    }

    /**
     * Shows both totals and gives the bar the left share. For example, 30 and 10 give 30/40 =
     * 0.75. Equal totals, including 0 and 0, take the 0.5 branch, so the division never sees a
     * zero sum.
     */
    public void setCoinCounts(long left, long right) {
        leftCoinText.setText("" + left);
        rightCoinText.setText("" + right);
        if (left == right) {
            pkProgressBar.setProgress(0.5f);
        } else {
            pkProgressBar.setProgress((left * 1.0f) / (left + right));
        }
    }


    /**
     * Stores the opponent uid and both streak baselines for the click handlers and showWinNum, and
     * resets badge text to pink.
     */
    public void setPkInfo(String nicename, String uid, int leftWinNum, int rightWinNum) {
        userNameView.setText(nicename);
        this.leftWinNum = leftWinNum;
        this.rightWinNum = rightWinNum;
        this.anchorUid = uid;

        leftWinText.setTextColor(mContext.getResources().getColor(R.color.pink));
        rightWinText.setTextColor(mContext.getResources().getColor(R.color.pink));

        // Widens the badge for long counts: above 99 it becomes 63dp, and the later check makes
        // anything above 999 73dp. Counts of 99 or less keep the layout's width.
        if (leftWinNum > 1) {
            ViewGroup.LayoutParams layoutParams = leftWinIcon.getLayoutParams();
            if (leftWinNum > 99) {
                layoutParams.width = DensityUtils2.dp2px(63);
            }
            if (leftWinNum > 999) {
                layoutParams.width = DensityUtils2.dp2px(73);
            }
            leftWinIcon.setLayoutParams(layoutParams);

            leftWinText.setText("WIN X" + leftWinNum);
            setSmallWinPrefix(leftWinText);
            leftWinText.setVisibility(View.VISIBLE);
            leftWinIcon.setVisibility(View.VISIBLE);
        } else {
            leftWinIcon.setVisibility(View.GONE);
            leftWinText.setVisibility(View.GONE);
        }


        if (rightWinNum > 1) {
            ViewGroup.LayoutParams layoutParams = rightWinIcon.getLayoutParams();
            if (rightWinNum > 99) {
                layoutParams.width = DensityUtils2.dp2px(63);
            }
            if (rightWinNum > 999) {
                layoutParams.width = DensityUtils2.dp2px(73);
            }
            rightWinIcon.setLayoutParams(layoutParams);

            rightWinText.setText("WIN X" + rightWinNum);
            setSmallWinPrefix(rightWinText);
            rightWinText.setVisibility(View.VISIBLE);
            rightWinIcon.setVisibility(View.VISIBLE);
        } else {
            rightWinIcon.setVisibility(View.GONE);
            rightWinText.setVisibility(View.GONE);
        }
    }

    /**
     * Progress updates are ignored while the wait indicator is not visible.
     */
    public void setTimeProgress(int progress) {
        if (pkWaitProgress != null && pkWaitProgress.getVisibility() == View.VISIBLE) {
            pkWaitProgress.setProgress(progress);
        }
    }

    /**
     * Hiding uses INVISIBLE, so the indicator keeps its space; the checks skip redundant
     * visibility changes.
     */
    public void showWaitProgress(boolean show) {
        if (pkWaitProgress != null) {
            if (show) {
                if (pkWaitProgress.getVisibility() != View.VISIBLE) {
                    pkWaitProgress.setVisibility(View.VISIBLE);
                }
            } else {
                if (pkWaitProgress.getVisibility() == View.VISIBLE) {
                    pkWaitProgress.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void setTimeText(String value) {
        if (timeText != null) {
            timeText.setText(value);
        }
    }


    /**
     * Each call stops the previous animator, then builds a new one and replaces centerWinAnimator;
     * hideCenterIcon and release stop the current one.
     */
    public void showPkCenter() {
        pkCenterIcon.setVisibility(View.VISIBLE);
        if (centerWinAnimator != null) {
            centerWinAnimator.stop();
        }
        centerWinAnimator = WinAnimatorFactory.getInstance().create(pkCenterIcon, ResourceArrayUtil.getResIds(mContext, R.array.pk_stream_center), 200);
        centerWinAnimator.start();
    }

    /**
     * Places the center marker at the left side's share of screen width. When the total is 0 it
     * returns and leaves the marker where it was.
     */
    public void updatePkCenterPosition(long leftGiftTotal, long rightGiftTotal) {
        Logger.logError("showPkCenterPostion", "left =" + leftGiftTotal + " rightGift = " + rightGiftTotal);
        long total = leftGiftTotal + rightGiftTotal;
        if (total == 0) {
            return;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pkCenterIcon.getLayoutParams();
        // Example: on a 1000-px screen with 900 versus 100 the raw x is 900. If dp2px(50) is 100,
        // the allowed range is 400..600, so the marker is clamped to 600.
        double pkCenterWidth = leftGiftTotal * 1.0 / total * ScreenUtils.getInstance().getScreenWidth();

        if (pkCenterWidth < minCenterX) {
            pkCenterWidth = minCenterX;
            Logger.logError("LiveLinkMicPkViewHolder", "min minWidth = " + minCenterX);

        } else if (pkCenterWidth > maxCenterX) {
            pkCenterWidth = maxCenterX;
            Logger.logError("LiveLinkMicPkViewHolder", "max maxWidth = " + maxCenterX);
        }

        // Subtracts half of dp2px(57) so the icon centers on the computed x. CENTER_HORIZONTAL is
        // removed so the left margin takes effect.
        params.leftMargin = (int) pkCenterWidth - DensityUtils2.dp2px(57) / 2;
        params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        pkCenterIcon.setLayoutParams(params);
    }

    public void showTimeText() {
        if (timeText != null && timeText.getVisibility() != View.VISIBLE) {
            timeText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the slide-in from progress 0; the update listener repositions the sides from off-screen
     * on the first frame.
     */
    public void startMoveAnimation() {
        if (moveAnimator != null) {
            moveAnimator.start();
        }
    }

    /**
     * Pops the number with a 1.5, 0.9, 1.1, 1 scale bounce over 800 ms, and records the set for
     * release(). A negative number still runs the bounce but leaves the text invisible.
     */
    public void showCenterNumber(int number) {
        ObjectAnimator scaleOx = ObjectAnimator.ofFloat(gradientPkText, "scaleX", 1.5f, 0.9f, 1.1f, 1f);
        ObjectAnimator scaleOy = ObjectAnimator.ofFloat(gradientPkText, "scaleY", 1.5f, 0.9f, 1.1f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(scaleOx).with(scaleOy);
        animSet.setDuration(800);
        animSet.start();
        animatorSets.add(animSet);
        gradientPkText.setText(String.valueOf(number));
        gradientPkText.setVisibility(View.VISIBLE);
        if (number < 0) {
            gradientPkText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stops the progress bar animation and strips the time text's compound drawables.
     */
    public void resetTimeView() {
        pkProgressBar.stopAnimation();
        if (timeText != null) {
            timeText.setCompoundDrawables(null, null, null, null);
        }
    }


    /**
     * Acts only after showPkCenter has created an animator; before that the icon's visibility is
     * left unchanged.
     */
    public void hideCenterIcon() {
        if (centerWinAnimator != null) {
            centerWinAnimator.stop();
            pkCenterIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles the four clickable views by id. Nothing happens until setPkInfo has set anchorUid,
     * except the jump button, which only opens a dialog.
     */
    class PkClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rl_right_pk || id == R.id.rl_content) {
                // The cast expects the host context to be a LiveActivity; any other context would
                // throw ClassCastException here.
                if (anchorUid != null) {
                    ((LiveActivity) mContext).setRoomNotice(anchorUid);
                }

            } else if (id == R.id.iv_follow) {
                if (anchorUid != null) {
                    // After the follow request's callback, the follow button is hidden for good
                    // and a confirmation toast is shown.
                    CommonHttpUtil.setAttention(anchorUid, new ResultCallback<Integer>() {
                        @Override
                        public void callback(Integer value) {
                            followView.setVisibility(View.GONE);
                            ToastUtil.showResToast(R.string.im_follow_tip_2);
                        }
                    });
                }
            } else if (id == R.id.iv_jump) {
                // The dialog appears only for audience hosts; confirming it calls fetchLiveInfo,
                // and onApply does nothing.
                if (mContext instanceof LiveAudienceActivity) {
                    DialogUtils.showTitledDialogWithAllOptions(mContext,
                            StringResources.getString(R.string.jump_live_room), "",
                            StringResources.getString(R.string.cancel), StringResources.getString(R.string.keep_2),
                            false, new DialogUtils.OnApplyListener() {
                                @Override
                                public void onConfirmClick(Dialog dialog, String text) {
                                    fetchLiveInfo();
                                }

                                @Override
                                public void onApply() {

                                }
                            });
                }
            }
        }
    }
}
