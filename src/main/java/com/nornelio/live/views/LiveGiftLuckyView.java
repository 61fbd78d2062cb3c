/*
 * Gift banner for lucky gifts, built on LiveGiftView, which gets its shared fields such as
 * giftRoot, avatarView and nameView from this layout. onGiftShow switches between a normal style
 * and a lucky style that has a multiplier text and a taller bottom strip. Big wins also play two
 * frame animations: showLuckyEffect starts them, and a delayed dismissWhat message stops them
 * through handleExtraMessage. adjustLayout grows the outer container so the taller banner fits,
 * and clearExtra hides the extras when the banner is reset.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.Logger;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveReceiveGiftBean;

import java.text.MessageFormat;

/**
 * @Description: 幸运礼物
 */
public class LiveGiftLuckyView extends LiveGiftView {

    /**
     * Both drawables are taken from the backgrounds of lightView and roundView in initViews, so
     * those backgrounds must be animation-list drawables or the cast fails.
     */
    private AnimationDrawable lightAnimation;
    private AnimationDrawable roundAnimation;
    /**
     * Message code that showLuckyEffect posts and handleExtraMessage matches.
     */
    private final int dismissWhat = 100;
    /**
     * Minimum container height for this banner; adjustLayout only raises the height to it.
     */
    private final int luckyHeight = DensityUtils2.dp2px(80);
    private final int winHeight = DensityUtils2.dp2px(28);
    private final int normalHeight = DensityUtils2.dp2px(16);

    /**
     * Container top margins: 242 dp normally and 306 dp when giftType is 2.
     */
    private final int defaultTopMargin = DensityUtils2.dp2px(242);
    private final int winTopMargin = DensityUtils2.dp2px(306);

    private View lightView, roundView, bgView, bottomView;
    private TextView timesText;

    public LiveGiftLuckyView(Context context, boolean keepTopMargin) {
        super(context, keepTopMargin);
        // Stores the flag again after super; adjustLayout skips the top-margin change when it is
        // true.
        this.keepTopMargin = keepTopMargin;
    }

    private void showLuckyEffect() {
        // Both animations are stopped and rewound to frame 0 first, so a repeated big win restarts
        // them from the beginning.
        roundAnimation.stop();
        roundAnimation.selectDrawable(0);
        lightAnimation.stop();
        lightAnimation.selectDrawable(0);

        lightView.setVisibility(VISIBLE);
        roundView.setVisibility(VISIBLE);
        roundAnimation.start();
        lightAnimation.start();

        // The effect stays for 3000 ms, and then the dismissWhat message hides it.
        handler.sendEmptyMessageDelayed(dismissWhat, 3000);
    }

    private void hideLuckyEffect() {
        roundAnimation.stop();
        roundAnimation.selectDrawable(0);
        lightAnimation.stop();
        lightAnimation.selectDrawable(0);

        lightView.setVisibility(GONE);
        roundView.setVisibility(GONE);
    }

