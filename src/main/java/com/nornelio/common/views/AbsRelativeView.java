/*
 * Base for RelativeLayout widgets: each constructor inflates getLayoutId() into contentView, adds
 * it and calls initViews(). Data arrives through setData, and children are fetched with findView.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public abstract class AbsRelativeView<DATA> extends RelativeLayout {

    protected Context context;
    protected View contentView;

    public AbsRelativeView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public AbsRelativeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public AbsRelativeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        this.context = context;
        // This runs inside the super constructor, so the abstract calls see subclass fields before
        // their initializers run. The root's layout_* attributes are dropped because no parent is
        // given.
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

    protected <T extends View> T findView(@IdRes int id) {
        // Returns null for ids that are not in contentView.
        return contentView.findViewById(id);
    }
}
