/*
 * A LinearLayoutManager that reports no scrolling on either axis, so its RecyclerView lays items
 * out in a line but does not scroll them.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoScrollLinearLayoutManager extends LinearLayoutManager {
    /**
     * Only the attribute-based constructor exists, so the manager cannot be built from a Context
     * alone.
     */
    public NoScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     *  禁止列表竖向滑动
     * @return false
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }


    /**
     * 禁止列表横向滑动
     * @return false
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
