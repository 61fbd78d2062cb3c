/*
 * Gaps between the items of a RecyclerView (linear or grid): each item is offset by a horizontal
 * and a vertical gap (dp) and the gaps are painted in the given colour. Options: offsets only
 * (leave the gaps unpainted), and gaps on the outer edges too.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int horizontalGap;
    private final int verticalGap;
    private boolean offsetsOnly;
    private boolean includeEdge;

    /**
     * @param color        colour of the gaps (0 paints nothing)
     * @param dividerWidth horizontal gap between items, in dp
     * @param dividerHeight vertical gap between items, in dp
     */
    public ItemDecoration(Context context, int color, float dividerWidth, float dividerHeight) {
        float density = context.getResources().getDisplayMetrics().density;
        horizontalGap = (int) (dividerWidth * density + 0.5f);
        verticalGap = (int) (dividerHeight * density + 0.5f);
        paint.setColor(color);
        offsetsOnly = color == 0;
    }

    /** Only offset the items; paint nothing. */
    public void setOffsetsOnly(boolean offsetsOnly) {
        this.offsetsOnly = offsetsOnly;
    }

    /** Same as {@link #setOffsetsOnly(boolean)}. */
    public void setOnlyOffsets(boolean offsetsOnly) {
        setOffsetsOnly(offsetsOnly);
    }

    /** Same as {@link #setOffsetsOnly(boolean)}. */
    public void setItemOffsetsOnly(boolean offsetsOnly) {
        setOffsetsOnly(offsetsOnly);
    }

    /** Same as {@link #setOffsetsOnly(boolean)}. */
    public void setSkipDraw(boolean offsetsOnly) {
        setOffsetsOnly(offsetsOnly);
    }

    /** Same as {@link #setOffsetsOnly(boolean)}. */
    public void setDecorationFlag(boolean offsetsOnly) {
        setOffsetsOnly(offsetsOnly);
    }

    /** Also put gaps on the outer edges of the list. */
    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    /** Same as {@link #setIncludeEdge(boolean)}. */
    public void setDrawEdges(boolean includeEdge) {
        setIncludeEdge(includeEdge);
    }

    /** Same as {@link #setIncludeEdge(boolean)}. */
    public void setDrawEdge(boolean includeEdge) {
        setIncludeEdge(includeEdge);
    }

    /** Same as {@link #setIncludeEdge(boolean)}. */
    public void setShowEdge(boolean includeEdge) {
        setIncludeEdge(includeEdge);
    }

    /** Same as {@link #setIncludeEdge(boolean)}. */
    public void setDrawFirst(boolean includeEdge) {
        setIncludeEdge(includeEdge);
    }

    /** Same as {@link #setIncludeEdge(boolean)}. */
    public void setEnabled(boolean includeEdge) {
        setIncludeEdge(includeEdge);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    private boolean vertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm == null || lm.canScrollVertically();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spans = spanCount(parent);
        if (vertical(parent)) {
            int column = position % spans;
            if (includeEdge) {
                outRect.left = horizontalGap - column * horizontalGap / spans;
                outRect.right = (column + 1) * horizontalGap / spans;
                outRect.top = position < spans ? verticalGap : 0;
            } else {
                outRect.left = column * horizontalGap / spans;
                outRect.right = horizontalGap - (column + 1) * horizontalGap / spans;
            }
            outRect.bottom = verticalGap;
        } else {
            if (includeEdge && position == 0) {
                outRect.left = horizontalGap;
            }
            outRect.right = horizontalGap;
            if (includeEdge) {
                outRect.top = verticalGap;
                outRect.bottom = verticalGap;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (offsetsOnly) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            if (verticalGap > 0) {
                c.drawRect(left, bottom, right + horizontalGap, bottom + verticalGap, paint);
            }
            if (horizontalGap > 0) {
                c.drawRect(right, top, right + horizontalGap, bottom, paint);
            }
        }
    }
}
