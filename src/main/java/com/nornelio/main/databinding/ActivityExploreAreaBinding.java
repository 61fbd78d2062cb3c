/*
 * Exposes the root ConstraintLayout of a layout through the ViewBinding interface, with getRoot
 * returning the stored rootView field unchanged.
 */
package com.nornelio.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityExploreAreaBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
