/*
 * ViewBinding whose root is an androidx CoordinatorLayout; getRoot returns the rootView field, and
 * the class declares no child views or factory methods.
 */
package com.nornelio.main.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserGradePrivilegeBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
