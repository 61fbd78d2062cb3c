/*
 * Dialog base for presenter-backed screens: getContext returns the inherited mContext, and
 * onDestroy lets the presenter go of this view (detachView) only when the presenter exists and a
 * view is attached.
 */
package com.nornelio.common.base;

import android.content.Context;

import com.nornelio.common.dialog.AbsDialogFragment;

import mvp.MvpPresenter;
import mvp.MvpView;

public abstract class BaseDialogFragment extends AbsDialogFragment implements MvpView {
    @Override
    public Context getContext() {
        return mContext;
    }

    public abstract MvpPresenter getPresenter();

    @Override
    public void onDestroy() {
        MvpPresenter presenter = getPresenter();
        if (presenter != null && presenter.isViewAttached()) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
