/*
 * Gives typed access to the activity_family_task layout: a back button and groups of image and
 * text views whose ids start with family_task, named after account, consumption, get, ranking,
 * user and other groups. inflate always builds the tree detached and passes it to bind. bind
 * searches for twenty-nine children in a fixed order and aborts at the first absent one with a
 * NullPointerException naming it. Otherwise it hands all of them plus the root to the private
 * constructor. familyTaskRoot is the root itself rather than a searched child, so it and getRoot
 * refer to one ConstraintLayout.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.main.R;

public final class ActivityFamilyTaskBinding implements ViewBinding {
  /**
   * Same object as familyTaskRoot; both come from the single view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView familyTaskAccount;

  /**
   * RoundedImageView from the makeramen library; bind checks the found view against this type by a
   * cast, as with the other typed fields.
   */
  @NonNull
  public final RoundedImageView familyTaskAccountAvatar;

  @NonNull
  public final TextView familyTaskAccountPoint;

  @NonNull
  public final TextView familyTaskAccountTitle;

  @NonNull
  public final ImageView familyTaskConsumption;

  /**
   * familyTaskConsumptionIv, familyTaskMaxAwardIv and familyTaskProIv are plain ImageViews; like
   * every field here they are final and fixed once bind returns.
   */
  @NonNull
  public final ImageView familyTaskConsumptionIv;

  @NonNull
  public final TextView familyTaskConsumptionNum;

  @NonNull
  public final TextView familyTaskConsumptionTitle;

  @NonNull
  public final TextView familyTaskDistribute;

  @NonNull
  public final TextView familyTaskExchange;

  @NonNull
  public final TextView familyTaskGetNum;

  @NonNull
  public final TextView familyTaskGetTitle;

  @NonNull
  public final ImageView familyTaskHelp;

  @NonNull
  public final ImageView familyTaskMaxAwardIv;

  @NonNull
  public final TextView familyTaskMaxTv;

  @NonNull
  public final ImageView familyTaskProIv;

  @NonNull
  public final TextView familyTaskRankingGetNum;

  @NonNull
  public final TextView familyTaskRankingGetTitle;

  /**
   * Not looked up by id: bind assigns the root cast to ConstraintLayout, so this field can never
   * be a distinct child and never triggers the missing-view error.
   */
  @NonNull
  public final ConstraintLayout familyTaskRoot;

  @NonNull
  public final TextView familyTaskTitle;

  @NonNull
  public final ImageView familyTaskUser;

  @NonNull
  public final RoundedImageView familyTaskUserAvatar;

  @NonNull
  public final ImageView familyTaskUserConsumption;

  @NonNull
  public final TextView familyTaskUserConsumptionNum;

  @NonNull
  public final TextView familyTaskUserConsumptionTitle;

  @NonNull
  public final TextView familyTaskUserGetNum;

  @NonNull
  public final TextView familyTaskUserGetTitle;

  @NonNull
  public final TextView familyTaskUserPoint;

  @NonNull
  public final TextView familyTaskUserTitle;

  /**
   * Private and reached only from bind, after each view argument has passed its null check. Its
   * argument order must match the call in bind exactly: several neighbouring parameters share the
   * type TextView or ImageView, and a swap would still compile.
   */
  private ActivityFamilyTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView familyTaskAccount, @NonNull RoundedImageView familyTaskAccountAvatar,
      @NonNull TextView familyTaskAccountPoint, @NonNull TextView familyTaskAccountTitle,
      @NonNull ImageView familyTaskConsumption, @NonNull ImageView familyTaskConsumptionIv,
      @NonNull TextView familyTaskConsumptionNum, @NonNull TextView familyTaskConsumptionTitle,
      @NonNull TextView familyTaskDistribute, @NonNull TextView familyTaskExchange,
      @NonNull TextView familyTaskGetNum, @NonNull TextView familyTaskGetTitle,
      @NonNull ImageView familyTaskHelp, @NonNull ImageView familyTaskMaxAwardIv,
      @NonNull TextView familyTaskMaxTv, @NonNull ImageView familyTaskProIv,
      @NonNull TextView familyTaskRankingGetNum, @NonNull TextView familyTaskRankingGetTitle,
      @NonNull ConstraintLayout familyTaskRoot, @NonNull TextView familyTaskTitle,
      @NonNull ImageView familyTaskUser, @NonNull RoundedImageView familyTaskUserAvatar,
      @NonNull ImageView familyTaskUserConsumption, @NonNull TextView familyTaskUserConsumptionNum,
      @NonNull TextView familyTaskUserConsumptionTitle, @NonNull TextView familyTaskUserGetNum,
      @NonNull TextView familyTaskUserGetTitle, @NonNull TextView familyTaskUserPoint,
      @NonNull TextView familyTaskUserTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.familyTaskAccount = familyTaskAccount;
    this.familyTaskAccountAvatar = familyTaskAccountAvatar;
    this.familyTaskAccountPoint = familyTaskAccountPoint;
    this.familyTaskAccountTitle = familyTaskAccountTitle;
    this.familyTaskConsumption = familyTaskConsumption;
    this.familyTaskConsumptionIv = familyTaskConsumptionIv;
    this.familyTaskConsumptionNum = familyTaskConsumptionNum;
    this.familyTaskConsumptionTitle = familyTaskConsumptionTitle;
    this.familyTaskDistribute = familyTaskDistribute;
    this.familyTaskExchange = familyTaskExchange;
    this.familyTaskGetNum = familyTaskGetNum;
    this.familyTaskGetTitle = familyTaskGetTitle;
    this.familyTaskHelp = familyTaskHelp;
    this.familyTaskMaxAwardIv = familyTaskMaxAwardIv;
    this.familyTaskMaxTv = familyTaskMaxTv;
    this.familyTaskProIv = familyTaskProIv;
    this.familyTaskRankingGetNum = familyTaskRankingGetNum;
    this.familyTaskRankingGetTitle = familyTaskRankingGetTitle;
    this.familyTaskRoot = familyTaskRoot;
    this.familyTaskTitle = familyTaskTitle;
    this.familyTaskUser = familyTaskUser;
    this.familyTaskUserAvatar = familyTaskUserAvatar;
    this.familyTaskUserConsumption = familyTaskUserConsumption;
    this.familyTaskUserConsumptionNum = familyTaskUserConsumptionNum;
    this.familyTaskUserConsumptionTitle = familyTaskUserConsumptionTitle;
    this.familyTaskUserGetNum = familyTaskUserGetNum;
    this.familyTaskUserGetTitle = familyTaskUserGetTitle;
    this.familyTaskUserPoint = familyTaskUserPoint;
    this.familyTaskUserTitle = familyTaskUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, so it needs no lookup and cannot be missing.
    return rootView;
  }

  @NonNull
  public static ActivityFamilyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent, so no container-derived layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only shapes the layout params, and attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.activity_family_task, parent, false);
    // Requires parent to be non-null whenever attachToParent is true; the root is added as
    // parent's last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Performs twenty-nine separate searches of the tree per call, so keep the returned binding
   * rather than rebinding the same root each time a view is needed.
   */
  @NonNull
  public static ActivityFamilyTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Labeled block: every lookup writes its id first, so a break exits with id naming the first
    // absent view and skips all later lookups; only the code after the block can be reached by
    // break.
    missingId: {
      // findChildViewById returns null when rootView is not a ViewGroup, so a bare view fails here
      // on btn_back. It searches through rootView's children, not the root itself, and where two
      // descendants share an id the first one found in child order is bound.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.family_task_account;
      // Each result is cast to its declared type, so a view of an unrelated class under this id
      // raises ClassCastException instead of the missing-view error.
      ImageView familyTaskAccount = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskAccount == null) {
        break missingId;
      }

      id = R.id.family_task_account_avatar;
      RoundedImageView familyTaskAccountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskAccountAvatar == null) {
        break missingId;
      }

      id = R.id.family_task_account_point;
      TextView familyTaskAccountPoint = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskAccountPoint == null) {
        break missingId;
      }

      id = R.id.family_task_account_title;
      TextView familyTaskAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskAccountTitle == null) {
        break missingId;
      }

      id = R.id.family_task_consumption;
      ImageView familyTaskConsumption = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskConsumption == null) {
        break missingId;
      }

      id = R.id.family_task_consumption_iv;
      ImageView familyTaskConsumptionIv = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskConsumptionIv == null) {
        break missingId;
      }

      id = R.id.family_task_consumption_num;
      TextView familyTaskConsumptionNum = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskConsumptionNum == null) {
        break missingId;
      }

      id = R.id.family_task_consumption_title;
      TextView familyTaskConsumptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskConsumptionTitle == null) {
        break missingId;
      }

      id = R.id.family_task_distribute;
      TextView familyTaskDistribute = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskDistribute == null) {
        break missingId;
      }

      id = R.id.family_task_exchange;
      TextView familyTaskExchange = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskExchange == null) {
        break missingId;
      }

      id = R.id.family_task_get_num;
      TextView familyTaskGetNum = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskGetNum == null) {
        break missingId;
      }

      id = R.id.family_task_get_title;
      TextView familyTaskGetTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskGetTitle == null) {
        break missingId;
      }

      id = R.id.family_task_help;
      ImageView familyTaskHelp = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskHelp == null) {
        break missingId;
      }

      id = R.id.family_task_max_award_iv;
      ImageView familyTaskMaxAwardIv = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskMaxAwardIv == null) {
        break missingId;
      }

      id = R.id.family_task_max_tv;
      TextView familyTaskMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskMaxTv == null) {
        break missingId;
      }

      id = R.id.family_task_pro_iv;
      ImageView familyTaskProIv = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskProIv == null) {
        break missingId;
      }

      id = R.id.family_task_ranking_get_num;
      TextView familyTaskRankingGetNum = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskRankingGetNum == null) {
        break missingId;
      }

      id = R.id.family_task_ranking_get_title;
      TextView familyTaskRankingGetTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskRankingGetTitle == null) {
        break missingId;
      }

      // Taken straight from the root, between the ranking and title lookups, so it adds no id
      // check; a non-ConstraintLayout root fails with ClassCastException here, after the earlier
      // lookups have already succeeded.
      ConstraintLayout familyTaskRoot = (ConstraintLayout) rootView;

      id = R.id.family_task_title;
      TextView familyTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskTitle == null) {
        break missingId;
      }

      id = R.id.family_task_user;
      ImageView familyTaskUser = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskUser == null) {
        break missingId;
      }

      id = R.id.family_task_user_avatar;
      RoundedImageView familyTaskUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskUserAvatar == null) {
        break missingId;
      }

      id = R.id.family_task_user_consumption;
      ImageView familyTaskUserConsumption = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskUserConsumption == null) {
        break missingId;
      }

      id = R.id.family_task_user_consumption_num;
      TextView familyTaskUserConsumptionNum = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskUserConsumptionNum == null) {
        break missingId;
      }

      id = R.id.family_task_user_consumption_title;
      TextView familyTaskUserConsumptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskUserConsumptionTitle == null) {
        break missingId;
      }

      id = R.id.family_task_user_get_num;
      TextView familyTaskUserGetNum = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskUserGetNum == null) {
        break missingId;
      }

      id = R.id.family_task_user_get_title;
      TextView familyTaskUserGetTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskUserGetTitle == null) {
        break missingId;
      }

      id = R.id.family_task_user_point;
      TextView familyTaskUserPoint = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskUserPoint == null) {
        break missingId;
      }

      id = R.id.family_task_user_title;
      TextView familyTaskUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskUserTitle == null) {
        break missingId;
      }

      // familyTaskRoot and the first argument are the same object, filling both the private root
      // and the public field.
      return new ActivityFamilyTaskBinding((ConstraintLayout) rootView, btnBack, familyTaskAccount,
          familyTaskAccountAvatar, familyTaskAccountPoint, familyTaskAccountTitle,
          familyTaskConsumption, familyTaskConsumptionIv, familyTaskConsumptionNum,
          familyTaskConsumptionTitle, familyTaskDistribute, familyTaskExchange, familyTaskGetNum,
          familyTaskGetTitle, familyTaskHelp, familyTaskMaxAwardIv, familyTaskMaxTv,
          familyTaskProIv, familyTaskRankingGetNum, familyTaskRankingGetTitle, familyTaskRoot,
          familyTaskTitle, familyTaskUser, familyTaskUserAvatar, familyTaskUserConsumption,
          familyTaskUserConsumptionNum, familyTaskUserConsumptionTitle, familyTaskUserGetNum,
          familyTaskUserGetTitle, familyTaskUserPoint, familyTaskUserTitle);
    }
    // Example: if only family_task_user_point is missing, the twenty-seven lookups before it
    // succeed, family_task_user_title is never searched, id ends as R.id.family_task_user_point,
    // and the message is the fixed prefix followed by its package:id/family_task_user_point name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown on purpose so the caller sees which id the layout lacks;
    // no binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
