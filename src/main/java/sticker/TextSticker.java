/*
 * A sticker made of a background drawable with a text over it, laid out inside the drawable with
 * the set colour and alignment; resizeText picks the largest text size that fits.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text on a background drawable.
 */
public class TextSticker extends Sticker {

    private static final float MAX_TEXT_SP = 24f;
    private static final float MIN_TEXT_SP = 6f;

    private final Drawable drawable;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float density;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;

    /** Creates the sticker on {@code drawable}. */
    public TextSticker(Context context, Drawable drawable) {
        this.drawable = drawable;
        this.density = context.getResources().getDisplayMetrics().scaledDensity;
        drawable.setBounds(0, 0, getWidth(), getHeight());
        paint.setColor(Color.BLACK);
        paint.setTextSize(MAX_TEXT_SP * density);
    }

    @Override
    public int getWidth() {
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    /** Returns the text. */
    public String getText() {
        return text;
    }

    /** Sets the text; resizeText fits it. */
    public void setText(String text) {
        this.text = text == null ? "" : text;
        layout = null;
    }

    /** Sets the colour of the text. */
    public void setTextColor(int color) {
        paint.setColor(color);
        layout = null;
    }

    /** Sets the alignment of the text. */
    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        layout = null;
    }

    /** Picks the largest text size, down to a minimum, at which the text fits inside the sticker. */
    public void resizeText() {
        float size = MAX_TEXT_SP * density;
        float min = MIN_TEXT_SP * density;
        while (true) {
            paint.setTextSize(size);
            layout = newLayout();
            if (layout.getHeight() <= getHeight() || size <= min) {
                return;
            }
            size = Math.max(min, size - density);
        }
    }

    private StaticLayout newLayout() {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, getWidth())
                .setAlignment(alignment)
                .build();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawable.draw(canvas);
        if (layout == null) {
            layout = newLayout();
        }
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
