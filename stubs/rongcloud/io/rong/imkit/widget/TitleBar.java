/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.widget), which no registry serves: the kit's
 * title bar: a left text (the back control and title) and a right icon. A tap on the left text
 * goes to the back listener, or finishes the activity when there is none; a tap on the right
 * icon goes to its listener.
 */
package io.rong.imkit.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar with back text and right icon.
 */
public class TitleBar extends LinearLayout {

    /** Told of a tap on the back control. */
    public interface OnBackClickListener {
        void onBackClick();
    }

    /** Told of a tap on the right icon. */
    public interface OnRightIconClickListener {
        void onRightIconClick(View v);
    }

    private final TextView leftView;
    private final ImageView rightView;
    private OnBackClickListener onBackClickListener;
    private OnRightIconClickListener onRightIconClickListener;

    /** A title bar created in code. */
    public TitleBar(Context context) {
        this(context, null);
    }

    /** A title bar inflated from a layout. */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        leftView = new TextView(context);
        leftView.setTextSize(17);
        leftView.setPadding(padding, padding, padding, padding);
        leftView.setOnClickListener(v -> {
            if (onBackClickListener != null) {
                onBackClickListener.onBackClick();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        rightView = new ImageView(context);
        rightView.setPadding(padding, padding, padding, padding);
        rightView.setOnClickListener(v -> {
            if (onRightIconClickListener != null) {
                onRightIconClickListener.onRightIconClick(v);
            }
        });
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The left text (back control and title). */
    public TextView getLeftView() {
        return leftView;
    }

    /** The right icon. */
    public ImageView getRightView() {
        return rightView;
    }

    /** Sets the listener of the back control. */
    public void setOnBackClickListener(OnBackClickListener listener) {
        onBackClickListener = listener;
    }

    /** Sets the listener of the right icon. */
    public void setOnRightIconClickListener(OnRightIconClickListener listener) {
        onRightIconClickListener = listener;
    }
}
