/*
 * Implements ViewBinding for one layout and exposes nothing but a ScrollView as its root through
 * getRoot.
 */
package com.nornelio.live.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityZgvideoCaptureDemoBinding implements ViewBinding {

  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
