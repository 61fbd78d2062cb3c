/*
 * Builds styled CharSequences for text views. One method replaces a whole string with a 20dp
 * drawable; the other swaps bracketed emoji tokens for 16dp images looked up through EmojiUtils.
 * Drawables are loaded from the application context, and the spans and sizes are static and shared
 * by every call.
 */
package app.media;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.EmojiUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanUtils {

    private static ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFC8C8C8);
    private static AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
    private static final int iconSize = DensityUtils2.dp2px(20);
    private static final int emojiSize = DensityUtils2.dp2px(16);
    /**
     * Matches "[" followed by one or more CJK ideographs or word characters and then "]", e.g.
     * "[smile]" in "hi [smile]". The brackets are part of the group passed to getResId.
     */
    private static final Pattern emojiPattern = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]");

    public static CharSequence createIconSpan(String desc, int resId) {
        SpannableStringBuilder builder = new SpannableStringBuilder(desc);
        Drawable drawable = ContextCompat.getDrawable(BaseAppContext.instance, resId);
        drawable.setBounds(0, 0, iconSize, iconSize);
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
        // The image covers every character of desc, so the text itself is not drawn; an empty desc
        // gives a zero-length span.
        builder.setSpan(span,0,desc.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static CharSequence createEmojiText(String content){
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Matcher matcher = emojiPattern.matcher(content);
        while (matcher.find()){
            String emoji = matcher.group();
            Integer resId = EmojiUtils.getResId(emoji);
            // Tokens with no resource id (null or 0), or whose drawable is null, stay as plain
            // text.
            if (resId != null && resId != 0) {
                Drawable drawable = ContextCompat.getDrawable(BaseAppContext.instance, resId);
                if (drawable != null) {
                    drawable.setBounds(0, 0, emojiSize, emojiSize);
                    ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
                    int start = matcher.start();
                    // This equals matcher.end(); for example, "[smile]" found at index 3 spans 3
                    // to 10.
                    int end = start + emoji.length();
                    builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        int lastIndex = builder.length();
        // Both shared spans cover the whole text.
        builder.setSpan(colorSpan, 0, lastIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(sizeSpan, 0, lastIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }
}
