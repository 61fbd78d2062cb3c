/*
 * Implements ViewBinding for one layout and exposes nothing but a LiveAudienceRecyclerView as its
 * root view through getRoot, with no other view fields.
 */
package com.nornelio.live.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nornelio.live.custom.LiveAudienceRecyclerView;

public final class ActivityLiveAudience2Binding implements ViewBinding {

  @NonNull
  private LiveAudienceRecyclerView rootView;

  @Override
  @NonNull
  public LiveAudienceRecyclerView getRoot() {
    return rootView;
  }
}
