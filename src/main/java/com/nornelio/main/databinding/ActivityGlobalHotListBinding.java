/*
 * View binding of activity_global_hot_list, the global hot or game room list: its title and the
 * included refresh list.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelio.common.databinding.ViewRefreshDefaultCustomBinding;
import com.nornelio.main.R;

public final class ActivityGlobalHotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewRefreshDefaultCustomBinding inLayout;

  @NonNull
  public final TextView titleView;

  private ActivityGlobalHotListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewRefreshDefaultCustomBinding inLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.inLayout = inLayout;
    this.titleView = titleView;
  }

  /** The layout's root. */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout without a parent. */
  @NonNull
  public static ActivityGlobalHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout, attaching it to parent when asked. */
  @NonNull
  public static ActivityGlobalHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_global_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of an inflated layout; a missing view throws with its id. */
  @NonNull
  public static ActivityGlobalHotListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.in_layout;
      View inLayout = ViewBindings.findChildViewById(rootView, id);
      if (inLayout == null) {
        break missingId;
      }
      ViewRefreshDefaultCustomBinding binding_inLayout = ViewRefreshDefaultCustomBinding.bind(inLayout);

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityGlobalHotListBinding((LinearLayout) rootView, binding_inLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
