/*
 * Implements ViewBinding for an item with a ConstraintLayout root. getRoot returns that view typed
 * as ConstraintLayout, with no child references present.
 */
package com.nornelio.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FamilyRvItemMemberGroupItemBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
