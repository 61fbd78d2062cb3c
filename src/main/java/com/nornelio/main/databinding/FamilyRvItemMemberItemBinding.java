/*
 * Implements ViewBinding around a ConstraintLayout root for an item. getRoot returns the stored
 * field typed, and the class exposes no child views.
 */
package com.nornelio.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FamilyRvItemMemberItemBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
