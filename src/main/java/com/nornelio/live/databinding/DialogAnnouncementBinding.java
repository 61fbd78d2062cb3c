/*
 * Implements ViewBinding for one layout and exposes nothing but a ConstraintLayout as its root
 * view through getRoot.
 */
package com.nornelio.live.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogAnnouncementBinding implements ViewBinding {

  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
