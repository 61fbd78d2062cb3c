/*
 * Base for FrameLayout widgets that inflate one layout, bind a DATA item and forward clicks. Every
 * constructor inflates getLayoutId() into contentView and then calls initViews(). Subclasses fetch
 * children with findView and report clicks through dispatchClick to the single registered
 * listener.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public abstract class AbsFrameLayout<DATA> extends FrameLayout {
    protected Context context;
    protected View contentView;

    private OnViewClickListener<DATA> clickListener;

    public AbsFrameLayout(Context context) {
        super(context);
        inflateLayout(context);
    }

    public AbsFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public AbsFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public AbsFrameLayout(Context context, Object ...args) {
        super(context);
        // parseArgs runs before inflation so overrides can read args. It and initViews run inside
        // the super constructor, before the subclass field initializers, and those initializers
        // then overwrite anything they assigned.
        parseArgs(args);
        inflateLayout(context);
    }

    public void parseArgs(Object ...args){ }

    private void inflateLayout(Context context) {
        this.context = context;
        // No parent is passed, so the layout root's layout_* attributes are not applied and
        // addView gives it default params.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        addView(contentView);
        // 初始化控件
        initViews();
    }

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    public abstract void setData(DATA data);

    protected void dispatchClick(DATA data) {
        if (clickListener != null) {
            clickListener.onClick(data);
        }
    }

    protected <T extends View> T findView(@IdRes int id) {
        // Returns null when the id is not under contentView. The cast to T is unchecked, so a
        // wrong T fails at the caller's assignment.
        return contentView.findViewById(id);
    }

    public void setOnViewClickListener(OnViewClickListener<DATA> clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnViewClickListener<DATA> {
        void onClick(DATA data);
    }
}
