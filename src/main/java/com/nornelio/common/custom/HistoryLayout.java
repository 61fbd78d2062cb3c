/*
 * The search history: a wrapping row of the past search texts, newest first; tapping one hands its
 * text to the click listener.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.nornelio.common.utils.DensityUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryLayout extends FlexboxLayout {

    private final List<String> data = new ArrayList<>();
    private OnHistoryClickListener clickListener;

    public HistoryLayout(Context context) {
        this(context, null);
    }

    public HistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    /** Told which text was tapped. */
    public void setClickListener(OnHistoryClickListener listener) {
        this.clickListener = listener;
    }

    /** Shows these texts, newest first. */
    public void setHistory(String[] texts) {
        data.clear();
        if (texts != null) {
            data.addAll(Arrays.asList(texts));
        }
        render();
    }

    /** Adds a text in front (once). */
    public void addHistory(String text) {
        data.remove(text);
        data.add(0, text);
        render();
    }

    /** Moves a text already there to the front. */
    public void moveToFront(String text) {
        addHistory(text);
    }

    /** The texts shown, newest first (the list itself). */
    public List<String> getData() {
        return data;
    }

    /** Removes every text. */
    public void clear() {
        data.clear();
        render();
    }

    private void render() {
        removeAllViews();
        int pad = DensityUtils2.dp2px(10);
        for (final String text : data) {
            TextView item = new TextView(getContext());
            item.setText(text);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            item.setPadding(pad, pad / 2, pad, pad / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFF2F2F2);
            bg.setCornerRadius(DensityUtils2.dp2px(14));
            item.setBackground(bg);
            item.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(text);
                }
            });
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, pad, pad);
            addView(item, lp);
        }
    }

    /** Told which history text was tapped. */
    public interface OnHistoryClickListener {
        /** The text was tapped. */
        void onClick(String text);
    }
}
