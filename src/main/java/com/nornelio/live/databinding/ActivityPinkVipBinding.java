/*
 * Implements ViewBinding for one layout and exposes nothing but a RelativeLayout as its root
 * through getRoot.
 */
package com.nornelio.live.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPinkVipBinding implements ViewBinding {

  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
