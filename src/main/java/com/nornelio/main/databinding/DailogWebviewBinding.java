/*
 * Implements ViewBinding around a RelativeLayout root. getRoot returns the stored view, typed as
 * RelativeLayout so callers need no cast.
 */
package com.nornelio.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DailogWebviewBinding  implements ViewBinding {

    @NonNull
    private RelativeLayout root;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
