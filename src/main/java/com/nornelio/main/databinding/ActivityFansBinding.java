/*
 * Exposes the rootView field as a LinearLayout through ViewBinding's getRoot, with no child view
 * references or factory methods.
 */
package com.nornelio.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFansBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
