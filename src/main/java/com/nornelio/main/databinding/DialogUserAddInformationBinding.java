/*
 * Implements ViewBinding for a FrameLayout root. getRoot returns the held view, without any child
 * references or inflate methods.
 */
package com.nornelio.main.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogUserAddInformationBinding implements ViewBinding {

    @NonNull
    private FrameLayout root;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
