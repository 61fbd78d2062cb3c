/*
 * Binds the dialog_crazy_egg layout to eighteen typed, final view fields rooted in a FrameLayout.
 * Callers use either inflate overload, which both end in bind; bind finds each child view in a
 * fixed order and alone calls the private constructor, so every field of a returned instance is
 * non-null. The first view that cannot be found aborts binding with a NullPointerException
 * carrying its resource name, and the views after it are not looked up.
 */
package com.nornelio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelio.common.custom.AnimationImageView;
import com.nornelio.live.R;
import com.nornelio.live.custom.LoopView.LoopRotarySwitchView;

public final class DialogCrazyEggBinding implements ViewBinding {

  /**
   * Typed as FrameLayout because bind casts the root to it; a root of any other type fails with
   * ClassCastException at construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnGameRule;

  @NonNull
  public final RelativeLayout btnLoop;

  @NonNull
  public final LinearLayout btnOne;

  @NonNull
  public final TextView btnWinRecord;

  @NonNull
  public final ImageView imageClipper;

  @NonNull
  public final ImageView imageGrade;

  /**
   * Declared with the LoopRotarySwitchView type, so callers reach that class's own methods without
   * casting.
   */
  @NonNull
  public final LoopRotarySwitchView loopSwitchView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView tvAddPre;

  @NonNull
  public final TextView tvMyCoin;

  /**
   * Typed as AppCompatTextView, unlike the plain TextView fields, so AppCompat-specific methods
   * are reachable on it.
   */
  @NonNull
  public final AppCompatTextView tvPayNum;

  @NonNull
  public final AnimationImageView viewAnimation;

  @NonNull
  public final ImageView viewAnimation0;

  @NonNull
  public final ImageView viewAnimation1;

  @NonNull
  public final ImageView viewAnimation2;

  /**
   * viewAutoOff and viewAutoOn are bound as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewAutoOff;

  @NonNull
  public final View viewAutoOn;

  /**
   * Private, so instances exist only through bind, which passes views in the same order as the
   * fields are declared.
   */
  private DialogCrazyEggBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGameRule,
      @NonNull RelativeLayout btnLoop, @NonNull LinearLayout btnOne,
      @NonNull TextView btnWinRecord, @NonNull ImageView imageClipper,
      @NonNull ImageView imageGrade, @NonNull LoopRotarySwitchView loopSwitchView,
      @NonNull ProgressBar progressBar, @NonNull ImageView rightImage, @NonNull TextView tvAddPre,
      @NonNull TextView tvMyCoin, @NonNull AppCompatTextView tvPayNum,
      @NonNull AnimationImageView viewAnimation, @NonNull ImageView viewAnimation0,
      @NonNull ImageView viewAnimation1, @NonNull ImageView viewAnimation2,
      @NonNull View viewAutoOff, @NonNull View viewAutoOn) {
    this.rootView = rootView;
    this.btnGameRule = btnGameRule;
    this.btnLoop = btnLoop;
    this.btnOne = btnOne;
    this.btnWinRecord = btnWinRecord;
    this.imageClipper = imageClipper;
    this.imageGrade = imageGrade;
    this.loopSwitchView = loopSwitchView;
    this.progressBar = progressBar;
    this.rightImage = rightImage;
    this.tvAddPre = tvAddPre;
    this.tvMyCoin = tvMyCoin;
    this.tvPayNum = tvPayNum;
    this.viewAnimation = viewAnimation;
    this.viewAnimation0 = viewAnimation0;
    this.viewAnimation1 = viewAnimation1;
    this.viewAnimation2 = viewAnimation2;
    this.viewAutoOff = viewAutoOff;
    this.viewAutoOn = viewAutoOn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrazyEggBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrazyEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout params; attachment happens through the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_crazy_egg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrazyEggBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error report with id still
    // set. For example, if tv_pay_num is missing, the eleven lookups before it succeed, id is
    // R.id.tv_pay_num when the break runs, and view_animation through view_auto_on are never
    // searched, so a second missing view shows up only once the first is present.
    missingId: {
      id = R.id.btn_game_rule;
      // findChildViewById is generic, so its result is cast to the declared local type; a view of
      // a different class under this id throws ClassCastException instead of reaching the null
      // check.
      TextView btnGameRule = ViewBindings.findChildViewById(rootView, id);
      if (btnGameRule == null) {
        break missingId;
      }

      id = R.id.btn_loop;
      RelativeLayout btnLoop = ViewBindings.findChildViewById(rootView, id);
      if (btnLoop == null) {
        break missingId;
      }

      id = R.id.btn_one;
      LinearLayout btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_win_record;
      TextView btnWinRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnWinRecord == null) {
        break missingId;
      }

      id = R.id.image_clipper;
      ImageView imageClipper = ViewBindings.findChildViewById(rootView, id);
      if (imageClipper == null) {
        break missingId;
      }

      id = R.id.image_grade;
      ImageView imageGrade = ViewBindings.findChildViewById(rootView, id);
      if (imageGrade == null) {
        break missingId;
      }

      id = R.id.loop_switch_view;
      LoopRotarySwitchView loopSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (loopSwitchView == null) {
        break missingId;
      }

      // This id is named progressBar in camel case, unlike the snake_case ids around it, so a
      // rename in the layout must match this reference exactly.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.tv_add_pre;
      TextView tvAddPre = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPre == null) {
        break missingId;
      }

      id = R.id.tv_my_coin;
      TextView tvMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoin == null) {
        break missingId;
      }

      id = R.id.tv_pay_num;
      AppCompatTextView tvPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNum == null) {
        break missingId;
      }

      id = R.id.view_animation;
      AnimationImageView viewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimation == null) {
        break missingId;
      }

      id = R.id.view_animation_0;
      ImageView viewAnimation0 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimation0 == null) {
        break missingId;
      }

      id = R.id.view_animation_1;
      ImageView viewAnimation1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimation1 == null) {
        break missingId;
      }

      id = R.id.view_animation_2;
      ImageView viewAnimation2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimation2 == null) {
        break missingId;
      }

      id = R.id.view_auto_off;
      View viewAutoOff = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoOff == null) {
        break missingId;
      }

      id = R.id.view_auto_on;
      View viewAutoOn = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoOn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; two same-typed views swapped here
      // would still compile but land in the wrong fields.
      return new DialogCrazyEggBinding((FrameLayout) rootView, btnGameRule, btnLoop, btnOne,
          btnWinRecord, imageClipper, imageGrade, loopSwitchView, progressBar, rightImage, tvAddPre,
          tvMyCoin, tvPayNum, viewAnimation, viewAnimation0, viewAnimation1, viewAnimation2,
          viewAutoOff, viewAutoOn);
    }
    // getResourceName turns the numeric id into its package:type/name string so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
