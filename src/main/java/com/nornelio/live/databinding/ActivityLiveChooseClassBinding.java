/*
 * Implements ViewBinding for one layout and exposes nothing but a LinearLayout as its root through
 * getRoot.
 */
package com.nornelio.live.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLiveChooseClassBinding implements ViewBinding {

  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
