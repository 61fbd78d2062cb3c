/*
 * Implements ViewBinding for one layout and exposes nothing but a FrameLayout as its root through
 * getRoot.
 */
package com.nornelio.live.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCrazyEggFullBinding implements ViewBinding {

  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
