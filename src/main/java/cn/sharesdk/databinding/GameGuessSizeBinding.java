/*
 * View binding for game_guess_size, the guess-size dice board: every view that the board holders read, by id.
 */
package cn.sharesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.sharesdk.R;
import com.nornelio.common.custom.AnimationImageView;
import game.view.ThreeDiceResultView;

/**
 * Holds one reference for each view of the game_guess_size layout that has an id read here, with a
 * FrameLayout as the root. Instances come only from bind, directly or through inflate. Bind throws
 * when any view is absent, so every field of a built instance points at a real view of that one
 * tree.
 */
public final class GameGuessSizeBinding implements ViewBinding {
  /**
   * The top view of the layout. Bind gets it by casting the view it is given, so a tree whose top
   * view is not a FrameLayout fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to R.id.tv_balance. It is the first id that bind looks up, so a tree missing it fails on
   * this id before any other is checked.
   */
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRuby;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final RecyclerView rvAudience;

  @NonNull
  public final RecyclerView rvAudienceAddCoin;

  /**
   * A ConstraintLayout bound to R.id.cl_dice_cup_on. It is typed as a layout, so callers can reach
   * its own children and layout params without casting.
   */
  @NonNull
  public final ConstraintLayout clDiceCupOn;

  @NonNull
  public final ImageView ivDiceCup;

  @NonNull
  public final ImageView ivDiceOne;

  @NonNull
  public final ImageView ivDiceTwo;

  @NonNull
  public final ImageView ivDiceThree;

  @NonNull
  public final ImageView ivDiceCupOff;

  /**
   * Typed as the app's AnimationImageView rather than a plain ImageView. The view under
   * R.id.iv_animation_dice must be of that class, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final AnimationImageView ivAnimationDice;

  @NonNull
  public final View viewWinArea;

  /**
   * One of two ThreeDiceResultView fields. This one is bound to R.id.tr_diceresult_record;
   * trDiceresult further down is a separate view under R.id.tr_diceresult.
   */
  @NonNull
  public final ThreeDiceResultView trDiceresultRecord;

  /**
   * This field and the three after it, like the big and triple sets that follow, repeat one shape.
   * Each set is a LinearLayout, a plain View and two TextViews, bound to ids that differ only in
   * small, big or triple.
   */
  @NonNull
  public final LinearLayout llDesktopSmall;

  @NonNull
  public final View viewGroupSmall;

  @NonNull
  public final TextView tvSmallTotalBet;

  @NonNull
  public final TextView tvMeSmallBet;

  @NonNull
  public final LinearLayout llDesktopBig;

  @NonNull
  public final View viewGroupBig;

  @NonNull
  public final TextView tvBigTotalBet;

  @NonNull
  public final TextView tvMeBigBet;

  @NonNull
  public final LinearLayout llDesktopTriple;

  @NonNull
  public final View viewGroupTriple;

  @NonNull
  public final TextView tvTripleTotalBet;

  @NonNull
  public final TextView tvMeTripleBet;

  /**
   * The three fields bound to R.id.btn_bet_type0, btn_bet_type1 and btn_bet_type2 are TextViews,
   * so a caller that wants Button behaviour from them must add it itself.
   */
  @NonNull
  public final TextView btnBetType0;

  @NonNull
  public final TextView btnBetType1;

  @NonNull
  public final TextView btnBetType2;

  @NonNull
  public final RecyclerView rvChip;

  @NonNull
  public final TextView tvContinuedInvestment;

  @NonNull
  public final TextView btnContinueBet;

  @NonNull
  public final View viewMeChipTarget;

  @NonNull
  public final TextView tvBettingCountdown;

  @NonNull
  public final TextView tvGameProgressTips;

  @NonNull
  public final TextView tvPlayersAddcoin;

  @NonNull
  public final ConstraintLayout clSideButton;

  @NonNull
  public final LinearLayout llSideButton;

