/*
 * Activity base for presenter-backed screens: onDestroy lets the presenter go of this view
 * (detachView) before super only when the presenter is non-null and a view is attached.
 */
package com.nornelio.common.base;

import com.nornelio.common.activity.AbsActivity;

import mvp.MvpPresenter;
import mvp.MvpView;

public abstract class BaseMvpActivity extends AbsActivity implements MvpView {

    public abstract MvpPresenter getPresenter();

    @Override
    protected void onDestroy() {
        MvpPresenter presenter = getPresenter();
        if (presenter != null && presenter.isViewAttached()) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
