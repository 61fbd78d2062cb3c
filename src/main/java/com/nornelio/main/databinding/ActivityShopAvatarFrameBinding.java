/*
 * Returns its rootView field, typed as RelativeLayout, from getRoot to satisfy ViewBinding; no
 * child view fields are declared.
 */
package com.nornelio.main.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityShopAvatarFrameBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
