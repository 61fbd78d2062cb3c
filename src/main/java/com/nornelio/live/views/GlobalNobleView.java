/*
 * Shows a sliding banner announcing that a user has opened a noble rank, styled by rank level.
 * setData builds the "name, opened text, noble name" line, truncating the name so the line fits
 * 233 dp, then picks the background and center decoration for the level and resets the decoration
 * margins. show slides mainLayout in, starts the three decoration frame animations, waits 3
 * seconds, slides out, hides root and calls onHide. A tap on mainLayout reports the stored uid.
 * resetView and hideView abort the cycle and stop the decorations.
 */
package com.nornelio.live.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nornelio.common.custom.AnimationImageView;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.views.AbsRelativeView;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.bean.GlobalNobleBean;

import java.text.MessageFormat;

public class GlobalNobleView extends AbsRelativeView<GlobalNobleBean> {

    private NobleHideListener hideListener;
    private RelativeLayout root, mainLayout;
    private RelativeLayout backgroundLayout;
    private FrameAvatar avatar;
    private RelativeLayout contentLayout;
    private TextView contentText;
    private ImageView levelImage;
    private AnimationImageView centerTopImage, rightTopImage,  rightBottomImage;
    private final int slideOffset = DensityUtils2.dp2px(75);
    private ObjectAnimator showAnimator, hideAnimator;
    /**
     * Written by setData and read on tap, so a tap reports the uid of the most recently set
     * notice.
     */
    private String uid;
    private Runnable pendingSlideOut;
    public GlobalNobleView(Context context) {
        super(context);
    }

    public GlobalNobleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GlobalNobleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Taps are ignored when there is no listener or when the uid is empty.
     */
    private void onContentClick(View view) {
        if (hideListener != null && !TextUtils.isEmpty(uid)) {
            hideListener.onClick(uid);
        }
    }

