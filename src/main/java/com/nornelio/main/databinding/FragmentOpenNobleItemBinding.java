/*
 * View binding of fragment_open_noble_item.xml: the root LinearLayout and the views its screen reads, looked up by id in bind.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.main.R;

/**
 * Holds the five views of one fragment_open_noble_item tree. The fields are final and filled only
 * through bind, so each inflate returns a separate binding over its own views.
 */
public final class FragmentOpenNobleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameAvatar frameAvatar;

  @NonNull
  public final ImageView ivPendant;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so bind is the only way in, and it reaches here only after all five lookups have
   * returned a view.
   */
  private FragmentOpenNobleItemBinding(@NonNull LinearLayout rootView, @NonNull FrameAvatar frameAvatar, @NonNull ImageView ivPendant, @NonNull RecyclerView rvPrivilege, @NonNull TextView tvExpireTime, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.frameAvatar = frameAvatar;
    this.ivPendant = ivPendant;
    this.rvPrivilege = rvPrivilege;
    this.tvExpireTime = tvExpireTime;
    this.tvNickname = tvNickname;
  }

  /**
   * Returns the LinearLayout root that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout without a parent. */
  @NonNull
  public static FragmentOpenNobleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout, adding it to parent when attachToParent. */
  @NonNull
  public static FragmentOpenNobleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the item's own root rather than
    // parent. Parent still lends its layout params.
    View root = inflater.inflate(R.layout.fragment_open_noble_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated layout; throws when a view is missing. */
  @NonNull
  public static FragmentOpenNobleItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the failure message can name it.
    int id;
    // A lookup that finds nothing breaks out of this block to the throw. Views are checked in this
    // order, so the first missing one is the one reported.
    missingId: {
      id = R.id.frame_avatar;
      // findChildViewById returns the matching view under rootView, or null.
      FrameAvatar frameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frameAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      id = R.id.rv_privilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all five views exist. rootView must be a LinearLayout, or the cast
      // throws.
      return new FragmentOpenNobleItemBinding((LinearLayout) rootView, frameAvatar, ivPendant, rvPrivilege, tvExpireTime, tvNickname);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
