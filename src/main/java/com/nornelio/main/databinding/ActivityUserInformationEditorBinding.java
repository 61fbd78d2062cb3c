/*
 * Returns the LinearLayout held in rootView from getRoot to meet ViewBinding; the class binds no
 * child views.
 */
package com.nornelio.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserInformationEditorBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
