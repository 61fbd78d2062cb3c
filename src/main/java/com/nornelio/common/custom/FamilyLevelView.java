/*
 * The family badge of a user: the icon of the family's tier (bronze, silver, gold, diamonds, king
 * for levels 1 to 5 and above) followed by the family's name. Callers set the icon size, the text
 * style, an optional border, and whether only the icon is shown (simple mode).
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelio.common.R;
import com.nornelio.common.utils.DensityUtils2;

public class FamilyLevelView extends LinearLayout {

    private static final int[] TIERS = {R.mipmap.family_live_bronze_00, R.mipmap.family_live_silver_00,
            R.mipmap.family_live_gold_00, R.mipmap.family_live_diamonds_00, R.mipmap.family_live_king_00};

    private final ImageView iconView;
    private final TextView nameView;
    private boolean simpleMode;
    private boolean showBadge = true;
    private boolean fixedSize;

    public FamilyLevelView(Context context) {
        this(context, null);
    }

    public FamilyLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamilyLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(iconView, new LayoutParams(DensityUtils2.dp2px(20), DensityUtils2.dp2px(20)));
        nameView = new TextView(context);
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setIncludeFontPadding(false);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtils2.dp2px(2);
        lp.rightMargin = DensityUtils2.dp2px(4);
        addView(nameView, lp);
    }

    /** Size of the tier icon, in dp. */
    public void setIconSize(int widthDp, int heightDp) {
        ViewGroup.LayoutParams lp = iconView.getLayoutParams();
        lp.width = DensityUtils2.dp2px(widthDp);
        lp.height = DensityUtils2.dp2px(heightDp);
        iconView.setLayoutParams(lp);
    }

    /** Size of the whole badge, in dp. */
    public void setSize(int widthDp, int heightDp) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(DensityUtils2.dp2px(widthDp), DensityUtils2.dp2px(heightDp));
        } else {
            lp.width = DensityUtils2.dp2px(widthDp);
            lp.height = DensityUtils2.dp2px(heightDp);
        }
        setLayoutParams(lp);
    }

    /** Text size (sp) and colour of the name. */
    public void setTextStyle(int sizeSp, int color) {
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        nameView.setTextColor(color);
    }

    /** A rounded border of the given width (px) and colour around the badge. */
    public void setStroke(int width, int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DensityUtils2.dp2px(10));
        bg.setStroke(width, color);
        setBackground(bg);
    }

    /** Simple mode shows the tier icon alone. */
    public void setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
        nameView.setVisibility(simpleMode ? View.GONE : View.VISIBLE);
    }

    /** Compact mode leaves out the room around the name. */
    public void setCompact(boolean compact) {
        LayoutParams lp = (LayoutParams) nameView.getLayoutParams();
        lp.leftMargin = compact ? 0 : DensityUtils2.dp2px(2);
        lp.rightMargin = compact ? 0 : DensityUtils2.dp2px(4);
        nameView.setLayoutParams(lp);
    }

    /** With a fixed size the name is capped so that the badge keeps its width. */
    public void setFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
        nameView.setMaxWidth(fixedSize ? DensityUtils2.dp2px(60) : Integer.MAX_VALUE);
    }

    /** Whether the tier icon is shown. */
    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
        iconView.setVisibility(showBadge ? View.VISIBLE : View.GONE);
    }

    /** Shows the tier icon of the level; a level below 1 hides the badge. */
    public void setLevel(int level) {
        if (level < 1) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        iconView.setImageResource(TIERS[Math.min(level, TIERS.length) - 1]);
    }

    /** Shows the tier icon of the level and the family's name. */
    public void setLevel(int level, String name) {
        setLevel(level);
        nameView.setText(name);
        nameView.setVisibility(simpleMode || TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
    }

    /** Same as {@link #setLevel(int, String)}. */
    public void setFamily(int level, String name) {
        setLevel(level, name);
    }

    /** Same as {@link #setLevel(int, String)}. */
    public void setLevelData(int level, String name) {
        setLevel(level, name);
    }

    /** Margins (dp) before and after the name. */
    public void setTextOffset(int leftDp, int rightDp) {
        LayoutParams lp = (LayoutParams) nameView.getLayoutParams();
        lp.leftMargin = DensityUtils2.dp2px(leftDp);
        lp.rightMargin = DensityUtils2.dp2px(rightDp);
        nameView.setLayoutParams(lp);
    }

    /** Same as {@link #setShowBadge(boolean)}. */
    public void setIconVisible(boolean visible) {
        setShowBadge(visible);
    }

    /** Whether the name is shown (as simple mode off or on). */
    public void setTextVisible(boolean visible) {
        setSimpleMode(!visible);
    }
}
