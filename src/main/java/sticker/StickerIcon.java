/*
 * An icon at one corner of the sticker being edited (0 left top, 1 right top, 2 left bottom,
 * 3 right bottom), with the action touching it does.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A corner icon of a sticker.
 */
public class StickerIcon {

    /** At the left top corner. */
    public static final int LEFT_TOP = 0;
    /** At the right top corner. */
    public static final int RIGHT_TOP = 1;
    /** At the left bottom corner. */
    public static final int LEFT_BOTTOM = 2;
    /** At the right bottom corner. */
    public static final int RIGHT_BOTTOM = 3;

    private final Drawable drawable;
    private final int gravity;
    private StickerIconEvent iconEvent;
    private float x;
    private float y;

    /** Creates the icon showing {@code drawable} at the corner {@code gravity}. */
    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    /** Returns the corner. */
    public int getGravity() {
        return gravity;
    }

    /** Returns the action of the icon. */
    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    /** Sets the action of the icon. */
    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** Returns the radius of the touch area. */
    public float getRadius() {
        return Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) / 2f;
    }

    /** Places the icon's centre at (x, y) of the view. */
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Returns whether (px, py) touches the icon. */
    public boolean contains(float px, float py) {
        return Math.hypot(px - x, py - y) <= getRadius();
    }

    /** Draws the icon at its position. */
    public void draw(Canvas canvas) {
        int r = (int) getRadius();
        drawable.setBounds((int) x - r, (int) y - r, (int) x + r, (int) y + r);
        drawable.draw(canvas);
    }
}
