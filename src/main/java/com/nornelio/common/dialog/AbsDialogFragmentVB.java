/*
 * Dialog fragment base whose root view comes from a ViewBinding that the subclass creates, instead
 * of from a layout id.
 */
package com.nornelio.common.dialog;

import androidx.viewbinding.ViewBinding;

public abstract class AbsDialogFragmentVB <T extends ViewBinding> extends AbsDialogFragment {

    protected T binding;

    protected abstract T createBinding();

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void setRootView() {
        // The binding has to exist before mRootView is set, because the root view is taken from
        // it.
        binding = createBinding();
        mRootView = binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
