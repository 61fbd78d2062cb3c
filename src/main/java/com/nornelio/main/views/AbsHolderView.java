/*
 * Adds nothing to BaseHolderView; both constructors pass the context, parent view and optional
 * data straight to it.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.view.ViewGroup;

public abstract class AbsHolderView extends BaseHolderView {
    public AbsHolderView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public AbsHolderView(Context context, ViewGroup parentView, Object... datas) {
        super(context, parentView, datas);
    }
}
