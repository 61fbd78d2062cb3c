/*
 * The text of a dynamic, folded to a number of lines (setShowMaxLine; 4 unless told): a longer
 * text ends in an ellipsis, and a tap on it unfolds it whole.
 */
package com.nornelio.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SpannableFoldTextView extends AppCompatTextView {

    private int showMaxLine = 4;

    public SpannableFoldTextView(Context context) {
        this(context, null);
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(showMaxLine);
        setOnClickListener(v -> {
            if (getLayout() != null && getLayout().getEllipsisCount(getLineCount() - 1) > 0) {
                setMaxLines(Integer.MAX_VALUE);
            }
        });
    }

    /** How many lines show while folded (Integer.MAX_VALUE: all). */
    public void setShowMaxLine(int showMaxLine) {
        this.showMaxLine = showMaxLine;
        setMaxLines(showMaxLine);
    }

    public int getShowMaxLine() {
        return showMaxLine;
    }
}
