/*
 * Implements ViewBinding with a LinearLayout as the root. getRoot returns that stored root and
 * nothing else is exposed.
 */
package com.nornelio.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterGameCenterBinding implements ViewBinding{

    @NonNull
    private LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
