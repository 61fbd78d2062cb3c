/*
 * Shows a gift-combo banner for PK rounds from the pk_gift_view layout, reusing the queue and
 * timing of LiveGiftView and adding a star view. The base class calls initViews to bind the
 * widgets, onGiftStart before each queued gift is shown, and onPlayEnd when the entry slide ends.
 * Here the star is hidden while a combo plays and shown again after the slide. adjustLayout
 * shrinks the host container and picks its top margin from giftType.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.Logger;
import com.nornelio.live.R;

public class LiveGiftPKView extends LiveGiftView {

    private View starView;//大星星相关
    /**
     * Height cap applied in adjustLayout: a taller container is cut down to it, and a shorter one
     * is left alone.
     */
    private final int minHeight = DensityUtils2.dp(65);
    private final int normalTopMargin = DensityUtils2.dp(250);//普通礼物距离出现区域顶部的边距
    private final int pkTopMargin = DensityUtils2.dp(310);//pk普通礼物距离出现区域顶部的边距

    public LiveGiftPKView(Context context, boolean keepMargin) {
        super(context, keepMargin);
    }

    public LiveGiftPKView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGiftPKView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        giftRoot = findViewById(R.id.root);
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
        return R.layout.pk_gift_view;
    }

    @Override
    public void adjustLayout(FrameLayout container) {
        // giftType 2 takes the 310dp PK margin. Every other value, including the unset -1, takes
        // 250dp.
        int margin = giftType != 2 ? normalTopMargin : pkTopMargin;
        if (container != null) {
            try {

                // The cast assumes the container's parent is a ConstraintLayout. Any other params
                // type throws ClassCastException, which is caught and logged, so the layout stays
                // as it was.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
                if (layoutParams.height > minHeight) {
                    layoutParams.height = minHeight;
                    // When keepMargin was passed as true to the constructor, only the height is
                    // changed.
                    if (!keepTopMargin)
                        layoutParams.topMargin = margin;
                    container.setLayoutParams(layoutParams);
                    Logger.logDebug("Lucky-->普通礼物，调整高度:" + minHeight);
                }
            } catch (Exception e) {
                Logger.logDebug("Lucky-->调整幸运礼物高度失败:" + e.getMessage());
            }
        }
    }

    @Override
    protected void onPlayEnd() {
        if (starView != null && starView.getVisibility() != View.VISIBLE) {
            starView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onGiftStart() {
        if (slideView != null) {
            // Parks the slide layer off to the left by the same offset reset uses, so the next
            // entry slide starts from there.
            slideView.setTranslationX(-translationOffset);
            if (slideView.getVisibility() == View.VISIBLE) {
                slideView.setVisibility(View.INVISIBLE);
            }
        }
        if (starView != null && starView.getVisibility() == View.VISIBLE) {
            starView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void clearExtra() {

    }
}
