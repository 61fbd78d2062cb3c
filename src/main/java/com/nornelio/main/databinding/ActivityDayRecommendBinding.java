/*
 * Binds the activity_day_recommend layout. inflate creates the view tree, and bind looks up the
 * back button, the top frame, the included refresh layout and the title by id, then keeps them as
 * final fields. The only way to construct this class is through bind, so any instance it returns
 * always has every one of these views present.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelio.common.databinding.ViewRefreshDefaultCustomBinding;
import com.nornelio.main.R;

public final class ActivityDayRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout flTop;

  /**
   * The included layout is wrapped in its own binding class rather than held as a raw View.
   */
  @NonNull
  public final ViewRefreshDefaultCustomBinding inLayout;

  @NonNull
  public final TextView titleView;

  private ActivityDayRecommendBinding(@NonNull LinearLayout root, @NonNull ImageView btnBack,
      @NonNull FrameLayout flTop, @NonNull ViewRefreshDefaultCustomBinding inLayout,
      @NonNull TextView titleView) {
    this.root = root;
    this.btnBack = btnBack;
    this.flTop = flTop;
    this.inLayout = inLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching is done by hand below, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_day_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayRecommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityDayRecommendBinding((LinearLayout) rootView, btnBack, flTop,
          binding_inLayout, titleView);
    }
    // id still holds the id whose lookup failed; if titleView is absent, for example, the message
    // names its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
