/*
 * View-binding variant of AbsActivity that also serves as a BaseView for presenters. It replaces
 * the layout-id path with createBinding and attaches the presenter before afterInit. It also owns
 * a loading dialog that showLoading and hideLoading toggle only while the activity is neither
 * finishing nor destroyed.
 */
package com.nornelio.common.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.BasePresenter2;
import base.BaseView;

import com.nornelio.common.utils.DialogHelper;
import com.nornelio.common.utils.ToastUtil;

public abstract class AbsActivityVB<T extends ViewBinding> extends AbsActivity implements BaseView {
    protected T binding;
    protected Dialog loadingDialog;

    protected abstract T createBinding();

    @Override
    public void hideLoading() {
        if (!isFinishing() && !isDestroyed() &&
                loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, which has already run initData2 and afterInit. So a
        // showLoading call from afterInit finds no dialog yet and does nothing.
        loadingDialog = DialogHelper.createLoadingDialogFull(this, null, false);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before the base teardown runs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showError(@NonNull String error) {
    }

    @Override
    public void showLoading() {
        if (!isFinishing() && !isDestroyed() &&
                loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void toast(@NonNull String message) {
        ToastUtil.showToast(message);
    }

    @Override
    protected int getLayoutId2() {
        // Not used for inflation, because initContentView is overridden to use the binding.
        return 0;
    }
    protected abstract BasePresenter2 getPresenter();

    @Override
    protected void initData2(Bundle savedInstanceState2) {
        // getPresenter is called twice here, so it must return the same instance each time for the
        // attached presenter to be the one in use.
        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
        afterInit();
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void initContentView() {
        // createBinding runs inside super.onCreate, before initData2, so binding is already
        // available in afterInit.
        binding = createBinding();
        setContentView(binding.getRoot());
    }

    @Override
    protected void beforeCreate() {

    }
}
