/*
 * Gives typed, non-null references to the views of the activity_user_home_details layout, so
 * callers avoid repeated findViewById lookups. Either inflate overload builds the view tree from
 * R.layout.activity_user_home_details and hands its root to bind; bind can also be called directly
 * on a tree that already exists. bind looks up each required ID under the root in a fixed order.
 * It stops at the first ID it cannot find and throws NullPointerException naming that resource;
 * otherwise it passes every view to the private constructor. The object holds no state beyond
 * these final references, and getRoot returns the CoordinatorLayout at the top of the tree, while
 * the noble section is wrapped in its own OpenNobleItemLayoutBinding rather than exposed as a
 * plain view.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.custom.AnimationImageView;
import com.nornelio.common.custom.FamilyLevelView;
import com.nornelio.common.custom.FamilyStarView;
import com.nornelio.common.databinding.OpenNobleItemLayoutBinding;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.common.views.LianghaoView;
import com.nornelio.common.views.UserIconInfoView;
import com.nornelio.main.R;
import com.youth.banner.Banner;

public final class ActivityUserHomeDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is the same object as the public root field,
   * because bind casts the same rootView argument for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under the ID control_line, which lacks the user_home_details_ prefix most IDs here
   * carry. It is the first lookup in bind, so if that ID is renamed in the layout, bind fails
   * before checking anything else.
   */
  @NonNull
  public final View controlLine;

  /**
   * Bound to tv_contribute_count, so the field name does not follow the resource name; search the
   * layout for that ID when tracing this view.
   */
  @NonNull
  public final TextView contributeCount;

  @NonNull
  public final ImageView anchorLevelIv;

  @NonNull
  public final TextView anchorLevelTitle;

  @NonNull
  public final TextView anchorLevelTv;

  @NonNull
  public final ImageView anchorLevelView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  /**
   * A Banner from the com.youth.banner library. bind only checks that a view with ID
   * user_home_details_banner exists and is assignable to Banner; it sets up no adapter, data or
   * autoplay.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout bottomView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references, so toggling it changes all of them at once. Which views it
   * references is set in the layout, not here. The same holds for dynamicSendGroup, familyGroup,
   * followGroup and nobleGroup.
   */
  @NonNull
  public final Group chatGroup;

  @NonNull
  public final ImageView chatIv;

  @NonNull
  public final TextView chatTv;

  @NonNull
  public final ImageView chatView;

  @NonNull
  public final ImageView contributorArrow;

  @NonNull
  public final TextView contributorEmptyTv;

  /**
   * One of five RecyclerViews, with giftRv, guardingMeRv, medalRv and myGuardingRv. bind attaches
   * neither an adapter nor a layout manager to any of them.
   */
  @NonNull
  public final RecyclerView contributorRv;

  @NonNull
  public final TextView contributorTitle;

  @NonNull
  public final TextView copy;

  @NonNull
  public final FrameLayout dynamicFl;

  @NonNull
  public final Group dynamicSendGroup;

  @NonNull
  public final ImageView dynamicSendIv;

  @NonNull
  public final TextView dynamicSendTv;

  @NonNull
  public final ImageView dynamicSendView;

  /**
   * Custom types such as FrameAvatar, AnimationImageView, FamilyLevelView, FamilyStarView,
   * LianghaoView and UserIconInfoView must match the element classes in the layout, or be
   * superclasses of them. Otherwise the typed assignment in bind throws ClassCastException instead
   * of reporting a missing view.
   */
  @NonNull
  public final FrameAvatar faGuard;

  @NonNull
  public final AnimationImageView familyAniIv;

  @NonNull
  public final ImageView familyArrow;

  @NonNull
  public final Group familyGroup;

  @NonNull
  public final RoundedImageView familyIv;

  @NonNull
  public final FamilyLevelView familyLevel;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final FamilyStarView familyStar;

  @NonNull
  public final TextView familyTitle;

  @NonNull
  public final ImageView familyView;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final TextView fansTitle;

  @NonNull
  public final Group followGroup;

  @NonNull
  public final ImageView followIv;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final TextView followTitle;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final ImageView followView;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final RecyclerView giftRv;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final ImageView guardingMeBg;

  @NonNull
  public final TextView guardingMeEmptyTv;

  @NonNull
  public final RecyclerView guardingMeRv;

  @NonNull
  public final TextView guardingMeTitle;

  @NonNull
  public final TextView informationTv;

  /**
   * Bound to user_home_details_lianghao; the View suffix exists only in the field name.
   */
  @NonNull
  public final LianghaoView lianghaoView;

  /**
   * line4, line5, controlLine, medalClickView and topBg are typed only as View, so any widget
   * class carrying these IDs satisfies the lookup.
   */
  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final AnimationImageView livingIv;

  @NonNull
  public final ImageView medalArrow;

  /**
   * Bound to user_home_details_medal_click_v. Because it is a plain View, only generic View
   * methods such as setOnClickListener are available without a cast.
   */
  @NonNull
  public final View medalClickView;

  @NonNull
  public final TextView medalEmptyTv;

  @NonNull
  public final RecyclerView medalRv;

  @NonNull
  public final TextView medalTitle;

  /**
   * Bound to user_home_details_more; the Iv suffix appears only in the field name.
   */
  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView myGuardingBg;

  @NonNull
  public final TextView myGuardingEmptyTv;

  @NonNull
  public final RecyclerView myGuardingRv;

  @NonNull
  public final TextView myGuardingTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final Group nobleGroup;

  @NonNull
  public final TextView nobleTitle;

  /**
   * A nested binding, not a view. bind finds the view with ID user_home_details_noble_view and
   * passes it to OpenNobleItemLayoutBinding.bind. That view's own children are therefore reached
   * through this object, and the view itself through its getRoot.
   */
  @NonNull
  public final OpenNobleItemLayoutBinding nobleView;

  /**
   * Same object as rootView and as getRoot's result, exposed here as a public field as well.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView title;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. That is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLa;

  @NonNull
  public final View topBg;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final ImageView userLevelIv;

  @NonNull
  public final TextView userLevelTitle;

  @NonNull
  public final TextView userLevelTv;

  @NonNull
  public final ImageView userLevelView;

  /**
   * Bound to user_icon_view, outside the user_home_details_ naming used by most IDs here.
   */
  @NonNull
  public final UserIconInfoView userView;

  /**
   * Bound to user_profile_layout. It is the last lookup in bind, so a layout missing only this
   * view fails after every other check has passed.
   */
  @NonNull
  public final LinearLayout userProfileLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * every argument is non-null. Parameter order must match the call at the end of bind exactly.
   * Many parameters share a type, such as TextView and ImageView, so swapping two of them would
   * still compile and silently bind a field to the wrong view.
   */
  private ActivityUserHomeDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View controlLine, @NonNull TextView contributeCount,
      @NonNull ImageView anchorLevelIv, @NonNull TextView anchorLevelTitle,
      @NonNull TextView anchorLevelTv, @NonNull ImageView anchorLevelView,
      @NonNull AppBarLayout appBar, @NonNull ImageView back, @NonNull Banner banner,
      @NonNull ConstraintLayout bottomView, @NonNull Group chatGroup, @NonNull ImageView chatIv,
      @NonNull TextView chatTv, @NonNull ImageView chatView, @NonNull ImageView contributorArrow,
      @NonNull TextView contributorEmptyTv, @NonNull RecyclerView contributorRv,
      @NonNull TextView contributorTitle, @NonNull TextView copy, @NonNull FrameLayout dynamicFl,
      @NonNull Group dynamicSendGroup, @NonNull ImageView dynamicSendIv,
      @NonNull TextView dynamicSendTv, @NonNull ImageView dynamicSendView,
      @NonNull FrameAvatar faGuard, @NonNull AnimationImageView familyAniIv,
      @NonNull ImageView familyArrow, @NonNull Group familyGroup, @NonNull RoundedImageView familyIv,
      @NonNull FamilyLevelView familyLevel, @NonNull TextView familyName,
      @NonNull FamilyStarView familyStar, @NonNull TextView familyTitle,
      @NonNull ImageView familyView, @NonNull TextView fansNum, @NonNull TextView fansTitle,
      @NonNull Group followGroup, @NonNull ImageView followIv, @NonNull TextView followNum,
      @NonNull TextView followTitle, @NonNull TextView followTv, @NonNull ImageView followView,
      @NonNull TextView giftNum, @NonNull RecyclerView giftRv, @NonNull TextView giftTitle,
      @NonNull ImageView guardingMeBg, @NonNull TextView guardingMeEmptyTv,
      @NonNull RecyclerView guardingMeRv, @NonNull TextView guardingMeTitle,
      @NonNull TextView informationTv, @NonNull LianghaoView lianghaoView, @NonNull View line4,
      @NonNull View line5, @NonNull AnimationImageView livingIv, @NonNull ImageView medalArrow,
      @NonNull View medalClickView, @NonNull TextView medalEmptyTv, @NonNull RecyclerView medalRv,
      @NonNull TextView medalTitle, @NonNull ImageView moreIv, @NonNull ImageView myGuardingBg,
      @NonNull TextView myGuardingEmptyTv, @NonNull RecyclerView myGuardingRv,
      @NonNull TextView myGuardingTitle, @NonNull TextView name, @NonNull Group nobleGroup,
      @NonNull TextView nobleTitle, @NonNull OpenNobleItemLayoutBinding nobleView,
      @NonNull CoordinatorLayout root, @NonNull NestedScrollView scroll, @NonNull TextView sign,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLa,
      @NonNull View topBg, @NonNull ImageView topIv, @NonNull RelativeLayout topRl,
      @NonNull ImageView userLevelIv, @NonNull TextView userLevelTitle,
      @NonNull TextView userLevelTv, @NonNull ImageView userLevelView,
      @NonNull UserIconInfoView userView, @NonNull LinearLayout userProfileLayout) {
    // Plain assignments with no checks. The @NonNull annotations are not enforced at runtime, so
    // the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.controlLine = controlLine;
    this.contributeCount = contributeCount;
    this.anchorLevelIv = anchorLevelIv;
    this.anchorLevelTitle = anchorLevelTitle;
    this.anchorLevelTv = anchorLevelTv;
    this.anchorLevelView = anchorLevelView;
    this.appBar = appBar;
    this.back = back;
    this.banner = banner;
    this.bottomView = bottomView;
    this.chatGroup = chatGroup;
    this.chatIv = chatIv;
    this.chatTv = chatTv;
    this.chatView = chatView;
    this.contributorArrow = contributorArrow;
    this.contributorEmptyTv = contributorEmptyTv;
    this.contributorRv = contributorRv;
    this.contributorTitle = contributorTitle;
    this.copy = copy;
    this.dynamicFl = dynamicFl;
    this.dynamicSendGroup = dynamicSendGroup;
    this.dynamicSendIv = dynamicSendIv;
    this.dynamicSendTv = dynamicSendTv;
    this.dynamicSendView = dynamicSendView;
    this.faGuard = faGuard;
    this.familyAniIv = familyAniIv;
    this.familyArrow = familyArrow;
    this.familyGroup = familyGroup;
    this.familyIv = familyIv;
    this.familyLevel = familyLevel;
    this.familyName = familyName;
    this.familyStar = familyStar;
    this.familyTitle = familyTitle;
    this.familyView = familyView;
    this.fansNum = fansNum;
    this.fansTitle = fansTitle;
    this.followGroup = followGroup;
    this.followIv = followIv;
    this.followNum = followNum;
    this.followTitle = followTitle;
    this.followTv = followTv;
    this.followView = followView;
    this.giftNum = giftNum;
    this.giftRv = giftRv;
    this.giftTitle = giftTitle;
    this.guardingMeBg = guardingMeBg;
    this.guardingMeEmptyTv = guardingMeEmptyTv;
    this.guardingMeRv = guardingMeRv;
    this.guardingMeTitle = guardingMeTitle;
    this.informationTv = informationTv;
    this.lianghaoView = lianghaoView;
    this.line4 = line4;
    this.line5 = line5;
    this.livingIv = livingIv;
    this.medalArrow = medalArrow;
    this.medalClickView = medalClickView;
    this.medalEmptyTv = medalEmptyTv;
    this.medalRv = medalRv;
    this.medalTitle = medalTitle;
    this.moreIv = moreIv;
    this.myGuardingBg = myGuardingBg;
    this.myGuardingEmptyTv = myGuardingEmptyTv;
    this.myGuardingRv = myGuardingRv;
    this.myGuardingTitle = myGuardingTitle;
    this.name = name;
    this.nobleGroup = nobleGroup;
    this.nobleTitle = nobleTitle;
    // Stores the nested binding built in bind, not the raw view found under
    // user_home_details_noble_view.
    this.nobleView = nobleView;
    // root receives the same CoordinatorLayout reference as rootView.
    this.root = root;
    this.scroll = scroll;
    this.sign = sign;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarLa = toolbarLa;
    this.topBg = topBg;
    this.topIv = topIv;
    this.topRl = topRl;
    this.userLevelIv = userLevelIv;
    this.userLevelTitle = userLevelTitle;
    this.userLevelTv = userLevelTv;
    this.userLevelView = userLevelView;
    this.userView = userView;
    this.userProfileLayout = userProfileLayout;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers get
   * the layout class without a cast. It returns the stored reference and never inflates again.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with a null parent and attachToParent false. With no
   * parent, LayoutInflater has no container to build layout parameters from, so layout_ attributes
   * on the layout's root element are not applied at this stage.
   */
  @NonNull
  public static ActivityUserHomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater builds layout parameters for the root that suit that
   * container's type. attachToParent true requires a non-null parent: the code then calls
   * parent.addView, and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityUserHomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With true,
    // LayoutInflater.inflate would return the parent instead of the inflated view, and bind needs
    // the inflated CoordinatorLayout itself. Attachment is done by hand on the next lines instead.
    View root = inflater.inflate(R.layout.activity_user_home_details, parent, false);
    if (attachToParent) {
      // Appended as parent's last child, keeping the layout parameters the inflater already
      // derived from parent.
      parent.addView(root);
    }
    // bind runs whether or not the view was attached. When attachToParent is true, a missing ID
    // therefore throws after the view has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that already contains this layout, not only one built by inflate. rootView
   * must be a CoordinatorLayout, or the casts further down throw ClassCastException. Every ID
   * looked up must also exist below it with a compatible class.
   */
  @NonNull
  public static ActivityUserHomeDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed. The error path after the block reads it to build the message.
    int id;
    // A labelled block used as a forward jump. Every failed lookup breaks out to the throw after
    // the block, while the success path returns from inside it. Control therefore reaches the
    // throw only when some view is missing.
    missingId: {
      id = R.id.control_line;
      // findChildViewById searches below rootView and returns null when no view there has the ID.
      // Its generic result is assigned to the declared type, so a view of an incompatible class
      // throws ClassCastException on lines like this one instead of yielding null.
      View controlLine = ViewBindings.findChildViewById(rootView, id);
      if (controlLine == null) {
        break missingId;
      }

      // Lookups run strictly in this order and stop at the first miss. If several IDs are absent,
      // only the earliest one here is reported, and fixing it may reveal the next.
      id = R.id.tv_contribute_count;
      TextView contributeCount = ViewBindings.findChildViewById(rootView, id);
      if (contributeCount == null) {
        break missingId;
      }

      id = R.id.user_home_details_anchor_level_iv;
      ImageView anchorLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelIv == null) {
        break missingId;
      }

      id = R.id.user_home_details_anchor_level_title;
      TextView anchorLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelTitle == null) {
        break missingId;
      }

      id = R.id.user_home_details_anchor_level_tv;
      TextView anchorLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelTv == null) {
        break missingId;
      }

      id = R.id.user_home_details_anchor_level_view;
      ImageView anchorLevelView = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelView == null) {
        break missingId;
      }

      id = R.id.user_home_details_appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.user_home_details_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.user_home_details_banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.user_home_details_bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Groups are looked up like ordinary views. Nothing here checks which views a Group
      // references or whether that list is empty.
      id = R.id.user_home_details_chat_group;
      Group chatGroup = ViewBindings.findChildViewById(rootView, id);
      if (chatGroup == null) {
        break missingId;
      }

      id = R.id.user_home_details_chat_iv;
      ImageView chatIv = ViewBindings.findChildViewById(rootView, id);
      if (chatIv == null) {
        break missingId;
      }

      id = R.id.user_home_details_chat_tv;
      TextView chatTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTv == null) {
        break missingId;
      }

      id = R.id.user_home_details_chat_view;
      ImageView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.user_home_details_contributor_arrow;
      ImageView contributorArrow = ViewBindings.findChildViewById(rootView, id);
      if (contributorArrow == null) {
        break missingId;
      }

      id = R.id.user_home_details_contributor_empty_tv;
      TextView contributorEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (contributorEmptyTv == null) {
        break missingId;
      }

      id = R.id.user_home_details_contributor_rv;
      RecyclerView contributorRv = ViewBindings.findChildViewById(rootView, id);
      if (contributorRv == null) {
        break missingId;
      }

      id = R.id.user_home_details_contributor_title;
      TextView contributorTitle = ViewBindings.findChildViewById(rootView, id);
      if (contributorTitle == null) {
        break missingId;
      }

      id = R.id.user_home_details_copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.user_home_details_dynamic_fl;
      FrameLayout dynamicFl = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFl == null) {
        break missingId;
      }

      id = R.id.user_home_details_dynamic_send_group;
      Group dynamicSendGroup = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSendGroup == null) {
        break missingId;
      }

      id = R.id.user_home_details_dynamic_send_iv;
      ImageView dynamicSendIv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSendIv == null) {
        break missingId;
      }

      id = R.id.user_home_details_dynamic_send_tv;
      TextView dynamicSendTv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSendTv == null) {
        break missingId;
      }

      id = R.id.user_home_details_dynamic_send_view;
      ImageView dynamicSendView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSendView == null) {
        break missingId;
      }

      id = R.id.user_home_details_fa_guard;
      FrameAvatar faGuard = ViewBindings.findChildViewById(rootView, id);
      if (faGuard == null) {
        break missingId;
      }

      id = R.id.user_home_details_family_ani_iv;
      AnimationImageView familyAniIv = ViewBindings.findChildViewById(rootView, id);
      if (familyAniIv == null) {
        break missingId;
      }

      id = R.id.user_home_details_family_arrow;
      ImageView familyArrow = ViewBindings.findChildViewById(rootView, id);
      if (familyArrow == null) {
        break missingId;
      }

      id = R.id.user_home_details_family_group;
      Group familyGroup = ViewBindings.findChildViewById(rootView, id);
      if (familyGroup == null) {
        break missingId;
      }

      id = R.id.user_home_details_family_iv;
      RoundedImageView familyIv = ViewBindings.findChildViewById(rootView, id);
      if (familyIv == null) {
        break missingId;
      }

      id = R.id.user_home_details_family_level;
      FamilyLevelView familyLevel = ViewBindings.findChildViewById(rootView, id);
      if (familyLevel == null) {
        break missingId;
      }

      id = R.id.user_home_details_family_name;
      TextView familyName = ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.user_home_details_family_star;
      FamilyStarView familyStar = ViewBindings.findChildViewById(rootView, id);
      if (familyStar == null) {
        break missingId;
      }

      id = R.id.user_home_details_family_title;
      TextView familyTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTitle == null) {
        break missingId;
      }

      id = R.id.user_home_details_family_view;
      ImageView familyView = ViewBindings.findChildViewById(rootView, id);
      if (familyView == null) {
        break missingId;
      }

      id = R.id.user_home_details_fans_num;
      TextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.user_home_details_fans_title;
      TextView fansTitle = ViewBindings.findChildViewById(rootView, id);
      if (fansTitle == null) {
        break missingId;
      }

      id = R.id.user_home_details_follow_group;
      Group followGroup = ViewBindings.findChildViewById(rootView, id);
      if (followGroup == null) {
        break missingId;
      }

      id = R.id.user_home_details_follow_iv;
      ImageView followIv = ViewBindings.findChildViewById(rootView, id);
      if (followIv == null) {
        break missingId;
      }

      id = R.id.user_home_details_follow_num;
      TextView followNum = ViewBindings.findChildViewById(rootView, id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.user_home_details_follow_title;
      TextView followTitle = ViewBindings.findChildViewById(rootView, id);
      if (followTitle == null) {
        break missingId;
      }

      id = R.id.user_home_details_follow_tv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.user_home_details_follow_view;
      ImageView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.user_home_details_gift_num;
      TextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.user_home_details_gift_rv;
      RecyclerView giftRv = ViewBindings.findChildViewById(rootView, id);
      if (giftRv == null) {
        break missingId;
      }

      id = R.id.user_home_details_gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.user_home_details_guarding_me_bg;
      ImageView guardingMeBg = ViewBindings.findChildViewById(rootView, id);
      if (guardingMeBg == null) {
        break missingId;
      }

      id = R.id.user_home_details_guarding_me_empty_tv;
      TextView guardingMeEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (guardingMeEmptyTv == null) {
        break missingId;
      }

      id = R.id.user_home_details_guarding_me_rv;
      RecyclerView guardingMeRv = ViewBindings.findChildViewById(rootView, id);
      if (guardingMeRv == null) {
        break missingId;
      }

      id = R.id.user_home_details_guarding_me_title;
      TextView guardingMeTitle = ViewBindings.findChildViewById(rootView, id);
      if (guardingMeTitle == null) {
        break missingId;
      }

      id = R.id.user_home_details_information_tv;
      TextView informationTv = ViewBindings.findChildViewById(rootView, id);
      if (informationTv == null) {
        break missingId;
      }

      id = R.id.user_home_details_lianghao;
      LianghaoView lianghaoView = ViewBindings.findChildViewById(rootView, id);
      if (lianghaoView == null) {
        break missingId;
      }

      // line4 and line5 are looked up only as View, so any widget class carrying these IDs passes.
      id = R.id.user_home_details_line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.user_home_details_line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.user_home_details_living_iv;
      AnimationImageView livingIv = ViewBindings.findChildViewById(rootView, id);
      if (livingIv == null) {
        break missingId;
      }

      id = R.id.user_home_details_medal_arrow;
      ImageView medalArrow = ViewBindings.findChildViewById(rootView, id);
      if (medalArrow == null) {
        break missingId;
      }

      id = R.id.user_home_details_medal_click_v;
      View medalClickView = ViewBindings.findChildViewById(rootView, id);
      if (medalClickView == null) {
        break missingId;
      }

      id = R.id.user_home_details_medal_empty_tv;
      TextView medalEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (medalEmptyTv == null) {
        break missingId;
      }

      id = R.id.user_home_details_medal_rv;
      RecyclerView medalRv = ViewBindings.findChildViewById(rootView, id);
      if (medalRv == null) {
        break missingId;
      }

      id = R.id.user_home_details_medal_title;
      TextView medalTitle = ViewBindings.findChildViewById(rootView, id);
      if (medalTitle == null) {
        break missingId;
      }

      id = R.id.user_home_details_more;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.user_home_details_my_guarding_bg;
      ImageView myGuardingBg = ViewBindings.findChildViewById(rootView, id);
      if (myGuardingBg == null) {
        break missingId;
      }

      id = R.id.user_home_details_my_guarding_empty_tv;
      TextView myGuardingEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (myGuardingEmptyTv == null) {
        break missingId;
      }

      id = R.id.user_home_details_my_guarding_rv;
      RecyclerView myGuardingRv = ViewBindings.findChildViewById(rootView, id);
      if (myGuardingRv == null) {
        break missingId;
      }

      id = R.id.user_home_details_my_guarding_title;
      TextView myGuardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (myGuardingTitle == null) {
        break missingId;
      }

      id = R.id.user_home_details_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.user_home_details_noble_group;
      Group nobleGroup = ViewBindings.findChildViewById(rootView, id);
      if (nobleGroup == null) {
        break missingId;
      }

      id = R.id.user_home_details_noble_title;
      TextView nobleTitle = ViewBindings.findChildViewById(rootView, id);
      if (nobleTitle == null) {
        break missingId;
      }

      // Looked up only as a View; the nested binding's own bind decides what this view must
      // contain.
      id = R.id.user_home_details_noble_view;
      View nobleView = ViewBindings.findChildViewById(rootView, id);
      if (nobleView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method and bypasses
      // the missingId message built after the block.
      OpenNobleItemLayoutBinding binding_nobleView = OpenNobleItemLayoutBinding.bind(nobleView);

      // The root is not looked up by ID but cast directly, with no null check. A rootView of any
      // other class throws ClassCastException here, after all earlier lookups have succeeded.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      // Typed as androidx NestedScrollView, which is not a subclass of ScrollView. A plain
      // ScrollView under this ID would therefore fail the assignment with ClassCastException.
      id = R.id.user_home_details_scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.user_home_details_sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.user_home_details_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_home_details_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_home_details_toolbar_la;
      CollapsingToolbarLayout toolbarLa = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLa == null) {
        break missingId;
      }

      id = R.id.user_home_details_top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.user_home_details_top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.user_home_details_top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.user_home_details_user_level_iv;
      ImageView userLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelIv == null) {
        break missingId;
      }

      id = R.id.user_home_details_user_level_title;
      TextView userLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (userLevelTitle == null) {
        break missingId;
      }

      id = R.id.user_home_details_user_level_tv;
      TextView userLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelTv == null) {
        break missingId;
      }

      id = R.id.user_home_details_user_level_view;
      ImageView userLevelView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelView == null) {
        break missingId;
      }

      id = R.id.user_icon_view;
      UserIconInfoView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.user_profile_layout;
      LinearLayout userProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView is cast again for the first
      // parameter while root carries the earlier cast, so both fields reference the same object.
      // binding_nobleView fills the OpenNobleItemLayoutBinding slot, not the raw view.
      return new ActivityUserHomeDetailsBinding((CoordinatorLayout) rootView, controlLine,
          contributeCount, anchorLevelIv, anchorLevelTitle, anchorLevelTv, anchorLevelView,
          appBar, back, banner, bottomView, chatGroup, chatIv, chatTv, chatView, contributorArrow,
          contributorEmptyTv, contributorRv, contributorTitle, copy, dynamicFl, dynamicSendGroup,
          dynamicSendIv, dynamicSendTv, dynamicSendView, faGuard, familyAniIv, familyArrow,
          familyGroup, familyIv, familyLevel, familyName, familyStar, familyTitle, familyView,
          fansNum, fansTitle, followGroup, followIv, followNum, followTitle, followTv, followView,
          giftNum, giftRv, giftTitle, guardingMeBg, guardingMeEmptyTv, guardingMeRv,
          guardingMeTitle, informationTv, lianghaoView, line4, line5, livingIv, medalArrow,
          medalClickView, medalEmptyTv, medalRv, medalTitle, moreIv, myGuardingBg,
          myGuardingEmptyTv, myGuardingRv, myGuardingTitle, name, nobleGroup, nobleTitle,
          binding_nobleView, root, scroll, sign, title, toolbar, toolbarLa, topBg, topIv, topRl,
          userLevelIv, userLevelTitle, userLevelTv, userLevelView, userView, userProfileLayout);
    }
    // Reached only after a break, with id holding the ID of the failed lookup. getResourceName
    // turns it into package:type/entry form; for example, a missing scroll view gives a name
    // ending in id/user_home_details_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever gets a partly filled binding. The
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
