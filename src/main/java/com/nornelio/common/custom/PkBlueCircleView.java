/*
 * One of the three top-gifter circles of a side in a PK: the gifter's avatar in its frame, with
 * the guard badge of the gifter's guard level at the bottom (none for level 0).
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.views.FrameAvatar;

public class PkBlueCircleView extends FrameLayout {

    private final FrameAvatar avatarView;
    private final GuardView guardView;

    public PkBlueCircleView(Context context) {
        this(context, null);
    }

    public PkBlueCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkBlueCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        avatarView = new FrameAvatar(context);
        addView(avatarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        guardView = new GuardView(context);
        LayoutParams lp = new LayoutParams(DensityUtils2.dp2px(14), DensityUtils2.dp2px(14),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(guardView, lp);
        guardView.setVisibility(GONE);
    }

    /** The gifter's avatar, frame (may be empty) and guard level. */
    public void setData(String avatar, String frame, int guardLevel) {
        avatarView.setAvatar(avatar, frame);
        guardView.setLevel(guardLevel);
    }
}