    @Override
    protected void initViews() {
        giftRoot = findViewById(R.id.root);
        bgView = findViewById(R.id.v_bg);
        roundView = findViewById(R.id.v_round);
        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.tv_user_name);
        giftNameView = findViewById(R.id.tv_gift_name);
        lightView = findViewById(R.id.v_light);
        giftIconView = findViewById(R.id.iv_gift);
        bottomView = findViewById(R.id.v_bottom);
        mulSignView = findViewById(R.id.tv_x);
        giftCountView = findViewById(R.id.tv_number);
        timesText = findViewById(R.id.tv_times);
        nameView.setText("");
        giftNameView.setText("");
        roundView.setVisibility(GONE);
        lightView.setVisibility(GONE);
        timesText.setVisibility(GONE);
        giftCountView.setText("");
        timesText.setText("");
        mulSignView.setText("");//数字动画左乘符号
        roundAnimation = (AnimationDrawable) roundView.getBackground();
        lightAnimation = (AnimationDrawable) lightView.getBackground();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_gift_lucky;
    }

    @Override
    public void adjustLayout(FrameLayout giftContainer) {
        Logger.logDebug("Lucky-->位置：" + giftType);
        int defaultMargin = defaultTopMargin;
        if (giftType == 2) {
            defaultMargin = winTopMargin;
        }
        if (giftContainer != null) try {
            // The cast needs ConstraintLayout params; any other type throws, which is caught below
            // and logged, and the container stays as it was.
            ViewGroup.MarginLayoutParams parent = (ConstraintLayout.LayoutParams) giftContainer.getLayoutParams();
            Logger.logDebug("Lucky-->当前高度:" + parent.height + ",需要高度:" + luckyHeight);
            // The height only grows: e.g. a 65 dp container becomes 80 dp, while one already 80 dp
            // or taller is left alone.
            if (parent.height < luckyHeight) {
                parent.height = luckyHeight;
                if (!keepTopMargin)
                    parent.topMargin = defaultMargin;
                giftContainer.setLayoutParams(parent);
                Logger.logDebug("Lucky-->调整幸运礼物高度:" + luckyHeight);
            }
        } catch (
                Exception e) {
            Logger.logDebug("Lucky-->调整幸运礼物高度失败:" + e.getMessage());
        }
    }

    @Override
    protected void clearExtra() {
        // Hides the extras and stops any running animation, leaving the rewind to frame 0 for
        // showLuckyEffect.
        if (lightView.getVisibility() == VISIBLE)
            lightView.setVisibility(GONE);
        if (roundView.getVisibility() == VISIBLE)
            roundView.setVisibility(GONE);
        if (timesText.getVisibility() == VISIBLE)
            timesText.setVisibility(GONE);
        if (roundAnimation != null && roundAnimation.isRunning()) {
            roundAnimation.stop();
        }
        if (lightAnimation != null && lightAnimation.isRunning()) {
            lightAnimation.stop();
        }
    }

    @Override
    protected void handleExtraMessage(Message msg) {
        if (msg.what == dismissWhat) {
            hideLuckyEffect();
        }
    }

    @Override
    protected void onGiftShow(LiveReceiveGiftBean data) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
        Logger.logDebug("Lucky-->current:" + layoutParams.height + ",normal:" + normalHeight + ",win:" + winHeight);
        // A multiple above zero selects the lucky style.
        if (data.getMultiple() > 0) {
            //幸运礼物展示样式
            bgView.setBackgroundResource(R.mipmap.lucky_bg_luck);
            // Without a coin amount the text uses the lucky_times string with the multiple; with
            // one it reads, for example, "+500 coins".
            if (TextUtils.isEmpty(data.getMultipleCoin())) {
                timesText.setText(String.format(context.getString(R.string.lucky_times), data.getMultiple()));
            } else {
                timesText.setText(MessageFormat.format("+{0} coins", data.getMultipleCoin()));
            }
            timesText.setVisibility(VISIBLE);
            // The bottom strip is raised to at least 28 dp here for the times text, and lowered to
            // at most 16 dp in the normal style.
            if (layoutParams.height < winHeight) {
                layoutParams.height = winHeight;
                bottomView.setLayoutParams(layoutParams);
            }
            // Only an isBig value of "1" plays the light and round effect.
            if ("1".equals(data.getIsBig())) {
                //特效动画
                handler.removeMessages(2);
                handler.removeMessages(dismissWhat);
                showLuckyEffect();
            }
        } else {
            //普通礼物展示样式
            bgView.setBackgroundResource(R.mipmap.lucky_bg_normal);
            timesText.setVisibility(GONE);
            if (layoutParams.height > normalHeight) {
                layoutParams.height = normalHeight;
                bottomView.setLayoutParams(layoutParams);
            }
        }
    }

    public LiveGiftLuckyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGiftLuckyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
