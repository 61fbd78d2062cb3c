/*
 * Binds the views of the activity_family_details layout to typed public fields, so callers reach
 * each child without doing their own id lookups. Either inflate overload creates the view tree and
 * hands it to bind, and bind can also be called directly on a tree that is already inflated. bind
 * looks up thirty-seven required children by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a binding object only exists when every field is filled.
 * An instance holds nothing beyond these final view references, which all belong to the one tree
 * returned by getRoot.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.custom.AnimationImageView;
import com.nornelio.common.custom.FamilyLevelView;
import com.nornelio.common.custom.FamilyStarView;
import com.nornelio.main.R;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the root through getRoot
 * alone. The public fields are final and set once in the private constructor, so they cannot be
 * pointed at another tree after bind returns.
 */
public final class ActivityFamilyDetailsBinding implements ViewBinding {
  /**
   * Top of the tree. bind never looks it up by id but casts the view it was given, so the layout's
   * root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id bt_apply, while btnBack's id is btn_back, so renaming either id in the
   * layout means changing the matching lookup in bind.
   */
  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clFamilyLikeAnchor;

  @NonNull
  public final ConstraintLayout clFamilyMember;

  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * RoundedImageView comes from the com.makeramen.roundedimageview library. The layout element
   * must be of that class, or the assignment in bind fails with a ClassCastException; the same
   * holds for every field and its declared type.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final AnimationImageView ivHeadAnimationbg;

  @NonNull
  public final ImageView ivHeadBg;

  /**
   * ivLeftUpdateIcon and ivRightUpdateIcon share the type FamilyLevelView but come from separate
   * ids, iv_left_update_icon and iv_right_update_icon.
   */
  @NonNull
  public final FamilyLevelView ivLeftUpdateIcon;

  @NonNull
  public final FamilyStarView ivLevelStar;

  @NonNull
  public final ImageView ivProblem;

  @NonNull
  public final FamilyLevelView ivRightUpdateIcon;

  @NonNull
  public final ImageView ivSquare;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Only the ProgressBar is exposed here. Its range and progress, and the text in
   * tvPrestigeProgress, come from the layout and the calling code, since nothing in this class
   * touches them.
   */
  @NonNull
  public final ProgressBar pbPrestige;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * This class sets no adapter or layout manager on the three RecyclerViews, so anything beyond
   * what the layout declares must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvFamilyFunction;

  @NonNull
  public final RecyclerView rvFamilyLike;

  @NonNull
  public final RecyclerView rvFamilyMember;

  @NonNull
  public final TextView tvBriefIntroduction;

  @NonNull
  public final TextView tvConsumption;

  @NonNull
  public final TextView tvFamilyNumber;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvLikeAnchorNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewBlood;

  @NonNull
  public final TextView tvPrestige;

  @NonNull
  public final TextView tvPrestigeProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view-prefixed fields from here down are TextViews rather than plain Views, so text can be
   * set on them directly.
   */
  @NonNull
  public final TextView viewFamilyFunctionTitle;

  @NonNull
  public final TextView viewFamilyPrestige;

  @NonNull
  public final TextView viewFamilyTitle;

