/*
 * Standard gift banner built on LiveGiftView, filling the shared view fields from its own layout
 * plus a slide background and a star. onGiftStart parks the slide background one translationOffset
 * to the left and hides it and the star, and onPlayEnd shows the star again. adjustLayout shrinks
 * the outer container to a compact height, the counterpart of the growth done by the lucky banner.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.Logger;
import com.nornelio.live.R;

/**
 * @Description: 普通礼物
 */
public class LiveGiftNormalView extends LiveGiftView {
    /**
     * Container height cap of 65 dp; adjustLayout only ever lowers the height to it.
     */
    private final int compactHeight = DensityUtils2.dp2px(65);
    private View starView;

    /**
     * Top margins used when shrinking: 250 dp normally and 310 dp when giftType is 2, skipped
     * entirely when keepTopMargin is set.
     */
    private final int topMarginDefault = DensityUtils2.dp2px(250);
    private final int topMarginAlt = DensityUtils2.dp2px(310);

    public LiveGiftNormalView(Context context, boolean keepTopMargin) {
        super(context, keepTopMargin);
    }

    @Override
    protected void initViews() {
        giftRoot = findViewById(R.id.root);
        slideView = findViewById(R.id.bg);
        starView = findViewById(R.id.star);
        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.name);
        giftNameView = findViewById(R.id.content);
        giftIconView = findViewById(R.id.gift_icon);
        giftCountView = findViewById(R.id.gift_count);
        mulSignView = findViewById(R.id.mul_sign);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_gift_normal;
    }

    /**
     * The normal banner has no extra views to reset.
     */
    @Override
    protected void clearExtra() {
    }

    @Override
    protected void onPlayEnd() {
        if (starView != null && starView.getVisibility() != VISIBLE)
            starView.setVisibility(VISIBLE);
    }

    @Override
    public void adjustLayout(FrameLayout giftContainer) {
        int defaultMargin = topMarginDefault;
        if (giftType == 2) {
            defaultMargin = topMarginAlt;
        }
        if (giftContainer != null) try {
            // Requires ConstraintLayout params; with any other type the exception is caught and
            // logged and nothing changes.
            ViewGroup.MarginLayoutParams parent = (ConstraintLayout.LayoutParams) giftContainer.getLayoutParams();
            // E.g. an 80 dp container left by a lucky gift drops to 65 dp; one already 65 dp or
            // smaller is untouched.
            if (parent.height > compactHeight) {
                parent.height = compactHeight;
                if (!keepTopMargin)
                    parent.topMargin = defaultMargin;
                giftContainer.setLayoutParams(parent);
                Logger.logDebug("Lucky-->普通礼物，调整高度:" + compactHeight);
            }
        } catch (Exception e) {
            Logger.logDebug("Lucky-->调整幸运礼物高度失败:" + e.getMessage());
        }
    }

    @Override
    protected void onGiftStart() {
        if (slideView != null) {
            // The negative offset places the slide background off to the left, ready for a
            // slide-in.
            slideView.setTranslationX(-translationOffset);
            if (slideView.getVisibility() == VISIBLE) slideView.setVisibility(INVISIBLE);
        }
        if (starView != null && starView.getVisibility() == VISIBLE) starView.setVisibility(INVISIBLE);
    }

    public LiveGiftNormalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGiftNormalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
