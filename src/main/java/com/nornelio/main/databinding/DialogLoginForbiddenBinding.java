/*
 * Implements ViewBinding around a LinearLayout root. getRoot hands back that view, and no child
 * views are exposed here.
 */
package com.nornelio.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoginForbiddenBinding implements ViewBinding
{
    @NonNull
    private LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
