/*
 * Implements ViewBinding for a NestedScrollView root. getRoot returns it typed as NestedScrollView
 * and exposes no child views.
 */
package com.nornelio.main.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class DialogGradeBinding implements ViewBinding {

    @NonNull
    private NestedScrollView root;

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