  @NonNull
  public final TextView viewLikeAnchorTitle;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null. The parameters are positional and must stay in step with the call at the end
   * of bind.
   */
  private ActivityFamilyDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout clFamilyLikeAnchor,
      @NonNull ConstraintLayout clFamilyMember, @NonNull ConstraintLayout clFunction,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull RoundedImageView ivHead, @NonNull AnimationImageView ivHeadAnimationbg,
      @NonNull ImageView ivHeadBg, @NonNull FamilyLevelView ivLeftUpdateIcon,
      @NonNull FamilyStarView ivLevelStar, @NonNull ImageView ivProblem,
      @NonNull FamilyLevelView ivRightUpdateIcon, @NonNull ImageView ivSquare,
      @NonNull LinearLayout linearLayout2, @NonNull ProgressBar pbPrestige,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvFamilyFunction,
      @NonNull RecyclerView rvFamilyLike, @NonNull RecyclerView rvFamilyMember,
      @NonNull TextView tvBriefIntroduction, @NonNull TextView tvConsumption,
      @NonNull TextView tvFamilyNumber, @NonNull TextView tvId, @NonNull TextView tvIncome,
      @NonNull TextView tvLikeAnchorNumber, @NonNull TextView tvName, @NonNull TextView tvNewBlood,
      @NonNull TextView tvPrestige, @NonNull TextView tvPrestigeProgress,
      @NonNull TextView tvTitle, @NonNull TextView viewFamilyFunctionTitle,
      @NonNull TextView viewFamilyPrestige, @NonNull TextView viewFamilyTitle,
      @NonNull TextView viewLikeAnchorTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.clFamilyLikeAnchor = clFamilyLikeAnchor;
    this.clFamilyMember = clFamilyMember;
    this.clFunction = clFunction;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivHead = ivHead;
    this.ivHeadAnimationbg = ivHeadAnimationbg;
    this.ivHeadBg = ivHeadBg;
    this.ivLeftUpdateIcon = ivLeftUpdateIcon;
    this.ivLevelStar = ivLevelStar;
    this.ivProblem = ivProblem;
    this.ivRightUpdateIcon = ivRightUpdateIcon;
    this.ivSquare = ivSquare;
    this.linearLayout2 = linearLayout2;
    this.pbPrestige = pbPrestige;
    this.rlTop = rlTop;
    this.rvFamilyFunction = rvFamilyFunction;
    this.rvFamilyLike = rvFamilyLike;
    this.rvFamilyMember = rvFamilyMember;
    this.tvBriefIntroduction = tvBriefIntroduction;
    this.tvConsumption = tvConsumption;
    this.tvFamilyNumber = tvFamilyNumber;
    this.tvId = tvId;
    this.tvIncome = tvIncome;
    this.tvLikeAnchorNumber = tvLikeAnchorNumber;
    this.tvName = tvName;
    this.tvNewBlood = tvNewBlood;
    this.tvPrestige = tvPrestige;
    this.tvPrestigeProgress = tvPrestigeProgress;
    this.tvTitle = tvTitle;
    this.viewFamilyFunctionTitle = viewFamilyFunctionTitle;
    this.viewFamilyPrestige = viewFamilyPrestige;
    this.viewFamilyTitle = viewFamilyTitle;
    this.viewLikeAnchorTitle = viewLikeAnchorTitle;
  }

  /**
   * Returns the tree root stored at construction, the same object on every call; this is what a
   * caller attaches to a window or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a parent and must be attached by the caller through getRoot.
   */
  @NonNull
  public static ActivityFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent, when given, only supplies layout
    // parameters for the root, and attaching is done separately below so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.activity_family_details, parent, false);
    // attachToParent true requires a non-null parent, otherwise parent.addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree, not just one from inflate. It succeeds only if every id below
   * resolves under rootView, and rootView itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityFamilyDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every break jumps past the return to the throw below, leaving id set to the lookup that
    // failed. For example, if iv_head is absent, the eight lookups before it succeed, id stays at
    // iv_head and the exception names it.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView. Lookups run in alphabetical order
      // of id, so when several ids are missing only the first in that order is reported.
      id = R.id.bt_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_family_like_anchor;
      ConstraintLayout clFamilyLikeAnchor = ViewBindings.findChildViewById(rootView, id);
      if (clFamilyLikeAnchor == null) {
        break missingId;
      }

      id = R.id.cl_family_member;
      ConstraintLayout clFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (clFamilyMember == null) {
        break missingId;
      }

      id = R.id.cl_function;
      ConstraintLayout clFunction = ViewBindings.findChildViewById(rootView, id);
      if (clFunction == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_animationbg;
      AnimationImageView ivHeadAnimationbg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAnimationbg == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_left_update_icon;
      FamilyLevelView ivLeftUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftUpdateIcon == null) {
        break missingId;
      }

      id = R.id.iv_level_star;
      FamilyStarView ivLevelStar = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelStar == null) {
        break missingId;
      }

      id = R.id.iv_problem;
      ImageView ivProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivProblem == null) {
        break missingId;
      }

      id = R.id.iv_right_update_icon;
      FamilyLevelView ivRightUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightUpdateIcon == null) {
        break missingId;
      }

      id = R.id.iv_square;
      ImageView ivSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivSquare == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.pb_prestige;
      ProgressBar pbPrestige = ViewBindings.findChildViewById(rootView, id);
      if (pbPrestige == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_family_function;
      RecyclerView rvFamilyFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyFunction == null) {
        break missingId;
      }

      id = R.id.rv_family_like;
      RecyclerView rvFamilyLike = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyLike == null) {
        break missingId;
      }

      id = R.id.rv_family_member;
      RecyclerView rvFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyMember == null) {
        break missingId;
      }

      id = R.id.tv_brief_introduction;
      TextView tvBriefIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_consumption;
      TextView tvConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumption == null) {
        break missingId;
      }

      id = R.id.tv_family_number;
      TextView tvFamilyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyNumber == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_like_anchor_number;
      TextView tvLikeAnchorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeAnchorNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_blood;
      TextView tvNewBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBlood == null) {
        break missingId;
      }

      id = R.id.tv_prestige;
      TextView tvPrestige = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestige == null) {
        break missingId;
      }

      id = R.id.tv_prestige_progress;
      TextView tvPrestigeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestigeProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_family_function_title;
      TextView viewFamilyFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyFunctionTitle == null) {
        break missingId;
      }

      id = R.id.view_family_prestige;
      TextView viewFamilyPrestige = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyPrestige == null) {
        break missingId;
      }

      id = R.id.view_family_title;
      TextView viewFamilyTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyTitle == null) {
        break missingId;
      }

      id = R.id.view_like_anchor_title;
      TextView viewLikeAnchorTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeAnchorTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws a ClassCastException if the
      // given root is not a ConstraintLayout, and the arguments must follow the constructor's
      // parameter order exactly, since many neighbours share a type and a swap would still
      // compile.
      return new ActivityFamilyDetailsBinding((ConstraintLayout) rootView, btnApply, btnBack,
          clFamilyLikeAnchor, clFamilyMember, clFunction, imageView2, imageView3, imageView4,
          ivHead, ivHeadAnimationbg, ivHeadBg, ivLeftUpdateIcon, ivLevelStar, ivProblem,
          ivRightUpdateIcon, ivSquare, linearLayout2, pbPrestige, rlTop, rvFamilyFunction,
          rvFamilyLike, rvFamilyMember, tvBriefIntroduction, tvConsumption, tvFamilyNumber, tvId,
          tvIncome, tvLikeAnchorNumber, tvName, tvNewBlood, tvPrestige, tvPrestigeProgress, tvTitle,
          viewFamilyFunctionTitle, viewFamilyPrestige, viewFamilyTitle, viewLikeAnchorTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // package:id/tv_name, so the message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that catches
    // it around bind has to read the message to learn which id is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
