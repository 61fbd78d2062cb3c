/*
 * View binding for a reward dialog layout; getRoot hands back the stored LinearLayout root view
 * unchanged.
 */
package cn.sharesdk.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogGreedyRewardBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
