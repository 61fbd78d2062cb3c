/*
 * Implements ViewBinding with a ConstraintLayout root view. getRoot returns that stored field, so
 * callers get the typed container without casting.
 */
package com.nornelio.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogDiamondLotteryPrizeBinding implements ViewBinding
{
    @NonNull
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
