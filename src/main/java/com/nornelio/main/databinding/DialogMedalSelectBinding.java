/*
 * Implements ViewBinding around a ConstraintLayout root view. getRoot returns it directly, typed
 * so that callers need no cast.
 */
package com.nornelio.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogMedalSelectBinding implements ViewBinding
{
    @NonNull
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
