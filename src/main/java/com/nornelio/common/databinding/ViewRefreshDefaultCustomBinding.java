/*
 * View binding of view_refresh_default_custom.xml: the refresh layout, its list and the "no data" line.
 */
package com.nornelio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nornelio.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The FrameLayout root holds the refresh layout, the list and an included "no data" view. That
 * included view is kept as a nested binding rather than a plain view.
 */
public final class ViewRefreshDefaultCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The type is ViewNoDataBinding, not TextView, because the id marks an included layout;
   * tvNoData.getRoot() returns the TextView itself.
   */
  @NonNull
  public final ViewNoDataBinding tvNoData;

  private ViewRefreshDefaultCustomBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh, @NonNull ViewNoDataBinding tvNoData) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshDefaultCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshDefaultCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView after inflating, so bind() always gets this layout's own root.
    View root = inflater.inflate(R.layout.view_refresh_default_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshDefaultCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the order recyclerView, smart_refresh, tv_no_data, and the first one
      // missing is the one reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }
      id = R.id.tv_no_data;
      // The included view is looked up as a plain View and handed to ViewNoDataBinding.bind, which
      // does the cast to TextView. A wrong type therefore shows up there as ClassCastException,
      // not as a missing id.
      View tvNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataView == null) {
        break missingId;
      }
      ViewNoDataBinding binding_tvNoData = ViewNoDataBinding.bind(tvNoDataView);
      return new ViewRefreshDefaultCustomBinding((FrameLayout) rootView, recyclerView, smartRefresh, binding_tvNoData);
    }
    // id still holds the lookup that failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
