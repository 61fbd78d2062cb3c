/*
 * Implements ViewBinding around a ConstraintLayout root. getRoot returns the held view, typed as
 * ConstraintLayout, with no child view fields or factories.
 */
package com.nornelio.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogDiamondLotteryTenBinding implements ViewBinding
{
    @NonNull
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
