/*
 * Implements ViewBinding around a RelativeLayout root. getRoot returns the held field and exposes
 * nothing beyond that root.
 */
package com.nornelio.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCountyBinding implements ViewBinding {

    @NonNull
    private RelativeLayout root;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
