/*
 * Implements ViewBinding for a LinearLayout root. getRoot returns that field, with no child views
 * or factory methods.
 */
package com.nornelio.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSilverExchangeBinding implements ViewBinding {

    @NonNull
    private LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
