/*
 * Binds the activity_family_member layout to typed fields: a top bar with back button and title, a
 * clSuperadmin container, a rounded head image, name and description texts, a linear layout, and
 * an included refresh layout kept as a nested binding. Either inflate overload builds the tree and
 * passes it to bind. bind checks nine ids in alphabetical order and throws a NullPointerException
 * naming the first missing one, so an instance always has every field filled.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.databinding.ViewRefreshDefaultVbBinding;
import com.nornelio.main.R;

public final class ActivityFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clSuperadmin;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A nested binding, not a View. bind builds it from the refresh_custom element before looking up
   * the remaining ids.
   */
  @NonNull
  public final ViewRefreshDefaultVbBinding refreshCustom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind calls it, after every lookup has returned a non-null view. Its ten
   * positional parameters must match that call's order, since the three TextViews could be swapped
   * without a compile error.
   */
  private ActivityFamilyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout clSuperadmin,
      @NonNull RoundedImageView ivHead, @NonNull LinearLayout linearLayout,
      @NonNull ViewRefreshDefaultVbBinding refreshCustom, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvDescribe, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clSuperadmin = clSuperadmin;
    this.ivHead = ivHead;
    this.linearLayout = linearLayout;
    this.refreshCustom = refreshCustom;
    this.rlTop = rlTop;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a parent only lends layout parameters. attachToParent true with
    // a null parent throws at addView before bind runs.
    View root = inflater.inflate(R.layout.activity_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_superadmin;
      ConstraintLayout clSuperadmin = ViewBindings.findChildViewById(rootView, id);
      if (clSuperadmin == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The id here is linearLayout itself, matching the field name, unlike the snake_case ids
      // around it.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.refresh_custom;
      View refreshCustom = ViewBindings.findChildViewById(rootView, id);
      if (refreshCustom == null) {
        break missingId;
      }
      // Wraps the found view in its own binding at this point, so the nested lookup happens
      // between the linearLayout and rl_top checks.
      ViewRefreshDefaultVbBinding binding_refreshCustom = ViewRefreshDefaultVbBinding.bind(refreshCustom);

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityFamilyMemberBinding((ConstraintLayout) rootView, btnBack, clSuperadmin,
          ivHead, linearLayout, binding_refreshCustom, rlTop, tvDescribe, tvName, tvTitle);
    }
    // id still holds the lookup that failed. For example, it holds tv_describe when that element
    // is absent while the six before it are present, and getResourceName turns it into the
    // package:id/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
