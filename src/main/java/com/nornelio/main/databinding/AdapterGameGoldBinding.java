/*
 * Implements ViewBinding around a RelativeLayout root view. getRoot hands it back typed as
 * RelativeLayout, so callers need no cast.
 */
package com.nornelio.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterGameGoldBinding implements ViewBinding{

    @NonNull
    private RelativeLayout root;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
