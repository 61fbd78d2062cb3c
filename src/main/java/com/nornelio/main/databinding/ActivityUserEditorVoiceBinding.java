/*
 * ViewBinding over a FrameLayout root; getRoot returns the rootView field, with no child view
 * fields or factory methods.
 */
package com.nornelio.main.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserEditorVoiceBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
