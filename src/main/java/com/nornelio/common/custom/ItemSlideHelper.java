/*
 * Lets the rows of a RecyclerView slide left to reveal what lies under their right edge (a delete
 * button): a horizontal drag moves the touched row's content by up to the listener's slide width;
 * let go past half of it the row stays open, else it goes back. A touch on another row, or a new
 * drag, closes the open row first (onSlideReset tells the listener).
 */
package com.nornelio.common.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    /** What the helper asks of the list it slides. */
    public interface OnSlideListener {
        /** The row view under the point (list coordinates), or null. */
        View findViewUnder(float x, float y);

        /** How far (px) the row may slide. */
        int getSlideWidth(RecyclerView.ViewHolder viewHolder);

        /** Whether rows may slide now. */
        boolean isSlideEnabled();

        /** The row went back to its closed place. */
        void onSlideReset(RecyclerView.ViewHolder viewHolder);

        /** The holder of a row view. */
        RecyclerView.ViewHolder getChildViewHolder(View view);
    }

    private final OnSlideListener listener;
    private final int touchSlop;
    private RecyclerView.ViewHolder target;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private ValueAnimator animator;
    private RecyclerView.ViewHolder animated;

    public ItemSlideHelper(Context context, OnSlideListener listener) {
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (listener == null || !listener.isSlideEnabled()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = lastX = e.getX();
                downY = e.getY();
                dragging = false;
                View view = listener.findViewUnder(e.getX(), e.getY());
                RecyclerView.ViewHolder holder = view == null ? null : listener.getChildViewHolder(view);
                if (target != null && holder != target && offset() != 0) {
                    // A touch elsewhere closes the open row and is used up.
                    close(target);
                    target = null;
                    return true;
                }
                target = holder;
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                if (target != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    // The row's own open or close animation stops (the finger moves it now);
                    // another row's close runs on.
                    if (animator != null && animated == target) {
                        animator.removeAllListeners();
                        animator.cancel();
                    }
                    dragging = true;
                    lastX = e.getX();
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (target == null || !dragging) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float dx = e.getX() - lastX;
                lastX = e.getX();
                int width = listener.getSlideWidth(target);
                int next = (int) Math.max(-width, Math.min(0, offset() + dx));
                target.itemView.scrollTo(-next, 0);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                dragging = false;
                int width = listener.getSlideWidth(target);
                if (-offset() > width / 2) {
                    animateTo(target, -width);
                } else {
                    close(target);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** How far the target row is slid (0 or less). */
    private int offset() {
        return target == null ? 0 : -target.itemView.getScrollX();
    }

    private void close(RecyclerView.ViewHolder holder) {
        animateTo(holder, 0);
    }

    private void animateTo(final RecyclerView.ViewHolder holder, final int to) {
        if (animator != null) {
            animator.cancel();
        }
        int from = -holder.itemView.getScrollX();
        animated = holder;
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(200);
        animator.addUpdateListener(a -> holder.itemView.scrollTo(-(int) a.getAnimatedValue(), 0));
        if (to == 0) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    listener.onSlideReset(holder);
                }
            });
        }
        animator.start();
    }
}
