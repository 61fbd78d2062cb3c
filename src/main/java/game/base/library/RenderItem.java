/*
 * Base class for anything drawn on a render view. attach supplies a TabPagerBase and the frame
 * state it creates, createBinder stores the GreedyDialogCallback to draw, and activate marks the
 * item ready. draw does nothing until activate has run; after that, each call has the renderer
 * prepare and update the frame, then draws the sprite with that frame's values.
 */
package game.base.library;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import animation.ItemAnimator;
import render.ActiveViewHolder;
import render.GreedyDialogCallback;
import render.TabPagerBase;

/**
 * 绘制对象。
 */
public abstract class RenderItem implements Comparable<RenderItem> {
    private boolean ready;
    protected ActiveViewHolder frame; // 当前帧的渲染状态
    protected TabPagerBase renderer; // 渲染管理器引用
    protected GreedyDialogCallback sprite; // 精灵
    /**
     * 绘制层级。数字越大，越晚绘制（会遮挡层级较小的绘制对象）。
     */
    private int zOrder;

    protected RenderItem() {
        this(0);
    }

    protected RenderItem(int zOrder) {
        this.zOrder = zOrder;
    }

    public RenderItem attach(@NonNull TabPagerBase renderer) {
        this.renderer = renderer;
        this.frame = renderer.createFrame(); // 初始化当前帧的渲染状态
        return this;
    }

    @Override
    public int compareTo(RenderItem other) {
        // Orders items by ascending zOrder, and a null other counts as zOrder 0, so zOrder 3
        // compared with null gives 3.
        return zOrder - (other == null ? 0 : other.zOrder);
    }

    void draw(@NonNull Canvas canvas) {
        // ready is read and written under the item's own lock, so a frame drawn on the Timer
        // thread sees an activation made from another thread.
        synchronized (this) {
            if (ready) {
                renderer.prepareFrame(canvas, sprite.getWidth(), sprite.getHeight());
                renderer.updateFrame(frame);
                sprite.draw(canvas, frame.a, frame.b, frame.c, frame.d, frame.e, frame.f);
            }
        }
    }

    protected ItemBinder createBinder(@NonNull GreedyDialogCallback s) {
        sprite = s;
        return new ItemBinder();
    }

    void activate(long fps) {
        synchronized (this) {
            ready = true;
        }
        // renderer must already be set by attach, so attach has to come before activate.
        renderer.setFps(fps);
    }

    public class ItemBinder {
        public ItemAnimator.Builder create() {
            return ItemAnimator.wrap(RenderItem.this);
        }
    }
}
