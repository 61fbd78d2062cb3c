/*
 * A one-line text that scrolls (marquee) while selected.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MTView extends AppCompatTextView {

    public MTView(Context context) {
        this(context, null);
    }

    public MTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A marquee scrolls only one line, so the text is kept to a single line.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the scroll without end.
        setMarqueeRepeatLimit(-1);
        setFocusable(true);
        // The text can then take focus on a tap, and focused text scrolls as selected text does.
        setFocusableInTouchMode(true);
    }
}
