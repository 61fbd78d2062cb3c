/*
 * Concrete RenderItem whose public bind stores the sprite and returns an ItemBinder for building
 * its animation.
 */
package game.base.library;

import render.GreedyDialogCallback;

/**
 * 可通过 {@code bind()} 方法绑定精灵的绘制对象。
 */
public class BoundRenderItem extends RenderItem {
    public ItemBinder bind(GreedyDialogCallback s) {
        return createBinder(s);
    }
}
