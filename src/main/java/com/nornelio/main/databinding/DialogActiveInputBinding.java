/*
 * Implements ViewBinding for a FrameLayout root view. getRoot returns it, and the class offers no
 * child views or factories.
 */
package com.nornelio.main.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogActiveInputBinding implements ViewBinding
{
    @NonNull
    private FrameLayout root;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
