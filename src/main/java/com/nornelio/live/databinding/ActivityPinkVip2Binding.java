/*
 * Binds the activity_pink_vip_2 layout to typed, final view fields so callers reach each view
 * without their own findViewById calls. Both inflate overloads funnel into bind, and bind is the
 * only path to the private constructor, so every instance has already had all eight child views
 * found. A missing view stops construction with a NullPointerException naming its id rather than
 * leaving a null field behind.
 */
package com.nornelio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelio.live.R;

public final class ActivityPinkVip2Binding implements ViewBinding {

  /**
   * Held as ConstraintLayout because bind casts the root to that type; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pinkVipBack;

  @NonNull
  public final ImageView pinkVipBottomIv;

  @NonNull
  public final TextView pinkVipBottomTitle;

  @NonNull
  public final ImageView pinkVipBuyIv;

  @NonNull
  public final TextView pinkVipBuyTitle;

  @NonNull
  public final TextView pinkVipBuyTv;

  @NonNull
  public final TextView pinkVipDate;

  @NonNull
  public final RecyclerView pinkVipPrivilegesRv;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ActivityPinkVip2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pinkVipBack, @NonNull ImageView pinkVipBottomIv,
      @NonNull TextView pinkVipBottomTitle, @NonNull ImageView pinkVipBuyIv,
      @NonNull TextView pinkVipBuyTitle, @NonNull TextView pinkVipBuyTv,
      @NonNull TextView pinkVipDate, @NonNull RecyclerView pinkVipPrivilegesRv) {
    this.rootView = rootView;
    this.pinkVipBack = pinkVipBack;
    this.pinkVipBottomIv = pinkVipBottomIv;
    this.pinkVipBottomTitle = pinkVipBottomTitle;
    this.pinkVipBuyIv = pinkVipBuyIv;
    this.pinkVipBuyTitle = pinkVipBuyTitle;
    this.pinkVipBuyTv = pinkVipBuyTv;
    this.pinkVipDate = pinkVipDate;
    this.pinkVipPrivilegesRv = pinkVipPrivilegesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinkVip2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinkVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while the explicit
    // addView below controls attachment; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pink_vip_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinkVip2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup, skipping the return; for
    // example, if pink_vip_back is found but pink_vip_bottom_iv is not, the message names
    // pink_vip_bottom_iv and the six later ids go unchecked.
    missingId: {
      id = R.id.pink_vip_back;
      ImageView pinkVipBack = ViewBindings.findChildViewById(rootView, id);
      if (pinkVipBack == null) {
        break missingId;
      }

      id = R.id.pink_vip_bottom_iv;
      ImageView pinkVipBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (pinkVipBottomIv == null) {
        break missingId;
      }

      id = R.id.pink_vip_bottom_title;
      TextView pinkVipBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinkVipBottomTitle == null) {
        break missingId;
      }

      id = R.id.pink_vip_buy_iv;
      ImageView pinkVipBuyIv = ViewBindings.findChildViewById(rootView, id);
      if (pinkVipBuyIv == null) {
        break missingId;
      }

      id = R.id.pink_vip_buy_title;
      TextView pinkVipBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinkVipBuyTitle == null) {
        break missingId;
      }

      id = R.id.pink_vip_buy_tv;
      TextView pinkVipBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (pinkVipBuyTv == null) {
        break missingId;
      }

      id = R.id.pink_vip_date;
      TextView pinkVipDate = ViewBindings.findChildViewById(rootView, id);
      if (pinkVipDate == null) {
        break missingId;
      }

      id = R.id.pink_vip_privileges_rv;
      RecyclerView pinkVipPrivilegesRv = ViewBindings.findChildViewById(rootView, id);
      if (pinkVipPrivilegesRv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityPinkVip2Binding((ConstraintLayout) rootView, pinkVipBack, pinkVipBottomIv,
          pinkVipBottomTitle, pinkVipBuyIv, pinkVipBuyTitle, pinkVipBuyTv, pinkVipDate,
          pinkVipPrivilegesRv);
    }
    // getResourceName converts the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
