/*
 * Implements ViewBinding whose root is a SwipeMenuLayout. getRoot returns it typed as
 * SwipeMenuLayout, so callers can use it without casting.
 */
package com.nornelio.main.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nornelio.common.views.SwipeMenuLayout;

public final class FamilyRvItemLikeAnchorBinding implements ViewBinding {

    @NonNull
    private SwipeMenuLayout root;

    @NonNull
    @Override
    public SwipeMenuLayout getRoot() {
        return root;
    }
}
