/*
 * View binding of open_noble_item_layout.xml: the noble card of the user detail page.
 */
package com.nornelio.common.databinding;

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
import com.nornelio.common.R;

/**
 * Holds the FrameLayout root and five required children; the private constructor means a binding
 * exists only when all five were found.
 */
public final class OpenNobleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nobleHintView;

  @NonNull
  public final LinearLayout nobleLayout;

  @NonNull
  public final ImageView nobleLevelIv;

  @NonNull
  public final TextView nobleNameTv;

  @NonNull
  public final TextView nobleRenewTv;

  private OpenNobleItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView nobleHintView, @NonNull LinearLayout nobleLayout, @NonNull ImageView nobleLevelIv, @NonNull TextView nobleNameTv, @NonNull TextView nobleRenewTv) {
    this.rootView = rootView;
    this.nobleHintView = nobleHintView;
    this.nobleLayout = nobleLayout;
    this.nobleLevelIv = nobleLevelIv;
    this.nobleNameTv = nobleNameTv;
    this.nobleRenewTv = nobleRenewTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenNobleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenNobleItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The same steps as every inflate here: the parent only shapes the LayoutParams, and the root
    // is attached by addView when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.open_noble_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenNobleItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order below, and the first one missing ends the search, so the
    // exception names only that one even when later views are missing too.
    missingId: {
      id = R.id.noble_hint_view;
      // ViewBindings.findChildViewById looks through the root's children, not at the root itself,
      // and returns null when no child has the id.
      TextView nobleHintView = ViewBindings.findChildViewById(rootView, id);
      if (nobleHintView == null) {
        break missingId;
      }
      id = R.id.noble_layout;
      // A view found under this id that is not a LinearLayout would fail with ClassCastException
      // at this assignment, not through the missing-id path.
      LinearLayout nobleLayout = ViewBindings.findChildViewById(rootView, id);
      if (nobleLayout == null) {
        break missingId;
      }
      id = R.id.noble_level_iv;
      ImageView nobleLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (nobleLevelIv == null) {
        break missingId;
      }
      id = R.id.noble_name_tv;
      TextView nobleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nobleNameTv == null) {
        break missingId;
      }
      id = R.id.noble_renew_tv;
      TextView nobleRenewTv = ViewBindings.findChildViewById(rootView, id);
      if (nobleRenewTv == null) {
        break missingId;
      }
      // All five lookups succeeded, so every field is non-null. The root is cast to FrameLayout,
      // which the layout must have as its top view.
      return new OpenNobleItemLayoutBinding((FrameLayout) rootView, nobleHintView, nobleLayout, nobleLevelIv, nobleNameTv, nobleRenewTv);
    }
    // Reached only through a break, with id holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
