/*
 * Activity base for presenter-backed screens: X ignores its message, and onDestroy calls the
 * presenter's c() before super only when the presenter is non-null and e() is true.
 */
package com.nornelio.common.base;

import com.nornelio.common.activity.AbsActivity;

import k6.g_2;

public abstract class BaseMvpActivity extends AbsActivity implements k6.b_2 {

    @Override
    public void X(String msg) {

    }

    public abstract g_2 getPresenter();

    @Override
    protected void onDestroy() {
        g_2 presenter = getPresenter();
        if (presenter != null && presenter.e()) {
            presenter.c();
        }
        super.onDestroy();
    }
}
