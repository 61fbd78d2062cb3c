/*
 * Satisfies ViewBinding with a RelativeLayout root: getRoot returns the rootView field, and the
 * class binds no child views.
 */
package com.nornelio.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRecentlyVisitorsBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
