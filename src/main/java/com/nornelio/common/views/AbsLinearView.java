/*
 * Base for LinearLayout widgets that inflate one layout into contentView at construction and call
 * initViews(). A DATA item then arrives through setData, and findView looks up children inside
 * that content.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public abstract class AbsLinearView<DATA> extends LinearLayout {

    protected Context context;
    protected View contentView;

    public AbsLinearView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public AbsLinearView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public AbsLinearView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        this.context = context;
        // getLayoutId and initViews are called from the super constructor, before subclass fields
        // are initialized, so they must not depend on those fields. No parent is passed, so the
        // root's layout_* attributes are ignored.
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
        // Returns null if the id is not in contentView. The cast to T is unchecked.
        return contentView.findViewById(id);
    }

    public enum ANIM_STATE {
        /**
         * 执行动画后的正常状态
         */
        SHOW,
        /**
         * 执行动画中
         */
        SHOWING,
        /**
         * 执行隐藏动画后的状态
         */
        HIDE,
        /**
         * 执行隐藏动画中
         */
        HIDING,
    }
}
