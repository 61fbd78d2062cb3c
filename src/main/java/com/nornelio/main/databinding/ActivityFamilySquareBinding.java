/*
 * Maps the activity_family_square layout to typed references for its banner, images, text views
 * and title bar. inflate builds the tree and always defers to bind, which looks up twenty children
 * in a fixed order and stops at the first one missing, reporting it by resource name. Otherwise
 * bind wraps refresh_custom in a nested ViewRefreshDefaultVbBinding and passes everything to the
 * private constructor. Since only bind calls that constructor, every public field is non-null and
 * stays fixed for the binding's lifetime, and getRoot returns the same ConstraintLayout that bind
 * was given.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.custom.AnimationImageView;
import com.nornelio.common.custom.FamilyStarView;
import com.nornelio.common.databinding.ViewRefreshDefaultVbBinding;
import com.nornelio.main.R;
import com.youth.banner.Banner;

public final class ActivityFamilySquareBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, and bind obtains it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clRankBottom;

  @NonNull
  public final RelativeLayout flHead;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final AnimationImageView ivHeadBottomAnimationbg;

  @NonNull
  public final FamilyStarView ivHeadBottomLevel;

  @NonNull
  public final ImageView ivInvitation;

  @NonNull
  public final ImageView ivProblem;

  /**
   * Holds a nested binding built from the refresh_custom subtree rather than the View itself, so
   * that subtree's children are reached through it.
   */
  @NonNull
  public final ViewRefreshDefaultVbBinding refreshCustom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCreatFamily;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrestige;

  @NonNull
  public final TextView tvRankLeft;

  @NonNull
  public final TextView tvRankRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path in and every argument has already passed its null check.
   */
  private ActivityFamilySquareBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout clRankBottom,
      @NonNull RelativeLayout flHead, @NonNull ImageView ivApply, @NonNull RoundedImageView ivHead,
      @NonNull AnimationImageView ivHeadBottomAnimationbg,
      @NonNull FamilyStarView ivHeadBottomLevel, @NonNull ImageView ivInvitation,
      @NonNull ImageView ivProblem, @NonNull ViewRefreshDefaultVbBinding refreshCustom,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCreatFamily, @NonNull TextView tvDescribe,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPrestige,
      @NonNull TextView tvRankLeft, @NonNull TextView tvRankRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBack = btnBack;
    this.clRankBottom = clRankBottom;
    this.flHead = flHead;
    this.ivApply = ivApply;
    this.ivHead = ivHead;
    this.ivHeadBottomAnimationbg = ivHeadBottomAnimationbg;
    this.ivHeadBottomLevel = ivHeadBottomLevel;
    this.ivInvitation = ivInvitation;
    this.ivProblem = ivProblem;
    this.refreshCustom = refreshCustom;
    this.rlTop = rlTop;
    this.tvCreatFamily = tvCreatFamily;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPrestige = tvPrestige;
    this.tvRankLeft = tvRankLeft;
    this.tvRankRight = tvRankRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, never a fresh one, so repeated calls give the same object.
    return rootView;
  }

  @NonNull
  public static ActivityFamilySquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilySquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: parent, when given, only supplies layout params, and the
    // explicit addView below does the attaching, which fails on a null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_family_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilySquareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before every lookup, so on a break it holds the id that was not found; later
    // lookups are skipped, and a layout missing several ids reports only the earliest in this
    // order.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so the result is cast to the declared type; a view of
      // another class under this id ends in ClassCastException rather than the missing-view path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_rank_bottom;
      ConstraintLayout clRankBottom = ViewBindings.findChildViewById(rootView, id);
      if (clRankBottom == null) {
        break missingId;
      }

      id = R.id.fl_head;
      RelativeLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_apply;
      ImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bottom_animationbg;
      // The same typed lookup applies to the custom AnimationImageView and FamilyStarView classes:
      // the layout must use exactly these classes or a subclass under these ids.
      AnimationImageView ivHeadBottomAnimationbg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBottomAnimationbg == null) {
        break missingId;
      }

      id = R.id.iv_head_bottom_level;
      FamilyStarView ivHeadBottomLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBottomLevel == null) {
        break missingId;
      }

      id = R.id.iv_invitation;
      ImageView ivInvitation = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitation == null) {
        break missingId;
      }

      id = R.id.iv_problem;
      ImageView ivProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivProblem == null) {
        break missingId;
      }

      id = R.id.refresh_custom;
      View refreshCustom = ViewBindings.findChildViewById(rootView, id);
      if (refreshCustom == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives an existing view.
      ViewRefreshDefaultVbBinding binding_refreshCustom = ViewRefreshDefaultVbBinding.bind(refreshCustom);

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_creat_family;
      TextView tvCreatFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatFamily == null) {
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

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_prestige;
      TextView tvPrestige = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestige == null) {
        break missingId;
      }

      id = R.id.tv_rank_left;
      TextView tvRankLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLeft == null) {
        break missingId;
      }

      id = R.id.tv_rank_right;
      TextView tvRankRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRankRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind must be given a view of that class;
      // the arguments follow the constructor's parameter order.
      return new ActivityFamilySquareBinding((ConstraintLayout) rootView, banner, btnBack,
          clRankBottom, flHead, ivApply, ivHead, ivHeadBottomAnimationbg, ivHeadBottomLevel,
          ivInvitation, ivProblem, binding_refreshCustom, rlTop, tvCreatFamily, tvDescribe, tvName,
          tvNumber, tvPrestige, tvRankLeft, tvRankRight, tvTitle);
    }
    // Example: if iv_problem is absent, id still equals R.id.iv_problem and getResourceName gives
    // a name of the form package:id/iv_problem for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
