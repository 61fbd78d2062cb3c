/*
 * The guard badge of a user in a room: the silver, gold or diamond guard icon for guard levels 1, 2
 * and 3; hidden for no guard.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nornelio.common.R;

public class GuardView extends LinearLayout {

    private final ImageView iconView;
    private int level;

    public GuardView(Context context) {
        this(context, null);
    }

    public GuardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        iconView.setAdjustViewBounds(true);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the icon of the guard level (1 silver, 2 gold, 3 diamond); any other level hides the view. */
    public void setLevel(int level) {
        this.level = level;
        int icon;
        switch (level) {
            case 1:
                icon = R.mipmap.icon_guard_silver;
                break;
            case 2:
                icon = R.mipmap.icon_guard_gold;
                break;
            case 3:
                icon = R.mipmap.icon_guard_diamond;
                break;
            default:
                iconView.setImageDrawable(null);
                setVisibility(View.GONE);
                return;
        }
        iconView.setImageResource(icon);
        setVisibility(View.VISIBLE);
    }

    /** The guard level shown last. */
    public int getLevel() {
        return level;
    }
}
