/*
 * Implements ViewBinding with a LinearLayout root view. getRoot hands it back, and nothing else is
 * exposed.
 */
package com.nornelio.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSilverGiveBinding implements ViewBinding
{
    @NonNull
    private LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
