/*
 * Implements ViewBinding for a RelativeLayout root. getRoot returns the stored field, and there
 * are no child references or factories.
 */
package com.nornelio.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterGameSilverBinding  implements ViewBinding{

    @NonNull
    private RelativeLayout root;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