  @NonNull
  public final ImageView ivSideButton;

  /**
   * chipContainer and animContainer are the two FrameLayouts below the root. Both are bound by id,
   * like every other field here.
   */
  @NonNull
  public final FrameLayout chipContainer;

  @NonNull
  public final FrameLayout animContainer;

  @NonNull
  public final ConstraintLayout clWaitingForTheLottery;

  @NonNull
  public final ImageView ivTop1Avatar;

  @NonNull
  public final TextView tvTop1Name;

  @NonNull
  public final TextView tvTop1Bet;

  @NonNull
  public final TextView tvOpenCountDown;

  @NonNull
  public final TextView tvLotteryCountdown;

  @NonNull
  public final LinearLayout llResultShow;

  @NonNull
  public final TextView tvResultName;

  /**
   * Bound to R.id.tr_diceresult, a different id from trDiceresultRecord, although both fields are
   * of the same ThreeDiceResultView type.
   */
  @NonNull
  public final ThreeDiceResultView trDiceresult;

  @NonNull
  public final LinearLayout llWinThePrizeMe;

  @NonNull
  public final TextView tvWinThePrizeMe;

  @NonNull
  public final TextView tvGameStatus;

  @NonNull
  public final TextView tvLoading;

  /**
   * Private, so bind is the only caller. It receives each view after a successful lookup and only
   * stores it.
   */
  private GameGuessSizeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBalance, @NonNull TextView tvRuby, @NonNull TextView btnRecharge, @NonNull ImageView ivVolume, @NonNull ImageView ivRecord, @NonNull RecyclerView rvAudience, @NonNull RecyclerView rvAudienceAddCoin, @NonNull ConstraintLayout clDiceCupOn, @NonNull ImageView ivDiceCup, @NonNull ImageView ivDiceOne, @NonNull ImageView ivDiceTwo, @NonNull ImageView ivDiceThree, @NonNull ImageView ivDiceCupOff, @NonNull AnimationImageView ivAnimationDice, @NonNull View viewWinArea, @NonNull ThreeDiceResultView trDiceresultRecord, @NonNull LinearLayout llDesktopSmall, @NonNull View viewGroupSmall, @NonNull TextView tvSmallTotalBet, @NonNull TextView tvMeSmallBet, @NonNull LinearLayout llDesktopBig, @NonNull View viewGroupBig, @NonNull TextView tvBigTotalBet, @NonNull TextView tvMeBigBet, @NonNull LinearLayout llDesktopTriple, @NonNull View viewGroupTriple, @NonNull TextView tvTripleTotalBet, @NonNull TextView tvMeTripleBet, @NonNull TextView btnBetType0, @NonNull TextView btnBetType1, @NonNull TextView btnBetType2, @NonNull RecyclerView rvChip, @NonNull TextView tvContinuedInvestment, @NonNull TextView btnContinueBet, @NonNull View viewMeChipTarget, @NonNull TextView tvBettingCountdown, @NonNull TextView tvGameProgressTips, @NonNull TextView tvPlayersAddcoin, @NonNull ConstraintLayout clSideButton, @NonNull LinearLayout llSideButton, @NonNull ImageView ivSideButton, @NonNull FrameLayout chipContainer, @NonNull FrameLayout animContainer, @NonNull ConstraintLayout clWaitingForTheLottery, @NonNull ImageView ivTop1Avatar, @NonNull TextView tvTop1Name, @NonNull TextView tvTop1Bet, @NonNull TextView tvOpenCountDown, @NonNull TextView tvLotteryCountdown, @NonNull LinearLayout llResultShow, @NonNull TextView tvResultName, @NonNull ThreeDiceResultView trDiceresult, @NonNull LinearLayout llWinThePrizeMe, @NonNull TextView tvWinThePrizeMe, @NonNull TextView tvGameStatus, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvRuby = tvRuby;
    this.btnRecharge = btnRecharge;
    this.ivVolume = ivVolume;
    this.ivRecord = ivRecord;
    this.rvAudience = rvAudience;
    this.rvAudienceAddCoin = rvAudienceAddCoin;
    this.clDiceCupOn = clDiceCupOn;
    this.ivDiceCup = ivDiceCup;
    this.ivDiceOne = ivDiceOne;
    this.ivDiceTwo = ivDiceTwo;
    this.ivDiceThree = ivDiceThree;
    this.ivDiceCupOff = ivDiceCupOff;
    this.ivAnimationDice = ivAnimationDice;
    this.viewWinArea = viewWinArea;
    this.trDiceresultRecord = trDiceresultRecord;
    this.llDesktopSmall = llDesktopSmall;
    this.viewGroupSmall = viewGroupSmall;
    this.tvSmallTotalBet = tvSmallTotalBet;
    this.tvMeSmallBet = tvMeSmallBet;
    this.llDesktopBig = llDesktopBig;
    this.viewGroupBig = viewGroupBig;
    this.tvBigTotalBet = tvBigTotalBet;
    this.tvMeBigBet = tvMeBigBet;
    this.llDesktopTriple = llDesktopTriple;
    this.viewGroupTriple = viewGroupTriple;
    this.tvTripleTotalBet = tvTripleTotalBet;
    this.tvMeTripleBet = tvMeTripleBet;
    this.btnBetType0 = btnBetType0;
    this.btnBetType1 = btnBetType1;
    this.btnBetType2 = btnBetType2;
    this.rvChip = rvChip;
    this.tvContinuedInvestment = tvContinuedInvestment;
    this.btnContinueBet = btnContinueBet;
    this.viewMeChipTarget = viewMeChipTarget;
    this.tvBettingCountdown = tvBettingCountdown;
    this.tvGameProgressTips = tvGameProgressTips;
    this.tvPlayersAddcoin = tvPlayersAddcoin;
    this.clSideButton = clSideButton;
    this.llSideButton = llSideButton;
    this.ivSideButton = ivSideButton;
    this.chipContainer = chipContainer;
    this.animContainer = animContainer;
    this.clWaitingForTheLottery = clWaitingForTheLottery;
    this.ivTop1Avatar = ivTop1Avatar;
    this.tvTop1Name = tvTop1Name;
    this.tvTop1Bet = tvTop1Bet;
    this.tvOpenCountDown = tvOpenCountDown;
    this.tvLotteryCountdown = tvLotteryCountdown;
    this.llResultShow = llResultShow;
    this.tvResultName = tvResultName;
    this.trDiceresult = trDiceresult;
    this.llWinThePrizeMe = llWinThePrizeMe;
    this.tvWinThePrizeMe = tvWinThePrizeMe;
    this.tvGameStatus = tvGameStatus;
    this.tvLoading = tvLoading;
  }

  /**
   * Returns the same FrameLayout that bind cast and passed in. Any view this binding was created
   * from is therefore the view a caller gets back.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // No lookup happens here; the root was fixed when the binding was built.
    return rootView;
  }

  /** Inflates the layout without a parent. */
  @NonNull
  public static GameGuessSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The top view's XML layout params are then not turned into
    // params for any parent, and the caller must supply params when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout, adding it to parent when attachToParent is true. */
  @NonNull
  public static GameGuessSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false but still passes parent. When parent is non-null, the
    // root's layout params are built for that parent type. Attaching is then left to the step
    // below.
    View root = inflater.inflate(R.layout.game_guess_size, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // Adds the root as the parent's last child. This comes before bind, so the lookups run on a
      // tree already placed in the parent.
      parent.addView(root);
    }
    // The lookups below run on the freshly inflated tree, so a layout file that lacks any listed
    // id throws here, at inflate time.
    return bind(root);
  }

  /** Binds a view tree of this layout; throws when a view is missing. */
  @NonNull
  public static GameGuessSizeBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress. After a break leaves the labeled block, this
    // variable still names the view that was not found, and the error message uses it.
    int id;
    // Each failed lookup breaks out of this labeled block. The return at its end is reached only
    // when all 56 child lookups found a view; every other path falls through to the throw after
    // the block.
    missingId: {
      id = R.id.tv_balance;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // nothing matches. Its result type comes from the variable it is assigned to, so a view of
      // the wrong class surfaces as a ClassCastException on this assignment.
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_ruby;
      // Lookups run in the same order as the fields. For example, if tv_balance is present and
      // tv_ruby is absent, id is left as R.id.tv_ruby and no later id is checked.
      TextView tvRuby = ViewBindings.findChildViewById(rootView, id);
      if (tvRuby == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.rv_audience;
      RecyclerView rvAudience = ViewBindings.findChildViewById(rootView, id);
      if (rvAudience == null) {
        break missingId;
      }

      id = R.id.rv_audience_add_coin;
      RecyclerView rvAudienceAddCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvAudienceAddCoin == null) {
        break missingId;
      }

      // Here the target type is ConstraintLayout. A view under cl_dice_cup_on of any other
      // ViewGroup type would fail on the cast, not on the null check.
      id = R.id.cl_dice_cup_on;
      ConstraintLayout clDiceCupOn = ViewBindings.findChildViewById(rootView, id);
      if (clDiceCupOn == null) {
        break missingId;
      }

      id = R.id.iv_dice_cup;
      ImageView ivDiceCup = ViewBindings.findChildViewById(rootView, id);
      if (ivDiceCup == null) {
        break missingId;
      }

      id = R.id.iv_dice_one;
      ImageView ivDiceOne = ViewBindings.findChildViewById(rootView, id);
      if (ivDiceOne == null) {
        break missingId;
      }

      id = R.id.iv_dice_two;
      ImageView ivDiceTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivDiceTwo == null) {
        break missingId;
      }

      id = R.id.iv_dice_three;
      ImageView ivDiceThree = ViewBindings.findChildViewById(rootView, id);
      if (ivDiceThree == null) {
        break missingId;
      }

      id = R.id.iv_dice_cup_off;
      ImageView ivDiceCupOff = ViewBindings.findChildViewById(rootView, id);
      if (ivDiceCupOff == null) {
        break missingId;
      }

      id = R.id.iv_animation_dice;
      // The AnimationImageView lookup. It needs both the id and the custom class to match; a plain
      // ImageView under iv_animation_dice throws a ClassCastException here.
      AnimationImageView ivAnimationDice = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimationDice == null) {
        break missingId;
      }

      id = R.id.view_win_area;
      View viewWinArea = ViewBindings.findChildViewById(rootView, id);
      if (viewWinArea == null) {
        break missingId;
      }

      id = R.id.tr_diceresult_record;
      // The first of the two ThreeDiceResultView lookups. Its id differs from the one at
      // tr_diceresult later, so each field gets its own view.
      ThreeDiceResultView trDiceresultRecord = ViewBindings.findChildViewById(rootView, id);
      if (trDiceresultRecord == null) {
        break missingId;
      }

      // Start of the small set: a layout, a view and two texts, looked up before the big set and
      // then the triple set. A layout lacking the whole small set reports ll_desktop_small, the
      // first of them.
      id = R.id.ll_desktop_small;
      LinearLayout llDesktopSmall = ViewBindings.findChildViewById(rootView, id);
      if (llDesktopSmall == null) {
        break missingId;
      }

      id = R.id.view_group_small;
      View viewGroupSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupSmall == null) {
        break missingId;
      }

      id = R.id.tv_small_total_bet;
      TextView tvSmallTotalBet = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTotalBet == null) {
        break missingId;
      }

      id = R.id.tv_me_small_bet;
      TextView tvMeSmallBet = ViewBindings.findChildViewById(rootView, id);
      if (tvMeSmallBet == null) {
        break missingId;
      }

      // The big set repeats the lookups of the small set, with big in each id.
      id = R.id.ll_desktop_big;
      LinearLayout llDesktopBig = ViewBindings.findChildViewById(rootView, id);
      if (llDesktopBig == null) {
        break missingId;
      }

      id = R.id.view_group_big;
      View viewGroupBig = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupBig == null) {
        break missingId;
      }

      id = R.id.tv_big_total_bet;
      TextView tvBigTotalBet = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTotalBet == null) {
        break missingId;
      }

      id = R.id.tv_me_big_bet;
      TextView tvMeBigBet = ViewBindings.findChildViewById(rootView, id);
      if (tvMeBigBet == null) {
        break missingId;
      }

      // The triple set, the last of the three repeated sets.
      id = R.id.ll_desktop_triple;
      LinearLayout llDesktopTriple = ViewBindings.findChildViewById(rootView, id);
      if (llDesktopTriple == null) {
        break missingId;
      }

      id = R.id.view_group_triple;
      View viewGroupTriple = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupTriple == null) {
        break missingId;
      }

      id = R.id.tv_triple_total_bet;
      TextView tvTripleTotalBet = ViewBindings.findChildViewById(rootView, id);
      if (tvTripleTotalBet == null) {
        break missingId;
      }

      id = R.id.tv_me_triple_bet;
      TextView tvMeTripleBet = ViewBindings.findChildViewById(rootView, id);
      if (tvMeTripleBet == null) {
        break missingId;
      }

      // The three bet-type TextViews are looked up in id order 0, 1, 2, so a tree that has only
      // btn_bet_type0 reports btn_bet_type1 as missing.
      id = R.id.btn_bet_type0;
      TextView btnBetType0 = ViewBindings.findChildViewById(rootView, id);
      if (btnBetType0 == null) {
        break missingId;
      }

      id = R.id.btn_bet_type1;
      TextView btnBetType1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBetType1 == null) {
        break missingId;
      }

      id = R.id.btn_bet_type2;
      TextView btnBetType2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBetType2 == null) {
        break missingId;
      }

      id = R.id.rv_chip;
      RecyclerView rvChip = ViewBindings.findChildViewById(rootView, id);
      if (rvChip == null) {
        break missingId;
      }

      id = R.id.tv_continued_investment;
      TextView tvContinuedInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuedInvestment == null) {
        break missingId;
      }

      id = R.id.btn_continue_bet;
      TextView btnContinueBet = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueBet == null) {
        break missingId;
      }

      id = R.id.view_me_chip_target;
      View viewMeChipTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewMeChipTarget == null) {
        break missingId;
      }

      id = R.id.tv_betting_countdown;
      TextView tvBettingCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvBettingCountdown == null) {
        break missingId;
      }

      id = R.id.tv_game_progress_tips;
      TextView tvGameProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGameProgressTips == null) {
        break missingId;
      }

      id = R.id.tv_players_addcoin;
      TextView tvPlayersAddcoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayersAddcoin == null) {
        break missingId;
      }

      id = R.id.cl_side_button;
      ConstraintLayout clSideButton = ViewBindings.findChildViewById(rootView, id);
      if (clSideButton == null) {
        break missingId;
      }

      id = R.id.ll_side_button;
      LinearLayout llSideButton = ViewBindings.findChildViewById(rootView, id);
      if (llSideButton == null) {
        break missingId;
      }

      id = R.id.iv_side_button;
      ImageView ivSideButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSideButton == null) {
        break missingId;
      }

      // Both containers are looked up as FrameLayout, so another ViewGroup type under
      // chip_container or anim_container fails on the cast.
      id = R.id.chip_container;
      FrameLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.anim_container;
      FrameLayout animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer == null) {
        break missingId;
      }

      // The ConstraintLayout under cl_waiting_for_the_lottery is followed by the lookups for the
      // top avatar, name and bet views.
      id = R.id.cl_waiting_for_the_lottery;
      ConstraintLayout clWaitingForTheLottery = ViewBindings.findChildViewById(rootView, id);
      if (clWaitingForTheLottery == null) {
        break missingId;
      }

      id = R.id.iv_top1_avatar;
      ImageView ivTop1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1Avatar == null) {
        break missingId;
      }

      id = R.id.tv_top1_name;
      TextView tvTop1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1Name == null) {
        break missingId;
      }

      id = R.id.tv_top1_bet;
      TextView tvTop1Bet = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1Bet == null) {
        break missingId;
      }

      id = R.id.tv_open_count_down;
      TextView tvOpenCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCountDown == null) {
        break missingId;
      }

      id = R.id.tv_lottery_countdown;
      TextView tvLotteryCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryCountdown == null) {
        break missingId;
      }

      // The set under ll_result_show comes next: its layout, a name text and the second
      // ThreeDiceResultView.
      id = R.id.ll_result_show;
      LinearLayout llResultShow = ViewBindings.findChildViewById(rootView, id);
      if (llResultShow == null) {
        break missingId;
      }

      id = R.id.tv_result_name;
      TextView tvResultName = ViewBindings.findChildViewById(rootView, id);
      if (tvResultName == null) {
        break missingId;
      }

      id = R.id.tr_diceresult;
      ThreeDiceResultView trDiceresult = ViewBindings.findChildViewById(rootView, id);
      if (trDiceresult == null) {
        break missingId;
      }

      id = R.id.ll_win_the_prize_me;
      LinearLayout llWinThePrizeMe = ViewBindings.findChildViewById(rootView, id);
      if (llWinThePrizeMe == null) {
        break missingId;
      }

      id = R.id.tv_win_the_prize_me;
      TextView tvWinThePrizeMe = ViewBindings.findChildViewById(rootView, id);
      if (tvWinThePrizeMe == null) {
        break missingId;
      }

      id = R.id.tv_game_status;
      TextView tvGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStatus == null) {
        break missingId;
      }

      // The last lookup. A null result here reports tv_loading, even though every view before it
      // was found.
      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Reached only after each lookup above returned a view. The cast makes a FrameLayout root
      // mandatory. The arguments follow the constructor's parameter order, so adding a view means
      // adding it at the same place in both lists.
      return new GameGuessSizeBinding((FrameLayout) rootView, tvBalance, tvRuby, btnRecharge, ivVolume, ivRecord, rvAudience, rvAudienceAddCoin, clDiceCupOn, ivDiceCup, ivDiceOne, ivDiceTwo, ivDiceThree, ivDiceCupOff, ivAnimationDice, viewWinArea, trDiceresultRecord, llDesktopSmall, viewGroupSmall, tvSmallTotalBet, tvMeSmallBet, llDesktopBig, viewGroupBig, tvBigTotalBet, tvMeBigBet, llDesktopTriple, viewGroupTriple, tvTripleTotalBet, tvMeTripleBet, btnBetType0, btnBetType1, btnBetType2, rvChip, tvContinuedInvestment, btnContinueBet, viewMeChipTarget, tvBettingCountdown, tvGameProgressTips, tvPlayersAddcoin, clSideButton, llSideButton, ivSideButton, chipContainer, animContainer, clWaitingForTheLottery, ivTop1Avatar, tvTop1Name, tvTop1Bet, tvOpenCountDown, tvLotteryCountdown, llResultShow, tvResultName, trDiceresult, llWinThePrizeMe, tvWinThePrizeMe, tvGameStatus, tvLoading);
    }
    // Turns the numeric id left by the failed lookup into its resource name, package, type and
    // entry. The message then shows an id such as tv_loading rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when any listed view is absent, so bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
