/*
 * Implements ViewBinding around a LinearLayout root. getRoot returns the stored view, and the
 * class offers nothing beyond that root.
 */
package com.nornelio.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSilverCoinNotEnoughBinding implements ViewBinding {

    @NonNull
    private LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
