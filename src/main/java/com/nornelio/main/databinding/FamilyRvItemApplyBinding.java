/*
 * Implements ViewBinding with a RelativeLayout root. getRoot returns the stored view, and there
 * are no child fields or factories.
 */
package com.nornelio.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FamilyRvItemApplyBinding implements ViewBinding {

    @NonNull
    private RelativeLayout root;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