    /**
     * Both slides use the screen width as the distance. For example, 1080 px gives 1080 to 0 for
     * show and 0 to -1080 for hide. Only mainLayout moves, while root controls visibility.
     */
    @Override
    protected void initViews() {
        root = findViewById(R.id.global_noble_root);
        mainLayout = findViewById(R.id.global_noble_main_rl);
        backgroundLayout = findViewById(R.id.global_noble_bg);
        avatar = findViewById(R.id.global_noble_avatar);
        contentLayout = (RelativeLayout) findView(R.id.global_noble_content_rl);
        contentText = findViewById(R.id.global_noble_content);
        centerTopImage = findViewById(R.id.global_noble_center_top_iv);
        rightTopImage = findViewById(R.id.global_noble_right_top_iv);
        rightBottomImage = findViewById(R.id.global_noble_right_bottom_iv);
        levelImage = findViewById(R.id.global_noble_level_iv);

        int screenWidth = DensityUtils2.getScreenWidth(getContext());
        showAnimator = ObjectAnimator.ofFloat(mainLayout, "translationX", screenWidth, 0);
        showAnimator.setDuration(200);
        showAnimator.setInterpolator(new DecelerateInterpolator());
        hideAnimator = ObjectAnimator.ofFloat(mainLayout, "translationX", 0, -screenWidth);
        hideAnimator.setDuration(200);
        hideAnimator.setInterpolator(new AccelerateInterpolator());
        mainLayout.setOnClickListener(this::onContentClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_global_noble;
    }

    // 重置组件状态
    public void resetView() {
        // Listeners are removed before cancel because cancel also fires onAnimationEnd. That would
        // otherwise schedule the slide-out or report onHide for an aborted cycle.
        mainLayout.removeCallbacks(pendingSlideOut);
        showAnimator.removeAllListeners();
        showAnimator.cancel();
        hideAnimator.removeAllListeners();
        hideAnimator.cancel();
        root.setVisibility(View.GONE);
        resetImageAnimations();
    }

    /**
     * Starts every decoration that exists, including those setData left GONE. A GONE view does not
     * appear on screen while animating.
     */
    public void startImageAnimations() {
        if (centerTopImage != null) {
            centerTopImage.start();
        }
        if (rightTopImage != null) {
            rightTopImage.start();
        }
        if (rightBottomImage != null) {
            rightBottomImage.start();
        }
    }

    public void hideView() {
        // Has the same effect as resetView.
        mainLayout.removeCallbacks(pendingSlideOut);
        showAnimator.removeAllListeners();
        showAnimator.cancel();
        hideAnimator.removeAllListeners();
        hideAnimator.cancel();
        root.setVisibility(View.GONE);
        resetImageAnimations();
    }

    // 显示贵族通知
    public void show() {
        // The slide-in listener makes root visible at the start and removes itself at the end. It
        // then starts the decorations and schedules the slide-out 3000 ms after the slide-in
        // finishes. The slide-out listener is likewise attached only when the delay expires and
        // removes itself when done.
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                root.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showAnimator.removeAllListeners();
                showAnimator.cancel();
                startImageAnimations();

                pendingSlideOut = () -> {
                    hideAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            hideAnimator.removeAllListeners();
                            hideAnimator.cancel();
                            root.setVisibility(View.GONE);
                            resetImageAnimations();
                            mainLayout.clearAnimation();
                            if (hideListener != null) {
                                hideListener.onHide();
                            }
                        }
                    });
                    hideAnimator.start();
                };
                mainLayout.postDelayed(pendingSlideOut, 3000);
            }
        });
        showAnimator.start();
    }

    /**
     * The center and right-top decorations are released, while the right-bottom one is only
     * stopped.
     */
    public void resetImageAnimations() {
        if (centerTopImage != null) {
            centerTopImage.release();
        }
        if (rightTopImage != null) {
            rightTopImage.release();
        }
        if (rightBottomImage != null) {
            rightBottomImage.stop();
        }
    }

    public void setOnHideListener(NobleHideListener hideListener) {
        this.hideListener = hideListener;
    }

    /**
     * notice and its nickname are dereferenced without null checks, so both must be non-null.
     * Every margin and visibility is reassigned on each call, so values from the previous notice
     * do not carry over.
     */
    @Override
    public void setData(GlobalNobleBean notice) {
        uid = notice.getUid();
        int nobleLevel = 0;              // 贵族等级
        // Only centerTopMarginTop varies by level. The right-top and right-bottom margins are
        // always set to these fixed values further down.
        int mainMarginTop = 0;
        int rightMarginRight = DensityUtils2.dp2px(10);
        int rightBottomMarginRight = DensityUtils2.dp2px(10);
        int rightBottomMarginBottom = 0;
        int centerTopMarginTop = 0;
        // Stops the decorations from a previous notice before their frame settings are applied
        // again.
        resetImageAnimations();

        rightTopImage.setVisibility(View.GONE);
        centerTopImage.setVisibility(View.GONE);
        // 右下角
        rightBottomImage.setMOneshot(-1);
        rightBottomImage.setMDuration(100);
        // 中间
        centerTopImage.setMOneshot(-1);
        centerTopImage.setMDuration(100);
        // 右上角
        rightTopImage.setMOneshot(-1);
        rightTopImage.setMDuration(100);

        // An empty or non-numeric level keeps nobleLevel at 0. The switch below is then skipped,
        // and the background is not changed.
        if (!TextUtils.isEmpty(notice.getNoble_level()) && StringUtils.isNumeric(notice.getNoble_level())) {
            nobleLevel = Integer.parseInt(notice.getNoble_level());
        }

        int bgVerticMaxWidth = DensityUtils2.dp2px(233);
        String showName = notice.getNickname();
        // Every occurrence of this character is removed from the nickname before its width is
        // measured.
        if (showName.contains("י")) {
            showName = showName.replaceAll("\\י", "");
        }
        String open = StringResources.getString(R.string.global_noble_open);
        String nobleName = notice.getNoble_name();
        // The split is the localized opened text padded with one space on each side.
        String split = MessageFormat.format("{0}{1}{2}", " ", open, " ");
        TextPaint paint = contentText.getPaint();

        SpannableStringBuilder result = new SpannableStringBuilder();
        // Truncation is needed only when the whole line is wider than the limit. The limit is
        // always positive, because it comes from 233 dp.
        int textWidth = (int) paint.measureText(showName + split + nobleName);
        if (bgVerticMaxWidth > 0 && textWidth > bgVerticMaxWidth) {
            // 昵称最长显示宽度=（背景的最长宽度 - 分割浮标 - 贵族名称的总宽度）
            int textAllowedWidth = bgVerticMaxWidth - (int) paint.measureText("..." + split + nobleName);
            // Example: with a limit of 600 px and "..." plus split plus the noble name measuring
            // 250 px, 350 px remain. breakText counts how many leading name characters fit in 350
            // px, the name is cut there and "..." is appended.
            String prefUserName = showName.subSequence(0, paint.breakText(showName, false, textAllowedWidth, null)) + "...";
            showName = prefUserName;
        }
        result.append(showName);
        result.append(split);
        result.append(nobleName);
        // The name and the noble name get the same color, while the split keeps the TextView's
        // default color. Example: for the name "Ann" and a 7-character split, the second span
        // starts at index 10.
        result.setSpan(new ForegroundColorSpan(0xFFFFF334),
                0,
                showName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(new ForegroundColorSpan(0xFFFFF334),
                showName.length() + split.length(),
                result.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(result);

        // Level 1 sets only a background. Levels 2 to 6 also show their own center decoration,
        // with top margins of 9, 5, 3, 1 and 1 dp. Any level above 6 uses the level-7 assets.
        if (nobleLevel > 0) {
            switch (nobleLevel) {
                case 1:
                    backgroundLayout.setBackgroundResource(R.mipmap.bg_noble_global_level_1);
                    break;
                case 2:
                    DensityUtils2.dp2px(3);
                    centerTopImage.setVisibility(View.VISIBLE);
                    centerTopImage.setImageResource(R.mipmap.bg_noble_danmu_center_top_level_2_3);
                    centerTopMarginTop = DensityUtils2.dp2px(9);
                    backgroundLayout.setBackgroundResource(R.mipmap.bg_noble_global_level_2);
                    break;
                case 3:
                    DensityUtils2.dp2px(3);
                    centerTopImage.setVisibility(View.VISIBLE);
                    centerTopImage.setImageResource(R.mipmap.bg_noble_danmu_center_top_level_3_3);
                    centerTopMarginTop = DensityUtils2.dp2px(5);
                    backgroundLayout.setBackgroundResource(R.mipmap.bg_noble_global_level_3);
                    break;
                case 4:
                    DensityUtils2.dp2px(3);
                    centerTopImage.setVisibility(View.VISIBLE);
                    centerTopImage.setImageResource(R.mipmap.bg_noble_danmu_center_top_level_4_3);
                    centerTopMarginTop = DensityUtils2.dp2px(3);
                    backgroundLayout.setBackgroundResource(R.mipmap.bg_noble_global_level_4);
                    break;
                case 5:
                    DensityUtils2.dp2px(3);
                    centerTopImage.setVisibility(View.VISIBLE);
                    centerTopImage.setImageResource(R.mipmap.bg_noble_danmu_center_top_level_5_3);
                    centerTopMarginTop = DensityUtils2.dp2px(1);
                    backgroundLayout.setBackgroundResource(R.mipmap.bg_noble_global_level_5);
                    break;
                case 6:
                    DensityUtils2.dp2px(3);
                    centerTopImage.setVisibility(View.VISIBLE);
                    centerTopImage.setImageResource(R.mipmap.bg_noble_danmu_center_top_level_6_3);
                    centerTopMarginTop = DensityUtils2.dp2px(1);
                    backgroundLayout.setBackgroundResource(R.mipmap.bg_noble_global_level_6);
                    break;
                default:
                    DensityUtils2.dp2px(3);
                    centerTopImage.setVisibility(View.VISIBLE);
                    centerTopImage.setImageResource(R.mipmap.bg_noble_danmu_center_top_level_7_3);
                    centerTopMarginTop = DensityUtils2.dp2px(1);
                    backgroundLayout.setBackgroundResource(R.mipmap.bg_noble_global_level_7);
                    break;
            }
        }
        // The avatar is cleared before loading. When the notice has no header frame, a null frame
        // thumb is passed.
        avatar.clear();
        avatar.setAvatar(notice.getAvatar(), notice.getHeader_frame() != null ? notice.getHeader_frame().getThumb() : null);

        // These layout params are changed in place. Right-top gets a 0 top margin and a 10 dp
        // right margin, right-bottom gets a 10 dp right margin and a 0 bottom margin, and
        // center-top gets the per-level margin chosen above.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightTopImage.getLayoutParams();
        layoutParams.topMargin = mainMarginTop;
        layoutParams.rightMargin = rightMarginRight;
        layoutParams = (RelativeLayout.LayoutParams) rightBottomImage.getLayoutParams();
        layoutParams.rightMargin = rightBottomMarginRight;
        layoutParams.bottomMargin = rightBottomMarginBottom;

        layoutParams = (RelativeLayout.LayoutParams) centerTopImage.getLayoutParams();
        layoutParams.topMargin = centerTopMarginTop;
    }

    /**
     * onClick only ever receives a non-empty uid. onHide comes after the slide-out has ended, root
     * is GONE and the decorations have been reset.
     */
    public interface NobleHideListener {
        // 点击内容
        void onClick(String uid);

        // 隐藏动画执行完成
        void onHide();
    }
}
