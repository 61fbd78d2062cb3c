/*
 * Implements ViewBinding with a SwipeRefreshLayout as its root type, so callers of getRoot need no
 * cast to reach refresh calls.
 */
package com.nornelio.main.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityGameCenterBinding implements ViewBinding {
  @NonNull
  private SwipeRefreshLayout rootView;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
