/*
 * Implements ViewBinding for a ConstraintLayout root. getRoot returns the stored view, typed as
 * ConstraintLayout, and exposes no child views or factories.
 */
package com.nornelio.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogLotteryPrizeBinding implements ViewBinding
{
    @NonNull
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
