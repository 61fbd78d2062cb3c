/*
 * Dialog base for presenter-backed screens: getContext returns the inherited mContext, X ignores
 * its message, and onDestroy calls the presenter's c() only when the presenter exists and its e()
 * is true.
 */
package com.nornelio.common.base;

import android.content.Context;

import com.nornelio.common.dialog.AbsDialogFragment;

import k6.g_2;

public abstract class BaseDialogFragment extends AbsDialogFragment implements k6.b_2 {
    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void X(String msg) {
    }

    public abstract g_2 getPresenter();

    @Override
    public void onDestroy() {
        g_2 presenter = getPresenter();
        if (presenter != null && presenter.e()) {
            presenter.c();
        }
        super.onDestroy();
    }
}
