/*
 * Implements ViewBinding for a list item with a ConstraintLayout root. getRoot returns that view
 * typed, so callers avoid a cast.
 */
package com.nornelio.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FamilyRvItemAccountallocationGroupItemBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
