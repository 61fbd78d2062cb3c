/*
 * Helpers for TextViews: makes a single-line text scroll as a marquee.
 */
package widget;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * TextView helpers.
 */
public final class TextViewHelper {

    private TextViewHelper() {
    }

    /** Makes {@code textView} a single line that scrolls when its text is too long. */
    public static void enableMarquee(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.setSelected(true);
    }
}
