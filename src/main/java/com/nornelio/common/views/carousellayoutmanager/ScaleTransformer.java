/*
 * Shrinks carousel items the farther they sit from the centre position. Each item is also shifted
 * along the scroll axis by half the width or height it lost, in the direction given by the sign of
 * its distance.
 */
package com.nornelio.common.views.carousellayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 比例放大
 */

public class ScaleTransformer extends CarouselLayoutManager.ItemTransformer {

    private final float scale;

    public ScaleTransformer(float scale) {
        this.scale = scale;
    }

    @Override
    public ChildTransform transformChild(@NonNull View child,
                                         float itemPositionToCenterDiff,
                                         int orientation) {
        // With this.scale 0.2 and a difference of 1.5, the item is scaled by 1 - 0.3 = 0.7.
        float scale = 1 - this.scale * Math.abs(itemPositionToCenterDiff);
        float dX = 0;
        float dY = 0;
        float offset;
        // 1 为纵向，其余按横向处理
        if (1 != orientation) {
            // For example, a 100px-wide child at scale 0.7 loses 30px, so it is shifted by 15px.
            offset = child.getMeasuredWidth() * (1 - scale) / 2;
            dX = Math.signum(itemPositionToCenterDiff) * offset;
        }
        else {
            offset = child.getMeasuredHeight() * (1 - scale) / 2;
            dY = Math.signum(itemPositionToCenterDiff) * offset;
        }

        return new ChildTransform(scale, scale, dX, dY);
    }
}
