/*
 * The star plate of a family's level: the plate of level one to five (higher levels keep plate
 * five); hidden below level one.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.nornelio.common.R;

public class FamilyStarView extends AppCompatImageView {

    private static final int[] PLATES = {R.mipmap.bg_family_level_one, R.mipmap.bg_family_level_two,
            R.mipmap.bg_family_level_three, R.mipmap.bg_family_level_four, R.mipmap.bg_family_level_five};

    public FamilyStarView(Context context) {
        this(context, null);
    }

    public FamilyStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamilyStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdjustViewBounds(true);
    }

    /** Shows the plate of the family level. */
    public void setLevel(int level) {
        if (level < 1) {
            setImageDrawable(null);
            setVisibility(View.GONE);
            return;
        }
        setImageResource(PLATES[Math.min(level, PLATES.length) - 1]);
        setVisibility(View.VISIBLE);
    }
}
