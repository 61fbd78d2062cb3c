/*
 * The canvas of the anchor's announcement editor (LiveAnnounceFragment): draws its stickers, each
 * through its own matrix, and lets the user move the touched sticker, scale and turn it by
 * dragging its zoom icon, and delete it with its delete icon. The icons sit at the corners of the
 * current sticker; what each does is the event it carries (DeleteIconEvent, ZoomIconEvent). A
 * locked view ignores touches. The listener hears clicks (with whether the sticker moved),
 * deletions and the end of a zoom or drag.
 */
package com.nornelio.live.views.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import sticker.DeleteIconEvent;
import sticker.Sticker;
import sticker.StickerIcon;
import sticker.StickerOperationListener;
import sticker.ZoomIconEvent;

public class StickerView extends FrameLayout {

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<StickerIcon> icons = new ArrayList<>();
    private final int touchSlop;
    private Sticker currentSticker;
    private boolean locked;
    private StickerOperationListener listener;

    private int mode = MODE_NONE;
    private boolean moved;
    private float downX;
    private float downY;
    private final Matrix downMatrix = new Matrix();
    private PointF zoomCenter;
    private float zoomStartDistance;
    private float zoomStartAngle;

    /** Creates the view from code, without attributes. */
    public StickerView(@NonNull Context context) {
        this(context, null);
    }

    /** Creates the view from a layout. */
    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** Creates the view with a default style; reads the touch slop and lets the view draw. */
    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    /**
     * Adds the sticker in the middle of the view and makes it the current one.
     */
    public void addSticker(Sticker sticker) {
        if (sticker == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.setMatrix(matrix);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /**
     * Puts the sticker in the place of the current one, keeping where the current one was.
     */
    public void replace(Sticker sticker) {
        if (sticker == null || currentSticker == null) {
            return;
        }
        int index = stickers.indexOf(currentSticker);
        if (sticker != currentSticker) {
            sticker.setMatrix(currentSticker.getMatrix());
        }
        if (index >= 0) {
            stickers.set(index, sticker);
        }
        currentSticker = sticker;
        invalidate();
    }

    /**
     * Removes every sticker.
     */
    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    /**
     * The sticker touched last, or null.
     */
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * How many stickers the view holds.
     */
    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * The corner icons shown on the current sticker.
     */
    public void setIcons(List<StickerIcon> icons) {
        this.icons.clear();
        if (icons != null) {
            this.icons.addAll(icons);
        }
        invalidate();
    }

    /**
     * A locked view shows its stickers but takes no touches.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Hears what the user does to the stickers.
     */
    public void setOnStickerOperationListener(StickerOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && !locked) {
            placeIcons(currentSticker);
            for (StickerIcon icon : icons) {
                icon.draw(canvas);
            }
        }
    }

    /**
     * Puts each icon on its corner of the sticker as the sticker's matrix places it.
     */
    private void placeIcons(Sticker sticker) {
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        float[] corners = {0, 0, w, 0, 0, h, w, h};
        sticker.getMatrix().mapPoints(corners);
        for (StickerIcon icon : icons) {
            int corner = icon.getGravity();
            if (corner < StickerIcon.LEFT_TOP || corner > StickerIcon.RIGHT_BOTTOM) {
                corner = StickerIcon.LEFT_TOP;
            }
            icon.setPosition(corners[corner * 2], corners[corner * 2 + 1]);
        }
    }

    private StickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        placeIcons(currentSticker);
        for (StickerIcon icon : icons) {
            if (icon.contains(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(x, y);
            case MotionEvent.ACTION_MOVE:
                onTouchMove(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                onTouchUp();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    private boolean onTouchDown(float x, float y) {
        downX = x;
        downY = y;
        moved = false;
        StickerIcon icon = findIcon(x, y);
        if (icon != null && icon.getIconEvent() instanceof DeleteIconEvent) {
            Sticker deleted = currentSticker;
            stickers.remove(deleted);
            currentSticker = null;
            mode = MODE_NONE;
            invalidate();
            if (listener != null) {
                listener.onStickerDeleted(deleted);
            }
            return true;
        }
        if (icon != null && icon.getIconEvent() instanceof ZoomIconEvent) {
            mode = MODE_ZOOM;
            downMatrix.set(currentSticker.getMatrix());
            zoomCenter = currentSticker.getCenterPoint();
            zoomStartDistance = distance(zoomCenter, x, y);
            zoomStartAngle = angle(zoomCenter, x, y);
            return true;
        }
        Sticker touched = findSticker(x, y);
        if (touched == null) {
            mode = MODE_NONE;
            return false;
        }
        currentSticker = touched;
        mode = MODE_DRAG;
        downMatrix.set(touched.getMatrix());
        invalidate();
        return true;
    }

    private void onTouchMove(float x, float y) {
        if (currentSticker == null) {
            return;
        }
        if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
            moved = true;
        }
        if (mode == MODE_DRAG) {
            Matrix matrix = new Matrix(downMatrix);
            matrix.postTranslate(x - downX, y - downY);
            currentSticker.setMatrix(matrix);
            invalidate();
        } else if (mode == MODE_ZOOM && zoomStartDistance > 0) {
            float scale = distance(zoomCenter, x, y) / zoomStartDistance;
            float rotation = angle(zoomCenter, x, y) - zoomStartAngle;
            Matrix matrix = new Matrix(downMatrix);
            matrix.postScale(scale, scale, zoomCenter.x, zoomCenter.y);
            matrix.postRotate(rotation, zoomCenter.x, zoomCenter.y);
            currentSticker.setMatrix(matrix);
            invalidate();
        }
    }

    private void onTouchUp() {
        Sticker sticker = currentSticker;
        if (listener != null && sticker != null) {
            if (mode == MODE_ZOOM) {
                listener.onStickerZoomFinished(sticker);
            } else if (mode == MODE_DRAG) {
                if (moved) {
                    listener.onStickerDragFinished(sticker);
                }
                listener.onStickerClicked(sticker, moved);
            }
        }
        mode = MODE_NONE;
    }

    private static float distance(PointF center, float x, float y) {
        return (float) Math.hypot(x - center.x, y - center.y);
    }

    private static float angle(PointF center, float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x));
    }
}
