/*
 * Implements ViewBinding with a FrameLayout root kept in rootView and returned as that type by
 * getRoot.
 */
package com.nornelio.main.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityGiftReceivedBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
