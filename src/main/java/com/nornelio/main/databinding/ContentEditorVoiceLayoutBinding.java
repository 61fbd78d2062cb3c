/*
 * Implements ViewBinding with a LinearLayout root. getRoot returns that field directly, with no
 * child views or inflate methods.
 */
package com.nornelio.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContentEditorVoiceLayoutBinding implements ViewBinding
{
    @NonNull
    private LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
