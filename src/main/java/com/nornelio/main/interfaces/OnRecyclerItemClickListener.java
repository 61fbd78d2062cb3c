/*
 * Turns raw RecyclerView touch events into item-level tap and long-press callbacks. Every touch
 * the list intercepts or handles goes into one GestureDetectorCompat. Its inner GestureListener
 * maps the gesture's coordinates back to the child view under them and that child's ViewHolder.
 * Subclasses supply onItemClick and onItemLongPress, which run only when the gesture lands on a
 * child, so taps on empty space or padding are dropped.
 */
package com.nornelio.main.interfaces;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    /**
     * Kept because the gesture callbacks receive only a MotionEvent and need the list to find the
     * touched child.
     */
    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The detector keeps gesture state across events, so both touch paths below must feed it
        // the same event stream.
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e); // 处理手势事件
        // Because this always returns false, the list itself never takes over the touch stream.
        return false; // 返回 false 以允许子视图继续接收事件
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e); // 处理手势事件
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // 不需要实现
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                onItemLongPress(viewHolder); // 调用长按回调
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                onItemClick(viewHolder); // 调用单击回调
            }
            // Returning true here tells only the detector that the tap was handled; it does not
            // stop child views from getting the touch, because interception is always refused
            // above.
            return true; // 表示手势已被处理
        }
    }

    public abstract void onItemLongPress(RecyclerView.ViewHolder viewHolder); // 长按回调接口
    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder); // 单击回调接口
}
