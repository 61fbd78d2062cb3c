/*
 * ViewBinding with an androidx ConstraintLayout root, which getRoot returns from the rootView
 * field; there are no child views or inflate methods.
 */
package com.nornelio.main.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserMedalBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
