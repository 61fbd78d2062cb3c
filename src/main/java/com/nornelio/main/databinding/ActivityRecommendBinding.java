/*
 * Typed ViewBinding whose getRoot returns the rootView field as a FrameLayout; it holds no child
 * views and no factory methods.
 */
package com.nornelio.main.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRecommendBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
